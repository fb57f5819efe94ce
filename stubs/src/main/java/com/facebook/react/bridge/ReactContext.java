// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The Context that modules and views share with the host: it finds native modules, gives the JS
 * modules and knows the current activity.
 *
 * No JS engine runs here. What the app sends to JS is recorded instead: every
 * RCTDeviceEventEmitter.emit and RCTEventEmitter.receiveEvent call is kept, in order, in
 * getEmittedEvents(), and every intent handed to the app in getNewIntents().
 */
public class ReactContext extends ContextWrapper {
    /**
     * What a ReactApplicationContext and its ThemedReactContexts have in common.
     */
    private static final class State {
        final Map<Class<?>, NativeModule> nativeModules = new LinkedHashMap<>();
        final List<EmittedEvent> emittedEvents = new CopyOnWriteArrayList<>();
        final List<Intent> newIntents = new CopyOnWriteArrayList<>();
        final JSModules jsModules = new JSModules(emittedEvents);
        volatile Activity currentActivity;
        Handler nativeModulesHandler;
    }

    /**
     * The JS modules, which record each call as an EmittedEvent.
     */
    private static final class JSModules
            implements DeviceEventManagerModule.RCTDeviceEventEmitter, RCTEventEmitter {
        private final List<EmittedEvent> emittedEvents;

        JSModules(List<EmittedEvent> emittedEvents) {
            this.emittedEvents = emittedEvents;
        }

        @Override
        public void emit(String eventName, Object data) {
            emittedEvents.add(new EmittedEvent(EmittedEvent.NO_TARGET, eventName, data));
        }

        @Override
        public void receiveEvent(int targetTag, String eventName, WritableMap event) {
            emittedEvents.add(new EmittedEvent(targetTag, eventName, event));
        }
    }

    private final State state;

    public ReactContext(Context base) {
        super(base);
        state = new State();
    }

    /**
     * A context over another base that shares sharedWith's modules, events and activity.
     */
    protected ReactContext(Context base, ReactContext sharedWith) {
        super(base);
        state = sharedWith.state;
    }

    /**
     * Called by the host once the packages have made their modules.
     */
    public void registerNativeModules(Collection<? extends NativeModule> modules) {
        synchronized (state.nativeModules) {
            for (NativeModule module : modules) {
                // Keyed by class, so a second module of one class silently replaces the first;
                // React Native's registry keys by getName and throws on a duplicate unless the
                // module may override.
                state.nativeModules.put(module.getClass(), module);
            }
        }
    }

    /**
     * The registered module of that class (or the first that is an instance of it), or null.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        synchronized (state.nativeModules) {
            NativeModule module = state.nativeModules.get(nativeModuleInterface);
            if (module == null) {
                for (NativeModule candidate : state.nativeModules.values()) {
                    if (nativeModuleInterface.isInstance(candidate)) {
                        module = candidate;
                        break;
                    }
                }
            }
            return nativeModuleInterface.cast(module);
        }
    }

    /**
     * The registered module that JS knows by that name (NativeModule.getName), or null.
     */
    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : getNativeModules()) {
            if (module.getName().equals(moduleName)) {
                return module;
            }
        }
        return null;
    }

    public List<NativeModule> getNativeModules() {
        synchronized (state.nativeModules) {
            return new ArrayList<>(state.nativeModules.values());
        }
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        // Only the two emitter interfaces are given; any other throws, where React Native gives a
        // proxy that calls into JS.
        if (!jsInterface.isInstance(state.jsModules)) {
            throw new IllegalArgumentException("No JS module " + jsInterface.getName());
        }
        return jsInterface.cast(state.jsModules);
    }

    /**
     * Everything sent to JS so far, oldest first. The list is live: later events appear in it.
     */
    public List<EmittedEvent> getEmittedEvents() {
        return state.emittedEvents;
    }

    /**
     * Every intent the activity handed to the app (ReactActivityDelegate.onNewIntent), oldest
     * first.
     */
    public List<Intent> getNewIntents() {
        return state.newIntents;
    }

    public void onNewIntent(Intent intent) {
        // Only recorded; React Native's context hands the intent to each ActivityEventListener
        // instead.
        state.newIntents.add(intent);
    }

    public Activity getCurrentActivity() {
        return state.currentActivity;
    }

    public void onHostResume(Activity activity) {
        // Only records the activity; React Native's context also tells each
        // LifecycleEventListener, which this stub has no way to add.
        state.currentActivity = activity;
    }

    public void onHostDestroy(Activity activity) {
        if (state.currentActivity == activity) {
            state.currentActivity = null;
        }
    }

    /**
     * Posts the runnable to the thread where JS's calls of native module methods run.
     */
    public void runOnNativeModulesQueueThread(Runnable runnable) {
        synchronized (state) {
            if (state.nativeModulesHandler == null) {
                HandlerThread thread = new HandlerThread("mqt_native_modules");
                thread.start();
                state.nativeModulesHandler = new Handler(thread.getLooper());
            }
            state.nativeModulesHandler.post(runnable);
        }
    }

    /**
     * Runs the runnable on the main thread: at once when called there, else posted to it.
     */
    public void runOnUiQueueThread(Runnable runnable) {
        UiThreadUtil.runOnUiThread(runnable);
    }
}
