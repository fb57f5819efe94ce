/*
 * Holds the current live event as LiveData for screens to observe, plus a translation offset
 * updated by setLiveTranslatePos.
 */
package br.com.fennobex.univer.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import br.com.fennobex.framework.video.live.get.LiveEvent;

public class CatalogViewModel extends ViewModel {
    private int mScrollValue = 0;
    private MutableLiveData<Integer> mTransPos = new MutableLiveData<>();
    private MutableLiveData<LiveEvent> mLiveEvent = new MutableLiveData<>();

    public void setLiveEvent(LiveEvent data) {
        mLiveEvent.setValue(data);
    }

    public LiveData<LiveEvent> getLiveEvent() {
        return mLiveEvent;
    }

    /**
     * Publishes mScrollValue minus position only when the result is zero or negative, then stores
     * position. Starting from 100, a call with 150 emits -50 and stores 150; a later call with 120
     * gives 30 and is ignored.
     */
    public void setLiveTranslatePos(int position) {
        int currentPos = mScrollValue - position;
        if (currentPos <= 0) {
            mTransPos.setValue(currentPos);
            mScrollValue = position;
        }
    }

    public LiveData<Integer> getTransPos() {
        return mTransPos;
    }


}
