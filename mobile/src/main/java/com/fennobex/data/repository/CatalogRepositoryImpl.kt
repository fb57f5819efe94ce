/*
 * Hands both catalog lookups straight to the remote data source, with no caching, mapping or
 * scheduling added, so subscribers get the data source's own Singles.
 */
package com.fennobex.data.repository

import br.com.fennobex.framework.video.model.Media

import com.fennobex.data.remote.source.CatalogRemoteDataSource
import com.fennobex.domain.repository.CatalogRepository

import io.reactivex.Single

class CatalogRepositoryImpl(private val dataSource: CatalogRemoteDataSource)
    : CatalogRepository {

    override fun findMediaRelated(mediaId: Int): Single<List<Media>> {
        return dataSource.findMediaRelated(mediaId)
    }

    override fun findMediaDetail(
        userId: Int?,
        deviceId: String?,
        mediaId: Int?,
        uniqueName: String?
    ): Single<Media> {
        // The identifiers are passed through in order and may still be null; the data source sets
        // only the non-null ones.
        return dataSource.findMediaDetail(
            userId,
            deviceId,
            mediaId,
            uniqueName
        )
    }

}
