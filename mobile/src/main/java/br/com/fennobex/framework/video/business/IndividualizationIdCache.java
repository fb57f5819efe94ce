/*
 * Opens the app's shared preferences file named by CACHE_INDIVIDUALIZATION and keeps it together
 * with the given Context.
 */
package br.com.fennobex.framework.video.business;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Esta classe trabalha com cache local apenas.
 */
public class IndividualizationIdCache {

    private static final String CACHE_INDIVIDUALIZATION = "cache_individualization";
    private SharedPreferences mPreferences;
    private Context mContext;

    public IndividualizationIdCache(Context context) {
        // MODE_PRIVATE makes the file readable only by this app.
        mPreferences = context.getSharedPreferences(CACHE_INDIVIDUALIZATION, Context.MODE_PRIVATE);
        mContext = context;
    }

}
