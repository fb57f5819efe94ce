package br.com.fennobex.framework.video.signup;

/**
 * <p/>
 * Exceção de busca de CEP inválido.
 */
public class FindZipException extends Exception {

    /**
     * Checked exception for a failed zip lookup; this form leaves getMessage null.
     */
    public FindZipException() {

    }

    public FindZipException(String message) {
        super(message);
    }

}
