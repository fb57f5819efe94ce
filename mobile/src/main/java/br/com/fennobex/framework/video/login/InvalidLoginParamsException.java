/*
 * LoginException subtype; LoginManager's verifyLoginConditions throws it when the username or
 * password is empty.
 */
package br.com.fennobex.framework.video.login;

public class InvalidLoginParamsException extends LoginException {
	private static final long serialVersionUID = 5692416455057763139L;

	public InvalidLoginParamsException() {
		super();
	}

	public InvalidLoginParamsException(String detailMessage) {
		super(detailMessage);
	}
}
