package br.com.fennobex.framework.video.subscription.subscriptionperiod;

import br.com.fennobex.framework.video.subscription.subscriptiongroup.GetSubscriptionGroupRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Classe responsável por representar os dados da requisição de acesso ao GetSubscriptionsByGroup.
 */
public class GetSubscriptionsByGroupRequest extends GetSubscriptionGroupRequest {
    /**
     * Sent as SubscriptionGroupId along with the base request fields. If left unset, it goes out
     * as 0.
     */
    @SerializedName("SubscriptionGroupId")
    public int subscriptionGroupId;
}
