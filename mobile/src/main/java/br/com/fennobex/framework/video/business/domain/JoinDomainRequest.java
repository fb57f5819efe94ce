/*
 * Join request that copies the machine and user ids from an IsInDomainRequest and adds an Alias,
 * posted to /JoinDomain.
 */
package br.com.fennobex.framework.video.business.domain;

import com.google.gson.annotations.SerializedName;

public class JoinDomainRequest extends AbstractDomainRequest {

	@SerializedName("Alias")
	public String alias;

	public JoinDomainRequest(IsInDomainRequest request) {
		machineId = request.machineId;
		// Alias stays null until the caller sets it.
		userId = request.userId;
	}

	@Override
	public String getMethod() {
		return "/JoinDomain";
	}
}
