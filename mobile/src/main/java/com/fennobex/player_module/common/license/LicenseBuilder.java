/*
 * Contract for building a license URL from a token string and for reading the proxy URL.
 */
package com.fennobex.player_module.common.license;

public interface LicenseBuilder {
    String build(String token);

    String getProxyUrl();
}
