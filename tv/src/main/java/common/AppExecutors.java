/*
 * Keeps one background thread for the whole process and a Handler on the main looper. Main-thread
 * work runs inline when the caller is already on that thread; otherwise it is posted and runs
 * after whatever is already queued. The background executor runs one task at a time, in submission
 * order.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on the main thread (execute, executeAndWait) or on one shared background thread
 * (getExecutor, background). A task handed over on the main thread runs at once, so the calls
 * made from it keep their order.
 */
public class AppExecutors {
    private static final String TAG = AppExecutors.class.getSimpleName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AppExecutors instance;
    /**
     * Static and never shut down, so every caller shares it, and a task that blocks holds up all
     * later ones.
     */
    private static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors();
                }
            }
        }
        return instance;
    }

    public static Executor getExecutor() {
        return backgroundExecutor;
    }

    public static Executor background() {
        return backgroundExecutor;
    }

    private static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public void execute(Runnable task) {
        if (isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    /**
     * Returns once the task has run on the main thread; an interrupt ends the wait early.
     */
    public void executeAndWait(Runnable task) {
        // Running inline avoids a deadlock: waiting on the main thread for a task posted to that
        // same thread would never end.
        if (isMainThread()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        mainHandler.post(() -> {
            try {
                task.run();
            } finally {
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Log.e(TAG, "executeAndWait: interrupted");
            // The task may still run after this early return; the interrupt flag is restored for
            // the caller.
            Thread.currentThread().interrupt();
        }
    }
}
