/*
 * Presenter for ride settings. It takes four repositories, the view and a scheduler provider,
 * checks each for null at construction, and registers itself with the view as its last step.
 * unsubscribe() clears the shared CompositeSubscription.
 */
package com.velvoro.velvoro.ride.settings;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;
import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class RideSettingsPresenter implements RideSettingsContract.Presenter {

    private final PreferenceRepository mPreferenceRepository;
    private final OrderRepository mOrderRepository;
    private final UserRepository mUserRepository;
    private final AreaRepository mAreaRepository;

    private final RideSettingsContract.View mView;

    @NonNull
    private final BaseSchedulerProvider mSchedulerProvider;
    @NonNull
    private CompositeSubscription mSubscriptions;

    /**
     * The component and the factory both pass user before order, so any change to this parameter
     * order must be matched in those callers.
     */
    @Inject
    RideSettingsPresenter(@NonNull PreferenceRepository preferenceRepository,
                                   @NonNull UserRepository userRepository,
                                   @NonNull OrderRepository orderRepository,
                                   @NonNull AreaRepository areaRepository,
                                   @NonNull RideSettingsContract.View view,
                                   @NonNull BaseSchedulerProvider schedulerProvider) {

        // Repository
        mPreferenceRepository = Preconditions.checkNotNull(preferenceRepository, "preferenceRepository cannot be null");
        // Guava's checkNotNull throws NullPointerException with the given message, so a missing
        // dependency fails at construction rather than on first use.
        mOrderRepository = Preconditions.checkNotNull(orderRepository, "orderRepository cannot be null");
        mUserRepository = Preconditions.checkNotNull(userRepository, "userRepository cannot be null");
        mAreaRepository = Preconditions.checkNotNull(areaRepository, "arearRepository cannot be null");

        mView = Preconditions.checkNotNull(view, "view cannot be null!");
        mSchedulerProvider = Preconditions.checkNotNull(schedulerProvider, "schedulerProvider cannot be null");
        // A new composite per presenter, so rebuilding the presenter does not share subscriptions
        // with an earlier instance.
        mSubscriptions = new CompositeSubscription();

        // Called last, after every field is assigned, so the view never receives a presenter with
        // fields still unset.
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear() unsubscribes everything added so far but, unlike unsubscribe(), still accepts
        // new subscriptions afterward.
        mSubscriptions.clear();
    }

}
