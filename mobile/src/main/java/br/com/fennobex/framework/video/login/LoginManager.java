/*
 * Logs a user in by choosing an endpoint from the fields that are set, posting a JSON body through
 * RequestManager and parsing the reply with LoginResponseParser. The blocking performLogin(String,
 * String) returns the LoginResponse or throws, while performLogin() reports only through
 * registered OnLoginCallback references. The callback list is static, so every instance adds to
 * and notifies the same list, and registrations persist across logins.
 */
package br.com.fennobex.framework.video.login;

import android.text.TextUtils;

import br.com.fennobex.base.framework.Framework;
import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;
import br.com.fennobex.framework.video.exceptions.ResponseException;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager {
	public static final String TAG = LoginManager.class.getCanonicalName();
	
    /**
     * Monitor held while success callbacks run; notifyAll wakes any thread waiting on it
     * afterwards.
     */
    private static final Object syncObject = new Object();

	public enum LoginType {
		/**
		 * Each path is appended to Business.BASE_URL, and defineType picks the constant for each
		 * request.
		 */
		DEFAULT("/Login"), FACEBOOK("/LoginFacebook");

		private String mUrl;

		LoginType(String url) {
			mUrl = url;
		}

		public String getURL() {
			return mUrl;
		}
	}

	/**
	 * Persists between calls, so if defineType finds neither credentials nor a Facebook id, the
	 * previous type is reused.
	 */
	private LoginType mType = LoginType.DEFAULT;
    /**
     * Created on first registration; References whose referent has been cleared are skipped at
     * dispatch but never removed.
     */
    private static ArrayList<Reference<OnLoginCallback>> mLoginCallbacks;
	private String mUsername;
	private String mPassword;
	private int mSourceId;
	private String mFacebookId;

	public void setUsername(String username) {
		mUsername = username;
	}
	
	public void setPassword(String password) {
		mPassword = password;
	}

	public void setSourceId(int id) {
		mSourceId = id;
	}
	
	public void setFacebookId(String id) {
		mFacebookId = id;
	}

	public LoginManager withFacebookId(String id) {
		setFacebookId(id);
		return LoginManager.this;
	}

	public LoginManager withLoginCallback(Reference<OnLoginCallback> callback) {
		addOnLoginCallback(callback);
		return LoginManager.this;
	}

	public void addOnLoginCallback(Reference<OnLoginCallback> callback) {
		if (callback == null) {
			return;
		}

		if (mLoginCallbacks == null) {
			mLoginCallbacks = new ArrayList<Reference<OnLoginCallback>>();
		}
		
		if (callback != null) {
			// Rejects the new entry when a live entry's referent equals the new one's; a reference
			// that wraps null is added.
			for (Reference<OnLoginCallback> tmpCallback : mLoginCallbacks) {
				if (tmpCallback != null && tmpCallback.get() != null 
						&& tmpCallback.get().equals(callback.get())) {
					return;
				}
			}
		}
		mLoginCallbacks.add(callback);
	}

	private void proceedLoginSuccessCallback(final LoginResponse loginResponse) {
        if (mLoginCallbacks == null) {
            return;
        }
        synchronized (syncObject) {
            for (Reference<OnLoginCallback> loginCallback : mLoginCallbacks) {
                OnLoginCallback callback = loginCallback.get();
                if (callback != null) {
                    callback.onLoginSuccess(loginResponse.getUser());
                }
            }
            syncObject.notifyAll();
        }
	}

	public interface OnLoginCallback {
	    public void onLoginSuccess(final User user);
		public void onLoginFailure(int error);
	}

	public interface OnLogoutCallback {
		public void onLogoutCallback();
	}

	private void verifyLoginConditions() throws InvalidLoginParamsException {
		if (TextUtils.isEmpty(mUsername) || TextUtils.isEmpty(mPassword)) {
			throw new InvalidLoginParamsException();
		}
	}

	/**
	 * Overwrites any username and password set earlier; if both are empty but a Facebook id is
	 * set, the Facebook endpoint is used. Returns null when no JSON comes back and turns each
	 * parser failure into a LoginException carrying a string resource id.
	 */
	public LoginResponse performLogin(String username, String password)
			throws RequestException, ResponseException {
		mUsername = username;
		mPassword = password;

		defineType();

		JSONObject returnedJson = new RequestManager().performRequestSync(
				Business.BASE_URL + mType.getURL(), getPostJson().toString());

		if (returnedJson != null) {
			try {
				LoginResponseParser loginParser = new LoginResponseParser(returnedJson);
				return loginParser.parse();
			} catch (LoginUnsuccessfulException e) {
				throw new LoginException(R.string.login_fail);
			} catch (LoginFacebookUnsuccessfulException e) {
				throw new LoginException(R.string.login_facebook_fail);
			} catch (JSONException e) {
				throw new LoginException(R.string.json_parse_error);
			}
		}

		return null;
	}

	/**
	 * Uses whatever the setters stored; results reach only the shared callback list, and success
	 * delivers the parsed User.
	 */
	public void performLogin() {
		defineType();

		new RequestManager().performRequest(Business.BASE_URL + mType.getURL(),
				getPostJson(), new OnRequestPerformedListener() {

					@Override
					public void onRequestPerformed(JSONObject response) {
						try {
							LoginResponseParser loginParser = new LoginResponseParser(
									response);
                            LoginResponse loginResponse = loginParser.parse();
                            proceedLoginSuccessCallback(loginResponse);
						} catch (LoginUnsuccessfulException e) {
							executeErrorCallbacks(R.string.login_fail);
						} catch (LoginFacebookUnsuccessfulException e) {
							executeErrorCallbacks(R.string.login_facebook_fail);
						} catch (JSONException e) {
							executeErrorCallbacks(R.string.json_parse_error);
						}
					}

					@Override
					public void onRequestError(int errorCode) {
						// Passes the request's own error code, so onLoginFailure may receive
						// either this code or a string resource id from the parse branches above.
						executeErrorCallbacks(errorCode);
					}
				}, false);
	}
	
	/**
	 * A username plus a password take precedence over the Facebook id: with all three set, the
	 * DEFAULT endpoint is used. getPostJson repeats the same test, so the body and the URL agree.
	 */
	private void defineType() {
		if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mPassword)) {
			mType = LoginType.DEFAULT;
		} else if (!TextUtils.isEmpty(mFacebookId)) {
			mType = LoginType.FACEBOOK;
		}
	}

	private JSONObject getPostJson() {
		if (!TextUtils.isEmpty(mUsername) && !TextUtils.isEmpty(mPassword)) {
			return getDefaultJson();
		} else if (!TextUtils.isEmpty(mFacebookId)) {
			return getFacebookJson();
		}

		// Reached only when neither credentials nor a Facebook id are set, so an empty body goes
		// to the previously chosen endpoint.
		return new JSONObject();
	}

	private JSONObject getFacebookJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("AuthenticationTicket", Framework.getAuthenticationTicket());
			json.put("FacebookId", mFacebookId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	private JSONObject getDefaultJson() {
		JSONObject json = new JSONObject();
		try {
			json.put("AuthenticationTicket", Framework.getAuthenticationTicket());
			// Language is the default locale's code, for example "pt" for a Portuguese locale.
			json.put("Language", Locale.getDefault().getLanguage());
			json.put("Username", mUsername);
			json.put("Password", mPassword);

			// SourceId is omitted when it is 0 or negative, as it is when setSourceId was never
			// called.
			if (mSourceId > 0) {
				json.put("SourceId", mSourceId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}
	
	/**
	 * Notifies every live callback in registration order and skips cleared references.
	 */
	private void executeErrorCallbacks(int error) {
		if (mLoginCallbacks == null) {
			return;
		}
		Reference<OnLoginCallback> loginCallback = null;
		for (Iterator<Reference<OnLoginCallback>> iterator = mLoginCallbacks.iterator(); iterator.hasNext();) {
			loginCallback = iterator.next();
			if (loginCallback.get() != null) {
				loginCallback.get().onLoginFailure(error);
			}
		}
	}

	public void waitAllCallbacks() throws InterruptedException {
	}
}
