/*
 * Supplies RxJava 1 schedulers through a lazily created process-wide instance, so code written
 * against BaseSchedulerProvider can choose where work runs and on which thread results are
 * observed.
 */
package com.velvoro.velvoro.common.utils.scheduler;

import androidx.annotation.NonNull;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's schedulers: background pools for work, the main thread for the views.
 */
public class SchedulerProvider implements BaseSchedulerProvider {

    private static SchedulerProvider INSTANCE;

    private SchedulerProvider() {
    }

    /**
     * Synchronized so that two threads calling this for the first time at once cannot each create
     * an instance.
     */
    public static synchronized SchedulerProvider getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SchedulerProvider();
        }
        return INSTANCE;
    }

    @Override
    @NonNull
    public Scheduler computation() {
        return Schedulers.computation();
    }

    @Override
    @NonNull
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    @NonNull
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
