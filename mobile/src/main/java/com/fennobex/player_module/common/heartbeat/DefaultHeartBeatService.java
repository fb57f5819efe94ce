/*
 * Runs a periodic heartbeat tick and sends heartbeat reports to XB1Api. start() schedules a task
 * on a single-thread executor that posts this service onto the default EventBus every 5 seconds.
 * doHeartBeat picks the live or regular endpoint from the HeartBeat and subscribes on the io
 * scheduler, adding the subscription to a shared CompositeDisposable. stop() cancels the scheduled
 * task and shuts the executor down, and a later start() swaps in a new executor.
 */
package com.fennobex.player_module.common.heartbeat;

import com.fennobex.player_module.common.domain.api.XB1Api;
import com.fennobex.player_module.rx.SchedulersFacade;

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


    private final XB1Api mXB1Api;
    private ScheduledExecutorService mScheduler;
    /**
     * Handle from the latest scheduleAtFixedRate call, which stop() cancels; null until start()
     * first runs.
     */
    private ScheduledFuture<?> mHeartBeatHandler = null;
    /**
     * Collects the subscription made by each doHeartBeat call.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private final SchedulersFacade mSchedulersFacade = new SchedulersFacade();



    @Inject
    public DefaultHeartBeatService(XB1Api xb1Api) {
        Timber.d("DefaultHeartBeatService");

        mXB1Api = xb1Api;

        // Single thread, so ticks never overlap. stop() shuts it down, and start() creates a new
        // one when needed.
        mScheduler = Executors.newScheduledThreadPool(1);
    }

    private Runnable heartBeatTask() {
        return () -> {
            Timber.d("heartBeatTask");
            // Posts the service itself rather than a HeartBeat, so subscribers receive an object
            // they can call doHeartBeat on.
            EventBus.getDefault().post(DefaultHeartBeatService.this);
        };
    }

    @Override
    public void start() {
        Timber.d("start");

        // A shut-down executor rejects new tasks, so after stop() a fresh single-thread executor
        // is built; on the first start() the constructor's executor is still live and is used.
        if (mScheduler.isShutdown()) {
            mScheduler = Executors.newScheduledThreadPool(1);
        }
        // Example: start() at t=0 gives ticks at 5, 10, 15 seconds and so on; a tick that runs
        // long delays the next rather than overlapping it.
        mHeartBeatHandler = mScheduler.scheduleAtFixedRate(heartBeatTask(), 5, 5, TimeUnit.SECONDS);
    }

    @Override
    public void stop() {
        Timber.d("stop");

        if(null != mHeartBeatHandler) {

            // Passing true interrupts a tick that is running at that moment.
            mHeartBeatHandler.cancel(true);
        }
        // This also runs when start() was never called, and then the next start() builds a new
        // executor.
        mScheduler.shutdown();
    }

    @Override
    public void doHeartBeat(HeartBeat heartBeat) {
        Timber.d("doHeartBeat");

        Observable<?> observable;

        // A null request sends nothing.
        if (null == heartBeat) {
            return;
        }

        observable = heartBeat.isLive()
                ? mXB1Api.liveHeartBeat(heartBeat)
                : mXB1Api.heartBeat(heartBeat);

        // The request runs on the io scheduler and its outcome is only logged: success and errors
        // go to Timber, and nothing is returned to the caller.
        mDisposables.add(observable.subscribeOn(mSchedulersFacade.io())
                .subscribe(v -> Timber.d("Beat Success"),
                        e -> Timber.e(e)));
    }
}
