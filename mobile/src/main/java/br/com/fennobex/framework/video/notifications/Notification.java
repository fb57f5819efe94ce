/*
 * Gson model of a single notification as the server sends it, exposing title, message, thumbnail
 * url, destination data, id and viewed flag read-only.
 */
package br.com.fennobex.framework.video.notifications;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("NotificationTitle")
    private String mNotificationTitle;

    @SerializedName("DisplayMessage")
    private String mDisplayMessage;

    @SerializedName("NotificationDestinationValues")
    private String mNotificationDestinationValues;

    @SerializedName("DestinationView")
    private String mDestinationView;

    @SerializedName("NotificationThumb")
    private String mNotificationThumbUrl;

    /**
     * Defaults to false when the key is absent, so such notifications count as unread in
     * GetNotificationsResponse.
     */
    @SerializedName("Viewed")
    private boolean mViewed;

    @SerializedName("Id")
    private int mId;

    /**
     * Package-private; GetNotificationsResponse reads it when counting unviewed entries.
     */
    boolean isViewed() {
        return mViewed;
    }

    public String getTitle() {
        return mNotificationTitle;
    }

    public String getMessage() {
        return mDisplayMessage;
    }

    public String getThumbUrl() {
        return mNotificationThumbUrl;
    }

    public String getDestinationView() {
        return mDestinationView;
    }

    /**
     * Returns the NotificationDestinationValues string exactly as received, without splitting it.
     */
    public String getDestinationValue() {
        return mNotificationDestinationValues;
    }

    public int getId() {
        return mId;
    }
}
