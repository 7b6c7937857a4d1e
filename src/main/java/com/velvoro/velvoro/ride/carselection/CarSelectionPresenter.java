/*
 * Presenter for the car selection screen, holding the four repositories, the scheduler provider
 * and the view it is built with. It registers itself with the view during construction.
 * unsubscribe clears a single CompositeSubscription, to which subscribe adds nothing.
 */
package com.velvoro.velvoro.ride.carselection;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

import static com.google.common.base.Preconditions.checkNotNull;

public class CarSelectionPresenter implements CarSelectionContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AreaRepository mAreaRepository;
    private final CarSelectionContract.View mView;
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * Every argument is null-checked, so a missing dependency fails here with a
     * NullPointerException rather than later on first use.
     */
    @Inject CarSelectionPresenter(@NonNull PreferenceRepository preferenceRepository,
            @NonNull UserRepository userRepository,
            @NonNull OrderRepository orderRepository,
            @NonNull AreaRepository areaRepository,
            @NonNull CarSelectionContract.View view, @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = checkNotNull(areaRepository, "arearRepository cannot be null");
        mView = checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        // Registering last means the view only ever receives a presenter whose fields are all set.
        mView.setPresenter(this);
    }

    @Override public void unsubscribe() {
        // clear() unsubscribes the held subscriptions but keeps the composite usable, so subscribe
        // can run again after unsubscribe.
        mSubscriptions.clear();
    }

    @Override public void subscribe() {
    }
}
