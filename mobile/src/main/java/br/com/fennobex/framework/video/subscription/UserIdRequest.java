/*
 * Created empty and given its id through setUserId; an id never set is written as 0, since userId
 * is an int.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body that carries only the user id, written as UserId.
 */
public class UserIdRequest extends BaseRequest {

    @Expose
    @SerializedName("UserId")
    private int userId;

    public UserIdRequest() {
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
