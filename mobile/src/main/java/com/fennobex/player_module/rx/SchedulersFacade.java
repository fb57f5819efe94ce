/*
 * Wraps RxJava's shared io() scheduler in an instance method, so a subclass can hand callers
 * another scheduler.
 */
package com.fennobex.player_module.rx;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the player module runs its Rx work on.
 */
public class SchedulersFacade {

    public Scheduler io() {
        return Schedulers.io();
    }
}
