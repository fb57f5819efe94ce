// Stand-in for com.android.support:mediarouter-v7, which is not served here.
package android.support.v7.app;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;
import android.widget.ImageButton;

/** The cast button of an action bar item. No media routes exist here, so the item stays hidden. */
public class MediaRouteActionProvider extends ActionProvider {
    public MediaRouteActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // A plain ImageButton, where the support library creates a MediaRouteButton.
        return new ImageButton(getContext());
    }

    @Override
    public boolean overridesItemVisibility() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
