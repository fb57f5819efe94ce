/*
 * Builds PlayerHelper instances for dependency injection. It holds one Provider per PlayerHelper
 * constructor argument. Each call to get() asks every provider for its current value and passes
 * the values positionally, in the constructor's order. Nothing is cached, so each get() yields a
 * new PlayerHelper with its own random user session id. Whether the injected collaborators are
 * shared between those instances depends on what each provider returns. The static create method
 * is a shortcut for the constructor.
 */
package com.example.player_module.interactors.player;

import com.example.player_module.common.heartbeat.HeartBeatService;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;

import java.util.UUID;

import javax.inject.Provider;

/**
 * Implements Factory, so a component can ask for PlayerHelper instances through get() without
 * calling the constructor directly.
 */
public final class PlayerHelper_Factory implements Factory<PlayerHelper> {
  /**
   * Supplies the DRM scheme UUID that PlayerHelper keeps for building DRM sessions.
   */
  private final Provider<UUID> uuidProvider;

  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;

  private final Provider<RenderersFactory> renderersFactoryProvider;

  private final Provider<DefaultTrackSelector> trackSelectorProvider;

  private final Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider;

  private final Provider<TrackNameProvider> trackNameProvider;

  private final Provider<CaptionStyleCompat> captionStyleCompatProvider;

  private final Provider<HeartBeatService> heartBeatServiceProvider;

  /**
   * Only stores the providers. No provider is called until get().
   */
  public PlayerHelper_Factory(
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider) {
    this.uuidProvider = uuidProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.trackSelectorParametersProvider = trackSelectorParametersProvider;
    this.trackNameProvider = trackNameProvider;
    this.captionStyleCompatProvider = captionStyleCompatProvider;
    this.heartBeatServiceProvider = heartBeatServiceProvider;
  }

  /**
   * Calls each provider once per invocation, in constructor parameter order. The argument order
   * must track PlayerHelper's constructor signature, because the argument types alone do not catch
   * a swap between same-typed slots.
   */
  @Override
  public PlayerHelper get() {
    return new PlayerHelper(
        uuidProvider.get(),
        httpDataSourceFactoryProvider.get(),
        renderersFactoryProvider.get(),
        trackSelectorProvider.get(),
        trackSelectorParametersProvider.get(),
        trackNameProvider.get(),
        captionStyleCompatProvider.get(),
        heartBeatServiceProvider.get());
  }

  /**
   * Static entry point that simply wraps the given providers in a new factory.
   */
  public static Factory<PlayerHelper> create(
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider) {
    return new PlayerHelper_Factory(
        uuidProvider,
        httpDataSourceFactoryProvider,
        renderersFactoryProvider,
        trackSelectorProvider,
        trackSelectorParametersProvider,
        trackNameProvider,
        captionStyleCompatProvider,
        heartBeatServiceProvider);
  }
}
