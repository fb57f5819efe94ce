/*
 * Builds the objects behind the recents screen: two named history adapters, a view-model factory,
 * and the repository that factory reads from. The layout mirrors MyVideosModule, except that the
 * repository issues a RecentsRequest instead of a MyVideosRequest and no custom view-model factory
 * is provided. No method is scoped, so each request creates a new object.
 */
package br.com.fennobex.univer.history.modules;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.looke.di.AbstractActivityModule;
import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryRepositoryImpl;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;
import br.com.fennobex.looke.history.adapter.HistoryAdapterImpl;
import br.com.fennobex.looke.requests.RecentsRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.univer.history.adapters.viewholder.HistoryEpisodeViewHolderBuilder;
import br.com.fennobex.univer.history.adapters.viewholder.HistoryMainViewHolderBuilder;
import br.com.fennobex.univer.ui.module.LauncherViewModule;

import com.fennobex.player_module.common.util.DeviceIndividualizer;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadTracker;
import com.fennobex.player_module.interactors.player.downloader.LicenseDownloader;
import com.google.android.exoplayer2.offline.Download;

import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;

@dagger.Module(includes = { UserModule.class, AbstractActivityModule.class,
        LauncherViewModule.class })
public class RecentsModule {

    // The named adapter bindings reuse the same @Named values as MyVideosModule, so a component
    // should install only one of the two modules, or Dagger will report duplicate bindings.
    @Provides
    @Named(value = "history-main-adapter")
    HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryAdapter() {
        // Each call gets a new empty list, so adapters never share data.
        return new HistoryAdapterImpl(new ArrayList<>(),
                new HistoryMainViewHolderBuilder());
    }

    @Provides
    @Named(value = "history-episode-adapter")
    HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryEpisodeAdapter() {
        return new HistoryAdapterImpl(new ArrayList<>(),
                new HistoryEpisodeViewHolderBuilder());
    }

    // The parameter keeps the name myVideosRepository, but it receives the HistoryRepository built
    // by provideRecentsRepository below.
    @Provides
    HistoryViewModelFactory provideRecentsViewModelFactory(
            HistoryRepository myVideosRepository) {
        return new HistoryViewModelFactory(myVideosRepository);
    }

    @Provides
    HistoryRepository provideRecentsRepository(
            DeviceIndividualizer deviceIndividualizer, UserManager userManager,
            ENCDownloadTracker encDownloadTracker,
            LicenseDownloader encLicenseDownloader) {
        // Same construction as the My Videos repository except for the request type; the user id
        // and individualizer value are captured when the repository is built.
        return new HistoryRepositoryImpl(
                new RecentsRequest(deviceIndividualizer.individualizer(),
                        userManager.getUserId()),0,0,
                encDownloadTracker, encLicenseDownloader);
    }
}
