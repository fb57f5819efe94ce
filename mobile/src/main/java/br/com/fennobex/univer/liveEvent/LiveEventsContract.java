/*
 * Defines the two-way contract for the live events screen: the presenter drives loading, screen
 * locking, the event list and the country filter through LiveEventsView, while the view calls
 * bindView, request and cancelRequest.
 */
package br.com.fennobex.univer.liveEvent;

import android.app.Activity;
import android.content.Context;

import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.model.Country;

import java.util.List;

public class LiveEventsContract {

    public interface LiveEventsView {
        void showMessage(String message);

        void showLoading();

        void hideLoading();

        void holdScreen();

        void releaseScreen();

        void stopSwipeLoading();

        Context getContext();

        void addAllLiveEvents(List<LiveEvent> liveEvents);

        Activity getActivity();

        void setupToolbarFilter(List<Country> countries);
    }

    public interface Presenter {
        void bindView(LiveEventsView view);

        void request();

        void cancelRequest();
    }
}
