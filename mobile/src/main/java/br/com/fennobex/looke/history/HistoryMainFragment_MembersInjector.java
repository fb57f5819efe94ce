/*
 * Gives a HistoryMainFragment its viewModelFactory and adapter by calling get on two stored
 * Providers inside injectMembers and writing each result through a public static setter. The
 * fields and types are the same as in HistoryEpisodeFragment's injector, but each fragment class
 * has its own injector and setters.
 */
package br.com.fennobex.looke.history;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;

import com.google.android.exoplayer2.offline.Download;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class HistoryMainFragment_MembersInjector
    implements MembersInjector<HistoryMainFragment> {
  private final Provider<HistoryViewModelFactory> viewModelFactoryProvider;

  private final Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider;

  public HistoryMainFragment_MembersInjector(
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<HistoryMainFragment> create(
      Provider<HistoryViewModelFactory> viewModelFactoryProvider,
      Provider<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> adapterProvider) {
    return new HistoryMainFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  /**
   * Each call fetches fresh values from both providers, so reinjecting the same fragment replaces
   * both fields. The factory is written first; a failure in adapterProvider.get leaves only the
   * factory set.
   */
  @Override
  public void injectMembers(HistoryMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectViewModelFactory(HistoryMainFragment instance,
      HistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field directly without a null check, so HistoryMainFragment must declare adapter
   * as non-private.
   */
  public static void injectAdapter(HistoryMainFragment instance,
      HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> adapter) {
    instance.adapter = adapter;
  }
}
