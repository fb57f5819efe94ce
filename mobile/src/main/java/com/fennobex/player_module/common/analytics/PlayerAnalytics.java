/*
 * Contract for logging player events: picture-in-picture entry, route selection changes, and
 * chosen quality, audio or subtitle values.
 */
package com.fennobex.player_module.common.analytics;

public interface PlayerAnalytics {

    void enterPipModeEventLog();

    void routeSelectedEventLog();

    void routeUnselectedEventLog();

    void qualitySelectedEventLog(String quality);

    void audioSelectedEventLog(String audio);

    void subtitleSelectedEventLog(String sub);
}
