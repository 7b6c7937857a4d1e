/*
 * Presenter for the guide screen. The constructor checks both dependencies, creates an empty
 * subscription set and registers itself with the view. subscribe starts no work, and unsubscribe
 * clears whatever subscriptions the set holds.
 */
package com.velvoro.velvoro.food.guideuser;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GuideUserPresenter implements GuideUserContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final GuideUserContract.View mView;

    @Inject
    GuideUserPresenter(@NonNull GuideUserContract.View view, @NonNull BaseSchedulerProvider schedulerProvider) {
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes the current entries but leaves the set usable, unlike
        // unsubscribe(), so later work can still be added to it.
        mSubscriptions.clear();
    }
}
