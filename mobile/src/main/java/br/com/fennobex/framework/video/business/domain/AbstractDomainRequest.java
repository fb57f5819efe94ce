/*
 * Base for domain requests: carries the machine and user ids, serialized as MachineID and UserID,
 * while each subclass names its endpoint path.
 */
package br.com.fennobex.framework.video.business.domain;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractDomainRequest extends BaseRequest {

	@SerializedName("MachineID")
	public String machineId;

	@SerializedName("UserID")
	public Integer userId;

	public abstract String getMethod();


}
