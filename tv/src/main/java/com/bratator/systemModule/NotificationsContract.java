/*
 * Names the TV notifications content provider URI and the column order that NativeSystemModule
 * reads and broadcasts by index.
 */
package com.bratator.systemModule;

import android.net.Uri;

public abstract class NotificationsContract {
    public static final Uri contentUri = Uri.parse("content://com.android.tv.notifications.NotificationContentProvider/notifications");
    public static final String[] projection = {"sbn_key", "title", "text", "small_icon", "dismissible", "has_content_intent", "ongoing"};
}
