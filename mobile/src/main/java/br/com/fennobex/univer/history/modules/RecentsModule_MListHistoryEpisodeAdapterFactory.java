/*
 * Supplies the episode history adapter to Dagger through RecentsModule.mListHistoryEpisodeAdapter.
 * It has the same element type as the plain history adapter but comes from its own module method.
 */
package br.com.fennobex.univer.history.modules;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;

import com.google.android.exoplayer2.offline.Download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RecentsModule_MListHistoryEpisodeAdapterFactory implements Factory<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> {
  private final RecentsModule module;

  public RecentsModule_MListHistoryEpisodeAdapterFactory(RecentsModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> get() {
    // This factory keeps no instance, so each get asks the module again; any reuse is decided by
    // the module or by whoever holds this factory.
    return mListHistoryEpisodeAdapter(module);
  }

  public static RecentsModule_MListHistoryEpisodeAdapterFactory create(RecentsModule module) {
    return new RecentsModule_MListHistoryEpisodeAdapterFactory(module);
  }

  public static HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryEpisodeAdapter(
      RecentsModule instance) {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // injected field.
    return Preconditions.checkNotNull(instance.mListHistoryEpisodeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
