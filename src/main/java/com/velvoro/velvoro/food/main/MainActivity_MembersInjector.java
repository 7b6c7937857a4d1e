/*
 * Assigns MainActivity's four presenter fields from Dagger providers. The providers are kept from
 * construction; injectMembers takes one instance from each and writes it straight into the
 * package-visible field, in the order home, search, orders, my. The static per-field methods each
 * do one such assignment, and injectMembers delegates to them.
 */
package com.velvoro.velvoro.food.main;

import com.velvoro.velvoro.food.home.HomePresenter;
import com.velvoro.velvoro.food.my.MyPresenter;
import com.velvoro.velvoro.food.orders.OrdersPresenter;
import com.velvoro.velvoro.food.search.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> mHomePresenterProvider;

  private final Provider<SearchPresenter> mShopsPresenterProvider;

  private final Provider<OrdersPresenter> mOrdersPresenterProvider;

  private final Provider<MyPresenter> mMyPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<SearchPresenter> mShopsPresenterProvider,
      Provider<OrdersPresenter> mOrdersPresenterProvider,
      Provider<MyPresenter> mMyPresenterProvider) {
    this.mHomePresenterProvider = mHomePresenterProvider;
    this.mShopsPresenterProvider = mShopsPresenterProvider;
    this.mOrdersPresenterProvider = mOrdersPresenterProvider;
    this.mMyPresenterProvider = mMyPresenterProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<HomePresenter> mHomePresenterProvider,
      Provider<SearchPresenter> mShopsPresenterProvider,
      Provider<OrdersPresenter> mOrdersPresenterProvider,
      Provider<MyPresenter> mMyPresenterProvider) {
    return new MainActivity_MembersInjector(mHomePresenterProvider, mShopsPresenterProvider, mOrdersPresenterProvider, mMyPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each get() call asks its provider for an instance at injection time, so whether instances
    // are shared depends on the binding's scope.
    injectMHomePresenter(instance, mHomePresenterProvider.get());
    injectMShopsPresenter(instance, mShopsPresenterProvider.get());
    injectMOrdersPresenter(instance, mOrdersPresenterProvider.get());
    injectMMyPresenter(instance, mMyPresenterProvider.get());
  }

  public static void injectMHomePresenter(MainActivity instance, HomePresenter mHomePresenter) {
    instance.mHomePresenter = mHomePresenter;
  }

  public static void injectMShopsPresenter(MainActivity instance,
      SearchPresenter mShopsPresenter) {
    instance.mShopsPresenter = mShopsPresenter;
  }

  public static void injectMOrdersPresenter(MainActivity instance,
      OrdersPresenter mOrdersPresenter) {
    instance.mOrdersPresenter = mOrdersPresenter;
  }

  public static void injectMMyPresenter(MainActivity instance, MyPresenter mMyPresenter) {
    instance.mMyPresenter = mMyPresenter;
  }
}
