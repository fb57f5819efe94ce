package br.com.fennobex.framework.video.signup.telecomSignUp;

/**
 * Interface that listens to Pass token user pin to connect to the Telecom Plan
 */
public interface PinCodeSubInterface {

    /**
     * Response success
     * @param response
     */
    void onGetPinSubResponse(PinCodeSubResponse response);

    /**
     * Response error
     * @param errorCode
     */
    void onGetPinSubResponseError(final int errorCode);
}
