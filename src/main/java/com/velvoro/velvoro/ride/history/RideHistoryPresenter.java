/*
 * Presenter for ride history that takes four data repositories, a scheduler provider and its view,
 * and holds a CompositeSubscription for the work it starts. Construction null-checks every
 * dependency, then registers the presenter with the view; unsubscribe() clears the held
 * subscriptions.
 */
package com.velvoro.velvoro.ride.history;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

public class RideHistoryPresenter implements RideHistoryContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;

    private final OrderRepository mOrderRepository;

    private final UserRepository mUserRepository;

    private final AreaRepository mAreaRepository;

    private final RideHistoryContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;

    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    RideHistoryPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull OrderRepository orderRepository,
                         @NonNull AreaRepository areaRepository,
                         @NonNull RideHistoryContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = checkNotNull(areaRepository, "arearRepository cannot be null");
        mView = checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Every field is assigned before the view receives this presenter, so any call the view
        // makes back into it finds them set.
        mView.setPresenter(this);
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes every held subscription and empties the composite but leaves it
        // usable, so subscribe() can add to it again later.
        mSubscriptions.clear();
    }

    @Override
    public void subscribe() {

    }
}
