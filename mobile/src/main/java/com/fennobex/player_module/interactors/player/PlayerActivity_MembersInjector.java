/*
 * Fills the five injectable fields of a PlayerActivity from Dagger providers. The constructor, or
 * the static create factory that wraps it, keeps one Provider per field. injectMembers then calls
 * get on each provider and passes each value to the matching static inject method, which writes
 * the activity field directly. Because these are plain field writes, the PlayerActivity fields
 * must stay non-private and in this package.
 */
package com.fennobex.player_module.interactors.player;

import androidx.mediarouter.media.MediaRouter;

import com.fennobex.player_module.common.analytics.PlayerAnalytics;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, never the injected values, so one injector can serve any number of
 * activity instances.
 */
public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {
  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<PlayerEventListener> mEventListenerProvider;

  private final Provider<PlayerAnalytics> mPlayerAnalyticsProvider;

  private final Provider<MediaRouter.Callback> mMediaRouterCallbackProvider;

  public PlayerActivity_MembersInjector(Provider<PlayerHelper> mPlayerHelperProvider,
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
   * Same result as the constructor; a new injector is built on every call.
   */
  public static MembersInjector<PlayerActivity> create(
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider) {
    return new PlayerActivity_MembersInjector(mPlayerHelperProvider, mEventLoggerProvider, mEventListenerProvider, mPlayerAnalyticsProvider, mMediaRouterCallbackProvider);
  }

  @Override
  public void injectMembers(PlayerActivity instance) {
    // Providers are queried in field order, with one get per field on each injectMembers call, so
    // injecting the same activity twice assigns fresh results from every provider.
    injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    injectMEventLogger(instance, mEventLoggerProvider.get());
    injectMEventListener(instance, mEventListenerProvider.get());
    injectMPlayerAnalytics(instance, mPlayerAnalyticsProvider.get());
    injectMMediaRouterCallback(instance, mMediaRouterCallbackProvider.get());
  }

  /**
   * Static so a single field can be assigned without building the injector or touching the other
   * four providers.
   */
  public static void injectMPlayerHelper(PlayerActivity instance, PlayerHelper mPlayerHelper) {
    instance.mPlayerHelper = mPlayerHelper;
  }

  public static void injectMEventLogger(PlayerActivity instance, EventLogger mEventLogger) {
    instance.mEventLogger = mEventLogger;
  }

  public static void injectMEventListener(PlayerActivity instance,
      PlayerEventListener mEventListener) {
    instance.mEventListener = mEventListener;
  }

  public static void injectMPlayerAnalytics(PlayerActivity instance,
      PlayerAnalytics mPlayerAnalytics) {
    instance.mPlayerAnalytics = mPlayerAnalytics;
  }

  /**
   * The activity receives whatever MediaRouter.Callback instance the bound provider yields; no
   * null check is made here or in the other setters.
   */
  public static void injectMMediaRouterCallback(PlayerActivity instance,
      MediaRouter.Callback mMediaRouterCallback) {
    instance.mMediaRouterCallback = mMediaRouterCallback;
  }
}
