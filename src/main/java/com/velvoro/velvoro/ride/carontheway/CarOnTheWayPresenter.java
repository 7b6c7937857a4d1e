/*
 * Holds the screen's presenter. The constructor checks each dependency for null, stores it, and
 * then registers the presenter with the view; unsubscribe ends any subscriptions gathered in
 * mSubscriptions.
 */
package com.velvoro.velvoro.ride.carontheway;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class CarOnTheWayPresenter implements CarOnTheWayContract.Presenter {
    private final CarOnTheWayContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;
    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;

    @Inject
    CarOnTheWayPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull OrderRepository orderRepository,
                         @NonNull AreaRepository areaRepository,
                         @NonNull CarOnTheWayContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each checkNotNull throws NullPointerException with its message when an argument is null,
        // so a presenter is never built half-wired. The @NonNull marks alone enforce nothing at
        // run time.
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");

        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        mSubscriptions = new CompositeSubscription();

        // Registration runs last, after every field is set, so the view never receives a presenter
        // whose fields are still null.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Uses clear rather than unsubscribe on the composite. Each subscription is ended, but the
        // same CompositeSubscription can still accept new ones if subscribe runs again.
        mSubscriptions.clear();
    }
}
