/*
 * Maps each kind of downloaded file to a fixed int code held in the constant's value field.
 */
package br.com.fennobex.framework.video.downloader;

/**
 * Kind of a downloaded file. The value is what the MediaFile download type column stores: the
 * position of the constant counting from 1, so existing constants must keep their order.
 */
public enum DownloadType {

    /**
     * O manifesto da mídia (.mpd ou manifest).
     */
    MANIFEST(1),

    /**
     * Um fragmento de Smooth Streaming.
     */
    FRAGMENT(2),

    /**
     * Uma legenda.
     */
    SUBTITLE(3),

    /**
     * O arquivo de áudio de um stream DASH.
     */
    MP4_AUDIO(4),

    /**
     * O arquivo de vídeo de um stream DASH.
     */
    MP4_VIDEO(5);

    private final int value;

    DownloadType(int value) {
        this.value = value;
    }

    /**
     * Returns the code given to the constructor, not ordinal(), so the numbers start at 1:
     * MP4_VIDEO gives 5 while its ordinal is 4.
     */
    public int getValue() {
        return this.value;
    }
}
