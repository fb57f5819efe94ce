/*
 * Membership query for a machine and user, posted to the IsInDomain endpoint.
 */
package br.com.fennobex.framework.video.business.domain;

public class IsInDomainRequest extends AbstractDomainRequest {

	@Override
	public String getMethod() {
		return "/IsInDomain";
	}
}
