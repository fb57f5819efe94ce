/*
 * Turns the GetPlayerPlaylist JSON reply into a PlayerPlaylistResponse. The outer object is
 * unwrapped to GetPlayerPlaylistResult, and its Result code decides the path: on 0 the current
 * media and the Next and Previous lists are built with MediaParser, otherwise only Message is read
 * and the media fields stay null. Any missing key or wrong type throws JSONException to the
 * caller.
 */
package br.com.fennobex.framework.video.playlist;

import br.com.fennobex.framework.video.base.MediaParser;
import br.com.fennobex.framework.video.model.Media;
import br.com.fennobex.framework.video.playlist.PlayerPlaylistResponse.Action;

import java.util.AbstractMap;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PlayerPlaylistParser {
	
	private static final String TAG = PlayerPlaylistParser.class.getSimpleName();
	
	//Constants
	private static final int RESULT_OK = 0;
	
	public static PlayerPlaylistResponse parse(JSONObject jsonObject) throws JSONException {
		PlayerPlaylistResponse playerPlaylistResponse = new PlayerPlaylistResponse();
		// Rebinds the parameter to the inner result object; every read below is relative to it.
		jsonObject = jsonObject.getJSONObject("GetPlayerPlaylistResult");
		playerPlaylistResponse.setResult(jsonObject.getInt("Result"));
		if (playerPlaylistResponse.getResult()  == RESULT_OK) {
			playerPlaylistResponse.current = MediaParser.parse(jsonObject.getJSONObject("Current"));
			
			playerPlaylistResponse.next = new ArrayList<AbstractMap.SimpleEntry<Action, Media>>();
			JSONArray jsonArray = jsonObject.getJSONArray("Next");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemJson = jsonArray.getJSONObject(i);
				String action = itemJson.getString("Action");
				JSONObject mediaJson = itemJson.getJSONObject("Movie");
				Action a;
				// Only the exact string "Play" maps to PLAY; "Buy" and any other or misspelled
				// value fall to BUY.
				switch(action) {
				case "Play":
					a = Action.PLAY;
					break;
				case "Buy":
				default:
					a = Action.BUY;
					break;
				}
				playerPlaylistResponse.next.add(new AbstractMap.SimpleEntry<PlayerPlaylistResponse.Action, Media>(a, MediaParser.parse(mediaJson)));
			}			
			
			// Previous is parsed like Next, with its own copy of the action mapping, so a change
			// to one mapping must be made in both; both lists keep the server's order.
			playerPlaylistResponse.previous = new ArrayList<AbstractMap.SimpleEntry<Action, Media>>();
			jsonArray = jsonObject.getJSONArray("Previous");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemJson =  jsonArray.getJSONObject(i);
				String action = itemJson.getString("Action");
				JSONObject mediaJson = itemJson.getJSONObject("Movie");
				Action a;
				switch(action) {
				case "Play":
					a = Action.PLAY;
					break;
				case "Buy":
				default:
					a = Action.BUY;
					break;
				}
				playerPlaylistResponse.previous.add(new AbstractMap.SimpleEntry<PlayerPlaylistResponse.Action, Media>(a, MediaParser.parse(mediaJson)));
			}			
		} else {
			playerPlaylistResponse.setMessage(jsonObject.getString("Message"));
		}						
		return playerPlaylistResponse;
	}
}
