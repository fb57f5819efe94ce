/*
 * Carries the DownloadMedia picked for deletion over the event bus to
 * DownloadActivity.onDeleteMediaEvent.
 */
package br.com.fennobex.looke.download;

/**
 * Download event to menu selected item
 */
class DeleteDownloadEvent {
  private final DownloadMedia mDownloadMedia;

  DeleteDownloadEvent(DownloadMedia downloadMedia) {
    this.mDownloadMedia = downloadMedia;
  }

  public DownloadMedia getDownloadMedia() {
    return mDownloadMedia;
  }
}
