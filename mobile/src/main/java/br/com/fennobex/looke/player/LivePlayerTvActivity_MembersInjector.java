/*
 * Acts as the Dagger member injector for LivePlayerTvActivity. It keeps one Provider per
 * dependency; injectMembers runs when AndroidInjection.inject is called in the activity's
 * onCreate. It asks each provider for a value and hands it to PlayerActivity_MembersInjector's
 * static setters, so all five fields it fills are declared on the base PlayerActivity. create and
 * the constructor only store the providers, and nothing is fetched until injection.
 */
package br.com.fennobex.looke.player;

import androidx.mediarouter.media.MediaRouter;

import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.fennobex.player_module.interactors.player.PlayerActivity_MembersInjector;
import com.fennobex.player_module.interactors.player.PlayerEventListener;
import com.fennobex.player_module.interactors.player.PlayerHelper;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerTvActivity_MembersInjector
    implements MembersInjector<LivePlayerTvActivity> {
  /**
   * Held as a Provider rather than a value, so the helper is obtained only when injectMembers
   * runs; whether each call yields a new or a shared instance depends on the binding's scope.
   */
  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<PlayerEventListener> mEventListenerProvider;

  private final Provider<PlayerAnalytics> mPlayerAnalyticsProvider;

  private final Provider<MediaRouter.Callback> mMediaRouterCallbackProvider;

  public LivePlayerTvActivity_MembersInjector(
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider) {
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.mEventLoggerProvider = mEventLoggerProvider;
    this.mEventListenerProvider = mEventListenerProvider;
    this.mPlayerAnalyticsProvider = mPlayerAnalyticsProvider;
    this.mMediaRouterCallbackProvider = mMediaRouterCallbackProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<LivePlayerTvActivity> create(
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider) {
    return new LivePlayerTvActivity_MembersInjector(mPlayerHelperProvider, mEventLoggerProvider, mEventListenerProvider, mPlayerAnalyticsProvider, mMediaRouterCallbackProvider);
  }

  @Override
  public void injectMembers(LivePlayerTvActivity instance) {
    // Each call writes one inherited field; the activity adds no injected field of its own, so
    // there is no sixth step as in PlayerVodActivity_MembersInjector.
    PlayerActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    PlayerActivity_MembersInjector.injectMEventLogger(instance, mEventLoggerProvider.get());
    PlayerActivity_MembersInjector.injectMEventListener(instance, mEventListenerProvider.get());
    PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, mPlayerAnalyticsProvider.get());
    PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, mMediaRouterCallbackProvider.get());
  }
}
