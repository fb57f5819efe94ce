/*
 * Produces the HistoryViewModelFactory for Dagger by resolving a HistoryRepository from its
 * provider and passing it to RecentsModule.provideRecentsViewModelFactory. The repository is the
 * only input, so the view model factory's data source is entirely whatever that provider yields.
 */
package br.com.fennobex.univer.history.modules;

import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentsModule_ProvideRecentsViewModelFactoryFactory implements Factory<HistoryViewModelFactory> {
  private final RecentsModule module;

  /**
   * The repository is fetched from this provider on every get, so whether repositories are shared
   * depends on how the provider is scoped.
   */
  private final Provider<HistoryRepository> repositoryProvider;

  public RecentsModule_ProvideRecentsViewModelFactoryFactory(RecentsModule module,
      Provider<HistoryRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HistoryViewModelFactory get() {
    return provideRecentsViewModelFactory(module, repositoryProvider.get());
  }

  public static RecentsModule_ProvideRecentsViewModelFactoryFactory create(RecentsModule module,
      Provider<HistoryRepository> repositoryProvider) {
    return new RecentsModule_ProvideRecentsViewModelFactoryFactory(module, repositoryProvider);
  }

  public static HistoryViewModelFactory provideRecentsViewModelFactory(RecentsModule instance,
      HistoryRepository repository) {
    // A null result from the module throws a NullPointerException here rather than being handed
    // on.
    return Preconditions.checkNotNull(instance.provideRecentsViewModelFactory(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
