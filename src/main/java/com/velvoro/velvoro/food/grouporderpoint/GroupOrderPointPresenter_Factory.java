/*
 * Dagger factory that builds a GroupOrderPointPresenter from a view, a ShopRepository and a
 * BaseSchedulerProvider. get() reads each of the three providers on every call and builds a new
 * presenter each time, with nothing cached. create only bundles the providers into a factory,
 * while newInstance skips providers and builds straight from plain values.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.ShopRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupOrderPointPresenter_Factory implements Factory<GroupOrderPointPresenter> {
    private final Provider<GroupOrderPointContract.View> viewProvider;

    private final Provider<ShopRepository> shopRepositoryProvider;

    private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

    public GroupOrderPointPresenter_Factory(
            Provider<GroupOrderPointContract.View> viewProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        this.viewProvider = viewProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.baseSchedulerProvider = baseSchedulerProvider;
    }

    @Override
    public GroupOrderPointPresenter get() {
        // Providers are read in the constructor's argument order of view, repository and
        // schedulers, so two get() calls give two separate presenters.
        return new GroupOrderPointPresenter(viewProvider.get(), shopRepositoryProvider.get(), baseSchedulerProvider.get());
    }

    public static GroupOrderPointPresenter_Factory create(
            Provider<GroupOrderPointContract.View> viewProvider,
            Provider<ShopRepository> shopRepositoryProvider,
            Provider<BaseSchedulerProvider> baseSchedulerProvider) {
        return new GroupOrderPointPresenter_Factory(viewProvider, shopRepositoryProvider, baseSchedulerProvider);
    }

    /**
     * The view arrives as Object and is cast to GroupOrderPointContract.View, so a value of any
     * other type throws ClassCastException here.
     */
    public static GroupOrderPointPresenter newInstance(Object view, ShopRepository shopRepository, BaseSchedulerProvider baseSchedulerProvider) {
        return new GroupOrderPointPresenter((GroupOrderPointContract.View) view, shopRepository, baseSchedulerProvider);
    }
}
