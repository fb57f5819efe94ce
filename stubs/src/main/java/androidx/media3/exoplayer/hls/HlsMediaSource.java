// Stand-in for media3-exoplayer-hls's HlsMediaSource, which is not served here.
package androidx.media3.exoplayer.hls;

import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.ParserException;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.UriUtil;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceInputStream;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist;
import androidx.media3.exoplayer.source.CompositeMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.ForwardingTimeline;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays an HLS stream as it stands when prepared: it loads the playlist (the variant of the
 * highest bandwidth of a multivariant playlist), then plays its segments one after the other as
 * progressive media (TS, AAC, MP3). Encrypted segments, fMP4 segments with an init section and
 * live playlist refreshes are not supported. The window's manifest is an HlsManifest.
 */
public final class HlsMediaSource extends CompositeMediaSource<Void> {

    public static final class Factory implements MediaSource.Factory {
        private final DataSource.Factory dataSourceFactory;
        private final ProgressiveMediaSource.Factory segmentFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
            this.segmentFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider drmSessionManagerProvider) {
            segmentFactory.setDrmSessionManagerProvider(drmSessionManagerProvider);
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy) {
            // The policy reaches only the segment sources; load reads each playlist once through a
            // plain DataSourceInputStream with no retry, whereas the library's HlsMediaSource also
            // applies it to playlist loads.
            segmentFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy);
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {C.CONTENT_TYPE_HLS};
        }

        @Override
        public HlsMediaSource createMediaSource(MediaItem mediaItem) {
            return new HlsMediaSource(mediaItem, dataSourceFactory, segmentFactory);
        }
    }

    private final MediaItem mediaItem;
    private final DataSource.Factory dataSourceFactory;
    private final ProgressiveMediaSource.Factory segmentFactory;
    @Nullable private ExecutorService loader;
    @Nullable private IOException loadError;
    @Nullable private HlsManifest manifest;
    @Nullable private MediaSource segments;

    private HlsMediaSource(MediaItem mediaItem, DataSource.Factory dataSourceFactory, ProgressiveMediaSource.Factory segmentFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
        this.segmentFactory = segmentFactory;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
        super.prepareSourceInternal(mediaTransferListener);
        Handler handler = Util.createHandlerForCurrentLooper();
        Uri uri = mediaItem.localConfiguration.uri;
        loader = Executors.newSingleThreadExecutor();
        loader.execute(() -> {
            try {
                HlsMediaPlaylist playlist = loadMediaPlaylist(uri);
                handler.post(() -> onPlaylistLoaded(playlist));
            } catch (IOException e) {
                handler.post(() -> loadError = e);
            }
        });
    }

    private void onPlaylistLoaded(HlsMediaPlaylist playlist) {
        if (loader == null) {
            return;
        }
        ConcatenatingMediaSource2.Builder builder = new ConcatenatingMediaSource2.Builder().setMediaItem(mediaItem);
        for (HlsMediaPlaylist.Segment segment : playlist.segments) {
            builder.add(segmentFactory.createMediaSource(MediaItem.fromUri(segment.url)), Util.usToMs(segment.durationUs));
        }
        manifest = new HlsManifest(playlist);
        segments = builder.build();
        prepareChildSource(null, segments);
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (loadError != null) {
            throw loadError;
        }
        super.maybeThrowSourceInfoRefreshError();
    }

    @Override
    protected void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource, Timeline timeline) {
        HlsManifest windowManifest = manifest;
        refreshSourceInfo(new ForwardingTimeline(timeline) {
            @Override
            public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
                super.getWindow(windowIndex, window, defaultPositionProjectionUs);
                window.manifest = windowManifest;
                return window;
            }
        });
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return segments.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        segments.releasePeriod(mediaPeriod);
    }

    @Override
    protected void releaseSourceInternal() {
        super.releaseSourceInternal();
        if (loader != null) {
            loader.shutdownNow();
            loader = null;
        }
        loadError = null;
        manifest = null;
        segments = null;
    }

    private HlsMediaPlaylist loadMediaPlaylist(Uri uri) throws IOException {
        String text = load(uri);
        if (!text.contains("#EXT-X-STREAM-INF")) {
            return parseMediaPlaylist(uri, text);
        }
        Uri variant = null;
        long bestBandwidth = -1;
        long bandwidth = 0;
        boolean streamInf = false;
        // Only #EXT-X-STREAM-INF variants are read; renditions declared by #EXT-X-MEDIA, such as
        // separate audio or subtitle tracks, are never loaded, unlike the library, which offers
        // them as tracks.
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                streamInf = true;
                bandwidth = parseBandwidth(line);
            } else if (streamInf && !line.isEmpty() && !line.startsWith("#")) {
                streamInf = false;
                if (bandwidth > bestBandwidth) {
                    bestBandwidth = bandwidth;
                    variant = UriUtil.resolveToUri(uri.toString(), line);
                }
            }
        }
        if (variant == null) {
            throw ParserException.createForMalformedManifest("no variant in " + uri, null);
        }
        return parseMediaPlaylist(variant, load(variant));
    }

    private static long parseBandwidth(String streamInf) {
        int start = streamInf.indexOf("BANDWIDTH=");
        if (start < 0) {
            return 0;
        }
        start += "BANDWIDTH=".length();
        int end = start;
        while (end < streamInf.length() && Character.isDigit(streamInf.charAt(end))) {
            end++;
        }
        return end > start ? Long.parseLong(streamInf.substring(start, end)) : 0;
    }

    private static HlsMediaPlaylist parseMediaPlaylist(Uri baseUri, String text) throws ParserException {
        List<HlsMediaPlaylist.Segment> segments = new ArrayList<>();
        boolean hasProgramDateTime = false;
        long durationUs = C.TIME_UNSET;
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring("#EXTINF:".length());
                int comma = value.indexOf(',');
                durationUs = (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * C.MICROS_PER_SECOND);
            } else if (line.startsWith("#EXT-X-PROGRAM-DATE-TIME")) {
                hasProgramDateTime = true;
            } else if ((line.startsWith("#EXT-X-KEY") && !line.contains("METHOD=NONE")) || line.startsWith("#EXT-X-MAP")) {
                throw ParserException.createForManifestWithUnsupportedFeature("unsupported: " + line, null);
            } else if (!line.isEmpty() && !line.startsWith("#")) {
                segments.add(new HlsMediaPlaylist.Segment(UriUtil.resolveToUri(baseUri.toString(), line), durationUs));
                durationUs = C.TIME_UNSET;
            }
        }
        if (segments.isEmpty()) {
            throw ParserException.createForMalformedManifest("no segment in " + baseUri, null);
        }
        return new HlsMediaPlaylist(segments, hasProgramDateTime);
    }

    private String load(Uri uri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try (InputStream in = new DataSourceInputStream(dataSource, new DataSpec(uri))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), "UTF-8");
        }
    }
}
