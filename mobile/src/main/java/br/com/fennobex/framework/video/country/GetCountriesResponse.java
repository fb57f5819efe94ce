/*
 * Gson target for the country reply; it unwraps the top-level "GetCountriesResult" key into a
 * GetCountriesResult.
 */
package br.com.fennobex.framework.video.country;

import com.google.gson.annotations.SerializedName;

public class GetCountriesResponse {

    @SerializedName("GetCountriesResult")
    public GetCountriesResult getCountriesResult;

}
