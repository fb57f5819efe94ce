/*
 * Declares Koin factories for the media detail and related use cases, each built with a repository
 * resolved from Koin and the IO scheduler.
 */
package com.fennobex.domain.module

import com.fennobex.domain.usecases.FindMediaDetailUseCase
import com.fennobex.domain.usecases.FindMediaRelatedUseCase
import io.reactivex.schedulers.Schedulers
import org.koin.dsl.module

val useCaseModule = module {
    // A factory builds a new instance for every injection.
    factory {
        FindMediaDetailUseCase(
            catalogRepository = get(),
            scheduler = Schedulers.io()
        )
    }

    factory {
        FindMediaRelatedUseCase(
            catalogRepository = get(),
            scheduler = Schedulers.io()
        )
    }
}

val domainModule = listOf(useCaseModule)
