/*
 * Paged catalog listing, optionally limited to one section. The page size is given by the caller
 * and the first page is 0. It adds a backward step and a page getter to the paging inherited from
 * CatalogRequestPaginated.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class LookeCatalogRequest extends CatalogRequestPaginated
{
    public LookeCatalogRequest(int sectionId, int pageSize)
    {
        criteria = new Criteria();
        criteria.mediaType = 10;

        // -1 means no section, so criteria.sectionId stays as the new Criteria set it.
        if (sectionId != -1)
        {
            criteria.sectionId = sectionId;
        }

        groups = new ArrayList<>();
        groups.add(new Group("Images", "Url"));
        groups.add(new Group("Price", "FreePrice", "PurchasePrice", "RentPrice", "SeriePrice", "SVODPrice"));

        options = new Options();
        options.recordsPerPage = pageSize;
        options.pageNumber = 0;
        options.boxBehavior = 2;
        options.sortCriteria = 0;
        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-2, 4001, 1012));
    }

    /**
     * Builds a listing without a section filter by passing the -1 sentinel.
     */
    public LookeCatalogRequest(int pageSize)
    {
        this(-1, pageSize);
    }

    public LookeCatalogRequest previousPage()
    {
        // Stepping back stops at 0. For example, page 2 becomes 1, and page 0 stays 0.
        if(options.pageNumber > 0) {options.pageNumber--;}
        return this;
    }

    public int getCurrentPage()
    {
        return options.pageNumber;
    }
}
