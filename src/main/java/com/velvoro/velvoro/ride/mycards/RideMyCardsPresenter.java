/*
 * Coordinates the ride cards screen with its view, holding four repositories, a scheduler provider
 * and a set of Rx subscriptions. Construction rejects any null dependency and then registers
 * itself with the view through setPresenter, so the link exists as soon as the presenter does.
 * unsubscribe releases whatever subscriptions the set holds.
 */
package com.velvoro.velvoro.ride.mycards;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideMyCardsPresenter implements RideMyCardsContract.Presenter {
    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;
    private final RideMyCardsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RideMyCardsPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull OrderRepository orderRepository,
                         @NonNull AreaRepository areaRepository,
                         @NonNull RideMyCardsContract.View rideMyCardsView,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // Guava checkNotNull throws a NullPointerException carrying the given message, so a
        // missing dependency fails here rather than on first use.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository,"arearRepository cannot be null");
        mView = Preconditions.checkNotNull(rideMyCardsView, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();
        // Runs last so that every field is assigned before the view can call back into this
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // clear unsubscribes and removes the held subscriptions but leaves the set usable, so
        // later additions still work; calling unsubscribe on the set instead would make it reject
        // further additions.
        mSubscriptions.clear();
    }
}
