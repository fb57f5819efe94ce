/*
 * Posts a high-importance "download completed" notification for a finished media download. The
 * text includes the media's name, and the large icon is decoded from a local image file when the
 * media has one. Tapping the notification opens the given intent on top of its parent activity
 * stack. On Android O and later the channel is created just before posting, under the same id the
 * builder uses.
 */
package br.com.fennobex.looke.helpers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import br.com.fennobex.framework.video.base.MediaImage;
import br.com.fennobex.framework.video.downloader.DownloadedMedia;
import br.com.fennobex.looke.R;

public class DownloadHelper {
  public static final String TAG = "DownloadHelper";
  /**
   * Must be the same id passed to setChannelId and to the NotificationChannel created below, or on
   * Android O and later the notification has no channel to post to.
   */
  private static String CHANNEL_ID = "download_channel_01";
  private static String CHANNEL_NAME = "enc_downloads";

  public static void showNotification(Context context,
                                      @NonNull DownloadedMedia downloadedMedia,
                                      @NonNull Intent intent) {
    NotificationCompat.Builder mBuilder;

    String mediaName = downloadedMedia.getMedia().getMediaDetails().getName();

    Log.d(TAG, "showNotification: " + mediaName);

    Uri notification =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    mBuilder = new NotificationCompat.Builder(context).setAutoCancel(true)
        .setVibrate(new long[] { 1000, 1000 })
        .setLights(Color.BLUE, 3000, 3000)
        .setSound(notification)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(context.getString(R.string.title_download_completed))
        .setChannelId(CHANNEL_ID)
        .setContentText(context.getString(R.string.message_download_completed, mediaName));

    mBuilder.setLargeIcon(getImage(downloadedMedia));

    // Request code 0 is shared by every call, so with FLAG_UPDATE_CURRENT an earlier matching
    // pending intent takes this intent's extras.
    PendingIntent resultPendingIntent = TaskStackBuilder.create(context)
        .addNextIntentWithParentStack(intent)
        .getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    mBuilder.setContentIntent(resultPendingIntent);

    NotificationManager mNotificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (mNotificationManager != null) {
      // Channels exist only from Android O; creating a channel again with an existing id does not
      // add a second one.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
        mNotificationManager.createNotificationChannel(mChannel);
      }

      // The media id is the notification id, so a later completion of the same media replaces this
      // notification rather than adding another.
      mNotificationManager.notify(downloadedMedia.getMedia().getId(), mBuilder.build());
    }
  }

  /**
   * Returns the first image whose type is -3, decoded from the file path held in its image URL. It
   * returns null when no image has that type or the file cannot be decoded, and the notification
   * then shows no large icon.
   */
  @Nullable
  private static Bitmap getImage(DownloadedMedia downloadedMedia) {
    for (MediaImage mediaImage : downloadedMedia.getMedia().getMediaImages()) {
      if (mediaImage.getType() == -3) {
        return BitmapFactory.decodeFile(mediaImage.getImageUrl());
      }
    }
    return null;
  }
}
