/*
 * Dagger members injector that fills App's DispatchingAndroidInjector field. injectMembers pulls a
 * value from the provider on every call and passes it to the static setter, which can also be
 * called directly with an already resolved instance. The direct field assignment requires that
 * field to be non-private.
 */
package com.fennobex.player_module;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> mDispatchingAndroidInjectorProvider) {
    return new App_MembersInjector(mDispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
  }

  public static void injectMDispatchingAndroidInjector(App instance,
      DispatchingAndroidInjector<Object> mDispatchingAndroidInjector) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
  }
}
