/*
 * Integer player-state codes, from 0 for unknown through 5 for setting up.
 */
package com.fennobex.player_module.common.heartbeat;

public interface State {

    int UNKNOWN = 0;
    int BUFFERING = 1;
    int PLAYING = 2;
    int PAUSED = 3;
    int STOPPED = 4;
    int SETTING_UP = 5;
}
