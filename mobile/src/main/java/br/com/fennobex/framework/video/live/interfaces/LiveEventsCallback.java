/*
 * Receives a live-events fetch result: the parsed response on success, or an int error code.
 */
package br.com.fennobex.framework.video.live.interfaces;

import br.com.fennobex.framework.video.live.get.GetLiveEventsResponse;

public interface LiveEventsCallback {
	public void onGetLiveEventsResponse(GetLiveEventsResponse liveEvents);
	public void onGetLiveEventsResponseError(int error);
}
