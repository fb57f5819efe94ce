/*
 * Supplies the history list adapter to Dagger by calling RecentsModule.mListHistoryAdapter and
 * refusing a null result. The adapter's items are lists of pairs that link each History entry to a
 * Download and a Long.
 */
package br.com.fennobex.univer.history.modules;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;

import com.google.android.exoplayer2.offline.Download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class RecentsModule_MListHistoryAdapterFactory implements Factory<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> {
  private final RecentsModule module;

  public RecentsModule_MListHistoryAdapterFactory(RecentsModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> get() {
    return mListHistoryAdapter(module);
  }

  public static RecentsModule_MListHistoryAdapterFactory create(RecentsModule module) {
    return new RecentsModule_MListHistoryAdapterFactory(module);
  }

  public static HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryAdapter(RecentsModule instance) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so nothing injected from this factory is ever null.
    return Preconditions.checkNotNull(instance.mListHistoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
