/*
 * Saves a User's profile to a private SharedPreferences file and rebuilds it later. saveCache
 * writes each field under its own key, storing the birthday as a dd/MM/yyyy string and the
 * subscription list as JSON. getCachedUser reads the keys back with the same formats and fills in
 * defaults for missing keys. Both isUserLogged and getCachedUser treat the presence of the user id
 * key as the sign that a user is cached.
 */
package br.com.fennobex.framework.video.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserCache {
    /**
     * Name of the preferences file; the other constants are keys inside it.
     */
    private static final String CACHE_USER = "cached_user";
	private static final String EMAIL = "email";
	private static final String FIRST_NAME = "first_name";
	private static final String LAST_NAME = "last_name";
	private static final String USER_ID = "user_id";
	private static final String RETAILER_USER_ID = "retailer_user_id";
	private static final String PERSON_TYPE = "person_type";
	private static final String DOCUMENT = "document";
	private static final String BIRTHDAY = "birthday";
	private static final String GENDER = "gender";
	private static final String MARITAL_STATUS = "marital_status";
	private static final String COUNTRY_CODE = "country_code";
	private static final String RETAILER_ID = "retailer_id";
	private static final String BROADBAND = "broadband";
	private static final String PLAN_ID = "plan_id";
	private static final String SUBSCRIPTIONS_INFO = "subscriptions_info";

	private SharedPreferences mPreferences;

	public UserCache(Context context) {
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		mPreferences = context.getSharedPreferences(CACHE_USER, 0);
	}

	public void saveCache(User user) {
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.putInt(USER_ID, user.getUserId());
		editor.putString(EMAIL, user.getEmail());
		editor.putString(FIRST_NAME, user.getFirstName());
		editor.putString(LAST_NAME, user.getLastName());
		editor.putString(RETAILER_USER_ID, user.getRetailerUserId());
		editor.putString(PERSON_TYPE, user.getPersonType());
		editor.putString(DOCUMENT, user.getDocument());
		// The subscription key is written only when a list exists; with null, any value stored
		// earlier stays in the file.
		if (user.getSubscriptionInfo() != null) {
			// Reading uses the same date pattern, so dates survive the round trip, though seconds
			// are dropped.
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
			String json = gson.toJson(user.getSubscriptionInfo());
			editor.putString(SUBSCRIPTIONS_INFO, json);
		}
		if (user.getBirthday() != null) {
			// For example, 5 March 1990 is stored as "05/03/1990".
			String pattern = "dd/MM/yyyy";
			DateFormat mFormat = new SimpleDateFormat(pattern);
			String formattedDate = mFormat.format(user.getBirthday());
			editor.putString(BIRTHDAY, formattedDate);
		}
		editor.putString(GENDER, user.getGender());
		editor.putString(MARITAL_STATUS, user.getMaritalStatus());
		editor.putInt(COUNTRY_CODE, user.getCountryCode());
		editor.putInt(RETAILER_ID, user.getRetailerId());
		editor.putString(BROADBAND, user.getBroadBand());
		editor.putInt(PLAN_ID, user.getPlanId());
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// getCachedUser call right after this already sees the new data.
		editor.apply();
	}

	/**
	 * Returns true as soon as the id key exists, even if it holds 0, although getCachedUser
	 * returns null in that case.
	 */
	public boolean isUserLogged() {
		return mPreferences.contains(USER_ID);
	}

	public User getCachedUser() {
		if (mPreferences.contains(USER_ID)) {
			User user = new User();
			user.setUserId(mPreferences.getInt(USER_ID, 0));
			// An id of 0 counts as no user, so no other field is read.
			if (user.getUserId() == 0)
				return null;
			user.setEmail(mPreferences.getString(EMAIL, ""));
			user.setFirstName(mPreferences.getString(FIRST_NAME, ""));
			user.setLastName(mPreferences.getString(LAST_NAME, ""));
			user.setRetailerUserId(mPreferences.getString(RETAILER_USER_ID, ""));
			user.setPersonType(mPreferences.getString(PERSON_TYPE, ""));
			user.setDocument(mPreferences.getString(DOCUMENT, ""));
			String pattern = "dd/MM/yyyy";
			DateFormat mFormat = new SimpleDateFormat(pattern);
			try {
				// A missing birthday yields "", which makes parse throw; the exception is
				// swallowed and the birthday stays unset.
				Date date = mFormat.parse(mPreferences.getString(BIRTHDAY, ""));
				user.setBirthday(date);
			} catch (ParseException e) {
				//ignora execao
			}
			String json = mPreferences.getString(SUBSCRIPTIONS_INFO, "");
			// An empty string means no list was saved, and setSubscriptionInfo is then not called.
			if (! "".equalsIgnoreCase(json)) {
				// The TypeToken keeps the generic element type, so Gson builds SubscriptionInfo
				// objects instead of maps.
				Type type = new TypeToken<ArrayList<SubscriptionInfo>>() {}.getType();
				Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
				user.setSubscriptionInfo((List<SubscriptionInfo>) gson.fromJson(json, type));
			}
			user.setGender(mPreferences.getString(GENDER, ""));
			user.setMaritalStatus(mPreferences.getString(MARITAL_STATUS, ""));
			user.setCountryCode(mPreferences.getInt(COUNTRY_CODE, 0));
			user.setRetailerId(mPreferences.getInt(RETAILER_ID, 0));
			user.setBroadBand(mPreferences.getString(BROADBAND, ""));
			// A missing plan id reads as -1, while the other int fields default to 0.
			user.setPlanId(mPreferences.getInt(PLAN_ID, -1));
			return user;
		}
		return null;
	}

	public void clearCache() {
	}
}
