/*
 * Packs a thumbnail's URL, width, height and x/y offset into a React Native WritableMap. The map
 * is built once in the constructor; getMap hands it out and toString prints it.
 */
package app.player;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ThumbnailData {
    /**
     * Map key names; code reading the map must use these same strings.
     */
    private static String KEY_URL = "url";
    private static String KEY_WIDTH = "width";
    private static String KEY_HEIGHT = "height";
    private static String KEY_X = "x";
    private static String KEY_Y = "y";

    private WritableMap map;

    public ThumbnailData(String url, int width, int height, int x, int y) {
        map = Arguments.createMap();

        map.putString(KEY_URL, url);
        map.putInt(KEY_WIDTH, width);
        map.putInt(KEY_HEIGHT, height);
        map.putInt(KEY_X, x);
        map.putInt(KEY_Y, y);
    }

    /**
     * Returns the stored map itself, so writes made through it change this object's data.
     */
    public WritableMap getMap() {
        return map;
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
