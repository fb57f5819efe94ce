/*
 * Turns a genre-list JSON reply into Genre objects. The constructor reads the ListGenresResult
 * object and its Result code, and parse() reads the Genres array only when that code is 0.
 */
package br.com.fennobex.framework.video.history;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenreResponseParser {
	private static final int RESULT_OK = 0;
	
	private static final String LIST_GENRES_RESULT 	= "ListGenresResult";
	private static final String GENRES 			= "Genres";
	private static final String ID					= "Id";
	private static final String NAME				= "Name";
	private static final String RESULT				= "Result";
	
	private int				mResult;
	private JSONObject 		mListGenresResult;
	private ArrayList<Genre> mGenres;
	
	/**
	 * Throws only when the text is not valid JSON; a missing ListGenresResult is merely logged by
	 * the other constructor.
	 */
	public GenreResponseParser(String json) throws JSONException{
		this(new JSONObject(json));
	}
	
	public GenreResponseParser(JSONObject json) {
		mGenres = new ArrayList<Genre>();
		try {
			mListGenresResult = json.getJSONObject(LIST_GENRES_RESULT);
			mResult = mListGenresResult.getInt(RESULT);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public ArrayList<Genre> parse() {
		// If the constructor's lookup failed, mListGenresResult is null while mResult is still 0,
		// so the null check alone blocks parsing and an empty list is returned.
		if (mResult == RESULT_OK && mListGenresResult != null) {
			try {
				JSONArray genreArray = mListGenresResult.getJSONArray(GENRES);
				
				for (int i = 0; i < genreArray.length(); i++ ) {
					JSONObject genreJson = genreArray.getJSONObject(i);
					Genre genre = new Genre();
					genre.setId(genreJson.getInt(ID));
					genre.setName(genreJson.getString(NAME));
					
					mGenres.add(genre);
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return mGenres;
	}
}
