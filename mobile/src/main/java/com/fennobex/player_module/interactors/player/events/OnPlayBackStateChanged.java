/*
 * Immutable event carrying a player state code and the play-when-ready flag; the IDLE, BUFFERING,
 * READY and ENDED subclasses each fix the code to the matching Player.STATE_* constant.
 */
package com.fennobex.player_module.interactors.player.events;

/**
 * This class is the interpretation of a Playback State change.
 * */
public class OnPlayBackStateChanged {
    private final int mPlayBackState;
    private final boolean mPlayWhenReady;

    public OnPlayBackStateChanged(int playBackState, boolean playWhenReader) {
        mPlayBackState = playBackState;
        mPlayWhenReady = playWhenReader;
    }

    public int getPlayBackState() {
        return mPlayBackState;
    }

    public boolean isPlayWhenReady() {
        return mPlayWhenReady;
    }
}
