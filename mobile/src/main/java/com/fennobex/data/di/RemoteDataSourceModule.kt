/*
 * Registers a Koin factory that builds a new CatalogRemoteDataSourceImpl for each injection, using
 * an Android Context that must already be bound.
 */
package com.fennobex.data.di

import android.content.Context
import com.fennobex.data.remote.source.CatalogRemoteDataSource
import com.fennobex.data.remote.source.CatalogRemoteDataSourceImpl
import org.koin.dsl.module

val remoteDataSourceModule = module {
    factory<CatalogRemoteDataSource> { CatalogRemoteDataSourceImpl(get<Context>()) }
}
