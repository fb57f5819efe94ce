/*
 * Paged catalog request with 15 records per page, starting at page 0. Its setters narrow the
 * listing by genre, section, related media or a search term. Each setter writes one or more
 * criteria fields on the object the constructor created.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class MoreRequest extends CatalogRequestPaginated
{
    public MoreRequest()
    {
        criteria = new Criteria();
        criteria.mediaType = 10;

        groups = new ArrayList<>();
        groups.add(new Group("Images", "Url"));
        groups.add(new Group("Price", "FreePrice", "PurchasePrice", "RentPrice", "SeriePrice", "SVODPrice"));

        options = new Options();
        options.recordsPerPage = 15;
        options.pageNumber = 0;
        options.boxBehavior = 2;
        options.imageTypeIds = new ArrayList<>();
        options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001));
    }

    public void setGenreId(int id)
    {
        criteria.genre = id;
    }

    public void setSectionId(int id)
    {
        criteria.sectionId = id;
    }

    public void setRelatedId(int id)
    {
        criteria.relatedMediaId = id;
    }

    /**
     * The term always goes into both name and originalName. The flags decide whether it also fills
     * actor and director. For example, ("x", true, false) sets name, originalName and actor, but
     * not director.
     */
    public void setSearchTerm(String term, boolean searchByActor, boolean searchByDirector)
    {
        criteria.name = term;
        criteria.originalName = term;

        if (searchByActor)
        {
            criteria.actor = term;
        }

        if (searchByDirector)
        {
            criteria.director = term;
        }
    }
}
