/*
 * Runs a pausable countdown that ignores its ticks and, when it finishes, notifies an optional
 * PlayerTimerCallback.
 */
package br.com.fennobex.framework.video.player;

import br.com.fennobex.base.CountDownTimerPausable;

public class PlayerCountDownTimer extends CountDownTimerPausable {

	private static final int DEFAULT_MILLIS_IN_FUTURE = 4000;

	private PlayerTimerCallback mPlayerTimerCallback;
	
	public interface PlayerTimerCallback {
		public void onPlayerTimerFinished();
	}	
	
	public PlayerCountDownTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}
	
	public PlayerCountDownTimer(PlayerTimerCallback playerTimerCallback) {
		// Uses 4000 ms as both the duration and the tick interval; ticks are ignored, so only the
		// finish after 4000 ms matters.
		this(DEFAULT_MILLIS_IN_FUTURE, DEFAULT_MILLIS_IN_FUTURE);
		mPlayerTimerCallback = playerTimerCallback;
	}

	public void setPlayerTimerCallback(PlayerTimerCallback playerTimerCallback) {
		mPlayerTimerCallback = playerTimerCallback;
	}
	
	@Override
	public void onFinish() {
		// With the two-argument constructor the callback stays null until setPlayerTimerCallback
		// is called, and finishing then does nothing.
		if (mPlayerTimerCallback != null) {
			mPlayerTimerCallback.onPlayerTimerFinished();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
	}

}
