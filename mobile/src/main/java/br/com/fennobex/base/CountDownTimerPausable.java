/*
 * Wraps a platform CountDownTimer so that it can be stopped and started again, with the inner
 * timer forwarding ticks and finish to the abstract callbacks. A new inner timer is built on every
 * start, so a pause loses the elapsed time and the next start runs the full duration again.
 */
package br.com.fennobex.base;

import android.os.CountDownTimer;

/**
 * A CountDownTimer that can be paused. start() always counts the whole time again.
 */
public abstract class CountDownTimerPausable {

    private final long mMillisInFuture;
    private final long mCountDownInterval;
    /**
     * Null whenever no countdown is running, and replaced on each start.
     */
    private CountDownTimer mTimer;
    private boolean mPaused;

    public CountDownTimerPausable(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountDownInterval = countDownInterval;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();

    public synchronized void start() {
        // Any running timer is cancelled first, so two starts never leave two countdowns firing
        // callbacks.
        stopTimer();
        mPaused = false;
        mTimer = new CountDownTimer(mMillisInFuture, mCountDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                CountDownTimerPausable.this.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                CountDownTimerPausable.this.onFinish();
            }
        };
        mTimer.start();
    }

    public synchronized void pause() {
        stopTimer();
        mPaused = true;
    }

    public synchronized void cancel() {
        stopTimer();
        mPaused = false;
    }

    public boolean isPaused() {
        return mPaused;
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
