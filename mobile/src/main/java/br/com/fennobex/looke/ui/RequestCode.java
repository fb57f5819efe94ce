package br.com.fennobex.looke.ui;

/**
 * Class to enumeralize request codes inside looke application.
 */
public class RequestCode {
    /**
     * Distinct values let a result handler tell payment results from login results.
     */
    public static final int PAYMENT  = 101;
    public static final int LOGIN = 102;
}
