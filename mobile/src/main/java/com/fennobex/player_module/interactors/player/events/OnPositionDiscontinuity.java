/*
 * Immutable event holding one integer reason for a jump in playback position, stored unchanged.
 */
package com.fennobex.player_module.interactors.player.events;

public class OnPositionDiscontinuity {

    private final int mReason;

    public OnPositionDiscontinuity(int reason) {
        mReason = reason;
    }

    public int getReason() {
        return mReason;
    }
}
