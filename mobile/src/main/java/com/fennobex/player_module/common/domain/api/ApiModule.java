/*
 * Supplies the objects needed to reach the heartbeat service, each built from the ones before it:
 * a Gson instance and an on-disk HTTP cache feed an OkHttpClient with request logging, and that
 * client plus Gson build the Retrofit proxy of XB1Api. None of the provider methods carries a
 * scope annotation, so each request for a type runs its method again and builds a new object.
 */
package com.fennobex.player_module.common.domain.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import java.io.File;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the heartbeat API. Its base URL is the "player.heartbeat.url" setting (a
 * system property), which points at the local backend unless set.
 */
@Module
public class ApiModule {

    /**
     * Package-private, so other classes in this package can read or set the same property name.
     */
    static final String HEARTBEAT_URL_SETTING = "player.heartbeat.url";
    private static final String DEFAULT_HEARTBEAT_URL = "http://127.0.0.1:8080/HeartbeatService.svc/";
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes, the most the response cache may keep on disk.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    @Provides
    public Gson provideGson() {
        return new GsonBuilder().create();
    }

    @Provides
    public Cache provideHttpCache(Context context) {
        // The cache sits in an "http" subfolder of the app cache directory, which the system may
        // clear when storage runs low.
        return new Cache(new File(context.getCacheDir(), "http"), HTTP_CACHE_SIZE);
    }

    @Provides
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines only, not headers or bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return httpLoggingInterceptor;
    }

    @Provides
    public OkHttpClient provideOkhttpClient(Cache cache, HttpLoggingInterceptor httpLoggingInterceptor) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(httpLoggingInterceptor)
                .build();
    }

    @Provides
    public XB1Api povideXB1API(Gson gson, OkHttpClient okHttpClient) {
        // The property is read each time the proxy is built, so changing it later does not affect
        // a proxy already built; Retrofit rejects a base URL with a path that does not end in "/".
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(HEARTBEAT_URL_SETTING, DEFAULT_HEARTBEAT_URL))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build()
                .create(XB1Api.class);
    }
}
