/*
 * Base login failure, a ResponseException; LoginManager throws it with a string resource id chosen
 * by the kind of parse failure.
 */
package br.com.fennobex.framework.video.login;

import br.com.fennobex.framework.video.exceptions.ResponseException;

public class LoginException extends ResponseException {
	private static final long serialVersionUID = 8355361293682020823L;

	public LoginException() {
		super();
	}

	public LoginException(int stringId) {
		super(stringId);
	}

	public LoginException(String detailMessage) {
		super(detailMessage);
	}
}
