/*
 * Request body holding the user id under the key UserId. Set it with setUserId before passing it
 * to GetUserSubscriptionManager.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUserSubscriptionRequest extends BaseRequest {

    @Expose
    @SerializedName("UserId")
    private int userId;

    public GetUserSubscriptionRequest() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
