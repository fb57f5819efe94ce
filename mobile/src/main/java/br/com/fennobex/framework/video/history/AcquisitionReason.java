/*
 * Integer reason codes 0 to 7 with NONE as 0; the nested annotation has SOURCE retention, so
 * compiled classes never carry it.
 */
package br.com.fennobex.framework.video.history;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AcquisitionReason {
	int NONE 					= 0;
	int PAYMENT_DECLINED 		= 1;
	int PAYMENT_PENDING 		= 2;
	int PAYMENT_ERROR 			= 3;
	int RENTAL_EXPIRED 			= 4;
	int ACTIVATION_LIMIT_EXCEED	= 5;
	int PRE_ORDER				= 6;
	int SUBSCRIPTION_EXPIRED	= 7;
	
	@Retention(RetentionPolicy.SOURCE)
	public @interface AcquisitionReasonValues{}
}
