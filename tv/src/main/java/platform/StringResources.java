/*
 * Holds the string resource id of the app's link host as a constant.
 */
package platform;

import com.bratator.R;

/**
 * Strings of the platform glue.
 */
public final class StringResources {
    /**
     * The host of the app's own links.
     */
    public static final int appHost = R.string.app_host;

    private StringResources() {
    }
}
