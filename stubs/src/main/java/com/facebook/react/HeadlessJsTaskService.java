// Stand-in for React Native's host API (not served here).
package com.facebook.react;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;

/**
 * A service that starts a headless JS task for each start command: it asks getTaskConfig for the
 * task, makes sure the React context exists and records the task (getStartedTasks), since no JS
 * engine runs it here.
 */
public abstract class HeadlessJsTaskService extends Service {
    private final List<HeadlessJsTaskConfig> startedTasks = new CopyOnWriteArrayList<>();

    /**
     * The task to start for this intent, or null to start none.
     */
    protected abstract HeadlessJsTaskConfig getTaskConfig(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
        if (taskConfig != null) {
            getReactNativeHost().getReactInstanceManager().createReactContext();
            startedTasks.add(taskConfig);
        }
        // START_NOT_STICKY even when a task was recorded; React Native's service returns
        // START_REDELIVER_INTENT once it starts a task.
        return START_NOT_STICKY;
    }

    public List<HeadlessJsTaskConfig> getStartedTasks() {
        return new ArrayList<>(startedTasks);
    }

    protected ReactNativeHost getReactNativeHost() {
        return ((ReactApplication) getApplication()).getReactNativeHost();
    }

    /**
     * The name ReactNativeKeepAliveService calls getReactNativeHost by.
     */
    protected ReactNativeHost f() {
        return getReactNativeHost();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
