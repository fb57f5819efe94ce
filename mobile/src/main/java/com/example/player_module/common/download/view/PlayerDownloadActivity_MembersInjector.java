/*
 * Fills PlayerDownloadActivity's mDownloadTracker field from a Provider in one of two ways. One is
 * an injector built by create and then injectMembers; the other is the static
 * injectMDownloadTracker, which takes the Provider directly.
 */
package com.example.player_module.common.download.view;

import com.example.player_module.common.download.DownloadTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDownloadActivity_MembersInjector implements MembersInjector<PlayerDownloadActivity> {
  private final Provider<DownloadTracker> mDownloadTrackerProvider;

  public PlayerDownloadActivity_MembersInjector(Provider<DownloadTracker> mDownloadTrackerProvider) {
    this.mDownloadTrackerProvider = mDownloadTrackerProvider;
  }

  public static MembersInjector<PlayerDownloadActivity> create(
      Provider<DownloadTracker> mDownloadTrackerProvider) {
    return new PlayerDownloadActivity_MembersInjector(mDownloadTrackerProvider);
  }

  @Override
  public void injectMembers(PlayerDownloadActivity instance) {
    // A null instance fails fast with this message instead of failing later on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on each injection, so whether activities share one tracker depends on
    // that Provider.
    instance.mDownloadTracker = mDownloadTrackerProvider.get();
  }

  public static void injectMDownloadTracker(PlayerDownloadActivity instance,
      Provider<DownloadTracker> mDownloadTrackerProvider) {
    instance.mDownloadTracker = mDownloadTrackerProvider.get();
  }
}
