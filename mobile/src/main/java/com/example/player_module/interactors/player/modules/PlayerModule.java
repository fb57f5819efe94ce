/*
 * Dagger module that assembles the player. It supplies a fixed UUID, a renderers factory, an
 * adaptive track selector and default selector parameters, caption styling, track naming, an event
 * listener, an event logger and a media-router callback. Most of these, together with the HTTP
 * data source factory from DataSourceModule and the HeartBeatService from HeartBeatModule, go into
 * a new PlayerHelper. No provider method carries a scope annotation, so Dagger runs the method
 * again for each request.
 */
package com.example.player_module.interactors.player.modules;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.media.MediaRouter;

import com.example.player_module.common.heartbeat.HeartBeatModule;
import com.example.player_module.common.heartbeat.HeartBeatService;
import com.example.player_module.di.AppModule;
import com.example.player_module.interactors.player.PlayerEventListener;
import com.example.player_module.interactors.player.PlayerHelper;
import com.example.player_module.interactors.player.TrackNameProvider;
import com.example.player_module.interactors.player.router.DefaultMediaRouterCallback;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.Module;
import dagger.Provides;

import java.util.UUID;

@Module(
        includes = {
                AppModule.class,
                DataSourceModule.class,
                HeartBeatModule.class
        }
)
public class PlayerModule {

    @Provides
    UUID provideUUID() {
        // The two longs are the high and low 64 bits. Every call builds an equal UUID, which
        // PlayerHelper receives as its first argument.
        return new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
    }

    @Provides
    RenderersFactory buildRenderersFactory(Context context) {

        // Passed to DefaultRenderersFactory as its extension renderer mode argument.
        int extensionsRenderer = 1;

        return new DefaultRenderersFactory(context, extensionsRenderer);

    }

    @Provides
    DefaultTrackSelector provideAdaptiveTrackSelector(BandwidthMeter bandwidthMeter) {
        // The adaptive selection factory gets the same bandwidth meter that DataSourceModule hands
        // to the HTTP data sources.
        TrackSelection.Factory adaptiveTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
        return trackSelector;
    }

    @Provides
    DefaultTrackSelector.Parameters provideTrackSelectorParameter() {
        // Default parameters, built separately from the selector; PlayerHelper receives both.
        return new DefaultTrackSelector.ParametersBuilder().build();
    }

    @Provides
    PlayerEventListener providePlayerEventListener() {
        return new PlayerEventListener();
    }

    @Provides
    TrackNameProvider provideTrackNameProvide(Context context) {
        return new TrackNameProvider(context.getResources());
    }

    @Provides
    EventLogger provideEventLogger(DefaultTrackSelector trackSelector) {
        // Because the selector binding is unscoped, the selector given to this logger is a
        // different instance from the one given to PlayerHelper.
        return new EventLogger(trackSelector);
    }

    @Provides
    CaptionStyleCompat provideCaptionStyleCompat() {
        // The arguments are, in order, foreground, background, window, edge type, edge colour and
        // typeface. That gives white text with a black drop shadow and no background box.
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
    PlayerHelper providePlayerHelper(
            UUID uuid,
            HttpDataSource.Factory httpDataSourceFactory,
            RenderersFactory renderersFactory,
            DefaultTrackSelector trackSelector,
            DefaultTrackSelector.Parameters trackSelectorParameters,
            TrackNameProvider trackNameProvider,
            CaptionStyleCompat captionStyleCompat,
            HeartBeatService heartBeatService
    ) {
        // Each call builds a new PlayerHelper from newly provided dependencies; the argument order
        // must match the PlayerHelper constructor.
        return new PlayerHelper(
                uuid,
                httpDataSourceFactory,
                renderersFactory,
                trackSelector,
                trackSelectorParameters,
                trackNameProvider,
                captionStyleCompat,
                heartBeatService);

    }

}
