/*
 * Contract for a single method that returns a CatalogRequestPaginated when called.
 */
package br.com.fennobex.looke.ui;

import br.com.fennobex.looke.requests.CatalogRequestPaginated;

public interface CatalogRequestPaginatedCreator {

    public CatalogRequestPaginated createNewRequest();

}
