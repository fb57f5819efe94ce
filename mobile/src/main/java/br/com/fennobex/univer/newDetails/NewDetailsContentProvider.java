/*
 * Fetches details for a single media item through CatalogManager and hands each CatalogResponse to
 * the callbacks it was given. The last response is cached in the shared DataHolder, keyed by the
 * media id as a string or by a unique name. A load that finds a valid cached entry delivers it at
 * once and still goes on to issue a network request, so callbacks can fire twice for one load.
 * setCallbacks has to be called before loading, or the cached delivery is skipped. release cancels
 * the pending request and removes the cache entry.
 */
package br.com.fennobex.univer.newDetails;

import br.com.fennobex.base.utils.StringUtils;
import br.com.fennobex.framework.video.catalog.CatalogManager;
import br.com.fennobex.framework.video.catalog.CatalogResponse;
import br.com.fennobex.looke.DataHolder;
import br.com.fennobex.looke.requests.DetailsRequest;
import br.com.fennobex.looke.user.UserManager;

class NewDetailsContentProvider implements CatalogManager.Callbacks {

    private CatalogManager mCatalogManager;
    private DetailsRequest mDetailsRequest;
    private CatalogManager.Callbacks mCallbacks;
    private String mediaRequestIdentifier;

    NewDetailsContentProvider() {
        mCatalogManager = new CatalogManager();
        mDetailsRequest = new DetailsRequest();
        // The user id is read when the object is built and read again on every load.
        mDetailsRequest.setUserId(UserManager.getInstance().getUserId());
    }

    void setDeviceId(final String deviceId) {
        mDetailsRequest.setIndividualizationId(deviceId);
    }

    void setCallbacks(CatalogManager.Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    void loadDetails(final int mediaId) {
        loadDetails(mediaId, false);
    }

    void loadDetails(final int mediaId, boolean freshRequest) {
        // With freshRequest false and an entry for mediaId 42, the cache is looked up under the
        // key "42". The cached response is passed on, and execution then falls through to the
        // network fetch below.
        if (!freshRequest && DataHolder.getInstance().hasValidInstance(String.valueOf(mediaId))) {
            if (mCallbacks != null) {
                CatalogResponse response = (CatalogResponse) DataHolder.getInstance().get(String.valueOf(mediaId));
                mCallbacks.onCatalogResponse(response);
            }
        }

        // The key is set before the fetch so that onCatalogResponse and release use the identifier
        // of this request.
        mediaRequestIdentifier = String.valueOf(mediaId);

        mDetailsRequest.setUserId(UserManager.getInstance().getUserId());
        mDetailsRequest.setMediaId(mediaId);

        mCatalogManager.fetchRequest(mDetailsRequest, this);
    }

    /**
     * This overload has no freshRequest flag, so a valid cached entry is always delivered first.
     */
    void loadDetails(String mediaRequestIdentifier) {
        if (DataHolder.getInstance().hasValidInstance(mediaRequestIdentifier)) {
            if (mCallbacks != null) {
                CatalogResponse response = (CatalogResponse) DataHolder.getInstance().get(mediaRequestIdentifier);
                mCallbacks.onCatalogResponse(response);
            }
        }

        this.mediaRequestIdentifier = mediaRequestIdentifier;

        mDetailsRequest.setUserId(UserManager.getInstance().getUserId());
        mDetailsRequest.setUniqueName(mediaRequestIdentifier);

        mCatalogManager.fetchRequest(mDetailsRequest, this);
    }

    void release() {
        mCatalogManager.cancelRequest();
        // Nothing is removed when no load has set an identifier.
        if (!StringUtils.isNullOrEmpty(mediaRequestIdentifier)) {
            DataHolder.getInstance().remove(mediaRequestIdentifier);
        }
    }

    @Override
    public void onCatalogResponse(CatalogResponse catalogResponse) {
        // Every successful response overwrites the cache entry under the current identifier, even
        // when a cached copy was delivered first.
        DataHolder.getInstance().put(mediaRequestIdentifier, catalogResponse);
        if (mCallbacks != null) {
            mCallbacks.onCatalogResponse(catalogResponse);
        }
    }

    @Override
    public void onCatalogResponseError(int errorCode) {
        if (mCallbacks != null) {
            mCallbacks.onCatalogResponseError(errorCode);
        }
    }
}
