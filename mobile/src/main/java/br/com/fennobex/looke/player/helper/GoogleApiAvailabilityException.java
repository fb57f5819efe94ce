/*
 * Checked exception that carries an integer result code, readable through getResult.
 */
package br.com.fennobex.looke.player.helper;

public class GoogleApiAvailabilityException extends Exception {
    private int mResult;

    public GoogleApiAvailabilityException(int result){
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }
}
