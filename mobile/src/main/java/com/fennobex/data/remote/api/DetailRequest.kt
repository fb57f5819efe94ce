/*
 * Builds a catalog request for the details of a single media item. The constructor fixes the media
 * type, box behaviour, image type ids, the field groups and the nested entities. Callers then use
 * the setters to choose the item and the viewer before the request is sent.
 */
package com.fennobex.data.remote.api

import br.com.fennobex.framework.video.catalog.CatalogRequest
import br.com.fennobex.framework.video.catalog.Criteria
import br.com.fennobex.framework.video.catalog.Entity
import br.com.fennobex.framework.video.catalog.Group
import br.com.fennobex.framework.video.catalog.Options

class DetailRequest : CatalogRequest() {

    init {
        // Criteria and Options are created here, so the setters below can write to them right
        // after construction without null checks.
        this.criteria = Criteria()
        this.criteria.mediaType = 11

        this.options = Options()
        this.options.boxBehavior = 2
        this.options.imageTypeIds = ArrayList()
        this.options.imageTypeIds.addAll(
            listOf(-3, -2, -1, 4001, 9001, 1012, 5003)
        )

        // A new list is built for each instance, so the seven groups below always appear once each
        // and in this order.
        this.groups = ArrayList()
        this.groups.add(
            Group(
                "Metadata", "Synopsis", "Description", "Year", "Censure",
                "Actors", "Directors", "Country", "OriginalAudio",
                "Genres", "TrailerUrl", "UniqueUrl", "AverageRating", "Distributor"
            )
        )

        this.groups.add(
            Group(
                "Smooth",
                "TimeFrameUrl",
                "KID",
                "UrlFragment",
                "UrlDash",
                "UrlDashStreaming"
            )
        )

        this.groups.add(
            Group(
                "FileInfo", "Definition", "Resolution", "Subtitles",
                "DubbedInfo", "Duration", "CreditStartsAt", "RestrictDownloadBuy",
                "RestrictDownloadRent", "RestrictDownloadSVOD", "RestrictDownloadBrazil"
            )
        )
        this.groups.add(Group("Images", "Url"))
        this.groups.add(
            Group(
                "Price",
                "FreePrice",
                "RentPrice",
                "PurchasePrice",
                "SVODPrice"
            )
        )
        this.groups.add(Group("PlayDetails", "Status", "LastPosition", "Percentage"))
        this.groups.add(Group("SerieInfo", "EpisodeName", "SeasonName"))

        // Each entity reuses a field name from the groups above (Censure, Subtitles, Actors,
        // Directors, Genres), followed by its sub-field names.
        this.entities = ArrayList()
        this.entities.add(Entity("Censure", "Age", "Description"))
        this.entities.add(Entity("Subtitles", "UrlSRT", "UrlVTT", "Name"))
        this.entities.add(Entity("Actors", "Id", "Name", "Type"))
        this.entities.add(Entity("Directors", "Id", "Name", "Type"))
        this.entities.add(Entity("Genres", "Id", "Name"))
    }

    fun setMediaId(mediaId: Int) {
        criteria.mediaId = mediaId
    }

    /**
     * Unlike setMediaId, this also turns on includePlayInfo. No setter ever turns it off again, so
     * once it is set it stays on.
     */
    fun setUniqueName(uniqueName: String) {
        criteria.mediaUniqueName = uniqueName
        options.includePlayInfo = true
    }

    /**
     * An empty id is ignored and leaves deviceID at whatever Options already held.
     */
    fun setIndividualizationId(individualizationId: String) {
        if (individualizationId.isNotEmpty()) {
            options.deviceID = individualizationId
        }
    }

    /**
     * A userId of zero or less changes nothing. For example, setUserId(0) leaves includePlayInfo
     * off unless setUniqueName has already run.
     */
    fun setUserId(userId: Int) {
        if (userId > 0) {
            options.userId = userId.toString()
            options.includePlayInfo = true
        }
    }

    /**
     * Stored as given, even when empty, unlike the individualization id.
     */
    fun setProfile(profile: String) {
        options.profileId = profile
    }

}
