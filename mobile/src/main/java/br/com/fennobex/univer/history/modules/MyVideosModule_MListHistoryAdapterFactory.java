/*
 * Wraps MyVideosModule.mListHistoryAdapter as a Dagger Factory. get() calls the module method on
 * the held module instance and null-checks the result, so every get() yields a new adapter over an
 * empty list.
 */
package br.com.fennobex.univer.history.modules;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;

import com.google.android.exoplayer2.offline.Download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MyVideosModule_MListHistoryAdapterFactory implements Factory<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> {
  private final MyVideosModule module;

  public MyVideosModule_MListHistoryAdapterFactory(MyVideosModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> get() {
    return mListHistoryAdapter(module);
  }

  public static MyVideosModule_MListHistoryAdapterFactory create(MyVideosModule module) {
    return new MyVideosModule_MListHistoryAdapterFactory(module);
  }

  public static HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryAdapter(
      MyVideosModule instance) {
    // A null from the module method makes checkNotNull throw with this message, so a null adapter
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.mListHistoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
