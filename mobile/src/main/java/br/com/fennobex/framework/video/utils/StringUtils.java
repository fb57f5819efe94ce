/*
 * Static string checks; isNullOrEmpty treats null and a zero-length string alike, while a
 * space-only string counts as non-empty.
 */
package br.com.fennobex.framework.video.utils;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
