/*
 * Wraps blocking catalog requests in RxJava Singles. Each method builds a request, runs it
 * synchronously on the subscribing thread, and emits the media or an error. A RequestException
 * becomes a plain Exception whose message is the localized string for its error code.
 */
package com.fennobex.data.remote.source

import android.content.Context

import br.com.fennobex.base.framework.RequestException
import br.com.fennobex.framework.video.catalog.CatalogManager
import br.com.fennobex.framework.video.model.Media

import com.fennobex.data.remote.api.DetailRequest
import com.fennobex.data.remote.api.MoreRequest

import io.reactivex.Single

import org.universal.univer.R

class CatalogRemoteDataSourceImpl(private val context: Context)
    : CatalogRemoteDataSource {

    override fun findMediaRelated(mediaId: Int): Single<List<Media>> {
        return Single.create { emitter ->
            try {
                val request = MoreRequest()
                request.setRelatedId(mediaId)

                // A new CatalogManager is made for each call, and this blocks until the response
                // arrives, so the caller picks the thread by choosing the subscribe scheduler.
                val response = CatalogManager().fetchRequestSync(request)

                if (response?.medias != null) {
                    emitter.onSuccess(response.medias)
                }
            } catch (e: Exception) {
                emitter.onError(getException(e))
            }
        }
    }

    override fun findMediaDetail(
        userId: Int?,
        deviceId: String?,
        mediaId: Int?,
        uniqueName: String?
    ): Single<Media> {
        return Single.create { emitter ->
            try {
                val request = DetailRequest()

                // Each identifier is set only when non-null, so callers pass whichever ones they
                // have and leave the rest null.
                userId?.let { request.setUserId(it) }

                deviceId?.let { request.setIndividualizationId(it) }

                mediaId?.let { request.setMediaId(it) }

                uniqueName?.let { request.setUniqueName(it) }

                val response = CatalogManager().fetchRequestSync(request)

                // Only the first returned media is emitted; with none the request fails, so the
                // screen can offer a retry.
                response?.medias?.firstOrNull()?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(getException(RequestException(R.string.media_not_found)))
            } catch (e: Exception) {
                // Any exception thrown while building or running the request goes through
                // getException before it reaches the subscriber.
                emitter.onError(getException(e))
            }
        }
    }


    /**
     * Needs the context to resolve errorCode as a string resource id. For example, a
     * RequestException built with R.string.media_not_found ends up as an Exception carrying that
     * localized text, and any other exception is returned unchanged.
     */
    private fun getException(e: Exception): Exception {
        return if (e is RequestException) {
            Exception(context.getString(e.errorCode))
        } else {
            e
        }
    }

}
