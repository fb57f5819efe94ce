/*
 * Fetches the list of media related to one id through the repository, with subscription moved onto
 * the injected scheduler.
 */
package com.fennobex.domain.usecases

import br.com.fennobex.framework.video.model.Media
import com.fennobex.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class FindMediaRelatedUseCase(
    private val catalogRepository: CatalogRepository,
    private val scheduler: Scheduler,
) {

    fun execute(mediaId: Int): Single<List<Media>> =
        catalogRepository.findMediaRelated(mediaId).subscribeOn(scheduler)
}
