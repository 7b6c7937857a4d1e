/*
 * Builds presenters from six providers, one per constructor argument. The constructor or create
 * stores the providers. Each get call asks every provider once, in constructor argument order, and
 * passes the results to newInstance, which runs the presenter constructor. Because get builds a
 * new presenter every time, each one registers itself with whatever view the view provider returns
 * at that moment.
 */
package com.velvoro.velvoro.ride.mycards;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RideMyCardsPresenter_Factory implements Factory<RideMyCardsPresenter> {
    private final Provider<PreferenceRepository> preferenceRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<AreaRepository> areaRepositoryProvider;

    private final Provider<RideMyCardsContract.View> viewProvider;

    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    public RideMyCardsPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
                                        Provider<UserRepository> userRepositoryProvider,
                                        Provider<OrderRepository> orderRepositoryProvider,
                                        Provider<AreaRepository> areaRepositoryProvider,
                                        Provider<RideMyCardsContract.View> viewProvider,
                                        Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.preferenceRepositoryProvider = preferenceRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.areaRepositoryProvider = areaRepositoryProvider;
        this.viewProvider = viewProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public RideMyCardsPresenter get() {
        // Arguments are evaluated left to right, so the preference provider is asked first and the
        // scheduler provider last. A provider that throws stops construction before any presenter
        // exists.
        return newInstance(
                preferenceRepositoryProvider.get(),
                userRepositoryProvider.get(),
                orderRepositoryProvider.get(),
                areaRepositoryProvider.get(),
                viewProvider.get(),
                baseSchedulerProvider.get());
    }

    /**
     * Static shortcut for the constructor; it stores the providers without calling any of them, so
     * nothing is resolved until get runs.
     */
    public static RideMyCardsPresenter_Factory create(Provider<PreferenceRepository> preferenceRepositoryProvider,
                                                      Provider<UserRepository> userRepositoryProvider,
                                                      Provider<OrderRepository> orderRepositoryProvider,
                                                      Provider<AreaRepository> areaRepositoryProvider,
                                                      Provider<RideMyCardsContract.View> viewProvider,
                                                      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new RideMyCardsPresenter_Factory(
                preferenceRepositoryProvider,
                userRepositoryProvider,
                orderRepositoryProvider,
                areaRepositoryProvider,
                viewProvider,
                baseSchedulerProvider);
    }

    /**
     * Accepts the view as Object and casts it, so a value that is not a contract view throws
     * ClassCastException here. A null passes the cast and is then rejected by the presenter
     * constructor's null check.
     */
    public static RideMyCardsPresenter newInstance(PreferenceRepository preferenceRepository,
                                                   UserRepository userRepository,
                                                   OrderRepository orderRepository,
                                                   AreaRepository areaRepository,
                                                   Object view,
                                                   BaseSchedulerProvider baseSchedulerProvider) {
        // The presenter constructor validates every argument and calls setPresenter on the view,
        // so each returned instance is already linked to that view.
        return new RideMyCardsPresenter(
                preferenceRepository,
                userRepository,
                orderRepository,
                areaRepository,
                (RideMyCardsContract.View) view,
                baseSchedulerProvider);
    }
}
