/*
 * Holds a single DownloadMedia in a final field and carries no other data.
 */
package br.com.fennobex.looke.download;

class PlayDownloadEvent
{
    private final DownloadMedia mDownloadMedia;

    PlayDownloadEvent(DownloadMedia downloadMedia)
    {
        mDownloadMedia = downloadMedia;
    }

    public DownloadMedia getDownloadMedia()
    {
        return mDownloadMedia;
    }
}
