/*
 * Integer result codes for an approved payment, a declined payment or an aborted operation.
 */
package br.com.fennobex.univer;

public class ResultCode {
    public static final int PAYMENT_APPROVED = 1010;
    public static final int PAYMENT_DECLINED = 1011;
    public static final int OPERATION_ABORTED = 1012;
}
