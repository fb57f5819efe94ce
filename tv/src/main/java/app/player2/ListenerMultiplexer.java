/*
 * Fans each media-source load and format event out to every registered listener, in the order they
 * were added, with the arguments passed through unchanged. The list is a CopyOnWriteArrayList, so
 * each loop walks a snapshot. An add or clear made while an event is being delivered, even from
 * inside a listener, neither throws ConcurrentModificationException nor changes who receives that
 * event. No callback catches anything, so a listener that throws stops that event from reaching
 * the listeners after it.
 */
package app.player2;

import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ListenerMultiplexer implements MediaSourceEventListener {
    /**
     * Every add and clear copies the backing array, which keeps iteration free of locks at the
     * cost of slower writes; with no listeners each callback does nothing.
     */
    private final List<MediaSourceEventListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }

    /**
     * There is no duplicate check, so a listener added twice gets every event twice. Only
     * clear removes listeners, and it removes all of them.
     */
    void add(MediaSourceEventListener listener) {
        this.listeners.add(listener);
    }

    /**
     * After this, events are dropped until add is called again, but a loop already running still
     * finishes over its old snapshot.
     */
    void clear() {
        this.listeners.clear();
    }

    @Override
    public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }

    @Override
    public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
        for (MediaSourceEventListener listener : this.listeners) {
            listener.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }
}
