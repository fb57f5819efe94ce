package com.bratator.nxpal.service;

import W.MediaMetadata;
import W.Player;

import Z.Util;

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
import androidx.media3.session.H6_2;
import androidx.media3.session.L6_2;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaStyleNotificationHelper;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.bratator.MainActivity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Builds and posts a single media notification. Every build and update uses NOTIFICATION_ID, so
 * each post replaces the previous one rather than adding another.
 */
class PlayerNotificationManager {
  private static final String CHANNEL_ID = "nitrox_player_channel";
  private static final String CHANNEL_GROUP_KEY = "nitrox_player_group";
  private static final String TAG = "PlayerNotificationManager";
  private static final int NOTIFICATION_ID = 1001;
  private final NotificationActionFactory actions;
  private final Context context;
  /**
   * Bound to the main looper. Artwork callbacks and notification updates all run on this thread.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final NotificationManagerCompat notificationManager;
  /**
   * Holds at most one pending artwork load. It is replaced on each new load.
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

  private void addPlaybackActions(NotificationCompat.Builder mediaNotificationBuilder, Player player,
      MediaStyleNotificationHelper.MediaStyle mediaStyle) {
    mediaNotificationBuilder.d();

    Player.Commands commands = player.p0();
    // Counts only the actions actually added, so the compact-view indices below stay in range.
    var actionCount = 0;

    if (commands.contains(Player.COMMAND_SEEK_BACK)) {
      mediaNotificationBuilder.b(actions.createSeekBackAction());
      actionCount++;
    }

    if (commands.contains(Player.COMMAND_PLAY_PAUSE)) {
      mediaNotificationBuilder.b(Util.v1(player) ? actions.createPlayAction() : actions.createPauseAction());
      actionCount++;
    }

    if (commands.contains(Player.COMMAND_SEEK_FORWARD)) {
      mediaNotificationBuilder.b(actions.createSeekForwardAction());
      actionCount++;
    }

    // Every added action is shown in the compact view
    int[] actionsToShow = new int[actionCount];
    // With all three commands available the array is {0, 1, 2}; with only play/pause it is {0}.
    for (int i = 0; i < actionCount; i++) {
      actionsToShow[i] = i;
    }

    mediaStyle.setShowActionsInCompactView(actionsToShow);
  }

  private PendingIntent createContentIntent() {
    Intent openUIIntent = new Intent(context, MainActivity.class);
    openUIIntent.setAction(Intent.ACTION_MAIN);
    // Request code 0 with an equal intent gives back the same PendingIntent on every call.
    return PendingIntent.getActivity(
        context.getApplicationContext(), 0, openUIIntent, PendingIntent.FLAG_IMMUTABLE);
  }

  private void ensureNotificationChannel() {
    // The channel is created only once. Later calls return here.
    if (notificationManager.h(CHANNEL_ID) != null) {
      return;
    }

    Log.d(TAG, "ensureNotificationChannelCreated: creating channel");
    // Low importance keeps the notification silent.
    var playerChannel = new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
        .b(context.getString(L6_2.a))
        .a();
    notificationManager.createNotificationChannel(playerChannel);
  }

  private void postNotification(MediaNotification mediaNotification) {
    notificationManager.notify(mediaNotification.notificationId, mediaNotification.notification);
  }

  /**
   * Rebuilds the whole notification and reposts it under the same id.
   */
  private void updateNotification(MediaSession player) {
    Log.d(TAG, "updateNotification");
    MediaNotification notificationHolder = createNotification(player);
    notificationManager.notify(notificationHolder.notificationId, notificationHolder.notification);
  }

  private void setMediaStyle(NotificationCompat.Builder builder, MediaSession player) {
    MediaStyleNotificationHelper.MediaStyle style = new MediaStyleNotificationHelper.MediaStyle(player);

    // Actions are added here only below Android 13. From that level the system builds the media
    // controls from the session state.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
      addPlaybackActions(builder, player.i(), style);
    }

    builder.H(style);
  }

  private void loadArtwork(NotificationCompat.Builder builder, MediaSession session) {
    MediaMetadata mediaItem = session.i().F1();

    ListenableFuture<Bitmap> bitmapFuture = session.c().c(mediaItem);
    // No future means no artwork is set.
    if (bitmapFuture == null) {
      return;
    }

    // Drops a load still pending from an earlier build, so at most one listener is kept.
    if (artworkListener != null) {
      artworkListener.discard();
      artworkListener = null;
    }

    // The notification is returned now without artwork. The callback reposts it on the main thread
    // once the bitmap arrives.
    if (!bitmapFuture.isDone()) {
      artworkListener = new OnBitmapLoadedFutureCallback(NOTIFICATION_ID, builder, this::postNotification);
      Futures.addCallback(bitmapFuture, artworkListener, handler::post);
      return;
    }

    // Already finished: the artwork is set at once. A cancelled or failed load is logged and the
    // notification goes out without artwork.
    try {
      builder.v(Futures.getDone(bitmapFuture));
    } catch (CancellationException | ExecutionException e) {
      Log.w(TAG, "updateArtwork: error loading bitmap", e);
    }
  }

  private void populateMetadata(NotificationCompat.Builder builder, MediaSession session) {
    MediaMetadata mediaItem = session.i().F1();

    builder.p(mediaItem.a);
    builder.o(mediaItem.f);
    loadArtwork(builder, session);
  }

  /**
   * Creates the channel before the builder that refers to it. Fills in metadata before the style.
   * Does not post; the caller does.
   */
  public MediaNotification createNotification(MediaSession player) {
    Log.d(TAG, "createNotification");

    ensureNotificationChannel();

    var mediaNotificationBuilder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .t(CHANNEL_GROUP_KEY)
        .F(H6_2.e)
        .N(1)
        .B(-1)
        .n(createContentIntent())
        .z(true);

    populateMetadata(mediaNotificationBuilder, player);
    setMediaStyle(mediaNotificationBuilder, player);

    return new MediaNotification(NOTIFICATION_ID, mediaNotificationBuilder.c());
  }

  public void postNotificationUpdate(MediaSession player) {
    // Routes updates through the main-thread handler, the same thread the artwork callback uses.
    Util.postOrRun(handler, () -> updateNotification(player));
  }
}
