/*
 * Holds the payment screen's dependencies and links itself to the view. The constructor
 * null-checks every argument and then hands itself to the view. unsubscribe clears the
 * subscription group, which stops any Rx work added to it while leaving the group able to accept
 * new subscriptions.
 */
package com.velvoro.velvoro.ride.payment;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RidePaymentPresenter implements RidePaymentContract.Presenter {

    private final RidePaymentContract.View mView;

    private final UserRepository mUserRepository;

    private final OrderRepository mOrderRepository;

    private final PreferenceRepository mPreferenceRepository;

    private final AreaRepository mAreaRepository;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects Rx subscriptions so unsubscribe can cancel them together.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RidePaymentPresenter(@NonNull PreferenceRepository preferenceRepository,
                       @NonNull UserRepository userRepository,
                       @NonNull OrderRepository orderRepository,
                       @NonNull AreaRepository areaRepository,
                       @NonNull RidePaymentContract.View view,
                       @NonNull BaseSchedulerProvider baseSchedulerProvider) {
        // Guava's checkNotNull throws a NullPointerException with the given message, so a missing
        // dependency fails at construction, not on first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(baseSchedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Runs last, after every field is assigned, so the view receives a presenter whose
        // dependencies are all set.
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
