/*
 * Builds the fixed catalog query for the MediaBest list, filling the criteria, groups and options
 * inherited from CatalogRequest; only the user and profile ids vary per call.
 */
package br.com.fennobex.framework.video.best.find;

import br.com.fennobex.framework.video.catalog.CatalogRequest;
import br.com.fennobex.framework.video.catalog.Criteria;
import br.com.fennobex.framework.video.catalog.Group;
import br.com.fennobex.framework.video.catalog.Options;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Requisição da lista de ativos da MediaBest
 */
public class FindMediaBestRequest extends CatalogRequest {

	public FindMediaBestRequest(int userId, String profileId) {
		criteria = new Criteria();
		criteria.mediaType = 10;

		groups = new ArrayList<>();
		groups.add(new Group("Images", "Url"));
		groups.add(new Group("Price", "FreePrice", "PurchasePrice", "RentPrice", "SeriePrice", "SVODPrice"));

		options = new Options();
		// Asks for the first page (pageNumber 0) of up to 50 records, sorted descending.
		options.recordsPerPage = 50;
		options.pageNumber = 0;
		options.boxBehavior = 2;
		options.imageTypeIds = new ArrayList<>();
		options.imageTypeIds.addAll(Arrays.asList(-3, -2, -1, 4001));
		options.sortOrder = "DESC";
		options.boxBehavior = 2;
		// userId is sent as a string, e.g. 123 becomes "123".
		options.userId = String.valueOf(userId);
		options.profileId = profileId;
	}
}
