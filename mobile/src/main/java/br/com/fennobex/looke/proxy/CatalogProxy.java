/*
 * Builds a catalog query on one MoreRequest through chained setters and sends it through a
 * CatalogManager to the callback given at construction. request checks connectivity first. When
 * offline it reports R.string.network_error to the same callback and does not fetch. The request
 * object lives as long as the proxy, so filters and the page number carry over between calls.
 */
package br.com.fennobex.looke.proxy;

import android.content.Context;

import br.com.fennobex.base.network.NetworkMonitor;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.Options;
import br.com.fennobex.looke.R;
import br.com.fennobex.looke.requests.MoreRequest;

public class CatalogProxy {

    private CatalogManager.Callbacks mCallback;
    private CatalogManager mCatalogManager;
    private MoreRequest mRequest;

    public CatalogProxy(CatalogManager.Callbacks callback) {
        mCallback = callback;
        mCatalogManager = new CatalogManager();
        mRequest = new MoreRequest();
    }

    /**
     * Each setter mutates the shared request and returns this, so filters can be chained before
     * request is called.
     */
    public CatalogProxy withGenre(int genreId){
        mRequest.setGenreId(genreId);
        return this;
    }

    public CatalogProxy withSection(int sectionId) {
        mRequest.setSectionId(sectionId);
        return this;
    }

    public CatalogProxy onlySVOD(boolean onlySVODItens){
        mRequest.options.onlySVODItens = onlySVODItens;
        return this;
    }

    public CatalogProxy onlyTVODWithoutSVODItens(boolean onlyTVODWithoutSVODItens){
        mRequest.options.onlyTVODWithoutSVODItens = onlyTVODWithoutSVODItens;
        return this;
    }

    public void request(Context context) {
        // Connectivity is checked on every send, including next-page requests, so errors always
        // arrive through the same callback.
        if(NetworkMonitor.getInstance().isConnected(context)){
            mCatalogManager.fetchRequest(mRequest, mCallback);
        } else{
            mCallback.onCatalogResponseError(R.string.network_error);
        }
    }

    /**
     * Adds one to pageNumber on the options of the request returned by nextPage, then sends
     * through request. The offline check therefore applies here too.
     */
    public void requestNextPage(Context context){
        Options options = mRequest.nextPage().options;
        options.pageNumber++;
        request(context);
    }

    public void cancelRequest(){
        // Guards cancelRequest, although the constructor always assigns the manager.
        if(mCatalogManager != null){
            mCatalogManager.cancelRequest();
        }
    }

    public int getCurrentPage(){
        return mRequest.options.pageNumber;
    }

    /**
     * Overwrites the page number on the shared request, and the next requestNextPage advances from
     * it.
     */
    public void setCurrentPage(int page) {
        this.mRequest.options.pageNumber = page;
    }
}
