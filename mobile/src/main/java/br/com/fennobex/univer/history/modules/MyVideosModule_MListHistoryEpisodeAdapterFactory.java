/*
 * Wraps MyVideosModule.mListHistoryEpisodeAdapter as a Dagger Factory. get() delegates to the held
 * module instance and null-checks the result, so each call builds a new episode adapter with an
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

public final class MyVideosModule_MListHistoryEpisodeAdapterFactory implements Factory<HistoryAdapter<List<Pair<History, Pair<Download, Long>>>>> {
  private final MyVideosModule module;

  public MyVideosModule_MListHistoryEpisodeAdapterFactory(MyVideosModule module) {
    this.module = module;
  }

  @Override
  public HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> get() {
    return mListHistoryEpisodeAdapter(module);
  }

  public static MyVideosModule_MListHistoryEpisodeAdapterFactory create(MyVideosModule module) {
    return new MyVideosModule_MListHistoryEpisodeAdapterFactory(module);
  }

  public static HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryEpisodeAdapter(
      MyVideosModule instance) {
    // If the module method returns null, checkNotNull throws with this message rather than handing
    // null on.
    return Preconditions.checkNotNull(instance.mListHistoryEpisodeAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
