/*
 * Exercises the player module's download path end to end against a LocalMediaServer.
 * PlayerDownloadActivity supplies the ENCDownloader, tracker and license downloader. startDownload
 * is given PlayerData pointing at the server's manifest, subtitle and license URLs, and an
 * ENCDownloadSetupCallback records each schedule and setup error. Because Robolectric only records
 * started services, the first test builds ENCDownloadService from the recorded intent and starts
 * it by hand, then polls the tracker, cache, subtitle store, monitor and notifications. The server
 * and activity are created fresh in setUp, and the server is closed in tearDown.
 */
package com.fennobex.player_module.interactors.player;

import static com.fennobex.player_module.interactors.player.PlayerActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import com.fennobex.player_module.App;
import com.fennobex.player_module.LocalMediaServer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadSetupCallback;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCDownloadException;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCLicenseDownloadException;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCMediaDownloadException;
import com.fennobex.player_module.interactors.player.downloader.exceptions.ENCSubtitleDownloadException;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadListener;
import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.Download;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class PlayerDownloadTest {

    /**
     * One per test, made in setUp and closed in tearDown; its url method turns a path into a full
     * address for PlayerData.
     */
    private LocalMediaServer mServer;
    private App mApp;
    private PlayerDownloadActivity mActivity;
    /**
     * Classes of the setup errors in the order the callback got them, so the tests can compare
     * whole sequences.
     */
    private final List<Class<?>> mSetupErrors = new ArrayList<>();
    /**
     * Set on the first schedule and polled by waitFor; mScheduledTimes counts every schedule, so a
     * stream split into several downloads would show as more than one.
     */
    private boolean mScheduled;
    private int mScheduledTimes;

    private final ENCDownloadSetupCallback mCallback = new ENCDownloadSetupCallback() {
        @Override
        public void onDownloadScheduled() {
            mScheduled = true;
            mScheduledTimes++;
        }

        @Override
        public void onDownloadSetupError(ENCDownloadException e) {
            // Only the exception's class is kept; the tests compare types, not messages.
            mSetupErrors.add(e.getClass());
        }
    };

    @Before
    public void setUp() throws Exception {
        mServer = new LocalMediaServer();
        mApp = (App) RuntimeEnvironment.getApplication();
        // Downloads wait for a validated network; Robolectric's default network is not validated.
        ConnectivityManager connectivityManager = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), capabilities);
        // The module's download screen, for the ENCDownloader, tracker and license downloader that
        // the app's component injects.
        mActivity = Robolectric.buildActivity(PlayerDownloadActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private PlayerData playerData(String manifestPath, String subtitlePath) {
        // Builds DASH PlayerData titled Filme with the server's license path and one Portuguese
        // subtitle; the title is what the completion notice is later checked for.
        PlayerData playerData = new PlayerData(C.TYPE_DASH, "Filme", Uri.parse(mServer.url(manifestPath)),
                0L, mServer.url("/license"), false, false, 0);
        playerData.addSubtitle(new SubtitleHolder("Português", Uri.parse(mServer.url(subtitlePath))));
        return playerData;
    }

    @Test
    public void downloadsTheStreamWithItsSubtitlesThenRemovesIt() throws Exception {
        PlayerData playerData = playerData("/media/manifest.mpd", "/media/subtitle.vtt");
        Uri uri = playerData.getVideoUri();

        mActivity.mENCDownloader.startDownload(mApp, playerData, mCallback);
        // Scheduling happens asynchronously, so the test polls the flag before looking at errors
        // or the started service.
        waitFor(() -> mScheduled);
        // The stream is clear: there is no license to get, which is reported and does not stop the
        // download.
        assertEquals(Arrays.asList(ENCLicenseDownloadException.class), mSetupErrors);

        // Robolectric records the service intent without running the service, so the test creates
        // ENCDownloadService from it and calls onStartCommand itself.
        Intent serviceIntent = shadowOf(mApp).getNextStartedService();
        ENCDownloadService service = Robolectric.buildService(ENCDownloadService.class, serviceIntent).create().get();
        List<Download> reported = new ArrayList<>();
        List<Long> licenseSeconds = new ArrayList<>();
        ENCDownloadListener listener = (download, licenseRemainingDuration) -> {
            reported.add(download);
            licenseSeconds.add(licenseRemainingDuration);
        };
        // The listener is added before the service starts, so every report for this uri, including
        // the completed one, reaches the lists.
        ENCDownloadMonitor.getInstance(null, null).addListener(uri, listener);
        service.onStartCommand(serviceIntent, 0, 1);

        // Both conditions are needed, since getDownload stays null until the tracker knows the
        // download.
        waitFor(() -> mActivity.mENCDownloadTracker.getDownload(uri) != null
                && mActivity.mENCDownloadTracker.getDownload(uri).state == Download.STATE_COMPLETED);
        Download download = mActivity.mENCDownloadTracker.getDownload(uri);
        // Completion is checked three ways: 100% within 0.01, more than 10,000 bytes, and a
        // chunk's full URL among the cache keys.
        assertEquals(100f, download.getPercentDownloaded(), 0.01f);
        assertTrue(download.getBytesDownloaded() > 10_000);
        assertTrue(mApp.getDownloadCache().getKeys().contains(mServer.url("/media/chunk-stream0-00002.m4s")));
        // A separate subtitle downloader over the app's data source factory and download directory
        // reads back what was stored, which must be the one subtitle added in playerData.
        ENCSubtitleDownloader subtitles = new ENCSubtitleDownloader(mApp.buildHttpDataSourceFactory(), mApp.getDownloadDirectory());
        assertEquals(1, subtitles.getPersistedSubtitle(playerData).size());

        // The service posts the completion notice with the title, and the monitor reports the
        // completed download with no license time, since no license was stored.
        waitFor(() -> !reported.isEmpty() && reported.get(reported.size() - 1).state == Download.STATE_COMPLETED);
        assertEquals(Long.valueOf(0), licenseSeconds.get(licenseSeconds.size() - 1));
        NotificationManager notificationManager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean completedNotice = false;
        // The |= keeps the flag true once any notification has the completed title with Filme as
        // its big text.
        for (Notification notification : shadowOf(notificationManager).getAllNotifications()) {
            completedNotice |= "Download completed".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    && "Filme".equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        }
        assertTrue(completedNotice);

        // Toggling a downloaded video removes it and its subtitles.
        mActivity.mENCDownloader.toogleDownload(mApp, playerData, mCallback);
        // Removal runs asynchronously; once the tracker drops the entry, the subtitle store must
        // be empty and no license time kept.
        waitFor(() -> mActivity.mENCDownloadTracker.getDownload(uri) == null);
        assertTrue(subtitles.getPersistedSubtitle(playerData).isEmpty());
        assertNull(mActivity.mENCLicenseDownloader.getLicenseDurationRemaningInSec(uri));
    }

    @Test
    public void aStreamOfTwoPeriodsIsScheduledAsOneDownload() throws Exception {
        mActivity.mENCDownloader.startDownload(mApp, playerData("/media/two-periods.mpd", "/media/subtitle.vtt"), mCallback);
        waitFor(() -> mScheduled);
        // Two periods in the manifest must still give exactly one schedule.
        assertEquals(1, mScheduledTimes);
        // getNextStartedService takes intents off a queue, so a null on the second call proves
        // only one service start.
        assertNotNull(shadowOf(mApp).getNextStartedService());
        assertNull(shadowOf(mApp).getNextStartedService());
    }

    @Test
    public void setupErrorsAreReportedForLicenseSubtitleAndMedia() throws Exception {
        // Neither path exists on the server, so each setup step fails.
        mActivity.mENCDownloader.startDownload(mApp, playerData("/media/missing.mpd", "/media/missing.vtt"), mCallback);
        // The test waits for all three errors, then checks their order: license, subtitle, media.
        waitFor(() -> mSetupErrors.size() == 3);
        assertEquals(Arrays.asList(ENCLicenseDownloadException.class, ENCSubtitleDownloadException.class,
                ENCMediaDownloadException.class), mSetupErrors);
        // With the media failing, no download service may be started.
        assertNull(shadowOf(mApp).getNextStartedService());
    }
}
