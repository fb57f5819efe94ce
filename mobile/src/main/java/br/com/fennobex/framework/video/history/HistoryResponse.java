/*
 * Parsed history reply holding paging totals and entries; the list starts empty so parsers can
 * append directly.
 */
package br.com.fennobex.framework.video.history;

import br.com.fennobex.base.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class HistoryResponse  extends BaseResponse
{
    public int totalPages;
    public int totalRecords;
    
	public List<History> history;

    public HistoryResponse() {
        history = new ArrayList<History>();
    }
}
