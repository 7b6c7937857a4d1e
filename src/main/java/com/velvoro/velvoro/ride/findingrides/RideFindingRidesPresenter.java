/*
 * Holds the dependencies the ride-finding screen needs and links itself to its view. The
 * constructor checks every dependency for null, creates an empty subscription group and registers
 * this presenter with the view. Unsubscribe cancels any subscriptions added to that group.
 */
package com.velvoro.velvoro.ride.findingrides;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideFindingRidesPresenter implements RideFindingRidesContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AreaRepository mAreaRepository;
    private final RideFindingRidesContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    /**
     * Not final, though it is only assigned in the constructor; holds the subscriptions that
     * unsubscribe cancels.
     */
    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RideFindingRidesPresenter(@NonNull PreferenceRepository preferenceRepository,
                              @NonNull UserRepository userRepository,
                              @NonNull OrderRepository orderRepository,
                              @NonNull AreaRepository arearRepository,
                              @NonNull RideFindingRidesContract.View view,
                              @NonNull BaseSchedulerProvider schedulerProvider) {
        // Guava's checkNotNull throws a NullPointerException with the given message on null, so a
        // presenter never exists with a missing dependency.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(arearRepository, "arearRepository cannot be null");
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        // Created before the view is given this presenter, so any call the view makes back into it
        // finds the group ready.
        mSubscriptions = new CompositeSubscription();
        // Hands this out of the constructor only after every field above is set, so the view never
        // sees a half-built presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear cancels the current subscriptions but keeps the group usable, so more can be added
        // after a later subscribe; calling unsubscribe on the group would make it cancel anything
        // added to it afterwards.
        mSubscriptions.clear();
    }
}
