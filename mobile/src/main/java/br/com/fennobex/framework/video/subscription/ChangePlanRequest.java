/*
 * Gson request body for a plan change: sends SubPlanId and UserId, plus any fields inherited from
 * BaseRequest.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class ChangePlanRequest extends BaseRequest {

    @SerializedName("SubPlanId")
    public int subPlanId;

    @SerializedName("UserId")
    public int userId;

}
