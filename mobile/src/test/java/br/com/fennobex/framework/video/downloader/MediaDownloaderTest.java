/*
 * Checks that deleting media 7 while its file row is marked DOWNLOADING takes that file's request
 * off Android's DownloadManager and reports true to the media's delete listener, while an
 * unrelated request stays queued. The test stores a file row with MediaFileManager that ties media
 * id 7 to a real request id. It then calls delete and drives the main looper until the listener
 * has answered.
 */
package br.com.fennobex.framework.video.downloader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import br.com.fennobex.framework.video.downloader.dash.DashDownloader;
import br.com.fennobex.framework.video.downloader.listeners.OnMediaDeletedListener;
import br.com.fennobex.framework.video.localstorage.MediaFileContract;
import br.com.fennobex.framework.video.localstorage.MediaFileManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DASH downloader's delete, on a media whose file is still downloading. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloaderTest {

    @Test
    public void deletingAMediaStillDownloadingTakesItsFilesOffDownloadManager() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Another media's download, which stays.
        long other = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://localhost/8/video.mp4")));
        MediaFileContract.MediaFileEntry file = new MediaFileContract().new MediaFileEntry();
        file.setMediaId(7);
        file.setAbsolutePath("7/video.mp4");
        file.setRemotePath("http://localhost/7/video.mp4");
        // The row keeps the id that enqueue returned for this file's remote path, so the final
        // getRequest checks target exactly this download.
        file.setRequestId(downloads.enqueue(new DownloadManager.Request(Uri.parse(file.getRemotePath()))));
        file.setStatus(DownloadStatus.DOWNLOADING.getValue());
        // Stops the test here if the row was not stored, so a later failure points at delete and
        // not at setup.
        assertTrue(new MediaFileManager(app).insertMediaFile(file));

        // A one-element array lets the lambda write a result the test can read, since a lambda may
        // only capture effectively final locals.
        boolean[] deleted = new boolean[1];
        OnMediaDeletedListener listener = result -> deleted[0] = result;
        DashDownloader downloader = DashDownloader.getInstance(app, 1);
        downloader.addOnMediaDeletedListener(7, listener);
        downloader.delete(7, true);
        // Allows at most 500 rounds, each with 10 ms of looper time and a 10 ms sleep, so about 5
        // s of looper time. The loop ends early only once the listener has reported true.
        for (int i = 0; i < 500 && !deleted[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        assertTrue(deleted[0]);
        // The shadow's getRequest gives null once the request has been removed from
        // DownloadManager.
        assertNull(shadowOf(downloads).getRequest(file.getRequestId()));
        assertNotNull(shadowOf(downloads).getRequest(other));
    }
}
