/*
 * Builds a paginated catalog request for media type 2 in section 63 that asks for image URLs and
 * the free, SVOD, rent and purchase prices, at 15 records per page from page 0.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;

public class TvSeriesRequest extends CatalogRequestPaginated {

    public TvSeriesRequest(){

        this.criteria = new Criteria();
        this.criteria.mediaType = 2;
        // This differs from SubscribersRequest only in its section id and the Price group.
        this.criteria.sectionId = 63;

        this.groups = new ArrayList<>();
        this.groups.add(new Group("Images", "Url"));
        this.groups.add(new Group("Price", "FreePrice", "SVODPrice","RentPrice","PurchasePrice"));


        this.options = new Options();
        this.options.boxBehavior = 2;
        this.options.recordsPerPage = 15;
        this.options.pageNumber = 0;
    }

}
