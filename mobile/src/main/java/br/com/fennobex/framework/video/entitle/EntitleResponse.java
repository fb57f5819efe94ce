/*
 * Entitlement reply: the BaseResponse result and message, plus the OrderID number that the parser
 * copies in.
 */
package br.com.fennobex.framework.video.entitle;

import br.com.fennobex.base.base.BaseResponse;

public class EntitleResponse extends BaseResponse {

    public int orderId;

}
