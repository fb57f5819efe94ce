package br.com.fennobex.widevineplayer.drmmanager;

import android.media.MediaCrypto;

/**
 * Interface realiza as tarefas de acesso a licen√ßas fornecidas por servidores DRM
 */
public interface DrmSessionManager {

    /**
     * The session is closed.
     */
    int STATE_CLOSED = 1;

    /**
     * The session has encountered an error. {@link #getError} can be used to retrieve the cause.
     */
    int STATE_ERROR = 0;

    /**
     * The session is opening.
     */
    int STATE_OPENING = 2;

    /**
     * The session is open, but does not have protected content loaded.
     */
    int STATE_OPENED = 3;

    /**
     * The session is opened with protected content loaded.
     */
    int STATE_OPENED_WITH_KEYS = 4;



    /**
     * @return The current state. One of {@link #STATE_CLOSED}, {@link #STATE_OPENING},
     * {@link #STATE_OPENED}, {@link #STATE_OPENED_WITH_KEYS} or {@link #STATE_ERROR}.
     */
    int getState();

    /**
     * Returns a {@link MediaCrypto} for the open session.
     * <p>
     * This method must only be called when the session is in the open state.
     *
     * @return A {@link MediaCrypto} for the open session.
     * @throws IllegalStateException If called when a session isn't opened.
     */
    MediaCrypto getMediaCrypto();

    /**
     * Whether the session requires a secure decoder for the specified mime type.
     * <p>
     * This method must only be called when the session is in the open state.
     *
     * @param mimeType The content mime type.
     * @return Whether the open session requires a secure decoder for the specified mime type.
     * @throws IllegalStateException If called when a session isn't opened.
     */
    boolean requiresSecureDecoderComponent(String mimeType);

    /**
     * @return The error, or null if the state is not {@link #STATE_ERROR}.
     */
    Exception getError();

    /**
     * Releases the manager.
     */
    void close();
}
