/*
 * Passes the Fabric choice into React Native's activity delegate, which reads it through
 * isFabricEnabled; everything else behaves as the stock delegate.
 */
package delegate;

import android.app.Activity;

import com.facebook.react.ReactActivityDelegate;

/**
 * The app's React activity delegate: the plain one, built with whether the new renderer (Fabric)
 * is on.
 */
public class BaseReactDelegate extends ReactActivityDelegate {
    /**
     * Set at construction, so the renderer choice cannot change for this activity.
     */
    private final boolean fabricEnabled;

    public BaseReactDelegate(Activity activity, String mainComponentName, boolean fabricEnabled) {
        super(activity, mainComponentName);
        this.fabricEnabled = fabricEnabled;
    }

    protected boolean isFabricEnabled() {
        return fabricEnabled;
    }
}
