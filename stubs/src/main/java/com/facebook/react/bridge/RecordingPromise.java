// Stand-in for React Native's host API (not served here).
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;

/**
 * A Promise that records how it was settled, for a caller in place of JS. As in JS, the first
 * resolve or reject settles it and later ones change nothing.
 */
public class RecordingPromise implements Promise {
    private final CountDownLatch settled = new CountDownLatch(1);
    private int settleCount;
    private boolean rejected;
    private Object value;
    private String code;
    private String message;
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
        reject(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, messageOf(throwable), null);
    }

    @Override
    public void reject(String code, WritableMap userInfo) {
        reject(code, null, userInfo);
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, messageOf(throwable), null);
    }

    private void reject(String code, String message, WritableMap userInfo) {
        if (settle()) {
            this.rejected = true;
            this.code = code;
            this.message = message;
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

    public boolean isSettled() {
        return settled.getCount() == 0;
    }

    public boolean isResolved() {
        return isSettled() && !rejected;
    }

    public boolean isRejected() {
        return isSettled() && rejected;
    }

    /**
     * The resolved value.
     */
    public Object getValue() {
        return value;
    }

    public String getMessage() {
        return message;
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
