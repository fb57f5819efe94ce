/*
 * Draw-credit reply, read through the BaseResponse getters for its result code and message.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseResponse;

public class DrawCreditResponse extends BaseResponse {
}
