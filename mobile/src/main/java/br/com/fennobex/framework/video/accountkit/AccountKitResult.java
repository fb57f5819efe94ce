/*
 * Inner response object that Gson fills from the keys country_prefix, national_number and number.
 * The result code and message that AccountKitManager checks come from BaseResponse.
 */
package br.com.fennobex.framework.video.accountkit;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class AccountKitResult extends BaseResponse {

    @SerializedName("country_prefix")
    private String mCountryPrefix;

    @SerializedName("national_number")
    private String mNationalNumber;

    @SerializedName("number")
    private String mNumber;


    public String getCountryPrefix() {
        return mCountryPrefix;
    }

    public String getNationalNumber() {
        return mNationalNumber;
    }

    public String getNumber() {
        return mNumber;
    }

}
