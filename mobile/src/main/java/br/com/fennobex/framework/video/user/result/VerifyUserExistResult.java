/*
 * Result part of the existence reply: the Exists flag, plus the result code and message that
 * UserServiceManager reads through BaseResponse.
 */
package br.com.fennobex.framework.video.user.result;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.SerializedName;

public class VerifyUserExistResult extends BaseResponse {

    @SerializedName("Exists")
    private boolean mExists;


    public VerifyUserExistResult(final boolean exists) {
        this.mExists = exists;
    }

    public boolean isExists() {
        return this.mExists;
    }

}
