/*
 * Wires the catalog repository into Koin so that each injection builds a new CatalogRepositoryImpl
 * over the remote data source.
 */
package com.fennobex.data.di

import com.fennobex.data.remote.source.CatalogRemoteDataSource
import com.fennobex.data.repository.CatalogRepositoryImpl
import com.fennobex.domain.repository.CatalogRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule = module {
    factory<CatalogRepository> { CatalogRepositoryImpl(get<CatalogRemoteDataSource>()) }
}

/**
 * Load both modules together, because the repository factory resolves CatalogRemoteDataSource from
 * remoteDataSourceModule.
 */
val dataModules: List<Module> = listOf(remoteDataSourceModule, repositoryModule)
