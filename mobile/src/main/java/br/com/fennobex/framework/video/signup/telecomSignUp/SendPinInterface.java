package br.com.fennobex.framework.video.signup.telecomSignUp;

/**
 * Interface that listens to response of send user pin request
 */
public interface SendPinInterface {

    /**
     * Response success
     * @param response
     */
    void onGetPinResponse(SendPinCodeResponse response);

    /**
     * Response error
     * @param errorCode
     */
    void onGetPinResponseError(final int errorCode);
}
