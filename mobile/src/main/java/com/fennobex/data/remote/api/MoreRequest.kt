/*
 * Builds a paged list request for media type 10 with the image and price groups. Callers narrow it
 * by genre, section, related media or a search term.
 */
package com.fennobex.data.remote.api

import br.com.fennobex.framework.video.catalog.CatalogRequest
import br.com.fennobex.framework.video.catalog.Criteria
import br.com.fennobex.framework.video.catalog.Group
import br.com.fennobex.framework.video.catalog.Options

class MoreRequest : CatalogRequest() {

    init {
        this.criteria = Criteria()
        this.criteria.mediaType = 10

        this.groups = ArrayList()
        this.groups.add(Group("Images", "Url"))
        this.groups.add(Group("Price", "FreePrice", "PurchasePrice", "RentPrice", "SeriePrice", "SVODPrice"))

        this.options = Options()
        // Starts at page 0 with 50 records per page. Nothing in this class advances pageNumber.
        this.options.recordsPerPage = 50
        this.options.pageNumber = 0
        this.options.boxBehavior = 2
        this.options.imageTypeIds = ArrayList()
        this.options.imageTypeIds.addAll(listOf(-3, -2, -1, 4001))
    }

    fun setGenreId(genreId: Int) {
        criteria.genre = genreId
    }

    fun setSectionId(sectionId: Int) {
        criteria.sectionId = sectionId
    }

    fun setRelatedId(mediaId: Int) {
        criteria.relatedMediaId = mediaId
    }

    /**
     * The term always goes into name and originalName. It is copied into actor or director only
     * when that flag is true, so setSearchTerm("x", false, false) sets just the two name fields.
     */
    fun setSearchTerm(searchTerm: String, searchInActor: Boolean, searchInDirector: Boolean) {
        criteria.name = searchTerm
        criteria.originalName = searchTerm
        if (searchInActor) {
            criteria.actor = searchTerm
        }
        if (searchInDirector) {
            criteria.director = searchTerm
        }
    }
}
