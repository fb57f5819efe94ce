/*
 * Each constant pairs a numeric code with a default description and a fatal flag: 0 to 3 are
 * general outcomes, and 100 to 112 are player errors. The only mutable part is message; getMessage
 * falls back from it to the description, and getExtra gives it raw. The fatal flag does not follow
 * the number range, since 109 and 112 are player errors that are only reported.
 */
package common;

/**
 * Result and error codes of the players. The constants are shared, so a message set on one is
 * seen by every later holder of it until the next setMessage.
 */
public enum MediaSourceInfo {
    ERR_OK(0, "OK", false),
    ERR_BAD_PARAM(1, "Bad parameter", false),
    ERR_NOT_SUPPORTED(2, "Not supported", false),
    ERR_TIMEOUT(3, "Timeout", false),
    ERR_MAPPLAYER_PLAYER_NOT_FOUND(100, "Player not found", true),
    ERR_MAPPLAYER_PLAY_FAILED(101, "Play failed", true),
    ERR_MAPPLAYER_UNKNOWN_ERROR(102, "Unknown error", true),
    ERR_MAPPLAYER_SOURCE_NOT_FOUND(103, "Source not found", true),
    ERR_MAPPLAYER_SOURCE_ERROR(104, "Source error", true),
    ERR_MAPPLAYER_SOURCE_CORRUPTED(105, "Source corrupted", true),
    ERR_MAPPLAYER_DECODING_ERROR(106, "Decoding error", true),
    ERR_MAPPLAYER_FORMAT_NOT_SUPPORTED_ERROR(107, "Format not supported", true),
    ERR_MAPPLAYER_OFFLINE_LICENSE_EXPIRED(108, "Offline license expired", true),
    ERR_MAPPLAYER_NO_DVB_SIGNAL(109, "No DVB signal", false),
    ERR_MAPPLAYER_DRM_DVB_CAS_INTERNAL_ERROR(110, "DVB CAS internal error", true),
    ERR_MAPPLAYER_DRM_DVB_UNSUPPORTED(111, "DVB DRM unsupported", true),
    ERR_MAPPLAYER_DRM_DVB_KEY_ERROR(112, "DVB DRM key error", false);

    /**
     * The number sent outward; getCode and getErrorCode both return it, so either can be used.
     */
    private final int code;
    private final String description;
    private final boolean fatal;
    /**
     * The only mutable field. It is null until setMessage is called, and setMessage(null) makes
     * getMessage return the description again.
     */
    private String message;

    MediaSourceInfo(int code, String description, boolean fatal) {
        this.code = code;
        this.description = description;
        this.fatal = fatal;
    }

    public int getCode() {
        return code;
    }

    public int getErrorCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The message set last, or the description when none was set.
     */
    public String getMessage() {
        // For example, after ERR_TIMEOUT.setMessage("no manifest") this returns "no manifest";
        // before any set it returns "Timeout".
        return message != null ? message : description;
    }

    /**
     * The message set last, or null.
     */
    public String getExtra() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * A fatal error ends the playback; the others are only reported.
     */
    public boolean isFatal() {
        return fatal;
    }
}
