/*
 * Fills the two injector fields of an App instance from providers given at construction, either
 * both at once through injectMembers or one field at a time through the static helpers. The
 * providers are held, not their values, so each injection takes whatever the providers return at
 * that moment.
 */
package com.example.player_module;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new App_MembersInjector(
        mDispatchingAndroidInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // A null instance is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Activity injector is set before the Service injector, and each get() runs at injection
    // time, not when this object is built.
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjectorProvider.get();
    instance.dispatchingServiceInjector = dispatchingServiceInjectorProvider.get();
  }

  /**
   * The static helpers set a single field from a provider the caller passes in, ignoring the
   * providers held by this object.
   */
  public static void injectMDispatchingAndroidInjector(
      App instance,
      Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider) {
    instance.mDispatchingAndroidInjector = mDispatchingAndroidInjectorProvider.get();
  }

  public static void injectDispatchingServiceInjector(
      App instance,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    instance.dispatchingServiceInjector = dispatchingServiceInjectorProvider.get();
  }
}
