/*
 * Sends one blocking HTTP POST and reads the whole response into memory. executePost opens the
 * connection, applies the timeouts and headers, writes the body when there is one, then copies the
 * input stream in 4 KB chunks. Any IOException is logged against the given user id and turns into
 * null. The connection is disconnected in every case.
 */
package br.com.fennobex.widevineplayer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import br.com.fennobex.framework.video.log.LogManager;

/**
 * HTTP helpers of the Widevine player.
 */
public class PlayerUtils {

    /**
     * Applied to both connecting and reading, so a stalled server can hold a call for up to 30 s
     * in each phase.
     */
    private static final int TIMEOUT_MS = 30000;

    /**
     * POSTs data to url and returns the response body, or null when the request fails (the
     * failure is logged for the user).
     */
    public static byte[] executePost(String url, byte[] data, Map<String, String> requestProperties, int userID) {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestMethod("POST");
            // Output is enabled only when there is a body; with null data the POST goes out
            // without a body.
            urlConnection.setDoOutput(data != null);
            urlConnection.setDoInput(true);
            urlConnection.setConnectTimeout(TIMEOUT_MS);
            urlConnection.setReadTimeout(TIMEOUT_MS);
            if (requestProperties != null) {
                for (Map.Entry<String, String> requestProperty : requestProperties.entrySet()) {
                    urlConnection.setRequestProperty(requestProperty.getKey(), requestProperty.getValue());
                }
            }
            if (data != null) {
                try (OutputStream out = urlConnection.getOutputStream()) {
                    out.write(data);
                }
            }
            // getInputStream throws an IOException for HTTP error codes (4xx and 5xx), so those
            // responses also come back as null.
            try (InputStream in = urlConnection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                return body.toByteArray();
            }
        } catch (IOException e) {
            new LogManager().log("License request failed: " + e.getMessage(), userID);
            return null;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
