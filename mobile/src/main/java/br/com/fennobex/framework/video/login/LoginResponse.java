/*
 * Immutable pair of user and session id, fixed once in the constructor; only the user has a
 * getter.
 */
package br.com.fennobex.framework.video.login;

/**
 * A successful login: the user and the session the server opened.
 */
public class LoginResponse {

	private final User mUser;
	private final String mSessionId;

	public LoginResponse(User user, String sessionId) {
		mUser = user;
		mSessionId = sessionId;
	}

	public User getUser() {
		return mUser;
	}
}
