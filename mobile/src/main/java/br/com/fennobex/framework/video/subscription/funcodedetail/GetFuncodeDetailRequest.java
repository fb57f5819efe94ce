/*
 * Builds the body of the funcode details call: the funcode and user id under "Funcode" and
 * "UserId", sent along with BaseRequest's fields.
 */
package br.com.fennobex.framework.video.subscription.funcodedetail;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetFuncodeDetailRequest extends BaseRequest {

    @Expose
    @SerializedName("Funcode")
    private String funcode;

    /**
     * This stays 0 unless setUserId is called.
     */
    @Expose
    @SerializedName("UserId")
    private int userId;

    public void setFuncode(String funcode) {
        this.funcode = funcode;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
