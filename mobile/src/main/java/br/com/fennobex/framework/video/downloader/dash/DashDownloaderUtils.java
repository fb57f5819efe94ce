/*
 * Fetches a remote file's size from the Content-Length header of an HTTP HEAD request and passes
 * it to a callback. The call blocks, so callers run it off the main thread.
 */
package br.com.fennobex.framework.video.downloader.dash;

import br.com.fennobex.framework.video.downloader.listeners.DownloaderCallback;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DashDownloaderUtils{

    /**
     * Any failure gives 0: a bad URL, a network error, or a missing or non-numeric header, since
     * Long.parseLong rejects null. The callback runs on the calling thread after the connection is
     * closed.
     */
    public void getRemoteFileSize(String purl, final DownloaderCallback<Long> callback) {

        // This sets a JVM-wide system property, so it affects every later HttpURLConnection in the
        // process.
        System.setProperty("http.keepAlive", "false");

        HttpURLConnection conn = null;
        long result = 0;
        try {
            URL url = new URL(purl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("HEAD");

            result = Long.parseLong(conn.getHeaderField("Content-Length"));

        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        if (callback != null) {
            callback.call(result);
        }
    }
}
