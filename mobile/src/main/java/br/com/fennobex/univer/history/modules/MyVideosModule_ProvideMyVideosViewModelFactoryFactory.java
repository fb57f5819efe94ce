/*
 * Turns MyVideosModule.provideMyVideosViewModelFactory into a Dagger Factory. It holds the module
 * and a repository provider, and each get() reads a repository and wraps it in a new
 * HistoryViewModelFactory after a null check.
 */
package br.com.fennobex.univer.history.modules;

import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyVideosModule_ProvideMyVideosViewModelFactoryFactory implements Factory<HistoryViewModelFactory> {
  private final MyVideosModule module;

  private final Provider<HistoryRepository> myVideosRepositoryProvider;

  public MyVideosModule_ProvideMyVideosViewModelFactoryFactory(MyVideosModule module,
      Provider<HistoryRepository> myVideosRepositoryProvider) {
    this.module = module;
    this.myVideosRepositoryProvider = myVideosRepositoryProvider;
  }

  @Override
  public HistoryViewModelFactory get() {
    // Reading the repository provider here can trigger the whole repository build, including its
    // request and download helpers, on every get().
    return provideMyVideosViewModelFactory(module, myVideosRepositoryProvider.get());
  }

  public static MyVideosModule_ProvideMyVideosViewModelFactoryFactory create(MyVideosModule module,
      Provider<HistoryRepository> myVideosRepositoryProvider) {
    return new MyVideosModule_ProvideMyVideosViewModelFactoryFactory(module, myVideosRepositoryProvider);
  }

  public static HistoryViewModelFactory provideMyVideosViewModelFactory(MyVideosModule instance,
      HistoryRepository myVideosRepository) {
    // checkNotNull throws with this message if the module returns null, so callers never see a
    // null factory.
    return Preconditions.checkNotNull(instance.provideMyVideosViewModelFactory(myVideosRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
