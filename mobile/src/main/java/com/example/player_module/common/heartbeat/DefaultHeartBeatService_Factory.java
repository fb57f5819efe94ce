/*
 * Builds a new DefaultHeartBeatService on each get and asks xb1ApiProvider for the XB1Api each
 * time. create is a static shortcut for the constructor.
 */
package com.example.player_module.common.heartbeat;

import com.example.player_module.common.domain.api.XB1Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultHeartBeatService_Factory implements Factory<DefaultHeartBeatService> {
  private final Provider<XB1Api> xb1ApiProvider;

  public DefaultHeartBeatService_Factory(Provider<XB1Api> xb1ApiProvider) {
    this.xb1ApiProvider = xb1ApiProvider;
  }

  @Override
  public DefaultHeartBeatService get() {
    // Nothing is cached here, so each call also creates its own executor thread.
    return new DefaultHeartBeatService(xb1ApiProvider.get());
  }

  public static Factory<DefaultHeartBeatService> create(Provider<XB1Api> xb1ApiProvider) {
    return new DefaultHeartBeatService_Factory(xb1ApiProvider);
  }
}
