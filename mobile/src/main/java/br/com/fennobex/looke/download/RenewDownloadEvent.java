/*
 * Package-private immutable holder that carries one DownloadMedia from its constructor out through
 * getDownloadMedia.
 */
package br.com.fennobex.looke.download;

class RenewDownloadEvent {

    private final DownloadMedia mDownloadMedia;

    RenewDownloadEvent(DownloadMedia downloadMedia) {
        mDownloadMedia = downloadMedia;
    }

    public DownloadMedia getDownloadMedia() {
        return mDownloadMedia;
    }

}
