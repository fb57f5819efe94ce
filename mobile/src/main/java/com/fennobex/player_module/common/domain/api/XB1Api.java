/*
 * Retrofit sends nothing until an Observable is subscribed; both calls post the same HeartBeat
 * type to paths relative to the base URL set in ApiModule.
 */
package com.fennobex.player_module.common.domain.api;

import com.fennobex.player_module.common.heartbeat.HeartBeat;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Heartbeat API. Each call posts the HeartBeat as JSON; the reply body is not read.
 */
public interface XB1Api {

    @POST("Beat")
    Observable<ResponseBody> heartBeat(@Body HeartBeat heartBeat);

    @POST("LiveBeat")
    Observable<ResponseBody> liveHeartBeat(@Body HeartBeat heartBeat);
}
