/*
 * Fetches one catalog section's items and passes the result on to a registered RequestCallback.
 * Call setSectionId before loadContentAsync, because the request is built from the stored id,
 * which is 0 if it was never set. A new CatalogManager answers through this object's catalog
 * callbacks.
 */
package br.com.fennobex.univer.newHome.section;

import android.support.annotation.StringRes;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.looke.requests.LookeCatalogRequest;

public class SectionContentProviderImpl implements SectionContract.ContentProvider, CatalogManager.Callbacks {

    private RequestCallback<CatalogResponse> mCallbacks;
    private int mSectionId;

    @Override
    public void loadContentAsync() {
        // Each load asks for at most 15 items of the section.
        int itemLimit = 15;
        new CatalogManager().fetchRequest(new LookeCatalogRequest(mSectionId, itemLimit), this);
    }

    @Override
    public void setCallbacks(RequestCallback<CatalogResponse> requestCallback) {
        this.mCallbacks = requestCallback;
    }

    @Override
    public void onCatalogResponse(CatalogResponse catalogResponse) {
        // If no callback is registered, the response is dropped silently, and errors below are
        // dropped the same way.
        if (mCallbacks != null) {
            mCallbacks.onSuccess(catalogResponse);
        }
    }

    @Override
    public void onCatalogResponseError(@StringRes int messageId) {
        if (mCallbacks != null) {
            mCallbacks.onError(messageId);
        }
    }

    @Override
    public void setSectionId(int sectionId) {
        this.mSectionId = sectionId;
    }
}
