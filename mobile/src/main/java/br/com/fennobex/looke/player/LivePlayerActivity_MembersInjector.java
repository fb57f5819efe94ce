/*
 * Fills LivePlayerActivity's injectable fields. It holds one provider per field: the first five
 * for fields declared by PlayerActivity, and the last for the activity's own mPlayerHelper.
 * injectMembers writes the base-class fields through PlayerActivity_MembersInjector and then sets
 * the subclass field directly.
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

public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  private final Provider<PlayerHelper> mPlayerHelperProvider;

  private final Provider<EventLogger> mEventLoggerProvider;

  private final Provider<PlayerEventListener> mEventListenerProvider;

  private final Provider<PlayerAnalytics> mPlayerAnalyticsProvider;

  private final Provider<MediaRouter.Callback> mMediaRouterCallbackProvider;

  /**
   * Two PlayerHelper types are involved. The imported one from player_module feeds the base class.
   * This one, named by its full package, is the looke helper that onSessionStarted uses to cast
   * media.
   */
  private final Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mPlayerHelperProvider2;

  public LivePlayerActivity_MembersInjector(Provider<PlayerHelper> mPlayerHelperProvider,
      Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider,
      Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mPlayerHelperProvider2) {
    this.mPlayerHelperProvider = mPlayerHelperProvider;
    this.mEventLoggerProvider = mEventLoggerProvider;
    this.mEventListenerProvider = mEventListenerProvider;
    this.mPlayerAnalyticsProvider = mPlayerAnalyticsProvider;
    this.mMediaRouterCallbackProvider = mMediaRouterCallbackProvider;
    this.mPlayerHelperProvider2 = mPlayerHelperProvider2;
  }

  /**
   * Static factory that passes the six providers, in the same order as the constructor, to a new
   * injector.
   */
  public static MembersInjector<LivePlayerActivity> create(
      Provider<PlayerHelper> mPlayerHelperProvider, Provider<EventLogger> mEventLoggerProvider,
      Provider<PlayerEventListener> mEventListenerProvider,
      Provider<PlayerAnalytics> mPlayerAnalyticsProvider,
      Provider<MediaRouter.Callback> mMediaRouterCallbackProvider,
      Provider<br.com.fennobex.looke.player.helper.PlayerHelper> mPlayerHelperProvider2) {
    return new LivePlayerActivity_MembersInjector(mPlayerHelperProvider, mEventLoggerProvider,
        mEventListenerProvider, mPlayerAnalyticsProvider, mMediaRouterCallbackProvider, mPlayerHelperProvider2);
  }

  /**
   * Each provider's get() is called once per injection, with base-class fields set first and the
   * subclass field last.
   */
  @Override
  public void injectMembers(LivePlayerActivity instance) {
    PlayerActivity_MembersInjector.injectMPlayerHelper(instance, mPlayerHelperProvider.get());
    PlayerActivity_MembersInjector.injectMEventLogger(instance, mEventLoggerProvider.get());
    PlayerActivity_MembersInjector.injectMEventListener(instance, mEventListenerProvider.get());
    PlayerActivity_MembersInjector.injectMPlayerAnalytics(instance, mPlayerAnalyticsProvider.get());
    PlayerActivity_MembersInjector.injectMMediaRouterCallback(instance, mMediaRouterCallbackProvider.get());
    // Calls this class's own static injectMPlayerHelper, not the base injector's method of the
    // same name, because the argument is the looke helper type.
    injectMPlayerHelper(instance, mPlayerHelperProvider2.get());
  }

  /**
   * Writes directly to the package-visible field, and can be used on its own to set the helper
   * without the other providers.
   */
  public static void injectMPlayerHelper(LivePlayerActivity instance,
      br.com.fennobex.looke.player.helper.PlayerHelper mPlayerHelper) {
    instance.mPlayerHelper = mPlayerHelper;
  }
}
