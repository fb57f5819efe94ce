/*
 * Finds the Widevine PSSH data of a remote MP4 by walking its boxes through HTTP byte-range
 * requests. Starting at a given offset, the worker thread reads each 8-byte box header, skips
 * ordinary boxes by their size, steps into moov by moving only past its header, and on a pssh box
 * fetches the body and compares its system ID with widevine_uuid. The caller joins that thread, so
 * getRemotePssh is synchronous and returns the data of the first matching box, or null.
 */
package br.com.fennobex.widevineplayer.drmmanager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.Locale;

/**
 * Classe utilitária para métodos específicos da Widevine
 */

public class DrmUtils {

    /**
     * System ID matched against offsets 4 to 19 of each fetched pssh body.
     */
    static final byte[] widevine_uuid = {
            (byte) 0xed,
            (byte) 0xef,
            (byte) 0x8b,
            (byte) 0xa9,
            (byte) 0x79,
            (byte) 0xd6,
            (byte) 0x4a,
            (byte) 0xce,
            (byte) 0xa3,
            (byte) 0xc8,
            (byte) 0x27,
            (byte) 0xdc,
            (byte) 0xd5,
            (byte) 0x1d,
            (byte) 0x21,
            (byte) 0xed
    };

    /**
     * range is the absolute offset of the first header to read and contentLength the highest
     * offset a header may start at.
     */
    public static byte[] getRemotePssh(final String remoteUrl, final int range, final int contentLength) {

        // Single-slot array lets the anonymous Runnable, which can only capture effectively final
        // locals, hand back its result.
        final byte[][] found = new byte[1][];
        try {

            // Android throws NetworkOnMainThreadException for network I/O on the main thread, so
            // the requests run here; join below still blocks the caller.
            Thread getTh = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {

                        boolean pasta_moov_exception = false;

                        int first_range = range;

                        // Ends when a Widevine box is found, the offset passes contentLength, or a
                        // break below fires.
                        while (!pasta_moov_exception && first_range <= contentLength){

                            int last_range = first_range + 8;

                            // Lê o cabeçalho da caixa MP4 (tamanho + tipo, 8 bytes)
                            String range = String.format(Locale.US,"bytes=%d-%d", first_range, (last_range-1));

                            URL url = new URL(remoteUrl);

                            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                            connection.setRequestMethod("GET");
                            connection.addRequestProperty("Accept-Ranges", "bytes");
                            connection.addRequestProperty("Range", range);


                            InputStream inputStream = connection.getInputStream();

                            // A missing Content-Length header makes parseInt throw, ending the
                            // scan through the catch.
                            int fl = Integer.parseInt(connection.getHeaderField("Content-Length"));

                            if(fl < 8){
                                break;
                            }

                            byte[] buffer = new byte[8];

                            int i = 0;
                            int b;

                            while (i < buffer.length && (b = inputStream.read()) != -1) {
                                buffer[i] = (byte) b;
                                i++;
                            }

                            // Big-endian box size; bytes 00 00 03 20 give 800. The first byte
                            // needs no mask since shifting by 24 drops its sign bits.
                            final int length = buffer[0] << 24 |
                                    (buffer[1] & 0xFF) << 16 |
                                    (buffer[2] & 0xFF) << 8 |
                                    (buffer[3] & 0xFF);

                            // Also stops on the ISO BMFF size values 0 and 1, which mean a box
                            // running to file end or a 64-bit size.
                            if (length < 8) {
                                break;
                            }

                            String box_name = new String(buffer, 4, 4);

                            switch (box_name){
                                // moov is a container: last_range stays past its header, so the
                                // next pass reads its first child.
                                case "moov":
                                    break;
                                case "pssh":
                                    // The long cast keeps a large size from overflowing int. A box
                                    // ending past contentLength is not fetched, and the scan
                                    // resumes right after its header.
                                    if ((long) first_range + length - 1 > contentLength) {
                                        break;
                                    }
                                    range = String.format(Locale.US,"bytes=%d-%d", last_range, (last_range+length-8));
                                    connection.disconnect();
                                    connection = (HttpURLConnection) url.openConnection();
                                    connection.setRequestMethod("GET");
                                    connection.addRequestProperty("Accept-Ranges", "bytes");
                                    connection.addRequestProperty("Range", range);

                                    inputStream = connection.getInputStream();

                                    fl = Integer.parseInt(connection.getHeaderField("Content-Length"));

                                    buffer = new byte[Math.min(fl, length - 7)];

                                    i = 0;

                                    while (i < buffer.length && (b = inputStream.read()) != -1) {
                                        buffer[i] = (byte) (b & 0xFF);
                                        i++;
                                    }

                                    // pssh body layout: 4 bytes of version and flags, the system
                                    // ID at 4 to 19, a big-endian data size at 20 to 23, then the
                                    // data.
                                    if(buffer.length >= 24 && Arrays.equals(Arrays.copyOfRange(buffer, 4, 20), widevine_uuid)){

                                        int dataSize = buffer[20] << 24 |
                                                (buffer[21] & 0xFF) << 16 |
                                                (buffer[22] & 0xFF) << 8 |
                                                (buffer[23] & 0xFF);

                                        // With 45 bytes read, dataSize 21 copies offsets 24 to 44,
                                        // while 22 is rejected.
                                        if (dataSize >= 0 && dataSize <= buffer.length - 24) {

                                            found[0] = Arrays.copyOfRange(buffer, 24, 24 + dataSize);

                                            pasta_moov_exception = true;
                                        }

                                    }
                                    break;
                                default:
                                    // Other boxes are skipped whole; a 24-byte box at offset 0
                                    // moves the next header read to offset 24.
                                    last_range = first_range + length;
                                    break;
                            }

                            connection.disconnect();

                            first_range = last_range;

                        }

                    } catch (Exception e) {
                        // Any failure ends the scan and leaves found[0] null.
                        e.printStackTrace();
                    }
                }
            });

            getTh.start();
            getTh.join();

        }catch (Exception e){
            e.printStackTrace();
        }

        return found[0];
    }
}
