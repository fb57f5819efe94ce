/*
 * A Future that holds its result from construction, so either get returns it at once, ignores any
 * timeout and never throws. It cannot be cancelled, so cancel and isCancelled return false and
 * isDone returns true.
 */
package com.bratator.modules.adservice.impl;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class CompletedFuture<T> implements Future<T> {
    public final T result;

    public CompletedFuture(T result) {
        this.result = result;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public final T get() {
        return result;
    }

    @Override
    public final T get(long timeout, TimeUnit unit) {
        return result;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }
}
