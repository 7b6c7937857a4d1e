/*
 * Builds OrderDetailPresenter instances for dagger from eight providers, one per constructor
 * argument. get() pulls a value from every provider at call time and calls the constructor. Each
 * call therefore yields a new presenter and, through that constructor, calls setPresenter on the
 * view again. create() only wraps the providers, while newInstance() calls the constructor
 * directly with values that are already resolved.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenter_Factory implements Factory<OrderDetailPresenter> {
    /**
     * Providers are stored without being resolved, so no dependency is fetched until get() runs.
     */
    private final Provider<Integer> orderIdProvider;
    private final Provider<OrderDetailContract.View> viewProvider;
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;
    private final Provider<OrderRepository> orderRepositoryProvider;
    private final Provider<ShopRepository> shopRepositoryProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    public OrderDetailPresenter_Factory(
            Provider<Integer> orderIdProvider,
            Provider<OrderDetailContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.orderIdProvider = orderIdProvider;
        this.viewProvider = viewProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public OrderDetailPresenter get() {
        // Arguments follow the constructor's order: order id, view, then the user, global setting,
        // order, shop and product repositories, then the scheduler. The Integer from
        // orderIdProvider is unboxed here, so a null value throws a NullPointerException.
        return new OrderDetailPresenter(
                orderIdProvider.get(),
                viewProvider.get(),
                userRepositoryProvider.get(),
                globalSettingRepositoryProvider.get(),
                orderRepositoryProvider.get(),
                shopRepositoryProvider.get(),
                productRepositoryProvider.get(),
                baseSchedulerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor. Nothing is resolved until get() is called
     * on the result.
     */
    public static OrderDetailPresenter_Factory create(
            Provider<Integer> orderIdProvider,
            Provider<OrderDetailContract.View> viewProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<ProductRepository> productRepositoryProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new OrderDetailPresenter_Factory(
                orderIdProvider,
                viewProvider,
                userRepositoryProvider,
                globalSettingRepositoryProvider,
                orderRepositoryProvider,
                shopRepositoryProvider,
                productRepositoryProvider,
                baseSchedulerProvider);
    }

    /**
     * Takes the view as Object and casts it, so any value that is not an OrderDetailContract.View
     * throws a ClassCastException here. Unlike get(), no provider is consulted.
     */
    public static OrderDetailPresenter newInstance(
            int orderId,
            Object view,
            UserRepository useRepository,
            GlobalSettingRepository globalRepostitory,
            OrderRepository orderRepository,
            ShopRepository shopRepository,
            ProductRepository productRepository,
            BaseSchedulerProvider schedulerProvider) {
        return new OrderDetailPresenter(
                orderId,
                (OrderDetailContract.View) view,
                useRepository,
                globalRepostitory,
                orderRepository,
                shopRepository,
                productRepository,
                schedulerProvider);
    }
}
