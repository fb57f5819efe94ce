/*
 * Builds a paginated catalog request for media type 2 limited to section 124, asking only for
 * image URLs, 15 records per page from page 0.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;

public class SubscribersRequest extends CatalogRequestPaginated {

    public SubscribersRequest() {

        this.criteria = new Criteria();
        this.criteria.mediaType = 2;
        this.criteria.sectionId = 124;

        this.groups = new ArrayList<>();
        this.groups.add(new Group("Images", "Url"));

        this.options = new Options();
        // Unlike SeriesRequest, no sort criterion or order is set here.
        this.options.boxBehavior = 2;
        this.options.recordsPerPage = 15;
        this.options.pageNumber = 0;
    }
}
