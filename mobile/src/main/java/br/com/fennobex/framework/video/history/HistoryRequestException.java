/*
 * A Throwable that carries an integer error code set at construction.
 */
package br.com.fennobex.framework.video.history;

public class HistoryRequestException extends Throwable {
	final int mErrorCode;
	
	public HistoryRequestException(int errorCode) {
		mErrorCode = errorCode;
	}
	
	public int getErrorCode() {
		return mErrorCode;
	}
}
