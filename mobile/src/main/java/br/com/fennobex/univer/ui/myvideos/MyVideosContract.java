/*
 * Splits the My Videos screen into two sides. The presenter is called by the activity for
 * fetching, paging and gift redemption. The home view is called back by the presenter to show
 * rows, errors, loading and enabled state.
 */
package br.com.fennobex.univer.ui.myvideos;

import android.support.annotation.StringRes;

import br.com.fennobex.framework.video.history.History;

import java.util.ArrayList;

public class MyVideosContract {
    public interface MyVideosPresenter {
        void fetchMyVideosRequest();

        void getNextPageAsync();

        void performGiftCodePurchase();

        void remakeRequest();
    }

    public interface MyVideosHome {
        /**
         * When reload is true, the rows replace the current list.
         */
        void onDataFetched(ArrayList<History> list, boolean reload);

        void onDataFetchError(String msg);

        void onDataFetchError(@StringRes int stringId);

        void setLoadingIndicator(boolean active);

        String getGiftCodeNumber();

        void allowOrDisableGiftViews(boolean allow);

        void canUpdateScroll(boolean canUpdate);

        void cleanEdtTxt();

        void showMessage(String mMessage);
    }
}
