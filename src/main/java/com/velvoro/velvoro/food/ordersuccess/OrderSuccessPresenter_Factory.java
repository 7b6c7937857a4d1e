/*
 * Dagger factory for OrderSuccessPresenter. get builds a new presenter each time by asking its
 * three providers for the view, scheduler provider and order repository. create wraps three
 * providers into a factory, while newInstance builds a presenter straight from values that are
 * already resolved.
 */
package com.velvoro.velvoro.food.ordersuccess;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderSuccessPresenter_Factory implements Factory<OrderSuccessPresenter> {
    private final Provider<OrderSuccessContract.View> viewProvider;
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderSuccessPresenter_Factory(
            Provider<OrderSuccessContract.View> viewProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        this.viewProvider = viewProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    @Override
    public OrderSuccessPresenter get() {
        // Every call queries each provider again, so whether the dependencies are shared between
        // presenters depends on how those providers are scoped; the presenter constructor then
        // null-checks the view and scheduler provider.
        return new OrderSuccessPresenter(viewProvider.get(), baseSchedulerProvider.get(), orderRepositoryProvider.get());
    }

    public static OrderSuccessPresenter_Factory create(
            Provider<OrderSuccessContract.View> viewProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderSuccessPresenter_Factory(viewProvider, baseSchedulerProvider, orderRepositoryProvider);
    }

    public static OrderSuccessPresenter newInstance(Object view, BaseSchedulerProvider baseSchedulerProvider, OrderRepository orderRepository) {
        // The view arrives typed as Object and is cast here; a value that is not an
        // OrderSuccessContract.View throws ClassCastException.
        return new OrderSuccessPresenter((OrderSuccessContract.View) view, baseSchedulerProvider, orderRepository);
    }
}
