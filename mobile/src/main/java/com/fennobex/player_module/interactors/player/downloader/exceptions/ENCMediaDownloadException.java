/*
 * A media download failure that wraps its cause and can be caught as ENCDownloadException.
 */
package com.fennobex.player_module.interactors.player.downloader.exceptions;

public class ENCMediaDownloadException extends ENCDownloadException {

    public ENCMediaDownloadException(Throwable e) {
        super(e);
    }
}
