// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

/**
 * Told when the activity that hosts React resumes, pauses and is destroyed.
 */
public interface LifecycleEventListener {
    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
