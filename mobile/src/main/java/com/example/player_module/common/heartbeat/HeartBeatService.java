/*
 * Contract for starting and stopping a repeating heartbeat tick and for sending one HeartBeat
 * report.
 */
package com.example.player_module.common.heartbeat;

public interface HeartBeatService {

    void start();

    void stop();

    void doHeartBeat(HeartBeat heartBeat);
}
