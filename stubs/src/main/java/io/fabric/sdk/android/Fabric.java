// Stand-in for io.fabric.sdk.android:fabric, which is not served here.
package io.fabric.sdk.android;

import android.content.Context;

/** Starts the given kits once per process. */
public class Fabric {
    private static Fabric sInstance;

    private Fabric() {
    }

    /**
     * This stub does not use the context, whereas Fabric builds its setup from it.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric();
            for (Kit kit : kits) {
                kit.onStart();
            }
        }
        return sInstance;
    }
}
