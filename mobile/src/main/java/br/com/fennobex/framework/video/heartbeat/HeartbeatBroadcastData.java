/*
 * Intent action names and extra keys shared by the player's broadcasts and HeartbeatManager's
 * receiver. The receiver adds every ACTION_ constant to its filter and reads the EXTRA_ keys from
 * the matching intents. Both sides must use these exact strings, because an action differing by
 * one character never matches the filter.
 */
package br.com.fennobex.framework.video.heartbeat;

public interface HeartbeatBroadcastData
{
    String ACTION_STARTING = "br.com.fennobex.framework.video.player.STARTING";
    String ACTION_BUFFERING = "br.com.fennobex.framework.video.player.BUFFERING";
    String ACTION_PLAYING = "br.com.fennobex.framework.video.player.PLAYING";
    String ACTION_PAUSED = "br.com.fennobex.framework.video.player.PAUSED";
    String ACTION_FINISHED = "br.com.fennobex.framework.video.player.FINISHED";
    String ACTION_SUSPENDED = "br.com.fennobex.framework.video.player.SUSPENDED";
    String ACTION_VIDEO_SIZE_CHANGED = "br.com.fennobex.framework.video.player.VIDEO_SIZE_CHANGHED";
    String ACTION_TIME_ELAPSED = "br.com.fennobex.framework.video.player.TIME_ELAPSED";

    String EXTRA_VIDEO_WIDTH = "br.com.fennobex.framework.video.player.VIDEO_WIDTH";
    String EXTRA_VIDEO_HEIGHT = "br.com.fennobex.framework.video.player.VIDEO_HEIGHT";

    /**
     * Read as a long from TIME_ELAPSED intents.
     */
    String EXTRA_CURRENT_POSITION = "br.com.fennobex.framework.video.player.CURRENT_POSITION";

    String EXTRA_MEDIA_ID = "br.com.fennobex.framework.video.player.MEDIA_ID";
}
