/*
 * Builds and posts one ongoing media notification for a MediaSession, under a fixed notification
 * id and a low-importance channel created on first use. createNotification first ensures the
 * channel exists. It then sets the title and subtitle from the player's metadata, attaches artwork
 * and applies a media style. Below Android 13 that style also carries seek-back, play/pause and
 * seek-forward buttons for the commands the player offers. Artwork that is still loading arrives
 * later through a callback run on the main-looper handler, which posts the notification again
 * through postNotification. postNotificationUpdate sends rebuilds through that same handler.
 */
package com.bratator.nxpal.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaStyleNotificationHelper;
import androidx.media3.session.R;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.bratator.MainActivity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

class PlayerNotificationManager {
  private static final String CHANNEL_ID = "nitrox_player_channel";
  private static final String CHANNEL_GROUP_KEY = "nitrox_player_group";
  private static final String TAG = "PlayerNotificationManager";
  private static final int NOTIFICATION_ID = 1001;
  private final NotificationActionFactory actions;
  private final Context context;
  /**
   * Main-looper handler: both rebuild requests and artwork-loaded callbacks are run through it.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final NotificationManagerCompat notificationManager;
  /**
   * Callback for the artwork load still in flight, or null; any previous one is cancelled before a
   * new one is stored.
   */
  private OnBitmapLoadedFutureCallback artworkListener;

  public PlayerNotificationManager(Context context) {
    this.context = context;
    this.actions = new NotificationActionFactory(context);
    notificationManager = NotificationManagerCompat.from(context);
  }

  public void cancelNotification() {
    Log.d(TAG, "cancelNotification");
    notificationManager.cancel(NOTIFICATION_ID);
  }

  /**
   * Starts from clearActions so repeated builds do not pile up buttons, then adds them in the
   * fixed order back, play/pause, forward, skipping commands the player lacks. The compact-view
   * indices are 0..actionCount-1; e.g. with only play/pause and seek-forward available,
   * actionCount is 2 and the compact view shows {0, 1}.
   */
  private void addPlaybackActions(NotificationCompat.Builder mediaNotificationBuilder, Player player,
      MediaStyleNotificationHelper.MediaStyle mediaStyle) {
    mediaNotificationBuilder.clearActions();

    Player.Commands commands = player.getAvailableCommands();
    var actionCount = 0;

    if (commands.contains(Player.COMMAND_SEEK_BACK)) {
      mediaNotificationBuilder.addAction(actions.createSkipBackwardAction());
      actionCount++;
    }

    if (commands.contains(Player.COMMAND_PLAY_PAUSE)) {
      // The icon follows Util.shouldShowPlayButton at build time, so the button reflects the
      // player's state when the notification was built.
      mediaNotificationBuilder.addAction(Util.shouldShowPlayButton(player) ? actions.createPlayAction() : actions.createPauseAction());
      actionCount++;
    }

    if (commands.contains(Player.COMMAND_SEEK_FORWARD)) {
      mediaNotificationBuilder.addAction(actions.createSkipForwardAction());
      actionCount++;
    }

    // Every added action is shown in the compact view
    int[] actionsToShow = new int[actionCount];
    for (int i = 0; i < actionCount; i++) {
      actionsToShow[i] = i;
    }

    mediaStyle.setShowActionsInCompactView(actionsToShow);
  }

  /**
   * Tapping the notification opens MainActivity with ACTION_MAIN; request code 0 and the same
   * intent on every build give an equivalent PendingIntent each time.
   */
  private PendingIntent createContentIntent() {
    Intent openUIIntent = new Intent(context, MainActivity.class);
    openUIIntent.setAction(Intent.ACTION_MAIN);
    return PendingIntent.getActivity(
        context.getApplicationContext(), 0, openUIIntent, PendingIntent.FLAG_IMMUTABLE);
  }

  private void ensureNotificationChannel() {
    // Returns early once the channel exists, so it is created only on the first build.
    if (notificationManager.getNotificationChannelCompat(CHANNEL_ID) != null) {
      return;
    }

    Log.d(TAG, "ensureNotificationChannelCreated: creating channel");
    var playerChannel = new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
        .setName(context.getString(R.string.default_notification_channel_name))
        .build();
    notificationManager.createNotificationChannel(playerChannel);
  }

  private void postNotification(MediaNotification mediaNotification) {
    notificationManager.notify(mediaNotification.notificationId, mediaNotification.notification);
  }

  private void updateNotification(MediaSession player) {
    Log.d(TAG, "updateNotification");
    MediaNotification notificationHolder = createNotification(player);
    notificationManager.notify(notificationHolder.notificationId, notificationHolder.notification);
  }

  private void setMediaStyle(NotificationCompat.Builder builder, MediaSession player) {
    MediaStyleNotificationHelper.MediaStyle style = new MediaStyleNotificationHelper.MediaStyle(player);

    // Custom playback actions are added only below API 33; on newer releases this class adds no
    // actions of its own.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      addPlaybackActions(builder, player.getPlayer(), style);
    }

    builder.setStyle(style);
  }

  /**
   * Has three outcomes. A null future leaves the builder with no large icon. An unfinished future
   * registers a callback that later posts through postNotification. A finished future sets the
   * bitmap at once, and a cancelled or failed load is only logged.
   */
  private void loadArtwork(NotificationCompat.Builder builder, MediaSession session) {
    MediaMetadata mediaItem = session.getPlayer().getMediaMetadata();

    ListenableFuture<Bitmap> bitmapFuture = session.getBitmapLoader().loadBitmapFromMetadata(mediaItem);
    if (bitmapFuture == null) {
      return;
    }

    if (artworkListener != null) {
      artworkListener.cancel();
      artworkListener = null;
    }

    if (!bitmapFuture.isDone()) {
      artworkListener = new OnBitmapLoadedFutureCallback(NOTIFICATION_ID, builder, this::postNotification);
      // Using handler::post as the executor runs the callback on the main looper.
      Futures.addCallback(bitmapFuture, artworkListener, handler::post);
      return;
    }

    try {
      builder.setLargeIcon(Futures.getDone(bitmapFuture));
    } catch (CancellationException | ExecutionException e) {
      Log.w(TAG, "updateArtwork: error loading bitmap", e);
    }
  }

  private void populateMetadata(NotificationCompat.Builder builder, MediaSession session) {
    MediaMetadata mediaItem = session.getPlayer().getMediaMetadata();

    builder.setContentTitle(mediaItem.title);
    builder.setContentText(mediaItem.subtitle);
    loadArtwork(builder, session);
  }

  /**
   * Returns the notification without posting it. The channel is ensured first because the builder
   * names CHANNEL_ID.
   */
  public MediaNotification createNotification(MediaSession player) {
    Log.d(TAG, "createNotification");

    ensureNotificationChannel();

    var mediaNotificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setGroup(CHANNEL_GROUP_KEY)
        .setSmallIcon(R.drawable.media3_notification_small_icon)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setContentIntent(createContentIntent())
        .setOngoing(true);

    populateMetadata(mediaNotificationBuilder, player);
    setMediaStyle(mediaNotificationBuilder, player);

    return new MediaNotification(NOTIFICATION_ID, mediaNotificationBuilder.build());
  }

  public void postNotificationUpdate(MediaSession player) {
    // Util.postOrRun runs the update at once when already on the handler's thread, and otherwise
    // queues it on the main looper.
    Util.postOrRun(handler, () -> updateNotification(player));
  }
}
