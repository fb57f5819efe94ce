/*
 * Gson maps the reply's "ForgottenResult" object onto ForgottenResult, which adds no fields of its
 * own, so all it holds is what BaseResponse declares.
 */
package br.com.fennobex.framework.video.password;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply of Forgotten. Its result carries the message to show the user.
 */
public class ForgottenResponse {

    @Expose
    @SerializedName("ForgottenResult")
    private ForgottenResult forgottenResult;

    /**
     * Null when the reply has no "ForgottenResult" object.
     */
    public ForgottenResult getForgottenResult() {
        return forgottenResult;
    }

    public static class ForgottenResult extends BaseResponse {}
}
