/*
 * Loads an asset whole into memory and parses it, closing the stream whether or not parsing
 * succeeds.
 */
package assets;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the app's assets.
 */
public final class AssetReader {
    private AssetReader() {
    }

    /**
     * The JSON object in the asset at path. A missing asset throws FileNotFoundException, and text
     * that is not a JSON object an IOException.
     */
    public static JSONObject readJson(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            // Reads in 4096-byte chunks until the end of the stream; nothing here limits the
            // asset's size.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // Decoded as UTF-8; an empty asset is not a JSON object, so it ends as the IOException
            // below.
            return new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            // Wrapping leaves callers one checked exception type; the message names the path, and
            // the JSONException is kept as the cause.
            throw new IOException(path + " is not a JSON object: " + e.getMessage(), e);
        }
    }
}
