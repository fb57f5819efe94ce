package br.com.fennobex.looke.chromecast.channels;

import br.com.fennobex.looke.chromecast.channels.messages.BaseMessage;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Sends subtitle commands: turn captions off, select a WebVTT track by language name, or ask for
 * the caption list.
 */
public class SubtitleChannel extends Channel {

    public void turnOffSubtitles(CastSession session, ResultCallback<Status> resultCallback) {
        BaseMessage message = new BaseMessage();
        message.setType("captionsOff");
        sendMessage(session, resultCallback, message.getJson());
    }

    public void selectSubtitle(CastSession session, ResultCallback<Status> resultCallback, String langName) {
        BaseMessage message = new BaseMessage();
        // The message type is the format name, and the language name goes in the content.
        message.setType("WebVTT");
        message.setContent(langName);
        sendMessage(session, resultCallback, message.getJson());
    }

    public void getSubtitleList(CastSession session, ResultCallback<Status> resultCallback) {
        BaseMessage message = new BaseMessage();
        // The message carries only its type, with no content.
        message.setType("getCaption");
        sendMessage(session, resultCallback, message.getJson());
    }
}
