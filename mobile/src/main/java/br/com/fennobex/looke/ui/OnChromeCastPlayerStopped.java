/*
 * A single no-argument callback that an implementer receives through onMediaStopped.
 */
package br.com.fennobex.looke.ui;

public interface OnChromeCastPlayerStopped {
    void onMediaStopped();
}
