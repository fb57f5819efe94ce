package br.com.fennobex.framework.video.signup.telecomSignUp;

import br.com.fennobex.base.base.BaseResponse;

/**
 * Model class that holds the result of PinCodeSubscription: only the result code and message.
 */
public class GetPinSubResult extends BaseResponse {
}
