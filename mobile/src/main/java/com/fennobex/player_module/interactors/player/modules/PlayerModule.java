/*
 * Supplies Dagger with the player's parts: a fixed UUID, an adaptive DefaultTrackSelector with
 * default parameters, caption styling, a track name provider, an event logger, a media route
 * callback and a listener. providePlayerHelper then joins those with other injected services into
 * one PlayerHelper, so every one of its dependencies must be bound before a PlayerHelper can be
 * made. Each method builds a new object per call and keeps no state, so any sharing between
 * consumers comes from how the installing component scopes these bindings.
 */
package com.fennobex.player_module.interactors.player.modules;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.mediarouter.media.MediaRouter;

import com.fennobex.player_module.common.heartbeat.HeartBeatService;
import com.fennobex.player_module.interactors.player.PlayerEventListener;
import com.fennobex.player_module.interactors.player.PlayerEventLogger;
import com.fennobex.player_module.interactors.player.PlayerHelper;
import com.fennobex.player_module.interactors.player.TrackNameProvider;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.ENCSubtitleDownloader;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.fennobex.player_module.interactors.player.downloader.cache.WidevineLicenseCache;
import com.fennobex.player_module.interactors.player.router.DefaultMediaRouterCallback;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.CaptionStyleCompat;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

import javax.inject.Named;

@Module
public class PlayerModule {

    @Provides
    UUID provideUUID() {
        // The two longs are the most and least significant 64 bits, so every call yields an equal
        // value, which PlayerHelper receives as drmSchemeUuid.
        return new UUID(-1301668207276963122L, -6645017420763422227L);
    }

    /**
     * Adaptive selection lets the chosen track quality follow the bandwidth reported by the
     * player's meter, which is App's meter unless the player is built with another.
     */
    @Provides
    DefaultTrackSelector provideAdaptiveTrackSelector(BandwidthMeter bandwidthMeter) {
        // The selection factory is built with its default settings, so any tuning of adaptation
        // belongs in this constructor.
        AdaptiveTrackSelection.Factory trackSelectionFactory =
                new AdaptiveTrackSelection.Factory();
        return new DefaultTrackSelector(trackSelectionFactory);
    }

    @Provides
    DefaultTrackSelector.Parameters provideTrackSelectorParameter() {
        // An empty builder yields the library's default parameters, with no constraints added
        // here; PlayerHelper receives them apart from the selector.
        return new DefaultTrackSelector.ParametersBuilder().build();
    }

    @Provides
    PlayerEventListener providePlayerEventListener() {
        return new PlayerEventListener();
    }

    @Provides
    TrackNameProvider provideTrackNameProvide(Context context) {
        // Only the context's Resources are handed on, so the TrackNameProvider does not keep the
        // Context itself.
        return new TrackNameProvider(context.getResources());
    }

    @Provides
    EventLogger provideEventLogger(DefaultTrackSelector trackSelector) {
        // Anything that injects the library's EventLogger type gets this PlayerEventLogger
        // subclass, given the selector from the binding above.
        return new PlayerEventLogger(trackSelector);
    }

    @Provides
    CaptionStyleCompat provideCaptionStyleCompat() {
        // In constructor order: white text, transparent background and window, a black drop-shadow
        // edge and a sans-serif face, so subtitles sit directly on the video with only the shadow
        // for contrast.
        return new CaptionStyleCompat(
                Color.WHITE,
                Color.TRANSPARENT,
                Color.TRANSPARENT,
                CaptionStyleCompat.EDGE_TYPE_DROP_SHADOW,
                Color.BLACK,
                Typeface.SANS_SERIF);
    }

    @Provides
    MediaRouter.Callback provideMediaRouterCallback() {
        return new DefaultMediaRouterCallback();
    }

    @Provides
    PlayerHelper providePlayerHelper(UUID drmSchemeUuid,
                                     HttpDataSource.Factory httpDataSourceFactory,
                                     @Named("OfflineDataSourceFactory") DataSource.Factory dataSourceFactory,
                                     RenderersFactory renderersFactory,
                                     DefaultTrackSelector trackSelector,
                                     DefaultTrackSelector.Parameters trackSelectorParameters,
                                     TrackNameProvider trackNameProvider,
                                     CaptionStyleCompat captionStyleCompat,
                                     HeartBeatService heartBeatService,
                                     ENCDownloadTracker downloadTracker,
                                     WidevineLicenseCache licenseCache,
                                     LicenseDownloader encLicenseDownloader,
                                     ENCSubtitleDownloader subtitleDownloader) {
        return new PlayerHelper(
                drmSchemeUuid,
                httpDataSourceFactory,
                dataSourceFactory,
                renderersFactory,
                trackSelector,
                trackSelectorParameters,
                trackNameProvider,
                captionStyleCompat,
                heartBeatService,
                downloadTracker,
                licenseCache,
                encLicenseDownloader,
                subtitleDownloader
        );
    }

}
