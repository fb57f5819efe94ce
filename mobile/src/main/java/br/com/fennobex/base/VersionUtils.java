/*
 * Reads the app's own PackageInfo and turns its version fields into text, giving an empty string
 * instead of null on failure.
 */
package br.com.fennobex.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's version name and build number, as shown in the about and footer texts.
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public static String getAppVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName is optional in the manifest and may be null, hence the second check.
        return info != null && info.versionName != null ? info.versionName : "";
    }

    /**
     * The manifest's versionCode as text, or "" when the package cannot be read.
     */
    public static String getAppBuild(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int, so only a package that cannot be read leads to the empty string.
        return info != null ? String.valueOf(info.versionCode) : "";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
