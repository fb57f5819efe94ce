package br.com.fennobex.base.network;

/**
 * Extends Throwable directly, so catch blocks for Exception do not catch it.
 */
public class NetworkException extends Throwable {
    /**
     * Constructs a new {@code NetworkException} with the given message.
     *
     * @param exceptionMessage
     */
    public NetworkException(String exceptionMessage) {
        super(exceptionMessage);
    }
}
