/*
 * Fans lifecycle callbacks out to registered LifecycleObserver instances. Observers sit in a set
 * backed by a WeakHashMap, so they are held only weakly. Adding the same observer twice keeps one
 * entry. Each callback walks the list from ListSnapshots.snapshot, not the live set, then calls
 * the matching method on each observer.
 */
package app.lifecycle;

import observer.LifecycleObserver;

import util.ListSnapshots;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A {@link app.lifecycle.LifecycleListener} implementation that forwards calls along.
 */
public final class LifecycleDispatcher implements LifecycleListener {
    /**
     * Weak keys: an observer with no strong reference elsewhere may drop out without
     * removeListener being called.
     */
    private final Set listeners =
            Collections.newSetFromMap(new WeakHashMap<>());

    public void clear() {
        listeners.clear();
    }

    public List getListeners() {
        return ListSnapshots.snapshot(listeners);
    }

    public void addListener(LifecycleObserver listener) {
        listeners.add(listener);
    }

    public void removeListener(LifecycleObserver listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDestroy() {
        // Looping over the snapshot list rather than the set itself is what lets an observer add
        // or remove listeners from inside its callback.
        for (LifecycleObserver lifecycleListener : (List<LifecycleObserver>) ListSnapshots.snapshot(listeners)) {
            lifecycleListener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        for (LifecycleObserver lifecycleListener : (List<LifecycleObserver>) ListSnapshots.snapshot(listeners)) {
            lifecycleListener.onStart();
        }
    }

    @Override
    public void onStop() {
        for (LifecycleObserver lifecycleListener : (List<LifecycleObserver>) ListSnapshots.snapshot(listeners)) {
            lifecycleListener.onStop();
        }
    }
}
