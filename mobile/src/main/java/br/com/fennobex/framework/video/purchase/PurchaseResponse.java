/*
 * Purchase result that adds the status and order id read by PurchaseResponseParser.
 */
package br.com.fennobex.framework.video.purchase;

import br.com.fennobex.base.base.BaseResponse;

public class PurchaseResponse extends BaseResponse {
        public int status;
        public int orderId;

}
