/*
 * Result of a ListSection call, with sections preset to an empty list so callers can iterate it
 * without a null check.
 */
package br.com.fennobex.framework.video.catalog.listsection;

import br.com.fennobex.base.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ListSectionResponse extends BaseResponse {

	public List<Section> sections = new ArrayList<Section>();
}
