/*
 * Presents the ride address screen using preference and user repositories, the view and a
 * scheduler provider, each checked non-null at construction. The constructor registers itself with
 * the view through setPresenter, so the view has its presenter as soon as injection builds one.
 * unsubscribe clears the shared CompositeSubscription.
 */
package com.velvoro.velvoro.ride.address;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideAddressPresenter implements RideAddressContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final RideAddressContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RideAddressPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull RideAddressContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each check throws NullPointerException with the given message, so a half-built presenter
        // never exists.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Runs after every field is assigned, so a view calling back into the presenter from
        // setPresenter sees a complete object.
        mView.setPresenter(this);

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes current members but leaves the composite open, so later subscribe
        // calls can still add to it.
        mSubscriptions.clear();
    }

}
