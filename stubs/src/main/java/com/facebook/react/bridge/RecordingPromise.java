// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A Promise that records how it was settled, for a caller in place of JS. As in JS, the first
 * resolve or reject settles it and later ones change nothing; getSettleCount() counts them all.
 */
public class RecordingPromise implements Promise {
    private final CountDownLatch settled = new CountDownLatch(1);
    private int settleCount;
    private boolean rejected;
    private Object value;
    private String code;
    private String message;
    private Throwable throwable;
    private WritableMap userInfo;

    @Override
    public void resolve(Object value) {
        if (settle()) {
            this.value = value;
            settled.countDown();
        }
    }

    @Override
    public void reject(String code, String message) {
        reject(code, message, null, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, messageOf(throwable), throwable, null);
    }

    @Override
    public void reject(String code, WritableMap userInfo) {
        reject(code, null, null, userInfo);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, messageOf(throwable), throwable, null);
    }

    private void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
        if (settle()) {
            this.rejected = true;
            this.code = code;
            this.message = message;
            this.throwable = throwable;
            this.userInfo = userInfo;
            settled.countDown();
        }
    }

    private static String messageOf(Throwable throwable) {
        return throwable == null ? null : throwable.getMessage();
    }

    private synchronized boolean settle() {
        settleCount++;
        return settleCount == 1;
    }

    /**
     * Waits until the promise is settled; false if the time ran out first.
     */
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        return settled.await(timeout, unit);
    }

    public boolean isSettled() {
        return settled.getCount() == 0;
    }

    public boolean isResolved() {
        return isSettled() && !rejected;
    }

    public boolean isRejected() {
        return isSettled() && rejected;
    }

    public synchronized int getSettleCount() {
        return settleCount;
    }

    /**
     * The resolved value.
     */
    public Object getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public WritableMap getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        if (!isSettled()) {
            return "pending";
        }
        if (!rejected) {
            return "resolved " + value;
        }
        return "rejected " + code + " " + (userInfo != null ? userInfo : message);
    }
}
