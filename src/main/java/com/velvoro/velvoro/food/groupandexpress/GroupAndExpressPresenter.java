/*
 * Presenter for the combined screen. It checks that its view and scheduler provider are not null,
 * then registers itself with the view through setPresenter, so the view holds it as soon as
 * construction ends. unsubscribe clears the subscription set, which stays usable for later
 * additions.
 */
package com.velvoro.velvoro.food.groupandexpress;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.google.android.gms.common.internal.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class GroupAndExpressPresenter implements GroupAndExpressContract.Presenter {

    private final GroupAndExpressContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    GroupAndExpressPresenter(@NonNull GroupAndExpressContract.View view, @NonNull BaseSchedulerProvider schedulerProvider)
    {
        // A null view or scheduler throws here, before setPresenter is reached.
        mView = Preconditions.checkNotNull(view,"view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider,"schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        mSubscriptions.clear();
    }
}
