/*
 * Runs a repeating five-second tick that posts this service to the default EventBus, and sends
 * heartbeat reports to XB1Api on request. start and stop share mScheduler and mHeartBeatHandler:
 * start rebuilds the single-thread executor if stop shut it down, then schedules the tick; stop
 * cancels the tick and shuts the executor down. doHeartBeat picks the live or regular endpoint and
 * subscribes on the io scheduler.
 */
package com.example.player_module.common.heartbeat;

import com.example.player_module.common.domain.api.XB1Api;
import com.example.player_module.rx.SchedulersFacade;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class DefaultHeartBeatService implements HeartBeatService {

    private ScheduledFuture<?> mHeartBeatHandler = null;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private ScheduledExecutorService mScheduler;
    private final XB1Api mXB1Api;
    private final SchedulersFacade mSchedulersFacade = new SchedulersFacade();

    @Inject
    public DefaultHeartBeatService(XB1Api api) {
        Timber.d("DefaultHeartBeatService");
        mXB1Api = api;
        // One worker thread, so ticks never overlap. stop shuts the executor down, and start
        // creates a new one when needed.
        mScheduler = Executors.newScheduledThreadPool(1);
    }

    private Runnable heartBeatTask() {

        return () -> {
            Timber.d("heartBeatTask");
            // The event posted is the service itself, so a subscriber receives the object it can
            // call doHeartBeat on.
            EventBus.getDefault().post(this);
        };
    }

    @Override
    public void start() {
        Timber.d("start");
        // A shut-down executor rejects new tasks, so a start that follows a stop needs a fresh
        // one.
        if (mScheduler.isShutdown()) {
            mScheduler = Executors.newScheduledThreadPool(1);
        }
        // The first tick comes 5 s after start and then every 5 s, so a start at t=0 ticks at 5,
        // 10 and 15 s.
        mHeartBeatHandler = mScheduler.scheduleAtFixedRate(heartBeatTask(), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void stop() {
        Timber.d("stop");
        if (mHeartBeatHandler != null) {
            // cancel(true) also interrupts a tick that is running.
            mHeartBeatHandler.cancel(true);
        }
        mScheduler.shutdown();
    }

    @Override
    public void doHeartBeat(HeartBeat heartBeat) {
        Timber.d("doHeartBeat");
        // A null heartbeat sends no request.
        if (heartBeat == null) {
            return;
        }

        Observable observable = (heartBeat.isLive() ? mXB1Api.liveHeartBeat(heartBeat) :
                mXB1Api.heartBeat(heartBeat));

        // Each subscription is kept in mDisposables.
        mDisposables.add(observable.subscribeOn(mSchedulersFacade.io())
                .subscribe(
                        (b) -> Timber.d("Beat Success"),
                        (e) -> Timber.e((Throwable) e)
                ));
    }
}
