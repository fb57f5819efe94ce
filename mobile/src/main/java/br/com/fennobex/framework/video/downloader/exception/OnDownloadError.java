/*
 * Download failure that carries only a message; it extends Throwable directly, not Exception.
 */
package br.com.fennobex.framework.video.downloader.exception;

public class OnDownloadError extends Throwable {
    public OnDownloadError(String message) {
        super(message);
    }
}
