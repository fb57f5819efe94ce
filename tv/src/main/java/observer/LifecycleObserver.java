package observer;

import app.lifecycle.LifecycleListener;

/**
 * A LifecycleListener that a LifecycleDispatcher forwards the lifecycle to.
 */
public interface LifecycleObserver extends LifecycleListener {
}
