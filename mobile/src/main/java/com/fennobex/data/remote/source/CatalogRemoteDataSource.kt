/*
 * Declares the remote catalog lookups: media related to one media id, and one media's detail found
 * by optional identifiers.
 */
package com.fennobex.data.remote.source

import br.com.fennobex.framework.video.model.Media

import io.reactivex.Single

interface CatalogRemoteDataSource {

    fun findMediaRelated(mediaId: Int): Single<List<Media>>

    fun findMediaDetail(
        userId: Int?,
        deviceId: String?,
        mediaId: Int?,
        uniqueName: String?
    ): Single<Media>

}
