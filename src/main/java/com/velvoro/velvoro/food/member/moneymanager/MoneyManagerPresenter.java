/*
 * Presenter for the money manager screen. Its constructor null-checks all four dependencies,
 * creates a CompositeSubscription, and then registers itself with the view, so the view holds this
 * presenter as soon as construction ends. unsubscribe clears whatever subscriptions mSubscriptions
 * is holding.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class MoneyManagerPresenter implements MoneyManagerContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final MoneyManagerContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    MoneyManagerPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull MoneyManagerContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // Guava's checkNotNull throws NullPointerException with the given message, so a missing
        // dependency fails at construction rather than at first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Runs last, after every field is set, so the view never receives a presenter with unset
        // fields; the view must accept the call while the constructor is still running.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription but leaves the composite usable, so
        // subscriptions can be added again after a later subscribe.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
