/*
 * Koin module for the detail screen. It keeps one Picasso instance, and builds a fresh
 * episode-list presenter and device individualizer on each lookup. The detail presenter is built
 * from those, plus a Context and two use cases that other Koin definitions must provide.
 */
package com.fennobex.detailview.di

import android.content.Context
import android.net.wifi.WifiManager
import android.preference.PreferenceManager

import com.fennobex.detailview.presenter.DetailContract
import com.fennobex.detailview.presenter.DetailEpisodeListPresenter
import com.fennobex.detailview.presenter.DetailPresenter
import com.fennobex.player_module.common.util.DeviceIndividualizer
import com.fennobex.player_module.common.util.DeviceIndividualizerImpl
import com.squareup.picasso.Picasso

import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.dsl.module

val detailPresentationModule = module {

    // Registered as single, so every get() in this container returns the same Picasso object.
    single { Picasso.get() }

    factory<DetailContract.EpisodeListPresenter> {
        DetailEpisodeListPresenter()
    }

    // The individualizer is built from the Wi-Fi manager, the content resolver and the default
    // shared preferences of the injected Context.
    factory<DeviceIndividualizer> {
        val context = get<Context>()

        val wifiManager = context
            .getSystemService(Context.WIFI_SERVICE) as WifiManager

        val resolver = context.contentResolver

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        DeviceIndividualizerImpl(wifiManager, resolver, prefs)
    }

    factory<DetailContract.Presenter> {
        // Each lookup builds a new presenter whose UI scheduler is Android's main thread.
        DetailPresenter(
            context = get(),
            deviceIndividualizer = get(),
            episodeListPresenter = get(),
            findMediaDetailUseCase = get(),
            findMediaRelatedUseCase = get(),
            uiScheduler = AndroidSchedulers.mainThread()
        )
    }

}
