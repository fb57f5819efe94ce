/*
 * Contract for a heartbeat: start and stop the periodic ticks, and send one report per doHeartBeat
 * call.
 */
package com.fennobex.player_module.common.heartbeat;

public interface HeartBeatService {


    void start();

    void stop();

    void doHeartBeat(HeartBeat heartBeatRequest);
}
