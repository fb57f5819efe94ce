/*
 * Judges a source by its URL string alone, without making any request.
 */
package app.player2;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.util.Util;

/**
 * What a source URL tells about its stream.
 */
public final class SourceUris {
    private SourceUris() {
    }

    /**
     * A stream that needs no licence: only DASH and SmoothStreaming sources carry DRM here, and a
     * download plays with the licence stored with it.
     */
    public static boolean isClear(String url) {
        // Checked first, so a download whose URL ends in .mpd still counts as clear.
        if (PlayerUtils.isDownloadUri(url)) {
            return true;
        }
        int type = Util.inferContentType(Uri.parse(url));
        // Example: an .m3u8 (HLS) or .mp4 URL gives true, and an .mpd (DASH) or .ism
        // (SmoothStreaming) URL gives false.
        return type != C.CONTENT_TYPE_DASH && type != C.CONTENT_TYPE_SS;
    }
}
