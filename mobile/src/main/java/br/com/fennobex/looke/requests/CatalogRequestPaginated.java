/*
 * Adds page stepping to CatalogRequest by changing options.pageNumber in place and returning the
 * same object, so calls can be chained.
 */
package br.com.fennobex.looke.requests;

import br.com.fennobex.framework.video.catalog.CatalogRequest;

public class CatalogRequestPaginated extends CatalogRequest implements PaginatedRequest<CatalogRequestPaginated>
{
    @Override
    public CatalogRequestPaginated firstPage()
    {
        options.pageNumber = 0;
        return this;
    }

    @Override
    public CatalogRequestPaginated nextPage()
    {
        // There is no upper bound here; the caller decides when the last page has been reached.
        ++options.pageNumber;
        return this;
    }
}
