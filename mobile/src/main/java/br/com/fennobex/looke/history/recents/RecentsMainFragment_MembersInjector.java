/*
 * Supplies a RecentsMainFragment with its HistoryViewModelFactory and its HistoryAdapter over
 * lists of History paired with a Download and a Long. The providers are kept from construction
 * onward. Each injectMembers call routes their current values through the static setters on
 * HistoryMainFragment_MembersInjector.
 */
package br.com.fennobex.looke.history.recents;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.history.HistoryMainFragment_MembersInjector;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;

import com.google.android.exoplayer2.offline.Download;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class RecentsMainFragment_MembersInjector implements MembersInjector<RecentsMainFragment> {
  private final Provider<HistoryViewModelFactory> viewModelFactoryProvider;

  private final Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider;

  public RecentsMainFragment_MembersInjector(
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as MembersInjector.
   */
  public static MembersInjector<RecentsMainFragment> create(
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider) {
    return new RecentsMainFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RecentsMainFragment instance) {
    // The view model factory is set, then the adapter. Both providers are queried on every call,
    // so whether instances are shared is up to their bindings.
    HistoryMainFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    HistoryMainFragment_MembersInjector.injectAdapter(instance, adapterProvider.get());
  }
}
