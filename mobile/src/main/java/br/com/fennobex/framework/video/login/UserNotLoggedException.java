/*
 * A LoginException subtype with a no-argument constructor and a message constructor, adding no
 * state.
 */
package br.com.fennobex.framework.video.login;

public class UserNotLoggedException extends LoginException {
	private static final long serialVersionUID = -3450263137993070625L;

	public UserNotLoggedException() {
		super();
	}
	
	public UserNotLoggedException(String msg) {
		super(msg);
	}
}
