/*
 * Dagger factory that builds MyPresenter from ten providers, one for each constructor parameter.
 * Each get call asks every provider for a value and constructs a new presenter, and nothing is
 * cached here, so any scoping depends on the providers passed in. create wraps a set of providers
 * into a factory, while newInstance builds a presenter directly from ready values.
 */
package com.velvoro.velvoro.food.my;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPresenter_Factory implements Factory<MyPresenter> {
  /**
   * The providers are stored in the constructor's parameter order, which differs from the order in
   * which MyPresenter assigns its fields. get passes them by position, so this order must match
   * the presenter constructor's signature.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<MyContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MyPresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider, Provider<MyContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MyPresenter get() {
    // Every call draws fresh values and builds a new MyPresenter, whose constructor null-checks
    // each value and calls view.setPresenter. Each get therefore also points the view at the
    // newest presenter.
    return new MyPresenter(userRepositoryProvider.get(), preferenceRepositoryProvider.get(), shopRepositoryProvider.get(), shareOrderRepositoryProvider.get(), addressRepositoryProvider.get(), orderRepositoryProvider.get(), giftRepositoryProvider.get(), couponRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor. Creating the factory reads no provider; values are
   * drawn only in get.
   */
  public static MyPresenter_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<CouponRepository> couponRepositoryProvider, Provider<MyContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MyPresenter_Factory(userRepositoryProvider, preferenceRepositoryProvider, shopRepositoryProvider, shareOrderRepositoryProvider, addressRepositoryProvider, orderRepositoryProvider, giftRepositoryProvider, couponRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * view is taken as Object and cast to MyContract.View, so an argument of any other type fails
   * with ClassCastException at the cast rather than at compile time.
   */
  public static MyPresenter newInstance(UserRepository userRepository,
      PreferenceRepository preferenceRepository, ShopRepository shopRepository,
      ShareOrderRepository shareOrderRepository, AddressRepository addressRepository,
      OrderRepository orderRepository, GiftRepository giftRepository,
      CouponRepository couponRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new MyPresenter(userRepository, preferenceRepository, shopRepository, shareOrderRepository, addressRepository, orderRepository, giftRepository, couponRepository, (MyContract.View) view, baseSchedulerProvider);
  }
}
