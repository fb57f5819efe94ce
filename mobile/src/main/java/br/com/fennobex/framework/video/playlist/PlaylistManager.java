/*
 * Fetches the player playlist from the GetPlayerPlaylist web service through one shared instance.
 * A request is turned into JSON with Gson, sent with RequestManager, and the reply is parsed by
 * PlayerPlaylistParser before reaching the stored callback. Only one callback is kept, so a later
 * call replaces the earlier one and every pending reply goes to the latest callback;
 * removePlayerPlaylistCallback clears it so late replies are dropped.
 */
package br.com.fennobex.framework.video.playlist;

import android.util.Log;

import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PlaylistManager {

	private static final String TAG = PlaylistManager.class.getSimpleName();

	//Name of the Web API Service
	private static final String URL = "/GetPlayerPlaylist";

	private static PlaylistManager instance;
	/**
	 * Lazily creates the instance; synchronized so concurrent first calls cannot create two.
	 */
	public static synchronized PlaylistManager getInstance() {
		if (instance == null) {
			instance = new PlaylistManager();
		}
		return instance;
	}

	public interface GetPlayerPlaylistCallback {
		public void onPlayerPlaylistResponse(PlayerPlaylistResponse playlistResponse); 
		public void onPlayerPlaylistError(int resourceId);
	}
	
	//Variable Declaration
	private GetPlayerPlaylistCallback mCallback;

	public void getPlayerPlaylist(PlayerPlaylistRequest request, GetPlayerPlaylistCallback callback) {
		try {
			mCallback = callback;
			String requestJson = new Gson().toJson(request);
			performWebRequest(new JSONObject(requestJson));
		} catch (Exception e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}
	}

	public void removePlayerPlaylistCallback() {
		mCallback = null;
	}

	private void performWebRequest(JSONObject request) {
		RequestManager requestManager = new RequestManager();
		requestManager.performRequest(Business.BASE_URL + URL, request, 
				new OnRequestPerformedListener() {

			@Override
			public void onRequestPerformed(JSONObject response) {
				try {
					PlayerPlaylistResponse playerPlaylistResponse = PlayerPlaylistParser.parse(response);
					if (mCallback != null) {
						mCallback.onPlayerPlaylistResponse(playerPlaylistResponse);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					if (mCallback != null) {
						mCallback.onPlayerPlaylistError(R.string.json_parse_error);
					}
				}
			}

			@Override
			public void onRequestError(int resourceId) {
				if (mCallback != null) {
					mCallback.onPlayerPlaylistError(resourceId);
				}
			}
		});
	}
}
