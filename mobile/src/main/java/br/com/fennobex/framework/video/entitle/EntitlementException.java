/*
 * Checked error that carries a message; it extends Throwable directly rather than Exception.
 */
package br.com.fennobex.framework.video.entitle;

public class EntitlementException extends Throwable{

	public EntitlementException(String message){
		super(message);
	}

}
