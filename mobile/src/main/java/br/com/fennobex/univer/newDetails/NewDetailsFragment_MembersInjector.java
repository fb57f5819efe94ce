/*
 * Gives a NewDetailsFragment its download monitor from a single javax.inject Provider, which is
 * asked once every time injectMembers runs.
 */
package br.com.fennobex.univer.newDetails;

import com.fennobex.player_module.interactors.player.downloader.monitor.ENCDownloadMonitor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewDetailsFragment_MembersInjector implements MembersInjector<NewDetailsFragment> {
  private final Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider;

  public NewDetailsFragment_MembersInjector(
      Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider) {
    this.mENCDownloadMonitorProvider = mENCDownloadMonitorProvider;
  }

  public static MembersInjector<NewDetailsFragment> create(
      Provider<ENCDownloadMonitor> mENCDownloadMonitorProvider) {
    return new NewDetailsFragment_MembersInjector(mENCDownloadMonitorProvider);
  }

  @Override
  public void injectMembers(NewDetailsFragment instance) {
    injectMENCDownloadMonitor(instance, mENCDownloadMonitorProvider.get());
  }

  public static void injectMENCDownloadMonitor(NewDetailsFragment instance,
      ENCDownloadMonitor mENCDownloadMonitor) {
    // The field is assigned directly, so it has to be visible to this package.
    instance.mENCDownloadMonitor = mENCDownloadMonitor;
  }
}
