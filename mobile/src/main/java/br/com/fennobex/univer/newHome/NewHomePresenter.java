/*
 * Drives the new home screen. start shows the spinner, enables movies, series and SVOD on the
 * content provider, registers itself as the callback and starts the load. On success it hides the
 * spinner and wraps the sections in a SectionPresenter and SectionAdapter that go to the view. On
 * either kind of error it hides the spinner and shows the message.
 */
package br.com.fennobex.univer.newHome;

import android.support.annotation.StringRes;

import br.com.fennobex.base.base.RequestCallback;
import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.framework.video.catalog.listsection.Section;
import br.com.fennobex.univer.newHome.section.SectionAdapter;
import br.com.fennobex.univer.newHome.section.SectionPresenter;

import java.util.List;

class NewHomePresenter implements NewHomeContract.Presenter,
        RequestCallback<ListSectionResponse> {

    private NewHomeContract.View mView;
    private NewHomeContract.ContentProvider mContentProvider;

    NewHomePresenter(
            NewHomeContract.View view,
            NewHomeContract.ContentProvider contentProvider) {

        mView = view;
        mContentProvider = contentProvider;

        // Registering with the view lets NewHomeFragment call start from onResume; the view's
        // reference is what keeps this presenter alive.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        loadCatalog();
    }

    @Override
    public void cancelDataFetching() {

    }

    @Override
    public void onSuccess(ListSectionResponse listSectionResponse) {
        mView.setLoadingIndicator(false);
        showSections(listSectionResponse.sections);
    }

    @Override
    public void onError(@StringRes int messageId) {
        mView.setLoadingIndicator(false);
        mView.showMessage(messageId);
    }

    @Override
    public void onError(String messageText) {
        mView.setLoadingIndicator(false);
        mView.showMessage(messageText);
    }

    private void loadCatalog() {
        mView.setLoadingIndicator(true);
        mContentProvider.setWithMovies(true);
        mContentProvider.setWithSeries(true);
        mContentProvider.setWithSVOD(true);
        // Set before loadContentAsync so the provider's result and failure callbacks reach this
        // presenter.
        mContentProvider.setCallbacks(this);
        mContentProvider.loadContentAsync();
    }

    /**
     * A new SectionPresenter and adapter are built for every result, replacing whatever list the
     * view showed before.
     */
    private void showSections( List<Section> sections) {

        SectionPresenter sectionPresenter = new SectionPresenter();
        sectionPresenter.setData(sections);

        SectionAdapter adapter = new SectionAdapter(sectionPresenter);

        mView.showSections(adapter);
    }
}
