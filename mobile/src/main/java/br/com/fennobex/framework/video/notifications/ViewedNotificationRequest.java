/*
 * Immutable body for the viewed-notification call; Gson writes it with the keys UserId and
 * notificationId, spelled exactly as the annotations give them.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

public class ViewedNotificationRequest extends BaseRequest {

    @SerializedName("UserId")
    private int userId;
    @SerializedName("notificationId")
    private int notificationId;

    public ViewedNotificationRequest(int userId, int notificationId) {
        this.userId = userId;
        this.notificationId = notificationId;
    }
}
