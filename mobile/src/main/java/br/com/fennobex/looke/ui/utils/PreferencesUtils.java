/*
 * Stores and reads a not-viewed notification count as an int in the default SharedPreferences,
 * under the key from the pref_not_viewed string resource.
 */
package br.com.fennobex.looke.ui.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import br.com.fennobex.looke.R;

public class PreferencesUtils {

    public static void saveNotificationNotViewed(Context context, int notViewed){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(preferences != null){
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(context.getString(R.string.pref_not_viewed), notViewed);
            // apply updates the in-memory value at once and writes to disk later.
            editor.apply();
        }
    }

    public static int getNotificationNotViewed(Context context){
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        int notViewed = 0;
        if(preferences != null){
            // Returns 0 when no count has been saved yet.
            notViewed = preferences.getInt(context.getString(R.string.pref_not_viewed), 0);
        }
        return notViewed;
    }
}
