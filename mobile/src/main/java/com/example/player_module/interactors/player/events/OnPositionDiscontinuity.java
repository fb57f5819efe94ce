/*
 * Event holding the integer reason code for a jump in playback position.
 */
package com.example.player_module.interactors.player.events;

public class OnPositionDiscontinuity {
    private final int mReason;

    public OnPositionDiscontinuity(int reason) {
        mReason = reason;
    }

    public int getReason() {
        return mReason;
    }
}
