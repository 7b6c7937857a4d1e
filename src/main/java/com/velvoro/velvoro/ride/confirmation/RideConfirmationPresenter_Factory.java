/*
 * Creates RideConfirmationPresenter instances from six Providers, one per constructor parameter.
 * get() asks every provider for a value each time and builds a new presenter, so nothing is cached
 * here; any scoping rests with the providers passed in. Of the two static entry points, create
 * wraps providers in a factory, while newInstance builds a presenter directly from ready values.
 */
package com.velvoro.velvoro.ride.confirmation;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideConfirmationPresenter_Factory implements Factory<RideConfirmationPresenter> {
    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<RideConfirmationContract.View> viewProvider;

    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    /**
     * Stores the providers without calling them, so no dependency is requested until get().
     */
    public RideConfirmationPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<RideConfirmationContract.View> viewProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.viewProvider = viewProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public RideConfirmationPresenter get() {
        // Providers are called in constructor order, preference through scheduler; a null from any
        // of them reaches the presenter constructor, which rejects it.
        return new RideConfirmationPresenter(preferenceRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
    }

    public static RideConfirmationPresenter_Factory create(Provider<PreferenceRepository> preferenceRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider, Provider<AreaRepository> areaRepositoryProvider, Provider<RideConfirmationContract.View> viewProvider, Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new RideConfirmationPresenter_Factory(preferenceRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, viewProvider, baseSchedulerProvider);
    }

    // The view is taken as Object because its contract interface is package-private.
    public static RideConfirmationPresenter newInstance(PreferenceRepository preferenceRepository, UserRepository userRepository, OrderRepository orderRepository, AreaRepository areaRepository, Object view, BaseSchedulerProvider baseSchedulerProvider) {
        // Throws ClassCastException if the object is not a RideConfirmationContract.View; null
        // passes the cast and is then rejected by the presenter constructor.
        return new RideConfirmationPresenter(preferenceRepository, userRepository, orderRepository, areaRepository, (RideConfirmationContract.View) view, baseSchedulerProvider);
    }
}
