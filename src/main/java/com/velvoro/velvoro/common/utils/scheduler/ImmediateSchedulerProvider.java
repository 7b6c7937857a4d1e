/*
 * Implements the scheduler provider with RxJava's immediate scheduler for all three kinds, so work
 * subscribed through it runs synchronously on the calling thread.
 */
package com.velvoro.velvoro.common.utils.scheduler;

import androidx.annotation.NonNull;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class ImmediateSchedulerProvider implements BaseSchedulerProvider {
    @Override
    @NonNull
    public Scheduler computation() {
        return Schedulers.immediate();
    }

    @Override
    @NonNull
    public Scheduler io() {
        return Schedulers.immediate();
    }

    @Override
    @NonNull
    public Scheduler ui() {
        // The UI scheduler is immediate as well, so no hop to the Android main thread happens.
        return Schedulers.immediate();
    }
}
