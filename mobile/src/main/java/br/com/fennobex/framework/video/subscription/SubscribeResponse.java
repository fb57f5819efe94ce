/*
 * Subscribe reply filled by SubscribeResponseParser. SubscribeManager approves only when the
 * inherited result, cardCheck and funcodeDeclinedReason are all zero.
 */
package br.com.fennobex.framework.video.subscription;

import br.com.fennobex.base.base.BaseResponse;

public class SubscribeResponse extends BaseResponse {
    public int cardCheck;
    public int funcodeDeclinedReason;
    public String orderId;
}
