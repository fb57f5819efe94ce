/*
 * Exception that carries a player error as its cause so it can be posted as an event.
 */
package com.fennobex.player_module.interactors.player;

public class PlayerPlaybackException extends Exception {
    public PlayerPlaybackException( Throwable throwable) {
        super(throwable);
    }
}
