/*
 * Asks the receiver to start heartbeat reporting for a user and a piece of media.
 */
package br.com.fennobex.looke.chromecast.channels;

import br.com.fennobex.looke.chromecast.channels.messages.BaseMessage;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.gson.annotations.SerializedName;

public class HeartBeatChannel extends Channel {

    /**
     * Both ids are converted to decimal strings, so 42 and 7 are sent as the JSON string values
     * "42" and "7".
     */
    public void enableHeartbeat(CastSession session, ResultCallback<Status> resultCallback, int user_id, int media_id){
        sendMessage(session, resultCallback, new MessageHeartBeat("enableHeartbeat",
                String.valueOf(user_id), String.valueOf(media_id)).getJson());
    }

    /**
     * The constructor's first argument becomes the message type; its two fields serialize as
     * userId and mediaId.
     */
    private class MessageHeartBeat extends BaseMessage {

        @SerializedName("userId")
        String user_id;

        @SerializedName("mediaId")
        String media_id;

        MessageHeartBeat(String message, String m_user_id, String m_media_id) {
            super();
            super.setType(message);
            this.user_id = m_user_id;
            this.media_id = m_media_id;
        }
    }
}
