/*
 * Chooses a MediaDownloader for the device's Android version and passes the context and ownerId to
 * the chosen class's getInstance.
 */
package br.com.fennobex.framework.video.downloader;

import android.content.Context;
import android.os.Build;

import br.com.fennobex.framework.video.downloader.dash.DashDownloader;
import br.com.fennobex.framework.video.downloader.smooth.SmoothDownloader;

public class MediaDownloaderFactory {

    public static MediaDownloader getMediaDownloader(Context context, int ownerId) {
        MediaDownloader downloader;
        // For example, API level 18 gets SmoothDownloader (SmoothStreaming), while level 19, which
        // is KITKAT, and above get DashDownloader (DASH).
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            // Downloader SmoothStreaming
            downloader = SmoothDownloader.getInstance(context, ownerId);
        }
        else {
            // Downloader DashStreaming
            downloader = DashDownloader.getInstance(context, ownerId);
        }
        return downloader;
    }
}
