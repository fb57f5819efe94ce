/*
 * Holds one page of catalog results: the paging totals and the parsed Media list. The list starts
 * empty, so CatalogResponseParser can append to it directly and callers get an empty list after a
 * failure.
 */
package br.com.fennobex.framework.video.catalog;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.model.Media;

import java.util.ArrayList;
import java.util.List;

public class CatalogResponse extends BaseResponse {
    public int sectionId;
    public int totalPages;
    public int totalRecords;
    public int totalChildPages;
    public int totalChildRecords;
    public List<Media> medias;

    public CatalogResponse() {
        medias = new ArrayList<>();
    }
}
