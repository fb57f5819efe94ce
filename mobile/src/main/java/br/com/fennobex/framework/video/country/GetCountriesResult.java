/*
 * Inner payload of the country reply: the BaseResponse fields plus the "countries" array, which
 * Gson maps into Country objects.
 */
package br.com.fennobex.framework.video.country;

import br.com.fennobex.base.base.BaseResponse;
import br.com.fennobex.framework.video.model.Country;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCountriesResult extends BaseResponse{

    @SerializedName("countries")
    private List<Country> countries;

    /**
     * Returns null when the reply JSON has no "countries" key.
     */
    public List<Country> getCountries() {
        return countries;
    }
}
