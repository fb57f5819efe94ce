/*
 * Finds launchable apps and starts them through the PackageManager, preferring TV (leanback)
 * launch intents over plain launcher ones both when listing and when launching. One lazily created
 * instance is shared. It holds no state, so its results depend only on the Context passed in. The
 * packageName values that getApplications puts in its JS array are what openApplication takes
 * back.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The apps installed on the device that can be launched, and their launching.
 */
public class NativeApplicationsManager {
    /**
     * Created on the first getInstance call; the synchronized getter keeps two threads from each
     * creating one.
     */
    private static NativeApplicationsManager instance;

    public static synchronized NativeApplicationsManager getInstance() {
        if (instance == null) {
            instance = new NativeApplicationsManager();
        }
        return instance;
    }

    /**
     * Starts the app's TV launch activity, else its launch activity. Returns false when the app
     * has neither.
     */
    public boolean openApplication(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLeanbackLaunchIntentForPackage(packageName);
        if (intent == null) {
            intent = packageManager.getLaunchIntentForPackage(packageName);
        }
        if (intent == null) {
            return false;
        }
        // The context may not be an Activity, and starting an activity from a non-Activity context
        // without a new-task flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * One {packageName, name} entry per app with a TV launcher or launcher activity, TV apps
     * first.
     */
    public WritableArray getApplications(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Holds the package names already added. LinkedHashSet keeps insertion order, and add
        // returns false for an app listed under both categories or with several launcher
        // activities, which drops the repeat.
        Set<String> packages = new LinkedHashSet<>();
        WritableArray applications = Arguments.createArray();
        // Leanback comes first, so an app with both gets its TV entry and TV apps lead the array.
        for (String category : new String[] {Intent.CATEGORY_LEANBACK_LAUNCHER, Intent.CATEGORY_LAUNCHER}) {
            Intent query = new Intent(Intent.ACTION_MAIN).addCategory(category);
            List<ResolveInfo> activities = packageManager.queryIntentActivities(query, 0);
            for (ResolveInfo info : activities) {
                String packageName = info.activityInfo.packageName;
                if (!packages.add(packageName)) {
                    continue;
                }
                WritableMap application = Arguments.createMap();
                application.putString("packageName", packageName);
                // The label of the first activity found for the package, turned from a
                // CharSequence into a plain String for the map.
                application.putString("name", String.valueOf(info.loadLabel(packageManager)));
                applications.pushMap(application);
            }
        }
        return applications;
    }
}
