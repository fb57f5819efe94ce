/*
 * Int codes for player states, numbered 0 to 5 from UNKNOWN to SETTING_UP.
 */
package com.example.player_module.common.heartbeat;

public interface State {
    int UNKNOWN = 0;
    int BUFFERING = 1;
    int PLAYING = 2;
    int PAUSED = 3;
    int STOPPED = 4;
    int SETTING_UP = 5;
}
