/*
 * Drives the app under Robolectric the way JS and Android would. start creates and binds
 * PlayerService, launches MainActivity and keeps the React context that MainApplication's host
 * built. call and callVoid run native module methods by name and wait through waitFor, which steps
 * the main looper while real threads progress. runServices plays Android's part for started and
 * stopped services, keeping the running ones in the services map. addView, viewManager and events
 * let tests create managed views and read what was sent to JS.
 */
package com.bratator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bratator.nxpal.service.PlayerService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.EmittedEvent;
import com.facebook.react.bridge.JavaModuleWrapper;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.RecordingPromise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.function.BooleanSupplier;

/**
 * The host's part, for TvLauncher and the tests: starts MainApplication and MainActivity under
 * Robolectric (the React Native stand-in makes the React context from MainApplication's packages)
 * and calls the native modules as JS does, by name, on the native modules thread.
 */
public final class JsHost {
    /**
     * The activity's controller; tests use get() for the running MainActivity and its content
     * view.
     */
    public final ActivityController<MainActivity> activity;
    public final ReactContext reactContext;
    /**
     * Running services keyed by class name in insertion order; runServices adds and removes
     * entries, and playerService reads the PlayerService entry.
     */
    private final Map<String, ServiceController<?>> services = new LinkedHashMap<>();

    private JsHost(ActivityController<MainActivity> activity) {
        this.activity = activity;
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        // Read after setup has already run, because the controller is built and set up before this
        // constructor is entered.
        this.reactContext = application.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    }

    public static JsHost start() {
        // The default launch is a plain ACTION_MAIN intent.
        return start(new Intent(Intent.ACTION_MAIN));
    }

    public static JsHost start(Intent intent) {
        Application application = RuntimeEnvironment.getApplication();
        // The device keeps what the app logs, where its logcat reads it (unless robolectric.logging sends it elsewhere).
        if (ShadowLog.stream == null && System.getenv("DEVICE_LOG_DIR") != null) {
            // Each process appends to its own file named by its pid, and the true flag flushes on
            // every println, so lines reach the file as they are logged.
            File log = new File(System.getenv("DEVICE_LOG_DIR"), ProcessHandle.current().pid() + ".log");
            try {
                log.getParentFile().mkdirs();
                ShadowLog.stream = new PrintStream(new FileOutputStream(log, true), true);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        // Android makes the player service when the app binds to it and hands over its binder.
        Intent playerService = new Intent(application, PlayerService.class);
        // The service is created and its binder registered before the activity starts, so a bind
        // made during the app's startup already finds it.
        ServiceController<PlayerService> service = Robolectric.buildService(PlayerService.class, playerService).create();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(playerService,
                playerService.getComponent(), service.get().onBind(playerService));
        // setClass fixes the component to MainActivity whatever the caller's intent named, while
        // keeping the intent's action and extras.
        intent.setClass(application, MainActivity.class);
        JsHost host = new JsHost(Robolectric.buildActivity(MainActivity.class, intent).setup());
        // Registered under its class name so that a later start of PlayerService in runServices
        // reuses this instance instead of building another.
        host.services.put(PlayerService.class.getName(), service);
        return host;
    }

    /**
     * Does Android's part for the services the app started or stopped since the last call: makes
     * a started service that does not run yet and hands it the start command; destroys a service
     * that was stopped or stopped itself. Returns the services that run.
     */
    public Map<String, ServiceController<?>> runServices() {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        // Drains the started-service queue; a start for a service already running only delivers
        // another start command to the same instance.
        while ((intent = application.getNextStartedService()) != null) {
            ServiceController<?> service = services.get(intent.getComponent().getClassName());
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Service.class), intent).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(intent.getComponent().getClassName(), service);
            }
            // Every start command is delivered with flags 0 and start id 1.
            service.withIntent(intent).startCommand(0, 1);
        }
        // Stops are handled after all starts, so a service started and stopped since the last call
        // is created, started and then destroyed.
        while ((intent = application.getNextStoppedService()) != null) {
            // A stop for a service that never ran here finds no entry and is ignored.
            ServiceController<?> service = services.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.destroy();
            }
        }
        // Iterates over a copy because the loop removes entries from the live map.
        for (ServiceController<?> service : new ArrayList<>(services.values())) {
            if (shadowOf(service.get()).isStoppedBySelf()) {
                services.values().remove(service);
                service.destroy();
                // Destroying a service can start or stop others, so the whole pass runs again
                // before this loop continues.
                runServices();
            }
        }
        // The live map is returned, so it also reflects later calls.
        return services;
    }

    /**
     * Makes a view of the manager as the host does when JS renders its component, in the root
     * view, and sets the props given as keys and values.
     */
    public View addView(String managerName, int reactTag, int width, int height, Object... props) {
        ViewManager manager = viewManager(managerName);
        // The ThemedReactContext pairs the React context with the activity, as it is for views
        // that JS renders.
        View view = manager.createView(reactTag, new ThemedReactContext((ReactApplicationContext) reactContext, activity.get()));
        ((ViewGroup) activity.get().findViewById(android.R.id.content)).addView(view, width, height);
        // Props go through the manager's normal setters after the view is in the hierarchy; a null
        // value resets a prop, as FocusViewsTest relies on.
        manager.updateProperties(view, map(props));
        return view;
    }

    /**
     * A JS object of the keys and values given.
     */
    public static WritableMap map(Object... keysAndValues) {
        Map<String, Object> values = new LinkedHashMap<>();
        // Takes arguments as key and value pairs: an odd count fails on the missing value, and
        // every key must be a String or the cast throws.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return Arguments.makeNativeMap(values);
    }

    public PlayerService playerService() {
        // Throws a NullPointerException once runServices has destroyed PlayerService, since its
        // entry is then gone.
        return (PlayerService) services.get(PlayerService.class.getName()).get();
    }

    public ViewManager viewManager(String name) {
        MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
        // Searches the managers the React instance built and returns the first whose getName
        // equals the JS component name exactly.
        for (ViewManager manager : application.getReactNativeHost().getReactInstanceManager().getViewManagers()) {
            if (manager.getName().equals(name)) {
                return manager;
            }
        }
        throw new IllegalArgumentException("No view manager " + name);
    }

    /**
     * Robolectric's active network is connected but not validated; downloads wait for a validated
     * one.
     */
    public static void validateNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A fresh capability set carrying INTERNET and VALIDATED replaces the active network's
        // own, so code that checks for a validated connection finds one.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Robolectric's device has no decoders: this H.264 one passes samples through, so the video
     * renderer plays the local backend's stream.
     */
    public static void addPassThroughVideoDecoder() {
        // The 64x36 size matches the video track of the local backend's stream, as DownloadsTest's
        // media description shows.
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 64, 36);
        CodecProfileLevel profileLevel = new CodecProfileLevel();
        profileLevel.profile = CodecProfileLevel.AVCProfileBaseline;
        profileLevel.level = CodecProfileLevel.AVCLevel31;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("test.avc.decoder")
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format)
                        .setProfileLevels(new CodecProfileLevel[] {profileLevel})
                        .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible})
                        .build())
                .build());
        ShadowMediaCodec.addDecoder("test.avc.decoder",
                new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> out.put(in)));
    }

    /**
     * Calls module.method(args..., promise) and waits (10 s at most) until the promise settles.
     */
    public RecordingPromise call(String module, String method, Object... args) {
        return call(10_000, module, method, args);
    }

    public RecordingPromise call(long timeoutMs, String module, String method, Object... args) {
        RecordingPromise promise = new RecordingPromise();
        // The promise is appended as the last argument, the place where React Native promise
        // methods take it.
        Object[] all = Arrays.copyOf(args, args.length + 1);
        all[args.length] = promise;
        Future<Void> call = invoke(module, method, all);
        // Returns as soon as the promise settles; if the invocation itself threw, failed raises an
        // AssertionError instead, and on timeout the unsettled promise is returned.
        waitFor(() -> promise.isSettled() || failed(call), timeoutMs);
        return promise;
    }

    /**
     * Calls a method without a promise and waits until it has returned; what it threw is thrown.
     */
    public void callVoid(String module, String method, Object... args) throws Exception {
        Future<Void> call = invoke(module, method, args);
        // waitFor keeps the main looper running until the call finishes, and get then rethrows a
        // failure wrapped in an ExecutionException.
        waitFor(call::isDone, 10_000);
        call.get();
    }

    private Future<Void> invoke(String module, String method, Object[] args) {
        NativeModule nativeModule = reactContext.getNativeModule(module);
        if (nativeModule == null) {
            throw new IllegalArgumentException("No native module " + module);
        }
        // The wrapper's Future completes when the method has returned, or holds what the method
        // threw.
        return new JavaModuleWrapper(reactContext, nativeModule).invoke(method, args);
    }

    private static boolean failed(Future<Void> call) {
        // A call that is still running has not failed; for a finished call, get only throws when
        // the method did.
        if (!call.isDone()) {
            return false;
        }
        try {
            call.get();
            return false;
        } catch (Exception e) {
            // The cause is taken out of the ExecutionException, so the assertion shows the
            // method's own exception.
            throw new AssertionError("The call threw", e.getCause());
        }
    }

    /**
     * The events of that name sent to JS so far.
     */
    public List<Object> events(String name) {
        // Collects only the payloads, in emission order, from every event sent to JS so far;
        // nothing is cleared between calls.
        List<Object> data = new ArrayList<>();
        for (EmittedEvent event : reactContext.getEmittedEvents()) {
            if (event.name.equals(name)) {
                data.add(event.data);
            }
        }
        return data;
    }

    /**
     * Runs the main looper and lets the clock advance with real time (the app's players, loaders
     * and services run on real threads) until the condition holds or timeoutMs of real time have
     * passed; returns the condition.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        // The deadline is measured in real time, not on the looper's clock.
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Each round runs the main looper's tasks that fall due within 20 ms of looper time,
            // then sleeps 10 ms of real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // The condition is checked once more, so a result reached in the last round still counts.
        return condition.getAsBoolean();
    }
}
