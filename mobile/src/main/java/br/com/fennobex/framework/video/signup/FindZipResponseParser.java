/*
 * Reads the GetZipResult block of a ZIP lookup reply. The constructor logs the JSON and pulls out
 * the block and its Result code. parse then copies city, district, state, street and ZIP into the
 * Address and wraps it in a FindZipResponse.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * Ação responsável por tratar o JSON de {Response} da consulta do CEP.
 */
public class FindZipResponseParser {

    private static final int RESULT_OK = 0;

    private static final String GETZIP_RESULT = "GetZipResult";
    private static final String RESULT = "Result";

    private static final String ZIP = "ZIP";
    private static final String ADDRESS = "Address";
    private static final String ADDRESS_STATE = "AddressState";
    private static final String ADDRESS_CITY = "AddressCity";
    private static final String ADDRESS_DISTRICT = "AddressDistrict";

    /**
     * One Address per parser; every parse call wraps this same object.
     */
    private Address address = new Address();
    private JSONObject getZipResult;
    private int result;

    /**
     * Malformed text throws JSONException here, while the JSONObject form only logs a read
     * failure.
     */
    public FindZipResponseParser(String json) throws JSONException {
        this(new JSONObject(json));
    }

    public FindZipResponseParser(JSONObject json) {
        try {
            DebugLog.v(json.toString(4));
            getZipResult = json.getJSONObject(GETZIP_RESULT);
            // If GetZipResult is missing, getZipResult stays null. If only Result is missing,
            // result stays 0, which equals RESULT_OK.
            result = getZipResult.getInt(RESULT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public FindZipResponse parse() {
        // optString returns an empty string for each missing key.
        if (getZipResult != null && result == RESULT_OK) {
            address.setCity(getZipResult.optString(ADDRESS_CITY));
            address.setDistrict(getZipResult.optString(ADDRESS_DISTRICT));
            address.setState(getZipResult.optString(ADDRESS_STATE));
            address.setStreet(getZipResult.optString(ADDRESS));
            address.setZip(getZipResult.optString(ZIP));
            return new FindZipResponse(address);
        }

        // The callers read a null street as a ZIP that was not found.
        return new FindZipResponse(address);
    }

}
