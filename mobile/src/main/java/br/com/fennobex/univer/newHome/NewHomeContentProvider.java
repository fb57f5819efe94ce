/*
 * Adapts ListSectionManager to NewHomeContract.ContentProvider. The setters store request options,
 * loadContentAsync copies them into a new SectionRequest and sends it with this object as the
 * callback, and the manager's finish and failure callbacks are passed on to the RequestCallback
 * given through setCallbacks. Options and callbacks must be set before loadContentAsync, because
 * the request is built from the field values at that moment.
 */
package br.com.fennobex.univer.newHome;

import android.support.annotation.StringRes;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionManager;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.SectionRequest;

public class NewHomeContentProvider implements
        NewHomeContract.ContentProvider, ListSectionManager.Callbacks {

    private RequestCallback<ListSectionResponse> mCallbacks;

    /**
     * Stays null unless setSectionLocationId is called; NewHomePresenter never sets it.
     */
    private String mSectionLocationId;
    private boolean mWithSeries;
    private boolean mWithMovies;
    private boolean mWithSVOD;

    @Override
    public void loadContentAsync() {

        // A new manager is created for every load, so no fetcher state carries over between loads.
        ListSectionManager fetcher = new ListSectionManager();

        SectionRequest sectionRequest = new SectionRequest();
        sectionRequest.sectionLocationId = mSectionLocationId;
        sectionRequest.withSeries = mWithSeries;
        sectionRequest.withMovies = mWithMovies;
        sectionRequest.withSVOD = mWithSVOD;

        fetcher.fetchRequest(sectionRequest, this);
    }

    @Override
    public void setCallbacks(RequestCallback<ListSectionResponse> callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    public void setSectionLocationId(String sectionLocationId) {
        mSectionLocationId = sectionLocationId;
    }

    @Override
    public void setWithSeries(boolean withSeries) {
        mWithSeries = withSeries;
    }

    @Override
    public void setWithMovies(boolean withMovies) {
        mWithMovies = withMovies;
    }

    @Override
    public void setWithSVOD(boolean withSVOD) {
        mWithSVOD = withSVOD;
    }

    @Override
    public void onListSectionRequestFinished(ListSectionResponse listSectionResponse) {
        // A result that arrives before any callback is registered is dropped.
        if (mCallbacks != null) {
            mCallbacks.onSuccess(listSectionResponse);
        }
    }

    @Override
    public void onListSectionRequestFailed(@StringRes int messageId) {
        if (mCallbacks != null) {
            mCallbacks.onError(messageId);
        }
    }

    @Override
    public void onListSectionRequestFailed(String messageText) {
        if (mCallbacks != null) {
            mCallbacks.onError(messageText);
        }
    }
}
