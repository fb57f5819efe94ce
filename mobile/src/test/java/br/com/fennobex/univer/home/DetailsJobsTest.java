/*
 * Drives the details screens in Robolectric against the loopback backend. A subscriber reaches
 * home and opens a title by media id; the tests then check the episode list and its layout, and
 * the entitlement request that Watch sends. Other tests check an episode row's selection box, and
 * the rating flow reached from NewDetailsActivity. Each screen test calls HomeSteps.idle after
 * setup and after clicks, then reads what the screen sent from LoopbackServer.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.fennobex.framework.video.business.LoopbackServer;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.model.MediaCommercialDetail;
import br.com.fennobex.looke.player.PlayJobs;
import br.com.fennobex.univer.adapter.EpisodeAdapter;
import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.newComment.NewCommentActivity;
import br.com.fennobex.univer.newDetails.NewDetailsActivity;
import br.com.fennobex.univer.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.universal.univer.R;

/** A title's details and episodes, and the legacy details and their rating. */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest {

    /**
     * These shadows apply to this method alone; the other tests in the class run without them.
     */
    @Test
    @Config(shadows = {PlayJobs.PlayServicesPresent.class, PlayJobs.CastContextOfTheDevice.class, PlayJobs.SessionManagerOfTheDevice.class})
    public void aSeriesListsItsEpisodesAndWatchStartsPlaying() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        // setup() takes the activity through create, start and resume, with the intent that asks
        // for media 3000.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                DetailActivity.Companion.startWithMediaId(home, 3000)).setup().get();
        HomeSteps.idle(1500);
        RecyclerView episodes = detail.findViewById(R.id.episodesRecyclerView);
        // Media 3000 must come back with four episodes in the list's adapter.
        assertEquals(4, episodes.getAdapter().getItemCount());
        // The page is one column (title, synopsis, episodes), and an episode's row ends where its last view does.
        View title = detail.findViewById(R.id.titleTextView);
        View synopsis = detail.findViewById(R.id.synopsisTextView);
        // Worked example: with the title at y=100 and 40 high, the synopsis must start at y≥140,
        // and the episode list must start no higher than the synopsis's bottom.
        assertTrue(top(synopsis) >= top(title) + title.getHeight() && top(episodes) >= top(synopsis) + synopsis.getHeight());
        View row = episodes.getChildAt(0);
        assertEquals(row.findViewById(R.id.synopsisTextView).getBottom(), row.getHeight());

        detail.findViewById(R.id.buttonWatchNow).performClick();
        HomeSteps.idle(1000);
        // The Watch click must lead to an /Entitle request whose recorded text names the same
        // media id the screen was opened with.
        assertTrue(LoopbackServer.get().request("/Entitle").contains("\"MediaID\":3000"));
    }

    @Test
    public void anEpisodeForRentShowsItsTickedCheckBoxInTheSeasonList() {
        // A bare Media carrying only a rental detail is what the adapter draws as the single row.
        Media episode = new Media();
        episode.setRentalCommercialDetail(new MediaCommercialDetail(1, 4.9));
        EpisodeAdapter adapter = new EpisodeAdapter(RuntimeEnvironment.getApplication(), List.of(episode));
        // Position 0 is marked selected before the row is built, so the box is checked on
        // creation.
        adapter.setSelectedEpisodes(new ArrayList<>(List.of(0)));
        // A null convertView makes the adapter build a new row; the FrameLayout serves only as its
        // parent.
        CheckBox box = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()))
                .findViewById(R.id.selectionCheckBox);
        assertTrue(box.isChecked());
        assertEquals(View.VISIBLE, box.getVisibility());
    }

    /**
     * getLocationOnScreen fills x and then y, so index 1 is the view's top edge in screen
     * coordinates.
     */
    private static int top(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    @Test
    public void aRatingNeedsStarsAndIsSent() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class,
                new Intent(home, NewDetailsActivity.class).putExtra("media_id", 2003)).setup().get();
        HomeSteps.idle(1500);

        // The write-comments link opens NewCommentActivity, which HomeSteps.follow returns.
        details.findViewById(R.id.txt_write_comments).performClick();
        NewCommentActivity comment = HomeSteps.follow(details, NewCommentActivity.class);
        // Sending with no stars set must be refused with a dialog showing the invalid_rating text.
        comment.findViewById(R.id.btn_send_comment).performClick();
        Dialog refused = ShadowDialog.getLatestDialog();
        TextView message = refused.findViewById(android.R.id.message);
        assertEquals(comment.getString(R.string.invalid_rating), message.getText().toString());
        // The dialog is closed before stars are set and the comment is sent again.
        refused.dismiss();
        ((RatingBar) comment.findViewById(R.id.rating_comment)).setRating(4);
        comment.findViewById(R.id.btn_send_comment).performClick();
        HomeSteps.idle(1000);
        // The accepted rating must reach /SetRating carrying the title's id 2003.
        assertTrue(LoopbackServer.get().request("/SetRating").contains("2003"));
    }
}
