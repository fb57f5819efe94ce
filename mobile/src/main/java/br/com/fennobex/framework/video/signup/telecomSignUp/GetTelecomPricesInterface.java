package br.com.fennobex.framework.video.signup.telecomSignUp;

/**
 * Receives the outcome of GetTelecomPricesManager.fetch. errorCode can be a string resource id.
 */
public interface GetTelecomPricesInterface {

    /**
     * Response success
     * @param response
     */
    void onGetTelecomPriceResponse(GetTelecomPricesResponse response);

    /**
     * Response error
     * @param errorCode
     */
    void onGetTelecomPriceResponseError(final int errorCode);
}
