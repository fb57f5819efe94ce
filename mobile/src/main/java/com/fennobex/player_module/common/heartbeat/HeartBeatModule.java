/*
 * Dagger module that binds HeartBeatService to DefaultHeartBeatService, including ApiModule so the
 * XB1Api argument can be provided.
 */
package com.fennobex.player_module.common.heartbeat;

import com.fennobex.player_module.common.domain.api.ApiModule;
import com.fennobex.player_module.common.domain.api.XB1Api;

import dagger.Module;
import dagger.Provides;

@Module(includes = ApiModule.class)
public class HeartBeatModule {






    @Provides
    HeartBeatService provideDefaultHeartBeatModule(XB1Api xb1Api) {

        return new DefaultHeartBeatService(xb1Api);
    }

}
