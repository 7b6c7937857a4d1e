/*
 * Declares the three RxJava schedulers, for computation, I/O and UI work, that callers obtain
 * through one provider.
 */
package com.velvoro.velvoro.common.utils.scheduler;

import androidx.annotation.NonNull;

import rx.Scheduler;

public interface BaseSchedulerProvider {
    @NonNull
    Scheduler computation();

    @NonNull
    Scheduler io();

    @NonNull
    Scheduler ui();
}
