/*
 * Builds the objects behind the My Videos screen: two named history adapters, a standard and a
 * custom view-model factory, and the repository the standard factory reads from. Asking for
 * HistoryViewModelFactory makes Dagger build a HistoryRepository through
 * provideMyVideosRepository. That in turn pulls in the device individualizer, user manager,
 * download tracker and license downloader. No provider method carries a scope annotation, so each
 * request builds a new object.
 */
package br.com.fennobex.univer.history.modules;

import android.util.Pair;

import br.com.fennobex.framework.video.history.History;
import br.com.fennobex.framework.video.purchase.InsertGiftCodeManager;
import br.com.fennobex.looke.di.AbstractActivityModule;
import br.com.fennobex.looke.history.HistoryRepository;
import br.com.fennobex.looke.history.HistoryRepositoryImpl;
import br.com.fennobex.looke.history.HistoryViewModelFactory;
import br.com.fennobex.looke.history.adapter.HistoryAdapter;
import br.com.fennobex.looke.history.adapter.HistoryAdapterImpl;
import br.com.fennobex.looke.requests.MyVideosRequest;
import br.com.fennobex.looke.user.UserManager;
import br.com.fennobex.looke.user.module.UserModule;
import br.com.fennobex.univer.history.adapters.viewholder.HistoryEpisodeViewHolderBuilder;
import br.com.fennobex.univer.history.adapters.viewholder.HistoryMainViewHolderBuilder;
import br.com.fennobex.univer.history.viewmodel.CustomMyVideosViewModelFactory;
import br.com.fennobex.univer.ui.module.LauncherViewModule;

import com.fennobex.player_module.App;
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
public class MyVideosModule {

    // Both adapter methods return the same type, so this @Named value is the only thing telling
    // them apart; an injection point without the matching name would be ambiguous.
    @Provides
    @Named(value = "history-main-adapter")
    HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryAdapter() {
        // Each call starts the adapter with a new empty list, so adapters never share their
        // backing data.
        return new HistoryAdapterImpl(new ArrayList<>(),
                new HistoryMainViewHolderBuilder());
    }

    // Differs from the main adapter only in the view holder builder it is given.
    @Provides
    @Named(value = "history-episode-adapter")
    HistoryAdapter<List<Pair<History, Pair<Download, Long>>>> mListHistoryEpisodeAdapter() {
        return new HistoryAdapterImpl(new ArrayList<>(),
                new HistoryEpisodeViewHolderBuilder());
    }

    @Provides
    HistoryViewModelFactory provideMyVideosViewModelFactory(
            HistoryRepository myVideosRepository) {
        return new HistoryViewModelFactory(myVideosRepository);
    }

    @Provides
    CustomMyVideosViewModelFactory provideCustomMyVideosViewModelFactory(
            App app, DeviceIndividualizer deviceIndividualizer) {
        // InsertGiftCodeManager is created here on each call instead of being injected, so it
        // cannot be swapped through the graph.
        return new CustomMyVideosViewModelFactory(new InsertGiftCodeManager(),
                deviceIndividualizer, app);
    }
    @Provides
    HistoryRepository provideMyVideosRepository(
            DeviceIndividualizer deviceIndividualizer, UserManager userManager,
            ENCDownloadTracker encDownloadTracker,
            LicenseDownloader encLicenseDownloader) {
        // The request stores the individualizer's value and the user id read at the moment the
        // repository is built; a repository built earlier keeps whatever id was current then.
        return new HistoryRepositoryImpl(
                new MyVideosRequest(deviceIndividualizer.individualizer(),
                        userManager.getUserId()),0,0,
                encDownloadTracker, encLicenseDownloader);
    }
}
