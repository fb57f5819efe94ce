/*
 * Holds the analytics settings parsed from a JavaScript config map. fromReadableMap requires
 * accountCode, appName, appVersion and enabled, in that order, and returns null as soon as one is
 * absent. username is optional and stays null when it is missing.
 */
package com.bratator.react.youbora;

import app.util.ReadableMapUtils;

import com.facebook.react.bridge.ReadableMap;

public class YouboraConfig {
    public String accountCode;
    public String appName;
    public String appVersion;
    public boolean enabled;
    public String username;

    public static YouboraConfig fromReadableMap(ReadableMap config) {
        // The object is built before the checks but is dropped on any early return, so callers get
        // either every required field set or null.
        YouboraConfig conf = new YouboraConfig();

        if (!ReadableMapUtils.hasKey(config, "accountCode")) {
            return null;
        }
        conf.accountCode = config.getString("accountCode");

        if (!ReadableMapUtils.hasKey(config, "appName")) {
            return null;
        }
        conf.appName = config.getString("appName");

        if (!ReadableMapUtils.hasKey(config, "appVersion")) {
            return null;
        }
        conf.appVersion = config.getString("appVersion");

        if (!ReadableMapUtils.hasKey(config, "enabled")) {
            return null;
        }
        conf.enabled = config.getBoolean("enabled");

        if (ReadableMapUtils.hasKey(config, "username")) {
            conf.username = config.getString("username");
        }

        return conf;
    }
}
