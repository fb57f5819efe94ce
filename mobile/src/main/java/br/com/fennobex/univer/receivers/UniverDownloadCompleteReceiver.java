/*
 * Handles a completed media download by building an intent aimed at DownloadsActivity, with
 * "extra-download-state" set to 0, and handing it with the downloaded media to
 * DownloadHelper.showNotification.
 */
package br.com.fennobex.univer.receivers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.looke.helpers.DownloadHelper;
import br.com.fennobex.looke.receiver.DownloadCompleteReceiver;
import br.com.fennobex.looke.ui.DownloadsActivity;

public class UniverDownloadCompleteReceiver extends DownloadCompleteReceiver
{
    private static final String TAG = UniverDownloadCompleteReceiver
            .class
            .getSimpleName();

    @Override
    public void onDownloadCompleted(Context context, DownloadedMedia downloadedMedia)
    {
        Log.d(TAG, "onDownloadCompleted: ");
        // A new intent is built on each call, so each completed download is paired with its own
        // intent.
        Intent intent = new Intent(context, DownloadsActivity.class);
        intent.putExtra("extra-download-state", 0);
        DownloadHelper.showNotification(context, downloadedMedia, intent);
    }
}
