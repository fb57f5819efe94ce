/*
 * Loads the current day's live events through LiveEventsProxy and passes them to a bound
 * LiveEventsView, so bindView must come before request. request shows loading, locks the screen
 * and asks the proxy for events. When the response arrives, the presenter releases both
 * indicators. It then drops events whose end has passed, puts an extra country at the front and
 * hands the countries to the toolbar filter. The cancel and error paths only release the loading
 * state.
 */
package br.com.fennobex.univer.liveEvent;

import android.util.Log;

import br.com.fennobex.base.DateUtils;
import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;
import br.com.fennobex.framework.video.live.get.LiveEvent;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;
import br.com.fennobex.framework.video.model.Country;
import br.com.fennobex.looke.proxy.LiveEventsProxy;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LiveEventsPresenter implements LiveEventsContract.Presenter,
        LiveEventsCallback {
    private static final String TAG = LiveEventsPresenter.class.getSimpleName();

    private LiveEventsContract.LiveEventsView mView;
    private LiveEventsProxy mLiveEventsProxy;
    private DateUtils mDateTimeUtils;

    public void setProxy(LiveEventsProxy proxy) {
        mLiveEventsProxy = proxy;
    }

    public LiveEventsPresenter(LiveEventsProxy proxy) {
        mLiveEventsProxy = proxy;
    }

    public LiveEventsPresenter() {
        // This constructor registers the presenter as the proxy's callback and creates the
        // DateUtils that removeFinishedEvents reads.
        mLiveEventsProxy = new LiveEventsProxy(this);
        mDateTimeUtils = new DateUtils();
    }

    @Override
    public void bindView(LiveEventsContract.LiveEventsView liveEventsViewview) {
        this.mView = liveEventsViewview;
    }

    @Override
    public void request() {
        try {
            startLoadingScreen();
            // If this throws ParseException, the trace is printed and no request is sent, so the
            // loading state set just above is not released here.
            Date currentDate = new DateUtils().getBrasilianCurrentDate("yyyy-MM-dd");
            mLiveEventsProxy.requestLiveEventList(currentDate, null);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelRequest() {
        stopLoadingScreen();
        if (mLiveEventsProxy != null)
            this.mLiveEventsProxy.cancelRequest();
    }

    private void startLoadingScreen() {
        mView.showLoading();
        mView.holdScreen();
    }

    private void stopLoadingScreen() {
        mView.hideLoading();
        mView.releaseScreen();
    }

    private void stopSwipeLoading() {
        mView.stopSwipeLoading();
    }

    @Override
    public void onGetLiveEventsResponse(GetLiveEventsResponse response) {
        Log.d(TAG, "onGetLiveEventsResponse: ");
        // Both indicators are cleared before any parsing, so they stop even when filtering throws.
        stopLoadingScreen();
        stopSwipeLoading();

        try {
            if (response.getGetLiveEventsResult().getLiveEvents() != null) {
                mView.addAllLiveEvents(removeFinishedEvents(response.getGetLiveEventsResult().getLiveEvents()));
            }

            if (response.getGetLiveEventsResult().getCountries() != null) {
                List<Country> countries = new ArrayList<>();
                countries.addAll(response.getGetLiveEventsResult().getCountries());
                // Inserted at index 0 so the entry with id -1 is first in the filter, ahead of the
                // server's countries.
                countries.add(0, new Country(-1, "TD", "Todos", ""));
                mView.setupToolbarFilter(countries);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetLiveEventsResponseError(int errorCode) {
        stopLoadingScreen();
        Log.d(TAG, "onGetLiveEventsResponseError: ");
    }

    /**
     * Works in two passes, collecting first and removing after, because removing inside the
     * for-each would throw ConcurrentModificationException. It changes and returns the same list.
     * An event that ended one minute ago is removed; one ending exactly now stays, since before()
     * is strict.
     */
    public List<LiveEvent> removeFinishedEvents(List<LiveEvent> liveEventList) throws ParseException {
        Date today = mDateTimeUtils.getBrasilianCurrentDate();

        List<LiveEvent> liveEventsToRemoveList = new ArrayList<>();
        for (LiveEvent liveEvent : liveEventList) {
            // An end string that does not match this pattern throws ParseException out of the
            // method, so the caller neither adds events nor sets the filter.
            Date dateEnd = mDateTimeUtils.parseStringToDate(liveEvent.getDateEndString(), "yyyy-MM-dd'T'HH:mm");
            if (dateEnd.before(today))
                liveEventsToRemoveList.add(liveEvent);
        }

        for (LiveEvent liveEventToRemove : liveEventsToRemoveList) {
            liveEventList.remove(liveEventToRemove);
        }
        return liveEventList;
    }
}
