/*
 * Tells the receiver that playback is a live session.
 */
package br.com.fennobex.looke.chromecast.channels;

import android.util.Log;

import br.com.fennobex.looke.chromecast.channels.messages.BaseMessage;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public class LiveChannel extends Channel {
    private static final String TAG = LiveChannel.class.getSimpleName();

    /**
     * Protected so that a subclass can change the body that startLiveSession sends.
     */
    protected String getMessageBody() {
        Log.d(TAG, "getMessageBody: ");
        BaseMessage message = new BaseMessage();
        message.setType("live");
        message.setContent("true");
        return message.getJson();
    }

    public void startLiveSession(CastSession session, ResultCallback<Status> resultCallback) {
        String message = getMessageBody();
        sendMessage(session, resultCallback, message);
    }

}
