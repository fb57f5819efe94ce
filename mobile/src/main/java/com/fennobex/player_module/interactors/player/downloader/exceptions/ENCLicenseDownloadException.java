/*
 * A license download failure that always wraps its cause and can be caught as
 * ENCDownloadException.
 */
package com.fennobex.player_module.interactors.player.downloader.exceptions;

public class ENCLicenseDownloadException extends ENCDownloadException {

    public ENCLicenseDownloadException(Throwable e) {
        super(e);
    }
}
