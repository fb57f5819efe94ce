/*
 * Pairs a native action name with the media types it may be used for.
 */
package app.solmevio;

import java.util.Set;

public class ActionCategories {
    public final String action;
    public final Set<String> categories;
    public ActionCategories(String action, Set<String> categories) {
        this.action = action;
        this.categories = categories;
    }
}
