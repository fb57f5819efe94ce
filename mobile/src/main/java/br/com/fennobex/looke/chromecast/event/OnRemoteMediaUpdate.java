/*
 * Carries no data, so only its type distinguishes this event.
 */
package br.com.fennobex.looke.chromecast.event;

public class OnRemoteMediaUpdate {

    public OnRemoteMediaUpdate() {
        // empty Constructor
    }
}
