/*
 * Keeps ExoPlayer's EventLogger logging and also forwards every video size change to the default
 * EventBus as an OnVideoSizeChanged event.
 */
package com.fennobex.player_module.interactors.player;

import com.fennobex.player_module.interactors.player.events.OnVideoSizeChanged;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import org.greenrobot.eventbus.EventBus;

public class PlayerEventLogger extends EventLogger {

    public PlayerEventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector);
    }



    @Override
    public void onVideoSizeChanged(AnalyticsListener.EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        // The superclass runs first, so the change is logged before the event is posted. eventTime
        // is used only for logging and is not forwarded.
        super.onVideoSizeChanged(eventTime, width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
        EventBus.getDefault().post(new OnVideoSizeChanged(width,height,unappliedRotationDegrees,pixelWidthHeightRatio));
    }


}
