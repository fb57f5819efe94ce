/*
 * Declares the three roles of the new home screen. The View shows a section adapter, messages and
 * a loading spinner. The Presenter adds nothing to BasePresenter. The ContentProvider loads a
 * ListSectionResponse filtered by a section location and by content types.
 */
package br.com.fennobex.univer.newHome;

import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;

import br.com.fennobex.framework.video.catalog.listsection.ListSectionResponse;
import br.com.fennobex.univer.BaseContentLoader;
import br.com.fennobex.univer.BasePresenter;
import br.com.fennobex.univer.BaseView;

class NewHomeContract {
    interface View extends BaseView<Presenter> {
        void showSections(RecyclerView.Adapter adapter);

        void showMessage(String messageText);

        void showMessage(@StringRes int messageId);

        void setLoadingIndicator(boolean active);
    }



    interface Presenter extends BasePresenter {

    }

    interface ContentProvider extends BaseContentLoader<ListSectionResponse> {
        void setSectionLocationId(String sectionLocationId);

        void setWithSeries(boolean withSeries);

        void setWithMovies(boolean withMovies);

        void setWithSVOD(boolean withSVOD);
    }
}
