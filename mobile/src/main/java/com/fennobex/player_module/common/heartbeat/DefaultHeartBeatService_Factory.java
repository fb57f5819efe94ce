/*
 * Supplies DefaultHeartBeatService to Dagger: get() resolves an XB1Api from its provider and
 * builds a new service, and newInstance does the same with an XB1Api passed in directly.
 */
package com.fennobex.player_module.common.heartbeat;

import com.fennobex.player_module.common.domain.api.XB1Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHeartBeatService_Factory implements Factory<DefaultHeartBeatService> {
  private final Provider<XB1Api> xb1ApiProvider;

  public DefaultHeartBeatService_Factory(Provider<XB1Api> xb1ApiProvider) {
    this.xb1ApiProvider = xb1ApiProvider;
  }

  @Override
  public DefaultHeartBeatService get() {
    // Each call builds a separate service with its own executor, so two get() calls give two
    // independent heartbeat timers.
    return new DefaultHeartBeatService(xb1ApiProvider.get());
  }

  public static DefaultHeartBeatService_Factory create(Provider<XB1Api> xb1ApiProvider) {
    return new DefaultHeartBeatService_Factory(xb1ApiProvider);
  }

  public static DefaultHeartBeatService newInstance(XB1Api xb1Api) {
    return new DefaultHeartBeatService(xb1Api);
  }
}
