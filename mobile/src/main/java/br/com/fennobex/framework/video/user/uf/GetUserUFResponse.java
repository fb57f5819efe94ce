/*
 * Gson wrapper for the reply's GetUserUFResult object.
 */
package br.com.fennobex.framework.video.user.uf;

import com.google.gson.annotations.SerializedName;

public class GetUserUFResponse {

    @SerializedName("GetUserUFResult")
    public GetUserUFResult mResult;

}
