/*
 * Reads the bundled landingUniReviews.json asset, parses it into a JSONObject and maps it with
 * Gson to GetReviewResults. The result goes straight to the callback on the calling thread, and
 * the file is read again on every fetch.
 */
package br.com.fennobex.framework.video.landing;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class LandingReviewManager {

	public static final String TAG = LandingReviewManager.class.getSimpleName();


	public LandingReviewManager() {

	}

	public void fetch(Context ctx, LandingReviewCallback cb) {
		try {
			InputStream is = ctx.getAssets().open("landingUniReviews.json");
			// The buffer is sized from available() and filled by one read call.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String json = new String(buffer, "UTF-8");
			try {
				JSONObject jsonObject = new JSONObject(json);
				performWebFetch(jsonObject, cb);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	private void performWebFetch(JSONObject object, LandingReviewCallback cb) {
		Gson gson = new Gson();
		// The JSONObject is turned back into a string because Gson parses text, not org.json
		// objects.
		GetReviewResults response = gson.fromJson(object.toString(), GetReviewResults.class);

		// A null callback is allowed; the asset is still parsed and the log line is still written.
		if (cb != null) {
			cb.onGetLandingReviews(response);
		}
		Log.i(TAG, "Landing Review");
	}

	public interface LandingReviewCallback {

	void onGetLandingReviews(GetReviewResults response);

	}
}
