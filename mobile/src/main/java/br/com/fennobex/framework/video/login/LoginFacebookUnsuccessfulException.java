/*
 * Checked exception, not a LoginException, that the parser throws when a LoginFacebookResult
 * reports a nonzero Result.
 */
package br.com.fennobex.framework.video.login;

public class LoginFacebookUnsuccessfulException extends Exception {
	public LoginFacebookUnsuccessfulException() {
	}

	public LoginFacebookUnsuccessfulException(String detailMessage) {
		super(detailMessage);
	}
}
