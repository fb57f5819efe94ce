/*
 * Gson wrapper whose VerifyUserExistResult key holds the status and the exists flag read by
 * UserServiceManager.
 */
package br.com.fennobex.framework.video.user.response;

import br.com.fennobex.framework.video.user.result.VerifyUserExistResult;

import com.google.gson.annotations.SerializedName;

public class VerifyUserExistResponse {

    @SerializedName("VerifyUserExistResult")
    private VerifyUserExistResult mVerifyUserExistResult;


    public VerifyUserExistResult getVerifyUserExistResult() {
        return this.mVerifyUserExistResult;
    }

}
