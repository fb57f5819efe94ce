/*
 * Forwards a media-detail lookup to the repository and makes the returned Single subscribe on the
 * injected scheduler.
 */
package com.fennobex.domain.usecases

import br.com.fennobex.framework.video.model.Media
import com.fennobex.domain.repository.CatalogRepository
import io.reactivex.Scheduler
import io.reactivex.Single

class FindMediaDetailUseCase(
    private val catalogRepository: CatalogRepository,
    private val scheduler: Scheduler,
) {

    /**
     * All four identifiers pass through unchanged, nulls included, so any validation rests with
     * the repository.
     */
    fun execute(
        userId: Int?,
        deviceId: String?,
        mediaId: Int?,
        uniqueName: String?
    ): Single<Media> =
        catalogRepository
            .findMediaDetail(userId, deviceId, mediaId, uniqueName)
            .subscribeOn(scheduler)
}
