/*
 * Sets NotificationsFragment's injectable launcher. injectMembers pulls one DetailViewLauncher
 * from the provider held since construction and writes it directly into mDetailViewStarter, which
 * is possible because that field is package-visible.
 */
package br.com.fennobex.looke.notifications;

import br.com.fennobex.looke.details.DetailViewLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<DetailViewLauncher> mDetailViewStarterProvider;

  public NotificationsFragment_MembersInjector(
      Provider<DetailViewLauncher> mDetailViewStarterProvider) {
    this.mDetailViewStarterProvider = mDetailViewStarterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<DetailViewLauncher> mDetailViewStarterProvider) {
    return new NotificationsFragment_MembersInjector(mDetailViewStarterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // The provider is asked again on every injectMembers call, so whether fragments share one
    // launcher depends on the provider's scope.
    injectMDetailViewStarter(instance, mDetailViewStarterProvider.get());
  }

  public static void injectMDetailViewStarter(NotificationsFragment instance,
      DetailViewLauncher mDetailViewStarter) {
    instance.mDetailViewStarter = mDetailViewStarter;
  }
}
