/*
 * Dagger members injector for PlayerActivity: it holds one Provider per injected field and, in
 * injectMembers, takes a value from each provider and writes it into the activity's
 * package-visible fields. The static inject methods fill one field each from a given provider. It
 * sits in the activity's package because it assigns those fields directly.
 */
package com.example.player_module.interactors.player;

import android.support.v7.media.MediaRouter;

import com.example.player_module.common.analytics.PlayerAnalytics;
import com.google.android.exoplayer2.util.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerActivity_MembersInjector implements MembersInjector<PlayerActivity> {

  /**
   * Each provider is asked for a value only when injection runs, not when the injector is created.
   */
  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<PlayerEventListener> mEventListenerProvider;

  private final Provider<PlayerAnalytics> mPlayerAnalyticsProvider;

  private final Provider<MediaRouter.Callback> mMediaRouterCallbackProvider;

  public PlayerActivity_MembersInjector(Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider, Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider) {
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.mEventLoggerProvider = mEventLoggerProvider;
    this.mEventListenerProvider = mEventListenerProvider;
    this.mPlayerAnalyticsProvider = mPlayerAnalyticsProvider;
    this.mMediaRouterCallbackProvider = mMediaRouterCallbackProvider;
  }

  /**
   * Static factory that passes the providers straight to the constructor in the same order.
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
    // A null target is rejected with an explicit NullPointerException before any provider is
    // called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every provider is called once per injection, so each injected activity gets whatever value
    // its provider returns at that moment.
    instance.mPlayerHelper = mPlayerHelperProvider.get();
    instance.mEventLogger = mEventLoggerProvider.get();
    instance.mEventListener = mEventListenerProvider.get();
    instance.mPlayerAnalytics = mPlayerAnalyticsProvider.get();
    instance.mMediaRouterCallback = mMediaRouterCallbackProvider.get();
  }

  /**
   * Each of these helpers writes a single field and does no null check, so a null instance fails
   * on the assignment.
   */
  public static void injectMPlayerHelper(PlayerActivity instance,
      Provider<PlayerHelper> mPlayerHelperProvider) {
    instance.mPlayerHelper = mPlayerHelperProvider.get();
  }

  public static void injectMEventLogger(PlayerActivity instance,
      Provider<EventLogger> mEventLoggerProvider) {
    instance.mEventLogger = mEventLoggerProvider.get();
  }

  public static void injectMEventListener(PlayerActivity instance,
      Provider<PlayerEventListener> mEventListenerProvider) {
    instance.mEventListener = mEventListenerProvider.get();
  }

  public static void injectMPlayerAnalytics(PlayerActivity instance,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider) {
    instance.mPlayerAnalytics = mPlayerAnalyticsProvider.get();
  }

  public static void injectMMediaRouterCallback(PlayerActivity instance,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider) {
    instance.mMediaRouterCallback = mMediaRouterCallbackProvider.get();
  }
}
