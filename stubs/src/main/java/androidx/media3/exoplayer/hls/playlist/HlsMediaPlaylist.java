// Stand-in for media3-exoplayer-hls's HlsMediaPlaylist, which is not served here.
package androidx.media3.exoplayer.hls.playlist;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * A media playlist: its segments and the tags the player reads.
 */
public final class HlsMediaPlaylist {
    /**
     * A segment: its URL and its duration (#EXTINF).
     */
    public static final class Segment {
        /**
         * Already resolved against the playlist; the library's Segment keeps the URL as written, a
         * String.
         */
        public final Uri url;
        public final long durationUs;

        public Segment(Uri url, long durationUs) {
            this.url = url;
            this.durationUs = durationUs;
        }
    }

    public final List<Segment> segments;
    /**
     * Whether the segments carry #EXT-X-PROGRAM-DATE-TIME.
     */
    public final boolean hasProgramDateTime;

    public HlsMediaPlaylist(List<Segment> segments, boolean hasProgramDateTime) {
        this.segments = Collections.unmodifiableList(segments);
        this.hasProgramDateTime = hasProgramDateTime;
    }
}
