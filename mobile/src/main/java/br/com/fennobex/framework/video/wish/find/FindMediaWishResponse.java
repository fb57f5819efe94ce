/*
 * Adds nothing to CatalogResponse; it is the type FindMediaWishParser fills and WishManager
 * returns.
 */
package br.com.fennobex.framework.video.wish.find;

import br.com.fennobex.framework.video.catalog.CatalogResponse;

public class FindMediaWishResponse extends CatalogResponse {

}
