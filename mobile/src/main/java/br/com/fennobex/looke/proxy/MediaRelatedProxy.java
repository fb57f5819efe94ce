/*
 * Pages through items related to a given id using one MoreRequest and one CatalogManager per
 * proxy, sending each page to the constructor's callback. Every public fetch goes through
 * requestRelatedList, which writes the related id and page onto the shared request before sending.
 * Because of that, getCurrentPage reports the last page asked for.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.looke.requests.MoreRequest;

public class MediaRelatedProxy {

    private CatalogManager.Callbacks mCallback;
    private CatalogManager mCatalogManager;
    private MoreRequest mRequest;

    public MediaRelatedProxy(CatalogManager.Callbacks callback) {
        mCallback = callback;
        mCatalogManager = new CatalogManager();
        mRequest = new MoreRequest();
    }

    /**
     * The related id and page are stored on the reused request, so any filters left on it by
     * earlier calls are sent as well.
     */
    private void requestRelatedList(int relatedId, int page) {
        mRequest.setRelatedId(relatedId);
        mRequest.options.pageNumber = page;
        mCatalogManager.fetchRequest(mRequest, mCallback);
    }

    /**
     * Starts from page 0.
     */
    public void getRelated(int relatedId) {
        requestRelatedList(relatedId, 0);
    }

    public void getRelated(int relatedId, int page) {
        requestRelatedList(relatedId, page);
    }

    /**
     * Sends with the page number found on the request after nextPage. CatalogProxy instead adds
     * one more after calling nextPage.
     */
    public void getNextPage(int relatedId){
        requestRelatedList(relatedId, mRequest.nextPage().options.pageNumber);
    }

    public void cancelRequest(){
        if(mCatalogManager != null){
            mCatalogManager.cancelRequest();
        }
    }

    public int getCurrentPage(){
        return mRequest.options.pageNumber;
    }
}
