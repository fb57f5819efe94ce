/*
 * Reads the IsInDomainResult object of an IsInDomain reply during construction, keeping its
 * Message and Result, and reports membership as Result equal to 1.
 */
package br.com.fennobex.framework.video.business.domain;

import org.json.JSONException;
import org.json.JSONObject;

public class IsInDomainParser {

	/**
	 * Resultado positivo
	 */
	public static final int IS_IN_DOMAIN = 1;

	/**
	 * Resultado negativo
	 */
	public static final int NOT_IN_DOMAIN = 0;

	private JSONObject mResponse;
	private String mMessage;
	/**
	 * Stays at 0, NOT_IN_DOMAIN, if parsing fails, so a malformed reply reads as not in domain.
	 */
	private int mResult;

	public IsInDomainParser(JSONObject response) {
		mResponse = response;
		parse();
	}

	private void parse() {
		try {
			JSONObject object = mResponse.getJSONObject("IsInDomainResult");
			// Message is read before Result, so a missing Message also leaves Result at 0.
			mMessage = object.getString("Message");
			mResult = object.getInt("Result");

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indica se o resultado é {@link #IS_IN_DOMAIN}
	 */
	public boolean isInDomain() {
		return mResult == IS_IN_DOMAIN;
	}
}
