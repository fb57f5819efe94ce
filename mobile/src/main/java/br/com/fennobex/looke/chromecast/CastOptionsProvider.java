/*
 * Supplies the Cast framework with the receiver application id and the media settings. Those
 * settings include a media notification with rewind, play/pause, forward and stop-casting actions,
 * and they open DefaultExpandedControlsActivity both from the notification and as the expanded
 * controller. The two option fields are built once per instance when it is constructed, before
 * getCastOptions reads them.
 */
package br.com.fennobex.looke.chromecast;

import android.content.Context;

import br.com.fennobex.looke.R;
import br.com.fennobex.looke.chromecast.controls.DefaultExpandedControlsActivity;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.Arrays;
import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.chromecast_app_id))
                .setCastMediaOptions(mMediaOptions)
                .setStopReceiverApplicationWhenEndingSession(true)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here adds no session providers beyond the cast session.
        return null;
    }

    /**
     * This field must stay declared above mMediaOptions, because field initializers run in order
     * and mMediaOptions reads it. The int array holds positions in the action list shown in the
     * compact notification: 1 and 2 select play/pause and forward.
     */
    private NotificationOptions mNotificationOptions = new NotificationOptions.Builder()
            .setActions(Arrays.asList(
                    MediaIntentReceiver.ACTION_REWIND,
                    MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
                    MediaIntentReceiver.ACTION_FORWARD,
                    MediaIntentReceiver.ACTION_STOP_CASTING), new int[]{1, 2})
            .setTargetActivityClassName(DefaultExpandedControlsActivity.class.getName())
            .build();

    private CastMediaOptions mMediaOptions = new CastMediaOptions.Builder()
            .setNotificationOptions(mNotificationOptions)
            .setExpandedControllerActivityClassName(DefaultExpandedControlsActivity.class.getName())
            .build();
}
