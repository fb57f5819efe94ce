/*
 * Turns a FindMediaBest JSON reply into a FindMediaBestResponse. It reads the FindMediaBestResult
 * object and its Result code and, on success, the paging counts and each movie through
 * MediaParser. A JSONException at any point is only logged, and the partly filled response is
 * still returned.
 */
package br.com.fennobex.framework.video.best.find;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.framework.video.base.MediaParser;
import br.com.fennobex.framework.video.model.Media;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser do FindMediaBest
 */
public class FindMediaBestParser {

	public FindMediaBestParser() {

	}

	public FindMediaBestResponse parse(JSONObject response) {

		FindMediaBestResponse fmbr = new FindMediaBestResponse();
		try {
			DebugLog.v(response.toString(4));
			JSONObject result = response.getJSONObject("FindMediaBestResult");
			fmbr.setResult(result.getInt("Result"));
			// A negative Result means failure and only Message is read; zero or positive goes on
			// to pages, records and the Movies array.
			if (fmbr.getResult() < 0) {
				fmbr.setMessage(result.getString("Message"));
			} else {
				fmbr.totalPages = result.getInt("TotalPages");
				fmbr.totalRecords = result.getInt("TotalRecords");
				JSONArray movies = result.getJSONArray("Movies");
				int length = movies.length();
				// Movies are appended in array order; if getJSONObject throws partway, the loop
				// stops and earlier entries stay in medias.
				for (int i = 0; i < length; i++) {
					Media media = parseMedia(movies.getJSONObject(i));
					fmbr.medias.add(media);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return fmbr;
	}

	private Media parseMedia(JSONObject movie) {
		Media m = MediaParser.parse(movie);
		return m;
	}
}
