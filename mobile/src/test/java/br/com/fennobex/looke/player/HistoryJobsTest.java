package br.com.fennobex.looke.player;

import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.universal.univer.R;

/** My videos with the gift code (M13) and recents (M14), opened as the menu opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
public class HistoryJobsTest {

    private LocalBackend mBackend;

    @Before
    public void setUp() throws Exception {
        mBackend = PlayJobs.start();
        PlayJobs.logIn("bruno@example.com", "bruno123");
    }

    @After
    public void tearDown() {
        PlayJobs.stop();
    }

    @Test
    public void myVideosListsThePurchasesAndAGiftCodeAddsATitleOnceTheBackendHasIt() throws Exception {
        CustomMyVideosActivity myVideos = PlayJobs.open(CustomMyVideosActivity.class,
                CustomMyVideosActivity.Companion.start(RuntimeEnvironment.getApplication()));
        PlayJobs.waitFor(() -> PlayJobs.texts(myVideos).contains("A Padaria"));
        assertFalse(PlayJobs.texts(myVideos).contains("Corrida Noturna"));

        ((EditText) myVideos.findViewById(R.id.gift_edt)).setText("PRESENTE-2002");
        myVideos.findViewById(R.id.rescue_btn).performClick();
        PlayJobs.waitFor(() -> PlayJobs.texts(myVideos).contains("inválido"));

        mBackend.addGiftCode("PRESENTE-2002", 2002, "Buy");
        myVideos.findViewById(R.id.rescue_btn).performClick();
        PlayJobs.waitFor(() -> PlayJobs.texts(myVideos).contains("Corrida Noturna"));
    }

    @Test
    public void recentsListsWhatWasWatched() throws Exception {
        RecentsActivity recents = PlayJobs.open(RecentsActivity.class,
                RecentsActivity.Companion.start(RuntimeEnvironment.getApplication()));
        PlayJobs.waitFor(() -> PlayJobs.texts(recents).contains("A Padaria"));
    }
}
