/*
 * Static helpers that attach or detach a MessageReceivedCallbackImpl on one custom namespace of a
 * Cast session. Both methods use the same namespace string, so a change to one must be made to the
 * other.
 */
package br.com.fennobex.looke.chromecast.helper;

import br.com.fennobex.looke.chromecast.trackselector.MessageReceivedCallbackImpl;

import com.google.android.gms.cast.framework.CastSession;

import java.io.IOException;

public class CastHelper {

    /**
     * Stop Receiving message from Chromecast
     *
     * @param mCastSession {@link CastSession}
     */
    public static void unRegisterMessageReceivedCallback(CastSession mCastSession) {
        // An IOException is printed and not rethrown to the caller.
        try {
            mCastSession.removeMessageReceivedCallbacks("urn:x-cast:com.fennobex.Univer.cast.extras");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Start Receiving message from Chromecast
     *
     * @param mCastSession {@link CastSession}
     */
    public static void registerMessageReceivedCallback(CastSession mCastSession) {
        try {
            // Each call creates a new callback instance for the namespace.
            mCastSession.setMessageReceivedCallbacks("urn:x-cast:com.fennobex.Univer.cast.extras", new MessageReceivedCallbackImpl());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
