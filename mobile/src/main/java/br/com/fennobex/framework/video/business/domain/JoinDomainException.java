/*
 * Checked exception carrying a text message about a failed domain join.
 */
package br.com.fennobex.framework.video.business.domain;

public class JoinDomainException extends Exception {

	public JoinDomainException(String detailMessage) {
		super(detailMessage);
	}
}
