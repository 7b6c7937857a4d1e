/*
 * Builds MyCardsPresenter instances from four providers, one per constructor argument. get
 * resolves all four on each call and creates a new presenter, whose constructor also calls
 * setPresenter on the view, so every call rebinds the view to the newest presenter.
 */
package com.velvoro.velvoro.food.mycards;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyCardsPresenter_Factory implements Factory<MyCardsPresenter> {
  private final Provider<MyCardsContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MyCardsPresenter_Factory(Provider<MyCardsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MyCardsPresenter get() {
    // Arguments are taken from the providers in constructor order: view, user repository, order
    // repository, then scheduler provider; a null value makes the presenter's constructor throw.
    return new MyCardsPresenter(
        viewProvider.get(),
        userRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static MyCardsPresenter_Factory create(Provider<MyCardsContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MyCardsPresenter_Factory(
        viewProvider, userRepositoryProvider, orderRepositoryProvider, baseSchedulerProvider);
  }

  /** Proxies {@link MyCardsPresenter#MyCardsPresenter(MyCardsContract.View, UserRepository, OrderRepository, BaseSchedulerProvider)} . */
  public static MyCardsPresenter newInstance(Object view, UserRepository userReposiotry,
      OrderRepository orderRepository, BaseSchedulerProvider baseSchedulerProvider) {
    // The view parameter is typed Object and cast here, so passing anything that is not a
    // MyCardsContract.View throws ClassCastException.
    return new MyCardsPresenter((MyCardsContract.View) view, userReposiotry, orderRepository, baseSchedulerProvider);
  }
}
