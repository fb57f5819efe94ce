/*
 * Implemented by whatever an owner must notify at its start, stop and destruction.
 */
package app.lifecycle;

/**
 * Told when its owner starts, stops and is destroyed.
 */
public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
