/*
 * Gson model of one TimLive user record, nested under UserTimLive in the verification result. Each
 * field is a public string bound to its JSON key, so dates and phone numbers arrive unparsed.
 */
package br.com.fennobex.framework.video.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserTimLive {

    @Expose
    @SerializedName("ContractId")
    public String contractId;

    @Expose
    @SerializedName("Document")
    public String document;

    @Expose
    @SerializedName("Email")
    public String email;

    @Expose
    @SerializedName("FirstName")
    public String firstName;

    @Expose
    @SerializedName("LastName")
    public String lastName;

    @Expose
    @SerializedName("Birthday")
    public String birthDay;

    /**
     * The area code and the number come under two separate keys and are not joined here.
     */
    @Expose
    @SerializedName("PhoneCelularAreaCode")
    public String phoneCelularAreaCode;

    @Expose
    @SerializedName("PhoneCelularNumber")
    public String phoneCelularNumber;

    @Expose
    @SerializedName("Password")
    public String password;
}
