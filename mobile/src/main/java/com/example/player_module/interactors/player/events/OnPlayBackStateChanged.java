/*
 * Event carrying a player state code together with the playWhenReady flag; each OnPlayback
 * subclass fixes the code to one player state.
 */
package com.example.player_module.interactors.player.events;

public class OnPlayBackStateChanged {

    private final int mPlayBackState;
    private final boolean mPlayWhenReady;

    public OnPlayBackStateChanged(int playBackState, boolean playWhenReady) {
        mPlayBackState = playBackState;
        mPlayWhenReady = playWhenReady;
    }

    public int getPlayBackState() {
        return mPlayBackState;
    }

    public boolean isPlayWhenReady() {
        return mPlayWhenReady;
    }

}
