/*
 * Sends audio-track commands to the receiver over the shared custom channel: one request for the
 * track list and one to pick a track by language name. Both build a BaseMessage, serialize it to
 * JSON and send it. The callback only reports the send status, not any reply.
 */
package br.com.fennobex.looke.chromecast.channels;

import android.util.Log;

import br.com.fennobex.looke.chromecast.channels.messages.BaseMessage;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.annotations.SerializedName;

public class AudioChannel extends Channel {
    private static final String TAG = AudioChannel.class.getSimpleName();

    /**
     * Adds a langName JSON field to the base message, with the type fixed to "setAudio".
     */
    private class AudioSelectionMessage extends BaseMessage {
        @SerializedName("langName")
        private String langName;

        public AudioSelectionMessage(String langName) {
            super();
            super.setType("setAudio");
            this.langName = langName;
        }
    }

    public void getAudioList(CastSession session, ResultCallback<Status> resultCallback) {
        Log.d(TAG, "getAudiloList: ");
        BaseMessage message = new BaseMessage();
        message.setType("getAudioList");
        // The message carries only its type.
        sendMessage(session, resultCallback, message.getJson());
    }

    public void selectAudio(CastSession session, ResultCallback<Status> resultCallback, String langName) {
        // langName is sent as given; the receiver matches it against its own tracks.
        sendMessage(session, resultCallback, new AudioSelectionMessage(langName).getJson());
    }
}
