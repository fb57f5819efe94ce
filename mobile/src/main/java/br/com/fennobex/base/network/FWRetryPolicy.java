package br.com.fennobex.base.network;

import com.android.volley.DefaultRetryPolicy;

public class FWRetryPolicy extends DefaultRetryPolicy {

	/** The initial timeout in milliseconds. */
	private static final int INITIAL_TIMEOUT_MS = 7500;

	/** The maximum number of attempts. */
	private static final int MAX_NUM_RETRIES = 3;

	/** The backoff multiplier for the policy. */
	private static final float BACKOFF_MULTIPLIER = 2f;

	/**
	 * Volley adds timeout times multiplier on each retry, giving 7500 ms, then 22500, then 67500.
	 */
	public FWRetryPolicy() {
		super(INITIAL_TIMEOUT_MS, MAX_NUM_RETRIES, BACKOFF_MULTIPLIER);
	}

}
