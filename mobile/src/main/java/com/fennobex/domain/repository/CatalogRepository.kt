/*
 * Declares the catalog lookups the use cases call, each returning an RxJava Single that yields
 * media or fails.
 */
package com.fennobex.domain.repository

import br.com.fennobex.framework.video.model.Media
import io.reactivex.Single

interface CatalogRepository {
    fun findMediaDetail(
        userId: Int?,
        deviceId: String?,
        mediaId: Int?,
        uniqueName: String?
    ): Single<Media>

    fun findMediaRelated(mediaId: Int): Single<List<Media>>
}
