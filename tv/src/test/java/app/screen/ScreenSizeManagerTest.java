/*
 * Checks under Robolectric that ScreenSizeManager reports the content view's size only when its
 * width or height changes, and not when the view just moves, and that getSize returns the latest
 * size.
 */
package app.screen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Size;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeManagerTest {

    @Test
    public void reportsOnlyRealChangesOfTheContentSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        List<Size> sizes = new ArrayList<>();
        // Each reported size is added to the list, so the list records every notification in
        // order.
        ScreenSizeManager manager = new ScreenSizeManager(activity, sizes::add);

        android.view.View content = activity.findViewById(android.R.id.content);
        content.layout(0, 0, 1280, 720);
        // Same 1280 by 720 size at a new position, so no entry may be added.
        content.layout(10, 10, 1290, 730); // moved, same size
        content.layout(0, 0, 1920, 1080);

        // Two entries prove the move was ignored and the growth to 1920 by 1080 was reported.
        assertEquals(List.of(new Size(1280, 720), new Size(1920, 1080)), sizes);
        assertEquals(new Size(1920, 1080), manager.getSize());
    }
}
