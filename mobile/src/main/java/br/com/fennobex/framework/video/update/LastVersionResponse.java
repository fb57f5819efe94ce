/*
 * Gson model of the version reply that exposes only the nested android.version number.
 */
package br.com.fennobex.framework.video.update;

import com.google.gson.annotations.SerializedName;

public class LastVersionResponse {

    @SerializedName("android")
    private Android android;

    /**
     * Yields 0 when the reply lacked an android object.
     */
    public int getLastAndroidVersion() {
        if (android != null) {
            return android.getVersion();
        } else {
            return 0;
        }
    }

    private class Android {

        @SerializedName("version")
        private int version;

        public int getVersion() {
            return version;
        }
    }
}
