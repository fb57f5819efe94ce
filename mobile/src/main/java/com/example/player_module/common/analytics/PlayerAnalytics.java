/*
 * Contract for logging player actions: entering picture-in-picture, selecting and unselecting a
 * route, and the chosen quality, audio and subtitle values.
 */
package com.example.player_module.common.analytics;

public interface PlayerAnalytics {
    void enterPipModeEventLog();

    void routeSelectedEventLog();

    void routeUnselectedEventLog();

    void qualitySelectedEventLog(String quality);

    void audioSelectedEventLog(String audio);

    void subtitleSelectedEventLog(String quality);
}
