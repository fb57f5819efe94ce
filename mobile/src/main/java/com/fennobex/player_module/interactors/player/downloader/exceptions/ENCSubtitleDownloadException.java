/*
 * A subtitle download failure that wraps its cause and can be caught as the base download
 * exception.
 */
package com.fennobex.player_module.interactors.player.downloader.exceptions;

public class ENCSubtitleDownloadException extends ENCDownloadException {

    public ENCSubtitleDownloadException(Throwable e) {
        super(e);
    }
}
