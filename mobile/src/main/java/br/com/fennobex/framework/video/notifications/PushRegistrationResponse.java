/*
 * Result of a device registration; deviceId stays 0 unless the parser saw a zero Result.
 */
package br.com.fennobex.framework.video.notifications;

import br.com.fennobex.base.base.BaseResponse;

public class PushRegistrationResponse extends BaseResponse {

    public int deviceId;
}
