/*
 * Converts a GetHistory JSON reply into a HistoryResponse. parse(JSONObject) reads the
 * GetHistoryResult object: a non-zero Result copies the server Message, while 0 reads the paging
 * totals and builds each History element through parseHistory, which recurses into Episodes. A
 * JSONException anywhere in parse is logged and the partly built response is returned; the String
 * overload returns null for text that is not JSON.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.base.framework.InvalidRequestException;
import br.com.fennobex.framework.video.base.MediaParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HistoryResponseParser {
	private static final int RESULT_OK = 0;
	
	private HistoryResponseParser () {} 
	
	public static HistoryResponse parse (String json) throws InvalidRequestException {
		try {
			return parse(new JSONObject(json));
		
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static HistoryResponse parse (JSONObject json) throws InvalidRequestException {
		HistoryResponse response = new HistoryResponse();
		JSONObject history;
		try {
			history	= json.getJSONObject("GetHistoryResult");
			response.setResult(history.getInt("Result"));
			// Result 0 is success; any other code, e.g. 3, leaves history empty and both totals at
			// 0.
			if (response.getResult() != RESULT_OK) {
				response.setMessage(history.getString("Message"));
			}
			else {
                // Totals are optional and stay 0 when absent.
                if (history.has("TotalPages")) {
                    response.totalPages = history.getInt("TotalPages");
                }

                if (history.has("TotalRecords")) {
                    response.totalRecords = history.getInt("TotalRecords");
                }

                // A failing element ends the loop, keeping the entries already added.
                JSONArray historyArray = history.getJSONArray("History");
				for (int i = 0; i < historyArray.length(); i++) {
					History h = parseHistory(historyArray.getJSONObject(i));
					response.history.add(h);
				}
			}
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return response;
	}
	

	private static History parseHistory(JSONObject json) throws JSONException {
		History history = new History();
		
		// The opt calls yield false or 0 for missing keys, whereas MediaId, MediaName and Media
		// use get calls and throw, ending the whole list at this entry.
		history.canAcquireNewLicense = json.optBoolean("CanAcquireNewLicense");
		history.mediaId = json.getInt("MediaId");
		history.mediaName = json.getString("MediaName");
		history.transactionId = json.optInt("TransactionId");
		int transactionType = json.optInt("TransactionType");
		
		// Maps the server's transaction type to the local one
		switch (transactionType) {
			case 1:
				history.transactionType = 1;
				break;

			case 2:
				history.transactionType = 0;
				break;
		}

		if(json.has("License")){
			JSONObject obj = json.getJSONObject("License");
			LicenseDetail licenseDetail = new LicenseDetail();
			// Values are read as text and parsed with Float.parseFloat, so "47.5" becomes 47.5f;
			// non-numeric text throws NumberFormatException, which no handler here catches.
			if(obj.has("HoursRemaining")) licenseDetail.setHoursRemaining(Float.parseFloat(obj.getString("HoursRemaining")));
			if(obj.has("RentalPeriod")) licenseDetail.setRentalPeriod(Float.parseFloat(obj.getString("RentalPeriod")));
			if(obj.has("TimeToFirstPlay")) licenseDetail.setTimeToFirstPlay(obj.getInt("TimeToFirstPlay"));
			if(obj.has("FreeSlots")) licenseDetail.setFreeSlots(obj.getInt("FreeSlots"));
			if(obj.has("Message")) licenseDetail.setMessage(obj.getString("Message"));
			if(obj.has("Action")) licenseDetail.setAction(obj.getString("Action"));

			history.setLicense(licenseDetail);
		}

		if(json.has("TransactionDate")){
			try {
				// The pattern reads year through minutes in the device's default time zone and
				// ignores trailing text such as seconds; a ParseException is logged and leaves
				// transactionDate null.
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
				history.transactionDate = df.parse(json.getString("TransactionDate"));

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		history.media = MediaParser.parse(json.getJSONObject("Media"));

		if(json.has("Episodes")){
			history.episodes = new ArrayList<>();
			JSONArray episodes = json.getJSONArray("Episodes");
			for(int i = 0; i < episodes.length(); i++){
				JSONObject obj = episodes.getJSONObject(i);
				// Episodes follow the same rules, so an episode missing a required key fails its
				// parent entry too.
				history.episodes.add(parseHistory(obj));
			}
		}

		if(json.has("PlayInfo")){
			JSONObject obj = json.getJSONObject("PlayInfo");
			PlayInfo playInfo = new PlayInfo();

			if(obj.has("CanAcquireNewLicense")) playInfo.setCanAcquireNewLicense(obj.getBoolean("CanAcquireNewLicense"));
			if(obj.has("HasBeenAcquired")) playInfo.setHasBeenAcquired(obj.getBoolean("HasBeenAcquired"));
			if(obj.has("LastPosition")) playInfo.setLastPosition(obj.getLong("LastPosition"));
			// Parsed like the license floats above.
			if(obj.has("Percentage")) playInfo.setPercentage(Float.parseFloat(obj.getString("Percentage")));

			history.playInfo = playInfo;
		}

		return history;
	}

}
