/*
 * Declares which Android classes get their own injector. Each method produces a subcomponent for
 * one class, carrying the listed module. The download activity and the download service both use
 * DownloadModule, but each has its own subcomponent, so each gets its own copies of that module's
 * bindings.
 */
package com.fennobex.player_module.di;

import com.fennobex.player_module.interactors.player.PlayerActivity;
import com.fennobex.player_module.interactors.player.PlayerDownloadActivity;
import com.fennobex.player_module.interactors.player.downloader.ENCDownloadService;
import com.fennobex.player_module.interactors.player.modules.DownloadModule;
import com.fennobex.player_module.interactors.player.modules.PlayerModule;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * The abstract methods are never called; only their annotations and return types matter.
 */
@Module
public abstract class BuildersModule
{
    @ContributesAndroidInjector(modules = PlayerModule.class)
    abstract PlayerActivity bindPlayerModule();


    @ContributesAndroidInjector(modules = DownloadModule.class)
    abstract PlayerDownloadActivity bindPlayerDownloadActivity();


    @ContributesAndroidInjector(modules = DownloadModule.class)
    abstract ENCDownloadService bindDownloadService();
}
