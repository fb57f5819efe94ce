/*
 * Reads a stream into a fixed buffer and decodes it as UTF-8.
 */
package br.com.fennobex.framework.video.utils;

import java.io.InputStream;

public class StreamUtils {

    public static String readInputStream(final InputStream inputStream, final int streamSize) {

        try {
            // A stream longer than streamSize overflows the array and returns null through the
            // catch; a shorter one leaves trailing zero bytes in the string.
            byte[] bytes = new byte[streamSize];
            int index = 0;
            int read;
            while((read = inputStream.read()) != -1) {
                bytes[index] = (byte) read;
                index++;
            }
            String json = new String(bytes, "UTF-8");
            return json;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
