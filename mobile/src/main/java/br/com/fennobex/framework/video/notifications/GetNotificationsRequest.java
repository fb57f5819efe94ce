/*
 * Request body for the notifications fetch; Gson writes the user id under the UserId key, next to
 * any fields BaseRequest contributes.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class GetNotificationsRequest extends BaseRequest {

    @SerializedName("UserId")
    private int mUserId;

    public void setUserId(int userId) {
        mUserId = userId;
    }
}
