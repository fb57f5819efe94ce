/*
 * Immutable; the constructor used decides which case an instance is.
 */
package app.status;

import common.MediaSourceInfo;

/**
 * Either a result value (a stream id) or an error.
 */
public class PlaybackResult {
    public final int result;
    public final MediaSourceInfo error;

    public PlaybackResult(int result) {
        this.result = result;
        this.error = null;
    }

    public PlaybackResult(MediaSourceInfo error) {
        // An error result always stores -1.
        this.result = -1;
        this.error = error;
    }

    public boolean hasError() {
        // ERR_OK counts as no error: PlaybackResult(ERR_OK) has result -1, yet hasError is false.
        return error != null && error != MediaSourceInfo.ERR_OK;
    }
}
