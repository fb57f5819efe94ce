package br.com.fennobex.looke.chromecast.trackselector;

import br.com.fennobex.looke.chromecast.channels.response.AudioListResponse;
import br.com.fennobex.looke.chromecast.channels.response.SubtitleListResponse;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastDevice;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of the Message Received Callback from the Cast Session
 * <p>
 * Discretionary the response json is parsed and posted
 */
public class MessageReceivedCallbackImpl implements Cast.MessageReceivedCallback {

    @Override
    public void onMessageReceived(final CastDevice castDevice,
                                  final String namespace, final String message) {

        // Dispatch uses a substring match on the raw text. A message containing both words is
        // posted only as an audio list, and the namespace is ignored.
        if (message.contains("audioLang")) {
            // Post an Audio List event in the Application
            EventBus.getDefault().post(new AudioListResponse(message));
        } else if (message.contains("captionUrl")) {
            // Post an Subtitle List event in the Application
            EventBus.getDefault().post(new SubtitleListResponse(message));
        }
    }
}
