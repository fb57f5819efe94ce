/*
 * Reads an InputStream fully into a single byte array. readChunks fills a queue with chunks that
 * grow in size, and concatChunks joins them into an array of exactly the bytes read. The total is
 * capped at 2147483639 bytes, and longer input raises OutOfMemoryError. NULL_OUTPUT_STREAM drops
 * every write but still checks its arguments.
 */
package io.streams;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public abstract class StreamUtils
{
    private static final OutputStream NULL_OUTPUT_STREAM;
    
    static {
        NULL_OUTPUT_STREAM = new OutputStream() {
            @Override
            public String toString() {
                return "ByteStreams.nullOutputStream()";
            }
            
            @Override
            public void write(final int value) {
            }
            
            @Override
            public void write(final byte[] array) {
                Preconditions.checkNotNull(array);
            }
            
            // Checks that offset and offset + length fall within the array, although no bytes are
            // kept.
            @Override
            public void write(final byte[] array, final int offset, final int length) {
                Preconditions.checkNotNull(array);
                Preconditions.checkPositionIndexes(offset, offset + length, array.length);
            }
        };
    }
    
    /**
     * Returns the first chunk itself when it already holds every byte. Otherwise it copies that
     * chunk to full length and appends from later chunks, taking only what remains, because the
     * last chunk may be partly filled. For example, chunks of 128 and 512 with a total of 300 copy
     * 128 bytes and then 172.
     */
    private static byte[] concatChunks(final Queue queue, final int totalLength) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        byte[] array = (byte[]) queue.remove();
        if (array.length == totalLength) {
            return array;
        }
        int remaining = totalLength - array.length;
        array = Arrays.copyOf(array, totalLength);
        while (remaining > 0) {
            final byte[] chunk = (byte[]) queue.remove();
            final int min = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, array, totalLength - remaining, min);
            remaining -= min;
        }
        return array;
    }
    
    public static byte[] toByteArray(final InputStream inputStream) throws IOException {
        Preconditions.checkNotNull(inputStream);
        return readChunks(inputStream, new ArrayDeque<byte[]>(20), 0);
    }
    
    // reads into chunks that grow in size until the stream ends or the maximum array length is reached
    private static byte[] readChunks(final InputStream inputStream, final Queue queue, int totalLength) throws IOException {
        // The first chunk is twice the highest power of two in totalLength, clamped to the range
        // 128 to 8192, so it is 128 when totalLength is 0.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLength) * 2));
        while (totalLength < 2147483639) {
            final int chunkSize = Math.min(bufferSize, 2147483639 - totalLength);
            final byte[] array = new byte[chunkSize];
            queue.add(array);
            int offset = 0;
            while (offset < chunkSize) {
                final int read = inputStream.read(array, offset, chunkSize - offset);

                // read returns -1 at the end of the stream. A partly filled chunk is fine here,
                // because only totalLength bytes are copied.
                if (read == -1) {
                    return concatChunks(queue, totalLength);
                }
                offset += read;
                totalLength += read;
            }
            // Chunks grow fourfold below 4096 and then double: 128, 512, 2048, 8192, 16384.
            // saturatedMultiply keeps the size from overflowing int.
            bufferSize = IntMath.saturatedMultiply(bufferSize, (bufferSize < 4096) ? 4 : 2);
        }
        // Reached only when exactly the cap has been read. Any further byte cannot fit in the
        // array.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatChunks(queue, 2147483639);
    }
}
