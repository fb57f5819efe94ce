/*
 * Requests live events within a start-to-end date range through a LiveEventsManager created with
 * the proxy. Results go to the callback fixed at construction, and cancelRequest acts on the same
 * manager.
 */
package br.com.fennobex.looke.proxy;

import br.com.fennobex.framework.video.live.LiveEventsManager;
import br.com.fennobex.framework.video.live.get.GetLiveEventsRequest;
import br.com.fennobex.framework.video.live.interfaces.LiveEventsCallback;

import java.util.Date;

public class LiveEventsProxy {

    private LiveEventsCallback mCallback;
    private LiveEventsManager mManager;

    public LiveEventsProxy(LiveEventsCallback callback){
        mCallback = callback;
        mManager = new LiveEventsManager();
    }

    public void requestLiveEventList(Date start, Date end){
        GetLiveEventsRequest request = new GetLiveEventsRequest(start, end);
        mManager.fetch(request, mCallback);
    }

    public void cancelRequest() {
        if(mManager != null) {
            mManager.cancelRequest();
        }
    }

}
