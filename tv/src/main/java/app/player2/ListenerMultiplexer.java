package app.player2;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import x0.B_2;
import x0.F_2;
import x0.N_2;
import x0.y_2;

/**
 * Passes each source event on to every registered listener, in the order they were added.
 */
class ListenerMultiplexer implements N_2 {
    /**
     * With a copy-on-write list, a callback can add or clear listeners during dispatch without
     * ConcurrentModificationException. The running loop keeps its snapshot, and changes apply from
     * the next event.
     */
    private final List<N_2> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void J1(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        // An exception from one listener stops delivery to the listeners after it.
        for (N_2 listener : this.listeners) {
            listener.J1(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void R(int windowIndex, F_2.b_2 mediaPeriodId, B_2 mediaLoadData) {
        for (N_2 listener : this.listeners) {
            listener.R(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }

    /**
     * There is no duplicate check, so a listener added twice gets every event twice. Only
     * clearListeners removes listeners, and it removes all of them.
     */
    void addListener(N_2 listener) {
        this.listeners.add(listener);
    }

    void clearListeners() {
        this.listeners.clear();
    }

    @Override
    public void k0(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        for (N_2 listener : this.listeners) {
            listener.k0(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void o1(int windowIndex, F_2.b_2 mediaPeriodId, B_2 mediaLoadData) {
        for (N_2 listener : this.listeners) {
            listener.o1(windowIndex, mediaPeriodId, mediaLoadData);
        }
    }

    @Override
    public void r0(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData) {
        for (N_2 listener : this.listeners) {
            listener.r0(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData);
        }
    }

    @Override
    public void t1(int windowIndex, F_2.b_2 mediaPeriodId, y_2 loadEventInfo, B_2 mediaLoadData, IOException error, boolean wasCanceled) {
        for (N_2 listener : this.listeners) {
            listener.t1(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled);
        }
    }
}
