/*
 * Helpers that drive the app's activities in Robolectric as a user and the system would. They poll
 * the main looper while real loopback HTTP replies come in, rebuild process-level state, create
 * the activities and services the app starts, and read the visible text. Screens are chained with
 * next, which takes the next started activity's intent and builds it. newProcess, endProcess and
 * restart reset the static user state and Koin that would otherwise survive between runs in one
 * JVM.
 */
package br.com.fennobex.univer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.fennobex.framework.video.login.LoginManager;
import br.com.fennobex.looke.user.UserManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Drives the app's screens as a user does: waits while replies come in, follows started activities, reads the screen. */
public final class UniverScreens {

    private UniverScreens() {
    }

    /** Runs the main looper until done (or 10 s); replies of the real loopback HTTP arrive on it. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns false when the 10 s run out rather than failing, so the caller decides what to
        // do.
        return waitFor(done, 10000);
    }

    /** Lets the screen load for a while (delayed posts run: the clock moves on with the wait). */
    public static void settle() throws InterruptedException {
        // A condition that never holds makes it use the full 2 s, and it always returns false.
        waitFor(() -> false, 2000);
    }

    private static boolean waitFor(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is in wall time. The condition is checked first, so one that already holds
        // returns true without any idling.
        long deadline = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Each round moves the looper clock 10 ms and sleeps 10 ms, so looper time never runs
            // ahead of wall time. Over settle's 2000 ms, the clock moves at most 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return true;
    }

    /**
     * What Android does when the app's process starts and Robolectric leaves out: a new process
     * has no UserManager and no login listeners yet (the user is read again from what the app
     * stored), and the content providers that the manifest declares (Picasso's) are created.
     */
    public static void newProcess() throws Exception {
        forgetUser();
        Application app = RuntimeEnvironment.getApplication();
        // Creates every provider the manifest declares, under its own authority, as the system
        // does before the application starts. Class.forName throws if a declared provider class is
        // absent.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** The app's process is started again: the Application starts anew, as at a launch. */
    public static void restart() throws Exception {
        // endProcess runs first so that onCreate starts with no Koin and no user. onCreate is
        // called again on the same Application object; no new one is made.
        endProcess();
        newProcess();
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The process ends: what the app started for the whole process (Koin, its user) goes with it. */
    public static void endProcess() throws Exception {
        GlobalContextExtKt.stopKoin();
        forgetUser();
    }

    /**
     * Both fields are static, so they are set to null through a null target. A renamed field
     * throws NoSuchFieldException here.
     */
    private static void forgetUser() throws Exception {
        for (Field field : new Field[]{UserManager.class.getDeclaredField("instance"),
                LoginManager.class.getDeclaredField("mLoginCallbacks")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Waits for the next activity that the screen starts. */
    public static Intent nextIntent(Activity from) throws Exception {
        Intent[] intent = new Intent[1];
        // Assigns on every poll and stops at the first non-null intent. After 10 s with nothing
        // started, it returns null.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        return intent[0];
    }

    /** Waits for the next activity that the screen starts and creates it, as Android would. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        if (intent == null) {
            // A null here is what ends MobileLauncher's chain of screens.
            return null;
        }
        // The class comes from the intent's explicit component; an intent without a component
        // throws here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs what the new screen posted during setup before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Runs the services that the app started, as Android would; returns their names. */
    public static List<String> runStartedServices() throws Exception {
        List<String> ran = new ArrayList<>();
        Intent intent;
        // Drains the queue of started services, including any that a service run earlier in this
        // loop starts.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<?> type = Class.forName(intent.getComponent().getClassName());
            // An IntentService gets handleIntent, which runs its work on this thread. Any other
            // service gets onStartCommand with flags 0 and start id 1.
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent();
            } else {
                Robolectric.buildService(type.asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
            ran.add(type.getSimpleName());
        }
        return ran;
    }

    /** The texts of the shown TextViews and Buttons, in screen order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped together with all its children. isShown is false
        // when any ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        // Buttons are TextViews, so their labels count, while empty texts are left out. The walk
        // is depth first, so the order follows the view tree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
