/*
 * Integer request codes that identify payment and login requests.
 */
package br.com.fennobex.univer;

public class RequestCode {
    public static final int PAYMENT = 101;
    public static final int LOGIN = 102;
}
