/*
 * Public payment fields: pre-order flag, method and status codes, amount and date.
 */
package br.com.fennobex.framework.video.history;

import java.util.Date;

public class PaymentDetail {
	public boolean isPreOrder;
	public int      method;
	public int      status;
	public double   value;
	public Date     date;
}
