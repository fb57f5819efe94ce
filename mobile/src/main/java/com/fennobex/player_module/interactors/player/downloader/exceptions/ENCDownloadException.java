/*
 * Base checked exception for download failures, with or without a wrapped cause.
 */
package com.fennobex.player_module.interactors.player.downloader.exceptions;

public class ENCDownloadException extends Exception {

    public ENCDownloadException(Throwable e) {
        super(e);
    }

    public ENCDownloadException() {
    }
}
