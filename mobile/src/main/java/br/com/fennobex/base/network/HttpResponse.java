/*
 * Carries the result of a synchronous request; when the request throws, status stays 0 and data
 * stays null, and the exception is stored instead.
 */
package br.com.fennobex.base.network;

public class HttpResponse {

	private int httpStatus;

	private byte[] data;

	private Exception exception;

	public int getHttpStatus() {
		return httpStatus;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public void setException(Exception exception) {
		this.exception = exception;
	}
}
