/*
 * Presenter for the rights screen: it holds the preference and user repositories, a scheduler
 * provider and the view, and tracks subscriptions in a CompositeSubscription that unsubscribe
 * releases. Construction links the pair by passing the presenter to the view's setPresenter.
 */
package com.velvoro.velvoro.food.member.rights;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RightsPresenter implements RightsContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final RightsContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    private final UserRepository mUserRepository;

    @Inject
    RightsPresenter(@NonNull PreferenceRepository preferenceRepository,
                    @NonNull UserRepository userRepository,
                             @NonNull RightsContract.View fragment,
                             @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(fragment, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Runs last, so every field is assigned before the view can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes the held subscriptions but keeps the CompositeSubscription usable, so
        // later subscriptions can still be added to it.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {
    }
}
