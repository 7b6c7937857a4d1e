/*
 * Holds the dependencies for the ride confirmation screen: four repositories, the view and a
 * scheduler provider, each null-checked in the constructor. Construction also registers the
 * presenter with its view, so the view has a presenter as soon as injection finishes. unsubscribe
 * drops whatever subscriptions mSubscriptions holds, while subscribe adds none.
 */
package com.velvoro.velvoro.ride.confirmation;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideConfirmationPresenter implements RideConfirmationContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;

    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;

    private final RideConfirmationContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    /**
     * Collects the presenter's Rx subscriptions so they can be cancelled together.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * DaggerRideConfirmationComponent and RideConfirmationPresenter_Factory both pass arguments by
     * position in this order. Any null fails here with NullPointerException from Guava's
     * checkNotNull, before setPresenter runs.
     */
    @Inject
    RideConfirmationPresenter(@NonNull PreferenceRepository preferenceRepository,
                              @NonNull UserRepository userRepository,
                              @NonNull OrderRepository orderRepository,
                              @NonNull AreaRepository areaRepository,
                              @NonNull RideConfirmationContract.View view,
                              @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository,
                "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository,
                "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository,
                "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository,
                "arearRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider,
                "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Runs last, after every field is assigned, so the view never receives a presenter with
        // unset fields.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything held but leaves the CompositeSubscription usable for
        // later additions, whereas unsubscribe() on it would close it for good.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
