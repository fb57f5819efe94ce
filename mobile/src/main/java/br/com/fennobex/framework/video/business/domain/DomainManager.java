/*
 * Makes sure a device is registered in the user's domain. It first asks the IsInDomain endpoint
 * and, only when the answer is not positive, sends a JoinDomain request. That request carries the
 * same machine and user ids plus the device name as alias. joinDomainSync does both steps on the
 * calling thread and returns the outcome, while joinDomain chains them through RequestManager
 * listeners and reports to JoinCallbacks. The manager is a lazily created singleton holding no
 * other state, and each call builds its own RequestManager.
 */
package br.com.fennobex.framework.video.business.domain;

import android.content.Context;

import br.com.fennobex.base.DeviceUtils;
import br.com.fennobex.base.framework.RequestException;
import br.com.fennobex.base.network.RequestManager;
import br.com.fennobex.base.network.listeners.OnRequestPerformedListener;
import br.com.fennobex.framework.video.R;
import br.com.fennobex.framework.video.business.Business;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DomainManager {

	private static DomainManager sInstance;

	private DomainManager() {
		//singleton
	}

	/**
	 * Singleton
	 *
	 */
	public static synchronized DomainManager getInstance() {
		if (sInstance == null) {
			sInstance = new DomainManager();
		}
		return sInstance;
	}

	/**
	 * sync requests.
	 */
	public boolean joinDomainSync(String machineId, int userId) throws RequestException {

		RequestManager requestManager = new RequestManager();
		try {
			final IsInDomainRequest isInDomainRequest = createIsInDomainRequest(machineId, userId);
			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(gson.toJson(isInDomainRequest));
			JSONObject responseJson = requestManager.performRequestSync(Business.BASE_URL + isInDomainRequest.getMethod(), jsonObject.toString());

			// A reply without IsInDomainResult leaves the parser's result at 0, so it counts as
			// not in domain and a join is attempted.
			IsInDomainParser parser = new IsInDomainParser(responseJson);
			boolean inDomain = parser.isInDomain();
			if (inDomain) {
				return inDomain;
			} else {

				JoinDomainRequest joinDomainRequest = createJoinDomainRequest(isInDomainRequest);

				// The device name goes out as the join alias.
				joinDomainRequest.alias = DeviceUtils.getDeviceName();
				jsonObject = new JSONObject(gson.toJson(joinDomainRequest));
				JSONObject responseJsonObject = requestManager.performRequestSync(
						Business.BASE_URL + joinDomainRequest.getMethod(), jsonObject.toString());
				JoinDomainParser joinDomainParser = new JoinDomainParser(responseJsonObject);
				// True only when the JoinDomainResult Result equals 1.
				return joinDomainParser.joined();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Reached only when building JSON throws; RequestException from the network calls
		// propagates instead.
		return false;
	}

	/**
	 * async requests.
	 */
	public void joinDomain(final JoinCallbacks callback, String machineId, int userId, final Context context) {
		try {
			final IsInDomainRequest isInDomainRequest = createIsInDomainRequest(machineId, userId);

			// Chains the second step: a positive answer reports success, anything else moves on to
			// the join request.
			OnRequestPerformedListener onRequestPerformedListener = new OnRequestPerformedListener() {

				@Override
				public void onRequestPerformed(JSONObject response) {
					IsInDomainParser parser = new IsInDomainParser(response);
					boolean inDomain = parser.isInDomain();
					if (inDomain) {
						if (callback != null) {
							callback.onJoinDomainSuccess();
						}
					} else {
						// isInDomainRequest is captured as final so its ids can be copied into the
						// join request.
						performJoinDomainRequest(isInDomainRequest, callback, context);
					}
				}

				@Override
				public void onRequestError(int requestErrorType) {
					if (callback != null) {
						// Request errors pass their type straight to the callback.
						callback.onJoinDomainError(requestErrorType);
					}
				}
			};

			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(gson.toJson(isInDomainRequest));
			performIsInDomainRequest(isInDomainRequest.getMethod(), jsonObject, onRequestPerformedListener);

		} catch (JSONException e) {
			// If serialization fails, the exception is logged and the callback is never invoked.
			e.printStackTrace();
		}
	}

	private void performIsInDomainRequest(String method, JSONObject payload, OnRequestPerformedListener onRequestPerformedListener) {
		RequestManager requestManager = new RequestManager();
		requestManager.performRequest(Business.BASE_URL + method, payload, onRequestPerformedListener);
	}

	private void performJoinDomainRequest(IsInDomainRequest request, final JoinCallbacks callback, final Context context) {
		try {
			JoinDomainRequest joinDomainRequest = createJoinDomainRequest(request);
			joinDomainRequest.alias = DeviceUtils.getDeviceName();
			Gson gson = new Gson();
			JSONObject jsonObject = new JSONObject(gson.toJson(joinDomainRequest));

			OnRequestPerformedListener onRequestPerformedListener = new OnRequestPerformedListener() {
				@Override
				public void onRequestPerformed(JSONObject response) {
					JoinDomainParser parser = new JoinDomainParser(context, response);
					if (parser.joined()) {
						if (callback != null) {
							callback.onJoinDomainSuccess();
						}
					} else {
						if (callback != null) {
							// Any result other than 1 is reported with R.string.domain_exceeded,
							// whatever its code.
							callback.onJoinDomainError(R.string.domain_exceeded);
						}
					}
				}

				@Override
				public void onRequestError(int requestErrorType) {
					if (callback != null) {
						callback.onJoinDomainError(requestErrorType);
					}
				}
			};
			RequestManager requestManager = new RequestManager();
			requestManager.performRequest(Business.BASE_URL + joinDomainRequest.getMethod(), jsonObject,
					onRequestPerformedListener);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Builds the first request; the join request later copies its ids.
	 */
	private IsInDomainRequest createIsInDomainRequest(String machineId, int userId) {
		IsInDomainRequest isInDomainRequest = new IsInDomainRequest();
		isInDomainRequest.userId = userId;
		isInDomainRequest.machineId = machineId;
		return isInDomainRequest;
	}

	private JoinDomainRequest createJoinDomainRequest(IsInDomainRequest request) {
		return new JoinDomainRequest(request);
	}

	/**
	 * Reports a domain status check: the status itself, or a string resource id for the error.
	 */
	public interface StatusCallbacks {
		void domainStatus(boolean isInDomain);

		void domainStatusError(int errorMessageId);
	}

	/**
	 * Receives the outcome of joinDomain: at most one call, either success or an error id that is
	 * a request error type or R.string.domain_exceeded.
	 */
	public interface JoinCallbacks {

		void onJoinDomainSuccess();

		void onJoinDomainError(int errorMessageId);
	}
}
