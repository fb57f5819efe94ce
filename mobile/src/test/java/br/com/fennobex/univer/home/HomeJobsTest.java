/*
 * Follows the home screen's navigation in a single test. Once the subscriber is home, it idles
 * until the catalog replies arrive, then opens a section's grid and the details of a title in it.
 * After that it opens the kids grid and the live events from the same home. Each click is checked
 * by HomeSteps.follow, which builds the started activity and asserts its class, so a wrong route
 * fails at the step that took it.
 */
package br.com.fennobex.univer.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import br.com.fennobex.univer.features.details.DetailActivity;
import br.com.fennobex.univer.liveEvent.LiveEventActivity;
import br.com.fennobex.univer.ui.HomeActivity;
import br.com.fennobex.univer.ui.MoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.universal.univer.R;

/** The home: a subscriber's home, its catalog and drawer, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void catalogSectionsOpenMoreAndATitleItsDetails() throws Exception {
        HomeActivity home = HomeSteps.subscriberAtHome();
        ListView sections = home.findViewById(R.id.list_view);
        // A fixed idle, not a poll, gives the loopback replies time to fill the sections list
        // before its count is read.
        HomeSteps.idle(1000);
        // More than two entries shows that the catalog reply was applied to the list.
        assertTrue(sections.getAdapter().getCount() > 2);

        // Header views come first among the ListView's children, so skipping getHeaderViewsCount
        // lands on the first catalog section row.
        View row = sections.getChildAt(sections.getHeaderViewsCount());
        row.findViewById(R.id.section_name).performClick();
        MoreActivity more = HomeSteps.follow(home, MoreActivity.class);
        AbsListView grid = more.findViewById(R.id.grid_view);
        HomeSteps.idle(1000);
        assertTrue(grid.getAdapter().getCount() > 1);
        // The cover is the backend's image (https), not the loading or error placeholder.
        ImageView cover = grid.getChildAt(0).findViewById(R.id.media_cover);
        // A BitmapDrawable here means a downloaded image was decoded into the cover.
        assertTrue(cover.getDrawable() instanceof BitmapDrawable);
        // performItemClick goes through the grid's item click listener, as a tap on the first
        // cover would.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        HomeSteps.follow(more, DetailActivity.class);

        // Both buttons are clicked on the home built at the start, and each follow consumes that
        // home's newest started intent in turn.
        home.findViewById(R.id.kidsButton).performClick();
        HomeSteps.follow(home, MoreActivity.class);
        home.findViewById(R.id.live_noti_container).performClick();
        HomeSteps.follow(home, LiveEventActivity.class);
    }
}
