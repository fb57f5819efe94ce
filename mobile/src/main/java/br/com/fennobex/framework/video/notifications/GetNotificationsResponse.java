/*
 * Gson model of the notifications reply; fromJson also counts the unread entries once, at parse
 * time.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetNotificationsResponse extends BaseResponse {

    @SerializedName("notificationsUser")
    private ArrayList<Notification> mNotifications;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key named mTotalNotViewed; fromJson
     * then adds one for each unviewed notification.
     */
    private int mTotalNotViewed;

    public static GetNotificationsResponse fromJson(String jsonResponse) {
        GetNotificationsResponse getNotificationsResponse = new Gson().fromJson(jsonResponse, GetNotificationsResponse.class);

        // Error responses may come without a notification list
        if (getNotificationsResponse.mNotifications != null) {
            // Example: three notifications with Viewed false, true and false give a count of 2.
            for (Notification notification : getNotificationsResponse.mNotifications) {
                if (!notification.isViewed()) {
                    getNotificationsResponse.mTotalNotViewed++;
                }
            }
        }
        return getNotificationsResponse;
    }

    public int getTotalNotViewed() {
        return mTotalNotViewed;
    }

    /**
     * Returns null when the reply had no notificationsUser list.
     */
    public List<Notification> getNotifications() {
        return mNotifications;
    }
}
