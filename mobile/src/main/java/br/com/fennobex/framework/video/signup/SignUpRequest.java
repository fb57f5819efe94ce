/*
 * Carries the sign-up form: Gson writes each field under the key in its annotation, covering
 * login, name, document, address, three phones, country, ZIP, gender and birthday.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * <p/>
 * Ação responsavel pelos parâmetros de {Request} para o cadastro do usuário.
 */
public class SignUpRequest extends BaseRequest {

    /**
     * The key is spelled Userid, unlike UserId in the rating requests, and Gson sends it exactly
     * as written.
     */
    @SerializedName(value = "Userid")
    public int userID;

    @SerializedName(value = "UserName")
    public String userName;

    @SerializedName(value = "Password")
    public String password;

    @SerializedName(value = "FirstName")
    public String firstName;

    @SerializedName(value = "LastName")
    public String lastName;

    @SerializedName(value = "Document")
    public String document;

    @SerializedName(value = "Address")
    public String address;

    @SerializedName(value = "AddressNumber")
    public String addressNumber;

    @SerializedName(value = "AddressAdditionalNumber")
    public String addressAdditionalNumber;

    @SerializedName(value = "AddressDistrict")
    public String addressDistrict;

    @SerializedName(value = "AddressCity")
    public String addressCity;

    @SerializedName(value = "AddressState")
    public String addressState;

    /**
     * Area codes and countryCode are ints, so Gson sends 0 for any left unset. The phone numbers
     * are strings, and a default Gson leaves unset ones out.
     */
    @SerializedName(value = "PhoneResidencialAreaCode")
    public int phoneResidentialAreaCode;

    @SerializedName(value = "PhoneResidencialNumber")
    public String phoneResidentialNumber;

    @SerializedName(value = "PhoneCelularAreaCode")
    public int phoneCelularAreaCode;

    @SerializedName(value = "PhoneCelularNumber")
    public String phoneCelularNumber;

    @SerializedName(value = "PhoneOtherAreaCode")
    public int phoneOtherAreaCode;

    @SerializedName(value = "PhoneOtherNumber")
    public String phoneOtherNumber;

    @SerializedName(value = "CountryCode")
    public int countryCode;

    /**
     * Kept as a string, so leading zeros in the code are preserved.
     */
    @SerializedName(value = "ZIP")
    public String zip;

    /**
     * Gender and Birthday are free strings; no format is enforced here.
     */
    @SerializedName(value = "Gender")
    public String gender;

    @SerializedName(value = "Birthday")
    public String birthday;
}
