/*
 * Builds ExpressOrderPresenter instances for Dagger from ten providers: the contract view, eight
 * repositories and a scheduler provider. The providers are captured once at construction. Each
 * get() call pulls a value from every provider and passes them, in the presenter constructor's
 * parameter order, into a new presenter. The static create method wraps the constructor, and
 * newInstance builds a presenter directly from already-resolved values without any providers.
 */
package com.velvoro.velvoro.food.expressorder;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpressOrderPresenter_Factory implements Factory<ExpressOrderPresenter> {
  /**
   * Source of the contract view; it is asked once per get(), so whether the same view comes back
   * each time depends on the provider supplied.
   */
  private final Provider<ExpressOrderContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Stores the providers only; none of them is asked for a value until get() runs.
   */
  public ExpressOrderPresenter_Factory(Provider<ExpressOrderContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  /**
   * Returns a new presenter on every call and caches nothing, so two calls give two presenters,
   * which share repositories only if their providers return the same instances.
   */
  @Override
  public ExpressOrderPresenter get() {
    // Arguments follow the presenter constructor's order; every one has a distinct type, so a
    // reordering fails to compile rather than silently mismatching.
    return new ExpressOrderPresenter(
        viewProvider.get(),
        addressRepositoryProvider.get(),
        userRepositoryProvider.get(),
        productRepositoryProvider.get(),
        shopRepositoryProvider.get(),
        preferenceRepositoryProvider.get(),
        shareOrderRepositoryProvider.get(),
        orderRepositoryProvider.get(),
        globalSettingRepositoryProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same ten providers in the same
   * order.
   */
  public static ExpressOrderPresenter_Factory create(
      Provider<ExpressOrderContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ExpressOrderPresenter_Factory(viewProvider, addressRepositoryProvider, userRepositoryProvider, productRepositoryProvider, shopRepositoryProvider, preferenceRepositoryProvider, shareOrderRepositoryProvider, orderRepositoryProvider, globalSettingRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * view is typed Object and cast to ExpressOrderContract.View, so passing any other type throws
   * ClassCastException at call time instead of failing to compile; the other arguments are used as
   * given.
   */
  public static ExpressOrderPresenter newInstance(Object view,
      AddressRepository addressRepository, UserRepository userRepository,
      ProductRepository productRepository, ShopRepository shopRepository,
      PreferenceRepository preferenceRepository, ShareOrderRepository shareOrderRepository,
      OrderRepository orderRepository, GlobalSettingRepository globalSettingRepository,
      BaseSchedulerProvider baseSchedulerProvider) {
    return new ExpressOrderPresenter((ExpressOrderContract.View) view, addressRepository, userRepository, productRepository, shopRepository, preferenceRepository, shareOrderRepository, orderRepository, globalSettingRepository, baseSchedulerProvider);
  }
}
