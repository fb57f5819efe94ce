/*
 * Wraps the plan-list payload, which Gson reads from the ListSubscriptionInfoPlanResult key, on
 * top of the fields inherited from BaseResponse.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListSubscriptionInfoPlanResponse extends BaseResponse {
    @Expose
    @SerializedName("ListSubscriptionInfoPlanResult")
    private ListSubscriptionInfoPlanResult listSubscriptionInfoPlanResult;

    /**
     * Null when the response JSON has no ListSubscriptionInfoPlanResult object.
     */
    public ListSubscriptionInfoPlanResult getListSubscriptionInfoPlanResult() {
        return listSubscriptionInfoPlanResult;
    }

    public void setListSubscriptionInfoPlanResult(ListSubscriptionInfoPlanResult listSubscriptionInfoPlanResult) {
        this.listSubscriptionInfoPlanResult = listSubscriptionInfoPlanResult;
    }
}
