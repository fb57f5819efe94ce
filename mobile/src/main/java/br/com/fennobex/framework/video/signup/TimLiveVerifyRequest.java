package br.com.fennobex.framework.video.signup;

import br.com.fennobex.base.base.BaseRequest;

import com.google.gson.annotations.SerializedName;

/**
 * Object which holds the request body of the TimLive document verification.
 *
 */
public class TimLiveVerifyRequest extends BaseRequest {

    /**
     * Sent as the JSON key "Document" in the verify request body.
     */
    @SerializedName("Document")
    public String document;
}
