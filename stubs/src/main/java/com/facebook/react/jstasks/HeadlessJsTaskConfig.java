// Stand-in for React Native's host API (not served here).
package com.facebook.react.jstasks;

import com.facebook.react.bridge.WritableMap;

/**
 * A headless JS task to start: its registered name, its argument, its timeout in ms (0 for none)
 * and whether it may run while the app is in the foreground.
 */
public class HeadlessJsTaskConfig {
    private final String taskKey;
    private final WritableMap data;
    /**
     * React Native reads this and allowedInForeground through getTimeout and
     * isAllowedInForeground; here nothing reads either.
     */
    private final long timeout;
    private final boolean allowedInForeground;

    public HeadlessJsTaskConfig(String taskKey, WritableMap data, long timeout, boolean allowedInForeground) {
        this.taskKey = taskKey;
        this.data = data;
        this.timeout = timeout;
        this.allowedInForeground = allowedInForeground;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public WritableMap getData() {
        return data;
    }

    @Override
    public String toString() {
        return taskKey + " " + data;
    }
}
