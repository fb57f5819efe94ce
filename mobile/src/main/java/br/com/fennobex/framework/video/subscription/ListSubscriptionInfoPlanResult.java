/*
 * Body of the plan-list reply: a list of SubscriptionPlans read from the SubscriptionPlans key,
 * plus an integer Result code.
 */
package br.com.fennobex.framework.video.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListSubscriptionInfoPlanResult {

    /**
     * The Java name historicSignaturesList is mapped to the JSON key SubscriptionPlans. The list
     * is null, not empty, when that key is absent.
     */
    @Expose
    @SerializedName("SubscriptionPlans")
    private List<SubscriptionPlans> historicSignaturesList;

    /**
     * Defaults to 0 when the key is missing, because Gson leaves the int at its default.
     */
    @Expose
    @SerializedName("Result")
    private int result;

    public ListSubscriptionInfoPlanResult() {
    }

    public List<SubscriptionPlans> getHistoricSignaturesList() {
        return historicSignaturesList;
    }

    public void setHistoricSignaturesList(List<SubscriptionPlans> historicSignaturesList) {
        this.historicSignaturesList = historicSignaturesList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
