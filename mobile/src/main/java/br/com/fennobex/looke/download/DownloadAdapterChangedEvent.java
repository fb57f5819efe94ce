/*
 * Immutable event holding one list position, fixed at construction and read back through
 * getPosition.
 */
package br.com.fennobex.looke.download;

public class DownloadAdapterChangedEvent {

    private final int position ;

    public DownloadAdapterChangedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
