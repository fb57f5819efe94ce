/*
 * Integer result codes for approved, declined and aborted payment operations, kept distinct at
 * 1010 through 1012.
 */
package br.com.fennobex.looke.ui;

public class ResultCode {
    public static final int PAYMENT_APPROVED    = 1010;
    public static final int PAYMENT_DECLINED    = 1011;
    public static final int OPERATION_ABORTED   = 1012;
}
