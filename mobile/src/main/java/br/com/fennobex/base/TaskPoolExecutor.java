/*
 * Collects fetchers; executeAll then runs a coordinator on a fresh cached pool that submits a
 * snapshot of them with invokeAll, waits for every one and records whether any threw. The verdict
 * is posted to the main looper, so the listeners run on the UI thread. cancelAll cancels each
 * fetcher and shuts the current pool down at once, and an interrupted coordinator returns without
 * calling either listener.
 */
package br.com.fennobex.base;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * Runs a set of data fetchers side by side on worker threads. When all have returned, the error
 * listener (if a fetcher threw) or the finish listener is called on the main thread.
 */
public class TaskPoolExecutor<T> {

    public interface OnFinishTasksListener {
        void onTasksFinished();
    }

    public interface OnExecutionErrorListener {
        void onTasksExecutionError();
    }

    /**
     * Kept after executeAll so that cancelAll can reach every fetcher added so far.
     */
    private final List<BaseDataFetcher<T>> mTasks = new ArrayList<>();
    private ExecutorService mExecutor;

    private TaskPoolExecutor() {
    }

    public static <T> TaskPoolExecutor<T> createPool() {
        return new TaskPoolExecutor<>();
    }

    public TaskPoolExecutor<T> addTask(BaseDataFetcher<T> task) {
        mTasks.add(task);
        return this;
    }

    /**
     * Either listener may be null.
     */
    public void executeAll(final OnFinishTasksListener onFinish, final OnExecutionErrorListener onError) {
        // A snapshot, so tasks added during a run do not join it.
        final List<BaseDataFetcher<T>> tasks = new ArrayList<>(mTasks);
        // The coordinator and the tasks share this pool; a cached pool grows as needed, so the
        // blocked coordinator never takes a thread the tasks need.
        final ExecutorService executor = Executors.newCachedThreadPool();
        mExecutor = executor;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean failed = false;
                try {
                    // invokeAll blocks until every task is done and returns the futures in task
                    // order, so get never waits here.
                    for (Future<T> future : executor.invokeAll(tasks)) {
                        try {
                            future.get();
                        } catch (ExecutionException e) {
                            // One failure does not stop the loop, so every future is drained
                            // before the result is reported.
                            e.printStackTrace();
                            failed = true;
                        }
                    }
                } catch (InterruptedException | CancellationException | RejectedExecutionException e) {
                    // cancelAll: nobody is told
                    return;
                }
                executor.shutdown();

                final boolean executionError = failed;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (executionError) {
                            if (onError != null) {
                                onError.onTasksExecutionError();
                            }
                        } else if (onFinish != null) {
                            onFinish.onTasksFinished();
                        }
                    }
                });
            }
        });
    }

    /**
     * Cancels every fetcher, so none delivers, and stops the workers.
     */
    public void cancelAll() {
        for (BaseDataFetcher<T> task : mTasks) {
            task.cancel();
        }
        if (mExecutor != null) {
            mExecutor.shutdownNow();
            mExecutor = null;
        }
    }
}
