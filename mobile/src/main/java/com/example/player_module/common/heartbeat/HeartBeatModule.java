/*
 * Binds HeartBeatService to a new DefaultHeartBeatService built with the XB1Api from ApiModule.
 * The method has no scope annotation, so each request builds a new instance.
 */
package com.example.player_module.common.heartbeat;

import com.example.player_module.common.domain.api.ApiModule;
import com.example.player_module.common.domain.api.XB1Api;

import dagger.Module;
import dagger.Provides;

@Module(includes = {ApiModule.class})
public class HeartBeatModule {

    @Provides
    HeartBeatService provideDefaultHeartBeatModule(XB1Api api) {
        return new DefaultHeartBeatService(api);
    }
}
