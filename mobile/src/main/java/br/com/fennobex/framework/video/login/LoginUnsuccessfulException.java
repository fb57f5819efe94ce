/*
 * LoginException subtype that the parser throws when a LoginResult reports a nonzero Result.
 */
package br.com.fennobex.framework.video.login;

public class LoginUnsuccessfulException extends LoginException {
	private static final long serialVersionUID = -7053215969353655089L;

	public LoginUnsuccessfulException() {
		super();
	}

	public LoginUnsuccessfulException(String detailMessage) {
		super(detailMessage);
	}
}
