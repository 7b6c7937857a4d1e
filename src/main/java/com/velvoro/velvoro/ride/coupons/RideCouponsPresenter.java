/*
 * Holds the data sources and scheduler provider that the coupons screen needs, and owns a
 * subscription set for its background work. The constructor rejects any null dependency and then
 * registers itself with the view. As a result, a view sees its presenter as soon as the presenter
 * exists.
 */
package com.velvoro.velvoro.ride.coupons;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideCouponsPresenter implements RideCouponsContract.Presenter {
    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    private final PreferenceRepository mPreferenceRepository;
    private final UserRepository mUserRepository;
    private final OrderRepository mOrderRepository;
    private final AreaRepository mAreaRepository;
    private final RideCouponsContract.View mView;
    @NonNull
    private CompositeSubscription mSubscriptions;


    @Inject
    RideCouponsPresenter(@NonNull PreferenceRepository preferenceRepository,
                         @NonNull UserRepository userRepository,
                         @NonNull OrderRepository orderRepository,
                         @NonNull AreaRepository areaRepository,
                         @NonNull RideCouponsContract.View view,
                         @NonNull BaseSchedulerProvider schedulerProvider) {
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");
        // All dependencies are checked before setPresenter, so a failed check never leaves the
        // view pointing at a half-built presenter.
        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");

        mSubscriptions = new CompositeSubscription();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes the current members but keeps the set usable, unlike unsubscribe(),
        // so later subscriptions can still be added to it.
        mSubscriptions.clear();
    }
}
