/*
 * Adds the UF string to the fields inherited from GetUserSubscriptionResponse.
 */
package br.com.fennobex.framework.video.user.uf;

import br.com.fennobex.framework.video.subscription.GetUserSubscriptionResponse;

import com.google.gson.annotations.SerializedName;

public class GetUserUFResult extends GetUserSubscriptionResponse {

    @SerializedName("UF")
    public String uf;

}
