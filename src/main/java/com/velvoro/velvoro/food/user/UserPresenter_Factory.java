/*
 * Builds UserPresenter for Dagger from ten providers, one per constructor argument. The
 * constructor and create() only store the providers, and nothing is resolved until get() calls
 * every provider once and passes the results in the constructor's argument order. Each get()
 * therefore yields a new presenter that has already bound itself to its view. newInstance skips
 * providers and takes ready objects, casting the view from Object.
 */
package com.velvoro.velvoro.food.user;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GiftRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPresenter_Factory implements Factory<UserPresenter> {
  /**
   * Each provider is called only inside get(), so whatever scoping the binding behind it has
   * decides whether instances are shared between presenters.
   */
  private final Provider<UserContract.View> viewProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GiftRepository> giftRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Supplies the schedulers the presenter uses for every request and for the countdown timer.
   */
  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public UserPresenter_Factory(
      Provider<UserContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.giftRepositoryProvider = giftRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public UserPresenter get() {
    // Provider results go straight to the constructor, whose checkNotNull calls reject any null
    // dependency and whose setPresenter call binds the new presenter to the view immediately.
    return new UserPresenter(
        viewProvider.get(),
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        shareOrderRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        giftRepositoryProvider.get(),
        addressRepositoryProvider.get(),
        productRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It adds no checks, so a null provider only fails when
   * get() dereferences it.
   */
  public static UserPresenter_Factory create(
      Provider<UserContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GiftRepository> giftRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new UserPresenter_Factory(
        viewProvider,
        preferenceRepositoryProvider,
        userRepositoryProvider,
        shopRepositoryProvider,
        shareOrderRepositoryProvider,
        orderRepositoryProvider,
        giftRepositoryProvider,
        addressRepositoryProvider,
        productRepositoryProvider,
        baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast here, so anything other than a UserContract.View
   * throws ClassCastException before the constructor runs. The other arguments get the
   * constructor's null checks.
   */
  public static UserPresenter newInstance(
      Object view,
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      ShopRepository shopRepository,
      ShareOrderRepository shareOrderRepository,
      OrderRepository orderRepository,
      GiftRepository giftRepository,
      AddressRepository addressRepository,
      ProductRepository productRepository,
      BaseSchedulerProvider schedulerProvider) {
    return new UserPresenter(
        (UserContract.View) view,
        preferenceRepository,
        userRepository,
        shopRepository,
        shareOrderRepository,
        orderRepository,
        giftRepository,
        addressRepository,
        productRepository,
        schedulerProvider);
  }
}
