/*
 * Follows one title through downloading. A first tap on download is refused while the subscription
 * is unpaid. After approval a second tap starts ENCDownloadService, which the test creates and
 * starts by hand, and the test waits until the tracker reports the download completed. The
 * downloads screen then lists the title, flags that no licence was kept, disables Play in the
 * action sheet, and deletes the download. setUp keeps the backend so the test can approve the
 * subscription midway, and marks the active network as validated.
 */
package br.com.fennobex.looke.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.looke.download.DownloadActivity;
import br.com.fennobex.looke.download.DownloadBottomMenuFragment;
import br.com.fennobex.univer.features.details.DetailActivity;

import backend.LocalBackend;

import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.google.android.exoplayer2.offline.Download;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.universal.univer.R;

/**
 * Download and offline play: the title's download button, the download service, which gets no
 * licence for it, and the downloads screen, where the download can't be played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
public class DownloadJobsTest {

    // The backend from PlayJobs.start(), kept so the subscription can be approved between the two
    // download taps.
    private LocalBackend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = PlayJobs.start();
        // Downloads wait for a validated network; Robolectric's default network is not validated.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the currently active network, so code that checks that
        // network sees both of them.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void tearDown() {
        PlayJobs.stop();
    }

    @Test
    public void aSubscriberDownloadsTheTitleWhoseLicenceIsRefused() throws Exception {
        PlayJobs.logIn("carla@example.com", "carla123");
        DetailActivity detail = PlayJobs.openTitle(2001);
        detail.findViewById(R.id.downloadButton).performClick();
        // Before approval the tap ends with the pending-payment message.
        PlayJobs.waitFor(() -> PlayJobs.message().equals("Sua assinatura aguarda a confirmação do pagamento."));

        mBackend.approveSubscription("carla@example.com");
        detail.findViewById(R.id.downloadButton).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] service = new Intent[1];
        // The started-service intent is latched once, because getNextStartedService removes it
        // from the queue.
        PlayJobs.waitFor(() -> service[0] != null || (service[0] = shadowOf(app).getNextStartedService()) != null);
        // Robolectric only records started services, so the service is built from the captured
        // intent and onStartCommand is called with start id 1.
        Robolectric.buildService(ENCDownloadService.class, service[0]).create().get().onStartCommand(service[0], 0, 1);
        PlayJobs.waitFor(() -> {
            // The URIs are copied into a list so the only download can be read by index. The wait
            // ends when exactly one download exists and it is STATE_COMPLETED.
            List<Uri> uris = new ArrayList<>(detail.mENCDownloadTracker.getDownloadsUri());
            return uris.size() == 1 && detail.mENCDownloadTracker.getDownload(uris.get(0)).state == Download.STATE_COMPLETED;
        });

        DownloadActivity downloads = PlayJobs.open(DownloadActivity.class, new Intent(app, DownloadActivity.class));
        // The title's name showing among the screen's texts means the list has loaded.
        PlayJobs.waitFor(() -> PlayJobs.texts(downloads).contains("O Farol"));

        // The download keeps no licence (the stream is clear and the licence server refuses every
        // licence): the row warns of it and its Play stays off.
        RecyclerView list = downloads.findViewById(R.id.downloadRecyclerView);
        // Row 0 is the only download, and its warning icon becomes visible once the missing
        // licence is noticed.
        PlayJobs.waitFor(() -> list.getChildAt(0).findViewById(R.id.warningImageView).getVisibility() == View.VISIBLE);
        View sheet = bottomSheet(downloads);
        assertFalse(sheet.findViewById(R.id.playTextView).isEnabled());

        // Delete takes the download off the device and its row off the list.
        sheet.findViewById(R.id.deleteTextView).performClick();
        // The empty-state text appears once the last row is gone; the tracker and the adapter must
        // then be empty too.
        PlayJobs.waitFor(() -> downloads.findViewById(R.id.emptyTextView).getVisibility() == View.VISIBLE);
        assertTrue(detail.mENCDownloadTracker.getDownloadsUri().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Taps the download's row and gives the action sheet it opens. */
    private static View bottomSheet(DownloadActivity downloads) throws Exception {
        RecyclerView list = downloads.findViewById(R.id.downloadRecyclerView);
        // The list refreshes its rows every few seconds: the row is tapped once laid out again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Tapping the row opens the action sheet fragment.
        list.getChildAt(0).performClick();
        // Idling lets the fragment transaction run, so the sheet has a view to return.
        PlayJobs.idle();
        for (Fragment fragment : downloads.getSupportFragmentManager().getFragments()) {
            // Only a sheet fragment with a created view is returned.
            if (fragment instanceof DownloadBottomMenuFragment && fragment.getView() != null) {
                return fragment.getView();
            }
        }
        // Reached when no sheet fragment has a view, meaning the tap did not open one.
        throw new AssertionError("no action sheet");
    }
}
