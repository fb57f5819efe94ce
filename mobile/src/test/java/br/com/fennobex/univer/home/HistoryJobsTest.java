/*
 * Runs two history screens end to end against the loopback backend. Each test starts from a
 * subscriber's home through HomeSteps.subscriberAtHome, clicks a menu button and builds the
 * started screen with HomeSteps.follow. It then polls rendered texts or adapter counts with
 * UniverScreens.waitFor, because the lists fill only after loopback replies are handled. The Play
 * Services and Cast shadows in the class config are installed because the first test ends at a
 * player intent. Process state is cleared before the class and after every test, so each test gets
 * its own fresh backend and login.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.looke.history.recents.RecentsActivity;
import br.com.fennobex.looke.player.PlayJobs;
import br.com.fennobex.looke.player.PlayerVodActivity;
import br.com.fennobex.univer.UniverScreens;
import br.com.fennobex.univer.history.ui.CustomMyVideosActivity;
import br.com.fennobex.univer.ui.HomeActivity;

import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerData;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.universal.univer.R;

/** My videos with the gift code and recents, opened from the home's menu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
public class HistoryJobsTest {

    // Clears any process state an earlier test class left behind, before the first test here
    // builds its screens.
    @BeforeClass
    public static void newProcess() throws Exception {
        UniverScreens.endProcess();
    }

    // Ending the process after each test lets the next test's subscriberAtHome start from a new
    // backend and login, not from this test's rescued code or history.
    @After
    public void endProcess() throws Exception {
        UniverScreens.endProcess();
    }

    @Test
    public void aGiftCodeAddsASeriesToMyVideosWhoseEpisodePlays() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        home.findViewById(R.id.myVideosButton).performClick();
        CustomMyVideosActivity myVideos = HomeSteps.follow(home, CustomMyVideosActivity.class);

        ((EditText) myVideos.findViewById(R.id.gift_edt)).setText("PRESENTE-3000");
        myVideos.findViewById(R.id.rescue_btn).performClick();
        // The first rescue runs before the backend knows the code, so the invalid-code message
        // must come from the backend's refusal rather than from a check on the field.
        assertTrue(UniverScreens.waitFor(() -> UniverScreens.texts(myVideos).contains("Código inválido.")));

        // Registering the same code afterwards lets a second click on the unchanged screen
        // succeed, with no rebuild of the activity and no re-entry of the text.
        HomeSteps.backend.addGiftCode("PRESENTE-3000", 3000, "Buy");
        myVideos.findViewById(R.id.rescue_btn).performClick();
        RecyclerView list = myVideos.findViewById(R.id.historyRecyclerView);
        // The series' title shows up only once the rescue reply has refreshed the history list, so
        // this wait also orders the row click that follows.
        assertTrue(UniverScreens.waitFor(() -> UniverScreens.texts(myVideos).contains("Cidade Baixa")));

        // The series opens its episodes (those the history brought); an episode's play starts the player.
        list.getChildAt(0).performClick();
        // An episode title must be rendered before the episode list is read, since that list has
        // no children until the series' episodes are shown.
        assertTrue(UniverScreens.waitFor(() -> UniverScreens.texts(myVideos).contains("Piloto")));
        RecyclerView episodes = myVideos.findViewById(R.id.historyEpisodeRecyclerView);
        episodes.getChildAt(0).findViewById(R.id.buttonPlay).performClick();
        // nextIntent only reads the intent the screen started and does not build the player, so
        // just its target class and extras are checked.
        Intent player = UniverScreens.nextIntent(myVideos);
        assertEquals(PlayerVodActivity.class.getName(), player.getComponent().getClassName());
        // The PlayerData extra under KEY_PLAYER_DATA must carry media id 3101 for the first
        // episode row that was played.
        assertEquals(3101, ((PlayerData) player.getParcelableExtra(PlayerActivity.KEY_PLAYER_DATA)).getMediaId());
    }

    @Test
    public void recentsAsksTheNextPageAtTheListsEnd() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        home.findViewById(R.id.recentsButton).performClick();
        RecentsActivity recents = HomeSteps.follow(home, RecentsActivity.class);
        // The same RecyclerView is polled twice, first for the first page and then for the grown
        // list after the scroll.
        RecyclerView list = recents.findViewById(R.id.historyRecyclerView);
        // Carla watched 16 titles; the app asks 15 a page and shows the first ones.
        assertTrue(UniverScreens.waitFor(() -> list.getAdapter().getItemCount() == 15));

        // Scrolled to its end, the list asks the next page and shows its title too.
        list.scrollToPosition(14);
        // The count grows from 15 to 16 only when the second page's single title is appended after
        // the scroll reaches index 14.
        assertTrue(UniverScreens.waitFor(() -> list.getAdapter().getItemCount() == 16));
        // The /GetHistory request recorded by the loopback server must name page 1, which shows
        // that the scroll asked for a following page rather than reloading the first.
        assertTrue(LoopbackServer.get().request("/GetHistory").contains("\"Page\":1"));
    }
}
