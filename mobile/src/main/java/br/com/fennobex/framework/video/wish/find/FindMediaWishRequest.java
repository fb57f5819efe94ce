/*
 * Builds the fixed catalogue query sent to FindMediaWish. It combines a criteria restricted by
 * mediaType, image and price field groups, and options for the first page of 50 records sorted
 * descending, bound to the given user and profile.
 */
package br.com.fennobex.framework.video.wish.find;

import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

public class FindMediaWishRequest extends CatalogRequest {

    public FindMediaWishRequest(int userId, String profileId) {
        this.criteria = new Criteria();
        this.criteria.mediaType = 10;

        this.groups = new ArrayList<>();
        this.groups.add(new Group("Images", "Url"));
        this.groups.add(new Group("Price", "FreePrice", "PurchasePrice", "RentPrice", "SeriePrice", "SVODPrice"));

        this.options = new Options();
        // Page 0 with 50 records per page; this constructor never asks for any other page.
        this.options.recordsPerPage = 50;
        this.options.pageNumber = 0;
        this.options.boxBehavior = 2;
        this.options.imageTypeIds = new ArrayList<>();
        this.options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001));
        this.options.sortOrder = "DESC";
        this.options.boxBehavior = 2;
        // The user id is sent as text; for example, 123 becomes "123".
        this.options.userId = String.valueOf(userId);
        this.options.profileId = profileId;
    }
}
