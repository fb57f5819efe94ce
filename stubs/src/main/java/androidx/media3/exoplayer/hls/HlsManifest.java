// Stand-in for media3-exoplayer-hls's HlsManifest, which is not served here.
package androidx.media3.exoplayer.hls;

import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;

/**
 * The manifest of an HLS window: the media playlist that is played.
 */
public final class HlsManifest {
    /**
     * Only the media playlist; the library's HlsManifest also carries the multivariant playlist.
     */
    public final HlsMediaPlaylist mediaPlaylist;

    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
