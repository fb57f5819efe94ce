/*
 * Acts as the Dagger member injector for PlayerVodActivity and stores six providers. injectMembers
 * first fills the five PlayerActivity fields through PlayerActivity_MembersInjector's static
 * setters. It then sets the activity's own mPlayerHelper through injectMPlayerHelper below. Values
 * are fetched from the providers only when injectMembers runs, not when the injector is built.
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

/**
 * Injects the five PlayerActivity fields plus the activity's own mPlayerHelper. Two different
 * types are both named PlayerHelper. The player-module one goes to the base field. The
 * br.com.fennobex.looke.player.helper one goes to PlayerVodActivity.mPlayerHelper.
 */
public final class PlayerVodActivity_MembersInjector implements MembersInjector<PlayerVodActivity> {
  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<PlayerEventListener> mEventListenerProvider;

  private final Provider<PlayerAnalytics> mPlayerAnalyticsProvider;

  private final Provider<MediaRouter.Callback> mMediaRouterCallbackProvider;

  /**
   * This is the only provider whose value lands on a PlayerVodActivity field rather than on a
   * PlayerActivity one.
   */
  private final Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mLookePlayerHelperProvider;

  public PlayerVodActivity_MembersInjector(
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider,
      Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mLookePlayerHelperProvider) {
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.mEventLoggerProvider = mEventLoggerProvider;
    this.mEventListenerProvider = mEventListenerProvider;
    this.mPlayerAnalyticsProvider = mPlayerAnalyticsProvider;
    this.mMediaRouterCallbackProvider = mMediaRouterCallbackProvider;
    this.mLookePlayerHelperProvider = mLookePlayerHelperProvider;
  }

  public static MembersInjector<PlayerVodActivity> create(
      Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider,
      Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mLookePlayerHelperProvider) {
    // The first five arguments feed the base-class fields and the sixth feeds the activity's
    // helper; swapping the two PlayerHelper providers would not compile, since their types differ.
    return new PlayerVodActivity_MembersInjector(mPlayerHelperProvider, mEventLoggerProvider, mEventListenerProvider, mPlayerAnalyticsProvider, mMediaRouterCallbackProvider, mLookePlayerHelperProvider);
  }

  @Override
  public void injectMembers(PlayerVodActivity instance) {
    PlayerActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    PlayerActivity_MembersInjector.injectMEventLogger(instance, mEventLoggerProvider.get());
    PlayerActivity_MembersInjector.injectMEventListener(instance, mEventListenerProvider.get());
    PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, mPlayerAnalyticsProvider.get());
    PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, mMediaRouterCallbackProvider.get());
    // Runs after the base setters, so the subclass field is the last one set before injection
    // returns.
    injectMPlayerHelper(instance, mLookePlayerHelperProvider.get());
  }

  /**
   * Writes the field directly, which needs PlayerVodActivity.mPlayerHelper to be non-private and
   * visible from this package; being public and static, it can be called without an injector
   * instance.
   */
  public static void injectMPlayerHelper(PlayerVodActivity instance,
      br.com.fennobex.looke.player.helper.PlayerHelper mPlayerHelper) {
    instance.mPlayerHelper = mPlayerHelper;
  }
}
