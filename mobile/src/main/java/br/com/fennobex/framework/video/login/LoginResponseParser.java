/*
 * Turns a login reply into a LoginResponse. The constructor finds the result object, marks whether
 * it came from the Facebook endpoint and reads the Result code. parse then either builds the User
 * and session id from that object or throws the unsuccessful-login exception that matches the
 * mark. Subscription info and profiles are read from the result object itself, not from its nested
 * User.
 */
package br.com.fennobex.framework.video.login;

import br.com.fennobex.base.DebugLog;
import br.com.fennobex.framework.video.profile.response.Profile;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResponseParser {
	private static final int RESULT_OK = 0;
	private static final String RESULT = "Result";
	private static final String USER = "User";
	private static final String COUNTRY_CODE = "CountryCode";
	private static final String EMAIL = "Email";
	private static final String FIRST_NAME = "FirstName";
	private static final String GENDER = "Gender";
	private static final String MARITAL_STATUS = "MaritalStatus";
	private static final String PERSON_TYPE = "PersonType";
	private static final String RETAILER_ID = "RetailerID";
	private static final String RETAILER_USER_ID = "RetailerUserId";
	private static final String USER_ID = "UserId";
	private static final String USER_NAME = "UserName";
	private static final String LOGIN_RESULT = "LoginResult";
    private static final String LOGIN_FACEBOOK_RESULT = "LoginFacebookResult";
	private static final String PROFILES = "Profiles";
	private static final String SESSION_ID = "SessionID";
	private static final String SUBSCRIPTION_INFO = "SubscriptionsInfo";
	private static final String PLAN_ID = "PlanId";
    private static final String SOURCE_ID = "SourceId";
    private static final String MESSAGE = "Message";

	private boolean mFacebookLogin = false;
	private String message = "";
    /**
     * One User per parser instance, filled in by parse, so calling parse twice returns responses
     * that share the same object.
     */
    private User user = new User();
	private JSONObject loginResult;
	private int result;

	public LoginResponseParser(String jsonData) throws JSONException {
		this(new JSONObject(jsonData));
	}

	public LoginResponseParser(JSONObject json) throws JSONException {
		DebugLog.v(json.toString(4));

		// LoginResult is checked first; a reply with neither key, or a result object lacking
		// Result, makes construction throw JSONException.
		if (json.has(LOGIN_RESULT)) {
			loginResult = json.getJSONObject(LOGIN_RESULT);
		} else if (json.has(LOGIN_FACEBOOK_RESULT)) {
			loginResult = json.getJSONObject(LOGIN_FACEBOOK_RESULT);
			mFacebookLogin = true;
		} else {
			throw new JSONException("No value for " + LOGIN_RESULT);
		}

        if (loginResult.has(MESSAGE)) {
			message = loginResult.getString(MESSAGE);
		}

		result = loginResult.getInt(RESULT);
	}
	
	public LoginResponse parse() throws JSONException, LoginUnsuccessfulException, LoginFacebookUnsuccessfulException {
		// Only a Result of 0 counts as success; for example, Result 1 from the Facebook endpoint
		// throws LoginFacebookUnsuccessfulException.
		if (result == RESULT_OK) {
			try {
				// SessionID and the opt fields below default to an empty string or 0 when absent.
				// The get calls for Email, PersonType, RetailerID, UserId and PlanId throw
				// JSONException when the key is missing or has the wrong type.
				final String sessionId = loginResult.optString(SESSION_ID);

				JSONObject userObject = loginResult.getJSONObject(USER);

				user.setCountryCode(userObject.optInt(COUNTRY_CODE));
				user.setEmail(userObject.getString(EMAIL));
				user.setFirstName(userObject.optString(FIRST_NAME));
				user.setGender(userObject.optString(GENDER));
				user.setMaritalStatus(userObject.optString(MARITAL_STATUS));
				user.setPersonType(userObject.getString(PERSON_TYPE));
				user.setRetailerId(userObject.getInt(RETAILER_ID));
				user.setRetailerUserId(userObject.optString(RETAILER_USER_ID));
				user.setUserId(userObject.getInt(USER_ID));
				user.setPlanId(userObject.getInt(PLAN_ID));
				user.setSubscriptionInfo(parseSubscriptionInfo(loginResult));

				// A missing Profiles key yields an empty list rather than null, so callers can
				// iterate the result.
				if (loginResult.has(PROFILES)) {
					String profilesAsString = loginResult.getJSONArray(PROFILES).toString();
					final Gson gson = new Gson();
					// Builds the runtime type ArrayList<Profile> so that Gson knows the element
					// class.
					final Type arrayType = TypeToken.getParameterized(ArrayList.class, Profile.class).getType();
					List<Profile> profiles = gson.fromJson(profilesAsString, arrayType);
					user.setProfiles(profiles);
				} else {
					user.setProfiles(new ArrayList<Profile>());
				}

				if (userObject.has(SOURCE_ID)) {
					user.setSourceId(userObject.getInt(SOURCE_ID));
				} else {
					user.setSourceId(0); // default
				}

				return new LoginResponse(user, sessionId);
			} catch (JSONException e) {
				throw e;
			}
		} else {
			if (mFacebookLogin) {
				throw new LoginFacebookUnsuccessfulException();
			} else {
				throw new LoginUnsuccessfulException();
			}
		}
	}

	/**
	 * Returns an empty mutable list when SubscriptionsInfo is absent; otherwise date fields are
	 * read with the minute-precision pattern set below.
	 */
	public List<SubscriptionInfo> parseSubscriptionInfo(JSONObject jsonObject) throws JSONException {
		Type listType = new TypeToken<ArrayList<SubscriptionInfo>>() {}.getType();
		List<SubscriptionInfo> subscriptionInfo = new ArrayList<SubscriptionInfo>();

		if (jsonObject.has(SUBSCRIPTION_INFO)) {
			Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm").create();
			subscriptionInfo = gson.fromJson(jsonObject.getJSONArray(SUBSCRIPTION_INFO).toString(), listType);
		}

		return subscriptionInfo;
	}
}
