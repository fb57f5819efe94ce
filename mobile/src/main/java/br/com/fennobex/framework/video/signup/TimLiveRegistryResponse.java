/*
 * Holds the TimLive user registry reply as a Gson-mapped object. The nested
 * RegistryTimLiveUserResult sits under its own JSON key, and the result fields come from
 * BaseResponse, which the parser fills through setResult.
 */
package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Object which holds the response of the TimLive user registry request.
 *
 */
public class TimLiveRegistryResponse extends BaseResponse {

    @Expose
    @SerializedName("RegistryTimLiveUserResult")
    private RegistryTimLiveUserResult registryTimLiveUserResult;

    public RegistryTimLiveUserResult getRegistryTimLiveUserResult() {
        return registryTimLiveUserResult;
    }

    public void setRegistryTimLiveUserResult(RegistryTimLiveUserResult registryTimLiveUserResult) {
        this.registryTimLiveUserResult = registryTimLiveUserResult;
    }

    public TimLiveRegistryResponse() {
    }

    public TimLiveRegistryResponse(RegistryTimLiveUserResult registryTimLiveUserResult) {
        setRegistryTimLiveUserResult(registryTimLiveUserResult);
    }
}
