/*
 * Builds a paginated catalog request for media type 2. It asks for metadata, price, image and
 * file-info groups plus genre id and name, returning 15 records per page starting at page 0 in
 * descending order.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Entity;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;

public class SeriesRequest extends CatalogRequestPaginated {
    /**
     * Every field is built fresh here, so each new instance starts on page 0 with its own lists.
     */
    public SeriesRequest(){
        this.criteria = new Criteria();
        this.criteria.mediaType = 2;

        this.groups = new ArrayList<>();
        this.groups.add(new Group("Metadata", "Description", "Genres"));
        this.groups.add(new Group("Price", "PurchasePrice","RentPrice"));
        this.groups.add(new Group("Images", "TypeId", "Url"));
        this.groups.add(new Group("FileInfo", "Subtitles", "Audios","Duration"));

        this.options = new Options();
        this.options.boxBehavior = 1;
        this.options.fillParent = false;
        // Sort criterion 8 is combined with "DESC"; what 8 sorts by is defined by the catalog
        // service.
        this.options.sortCriteria = 8;
        this.options.pageNumber = 0;
        this.options.recordsPerPage = 15;
        this.options.sortOrder = "DESC";

        this.entities = new ArrayList<>();
        this.entities.add(new Entity("Genres", "Id", "Name"));

    }

}
