/*
 * Turns a FindMediaWish reply into a FindMediaWishResponse. It reads the FindMediaWishResult
 * object and stores its Result code, then either the Message for a negative code or the paging
 * totals plus each entry of Movies, each converted by MediaParser.
 */
package br.com.fennobex.framework.video.wish.find;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.framework.video.base.MediaParser;
import br.com.fennobex.framework.video.model.Media;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindMediaWishParser {
	
	public FindMediaWishResponse parse(JSONObject jsonObjectResponse){
		
		FindMediaWishResponse response = new FindMediaWishResponse();
		
		try {
			// Logs the whole reply, indented by four spaces, before anything is read.
			DebugLog.v(jsonObjectResponse.toString(4));
			
			JSONObject jsonResult = jsonObjectResponse.getJSONObject("FindMediaWishResult");
			response.setResult(jsonResult.getInt("Result"));
			
			// Parseia Message
			if (response.getResult() < 0) 
				response.setMessage(jsonResult.getString("Message"));
			else {
				
				// Parseia TotalPages e TotalRecords
				response.totalPages = jsonResult.getInt("TotalPages");
				response.totalRecords = jsonResult.getInt("TotalRecords");
				
				// Entries are appended to response.medias in array order; a missing Movies key
				// throws here, leaving the totals set and no medias.
				JSONArray jMovies = jsonResult.getJSONArray("Movies");
				int len = jMovies.length();
				
				for(int i=0; i<len; i++){
					Media el = parseMedia(jMovies.getJSONObject(i));
					response.medias.add(el);
				}
			}
			
		} catch (JSONException e) {
			// Any missing key or wrong type ends parsing here, and the response is still returned
			// with whatever was set before the failure, for example only Result.
			e.printStackTrace();
		}
		
		return response;
	}

	private Media parseMedia(JSONObject jsonMediaResult) {
		return MediaParser.parse(jsonMediaResult);
	}
}
