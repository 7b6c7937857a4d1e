/*
 * Holds the repositories, view and scheduler for the order map screen, and links itself to the
 * view during construction. subscribe adds no work. unsubscribe clears mSubscriptions, cancelling
 * whatever it holds.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

public class OrderDetailNewMapPresenter implements OrderDetailNewMapContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;

    private final OrderDetailNewMapContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;


    @NonNull
    private CompositeSubscription mSubscriptions;

    @Inject
    OrderDetailNewMapPresenter(@NonNull PreferenceRepository preferenceRepository,
                               @NonNull UserRepository userRepository,
                               @NonNull OrderRepository orderRepository,
                               @NonNull AreaRepository areaRepository,
                               @NonNull OrderDetailNewMapContract.View view,
                               @NonNull BaseSchedulerProvider schedulerProvider) {
        // Each dependency fails fast with a NullPointerException carrying its message. Checks run
        // preference, order, user, area, view, scheduler, so the first null in that order is the
        // one reported.
        mPreferenceRepository =
                checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository =
                checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository =checkNotNull(areaRepository,"arearRepository cannot be null");
        mView = checkNotNull(view, "view cannot be null!");

        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Called last, so the view receives a presenter whose fields have all passed their null
        // checks.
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
