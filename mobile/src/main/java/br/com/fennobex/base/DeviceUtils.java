/*
 * Builds a readable device label from the Build fields.
 */
package br.com.fennobex.base;

import android.os.Build;

public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Manufacturer and model, e.g. "Samsung SM-G930F"; just the model when it already starts
     * with the manufacturer.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison ignores case, so a model that already begins with the manufacturer name
        // is not given the prefix twice.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        }
        return capitalize(manufacturer) + " " + model;
    }

    private static String capitalize(String text) {
        // Null or empty input yields an empty string instead of failing on charAt.
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
