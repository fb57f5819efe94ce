/*
 * Turns MyVideosModule.provideCustomMyVideosViewModelFactory into a Dagger Factory. The module and
 * two providers are stored at construction. Each get() reads both providers and calls the module
 * method, and the static helper rejects a null result.
 */
package br.com.fennobex.univer.history.modules;

import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory;

import com.fennobex.player_module.App;
import com.fennobex.player_module.common.util.DeviceIndividualizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory implements Factory<CustomMyVideosViewModelFactory> {
  private final MyVideosModule module;

  /**
   * Supplies the App instance that the module method receives as its app argument.
   */
  private final Provider<App> applicationProvider;

  private final Provider<DeviceIndividualizer> deviceIndividualizerProvider;

  public MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory(MyVideosModule module,
      Provider<App> applicationProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.deviceIndividualizerProvider = deviceIndividualizerProvider;
  }

  @Override
  public CustomMyVideosViewModelFactory get() {
    // Both providers are read on every get(), and the module builds a new factory each time, so
    // successive calls do not share an instance.
    return provideCustomMyVideosViewModelFactory(module, applicationProvider.get(), deviceIndividualizerProvider.get());
  }

  public static MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory create(
      MyVideosModule module, Provider<App> applicationProvider,
      Provider<DeviceIndividualizer> deviceIndividualizerProvider) {
    return new MyVideosModule_ProvideCustomMyVideosViewModelFactoryFactory(module, applicationProvider, deviceIndividualizerProvider);
  }

  public static CustomMyVideosViewModelFactory provideCustomMyVideosViewModelFactory(
      MyVideosModule instance, App app, DeviceIndividualizer deviceIndividualizer) {
    // The module method takes app first and individualizer second, matching the order this helper
    // passes them.
    return Preconditions.checkNotNull(instance.provideCustomMyVideosViewModelFactory(app, deviceIndividualizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
