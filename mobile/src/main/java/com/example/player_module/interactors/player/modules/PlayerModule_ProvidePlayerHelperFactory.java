/*
 * Builds a PlayerHelper through Dagger's Factory interface from eight injected dependencies: a
 * UUID, an HTTP data source factory, a renderers factory, a track selector and its parameters, a
 * track-name provider, a caption style and a heartbeat service. get() resolves every provider at
 * call time and forwards the values in one call to PlayerModule.providePlayerHelper. Because the
 * providers are only held, not resolved, when the factory is built, dependencies are created
 * lazily on each get(). A null helper is rejected with a NullPointerException. create() builds the
 * same factory, and proxyProvidePlayerHelper calls the module directly with values the caller
 * already holds.
 */
package com.example.player_module.interactors.player.modules;

import com.example.player_module.common.heartbeat.HeartBeatService;
import com.example.player_module.interactors.player.PlayerHelper;
import com.example.player_module.interactors.player.TrackNameProvider;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.text.CaptionStyleCompat;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.UUID;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerHelperFactory implements Factory<PlayerHelper> {
  private final PlayerModule module;
  /**
   * The UUID reaches the helper unchanged; whether it is fresh per helper depends on the provider
   * bound here.
   */
  private final Provider<UUID> uuidProvider;
  private final Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider;
  private final Provider<RenderersFactory> renderersFactoryProvider;
  /**
   * The selector and its parameters come from separate providers, so nothing here ties the
   * parameters to this particular selector instance.
   */
  private final Provider<DefaultTrackSelector> trackSelectorProvider;
  private final Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider;
  private final Provider<TrackNameProvider> trackNameProvider;
  private final Provider<CaptionStyleCompat> captionStyleCompatProvider;
  /**
   * Resolved last, after all other dependencies, in argument order.
   */
  private final Provider<HeartBeatService> heartBeatServiceProvider;

  /**
   * Only stores the references; no provider is called here, so building the factory costs nothing
   * and cannot fail on a missing dependency.
   */
  public PlayerModule_ProvidePlayerHelperFactory(
      PlayerModule module,
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider) {
    this.module = module;
    this.uuidProvider = uuidProvider;
    this.httpDataSourceFactoryProvider = httpDataSourceFactoryProvider;
    this.renderersFactoryProvider = renderersFactoryProvider;
    this.trackSelectorProvider = trackSelectorProvider;
    this.trackSelectorParametersProvider = trackSelectorParametersProvider;
    this.trackNameProvider = trackNameProvider;
    this.captionStyleCompatProvider = captionStyleCompatProvider;
    this.heartBeatServiceProvider = heartBeatServiceProvider;
  }

  @Override
  public PlayerHelper get() {
    // Java evaluates arguments left to right, so the providers run in declared order from UUID to
    // heartbeat service, each exactly once per get(). If one throws, the later ones are never
    // called and the module method is not reached.
    return Preconditions.checkNotNull(
        module.providePlayerHelper(
            uuidProvider.get(),
            httpDataSourceFactoryProvider.get(),
            renderersFactoryProvider.get(),
            trackSelectorProvider.get(),
            trackSelectorParametersProvider.get(),
            trackNameProvider.get(),
            captionStyleCompatProvider.get(),
            heartBeatServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same result as the constructor, typed as the Factory interface.
   */
  public static Factory<PlayerHelper> create(
      PlayerModule module,
      Provider<UUID> uuidProvider,
      Provider<HttpDataSource.Factory> httpDataSourceFactoryProvider,
      Provider<RenderersFactory> renderersFactoryProvider,
      Provider<DefaultTrackSelector> trackSelectorProvider,
      Provider<DefaultTrackSelector.Parameters> trackSelectorParametersProvider,
      Provider<TrackNameProvider> trackNameProvider,
      Provider<CaptionStyleCompat> captionStyleCompatProvider,
      Provider<HeartBeatService> heartBeatServiceProvider) {
    return new PlayerModule_ProvidePlayerHelperFactory(
        module,
        uuidProvider,
        httpDataSourceFactoryProvider,
        renderersFactoryProvider,
        trackSelectorProvider,
        trackSelectorParametersProvider,
        trackNameProvider,
        captionStyleCompatProvider,
        heartBeatServiceProvider);
  }

  /**
   * Argument order must match providePlayerHelper's parameters exactly; no null check is applied
   * to the result.
   */
  public static PlayerHelper proxyProvidePlayerHelper(
      PlayerModule instance,
      UUID uuid,
      HttpDataSource.Factory httpDataSourceFactory,
      RenderersFactory renderersFactory,
      DefaultTrackSelector trackSelector,
      DefaultTrackSelector.Parameters trackSelectorParameters,
      TrackNameProvider trackNameProvider,
      CaptionStyleCompat captionStyleCompat,
      HeartBeatService heartBeatService) {
    return instance.providePlayerHelper(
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
