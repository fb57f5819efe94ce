/*
 * A playbackEvent named mediaEvent that carries the session id and one of the Type states, sent
 * under the camelCase names listed below.
 */
package events;

import com.facebook.react.bridge.WritableMap;

/**
 * A change of the playback state, sent with the session (the URL) it belongs to.
 */
public class MediaEvent extends PlaybackEvent {
    /**
     * Each state's string is what JS sees as type. Renaming a constant leaves that value
     * unchanged, but editing the string changes what JS receives.
     */
    public enum Type {
        STOPPED("stopped"),
        AUDIO_ENABLED("audioEnabled"),
        READY("ready"),
        DRM_KEY_SET("drmKeySet"),
        EOS("eos"),
        BUFFERED("buffered"),
        BUFFERING("buffering"),
        BOS("bos");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final String sessionId;
    private final Type type;

    public MediaEvent(String player, String sessionId, Type type, int playerId) {
        super("mediaEvent", player, playerId);
        this.sessionId = sessionId;
        this.type = type;
    }

    @Override
    void putFields(WritableMap map) {
        map.putString("sessionId", sessionId);
        // Sends the name string, not the constant's name; for example, DRM_KEY_SET goes out as
        // "drmKeySet". A null type throws here.
        map.putString("type", type.getName());
    }
}
