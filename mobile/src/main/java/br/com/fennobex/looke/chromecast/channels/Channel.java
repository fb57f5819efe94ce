/*
 * Base for all the extra cast channels; every subclass sends its JSON text through one shared
 * custom namespace and reports the send status to the caller's callback.
 */
package br.com.fennobex.looke.chromecast.channels;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public abstract class Channel {
    protected void sendMessage(
            CastSession session,
            ResultCallback<Status> resultCallback,
            String message
    ) {
        session.sendMessage("urn:x-cast:com.fennobex.Univer.cast.extras", message)
                .setResultCallback(resultCallback);
    }
}
