/*
 * Contract for a unit of work that TaskPoolExecutor submits through invokeAll and may cancel later
 * from another thread.
 */
package br.com.fennobex.base;

import java.util.concurrent.Callable;

/**
 * A fetch that runs on a worker thread (see {@link TaskPoolExecutor}) and delivers its result
 * through its own listeners. cancel() stops the delivery.
 */
public interface BaseDataFetcher<T> extends Callable<T> {

    @Override
    T call() throws Exception;

    void cancel();
}
