/*
 * Immutable value holding a username, a password and an optional source id; the setters are
 * private, so every value is fixed when the constructor runs.
 */
package br.com.fennobex.framework.video.login;

public class Credentials {
	private String username;
	private String password;
	private int sourceId;

	/**
	 * Leaves sourceId at its default of 0.
	 */
	public Credentials(String username, String password) {
		setUsername(username);
		setPassword(password);
	}

	public Credentials(String username, String password, int sourceId) {
		setUsername(username);
		setPassword(password);
		setTrasactionSource(sourceId);
	}

	private void setUsername(String username) {
		this.username = username;
	}

	private void setPassword(String password) {
		this.password = password;
	}

	private void setTrasactionSource(int sourceId) {
		this.sourceId = sourceId;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public int getSourceId() {
		return sourceId;
	}
}
