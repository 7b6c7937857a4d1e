/*
 * Builds ConfirmPresenter instances from ten providers: the shop id, the view, seven repositories
 * and the scheduler provider. The constructor only stores the providers. Each get() call then asks
 * every provider for a value and constructs a new presenter, so nothing is cached here. create()
 * is a static form of the constructor. newInstance() skips the providers and takes the values
 * directly.
 */
package com.velvoro.velvoro.food.confirm;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AddressRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShareOrderRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmPresenter_Factory implements Factory<ConfirmPresenter> {
  /**
   * Yields a boxed Integer that is unboxed when passed to the presenter, so a null from this
   * provider would throw NullPointerException in get().
   */
  private final Provider<Integer> shopIdProvider;

  private final Provider<ConfirmContract.View> viewProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  private final Provider<ShareOrderRepository> shareOrderRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  /**
   * Only stores the providers. No dependency is requested until get() is called, so they are
   * resolved at presenter creation time rather than here.
   */
  public ConfirmPresenter_Factory(Provider<Integer> shopIdProvider,
      Provider<ConfirmContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.shopIdProvider = shopIdProvider;
    this.viewProvider = viewProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.shareOrderRepositoryProvider = shareOrderRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public ConfirmPresenter get() {
    // Java evaluates the arguments left to right, so the providers are queried in this order on
    // every call. Two get() calls give two separate presenters, which share whatever instances the
    // providers happen to return.
    return new ConfirmPresenter(shopIdProvider.get(), viewProvider.get(), addressRepositoryProvider.get(), userRepositoryProvider.get(), productRepositoryProvider.get(), shopRepositoryProvider.get(), shareOrderRepositoryProvider.get(), orderRepositoryProvider.get(), globalSettingRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order.
   */
  public static ConfirmPresenter_Factory create(Provider<Integer> shopIdProvider,
      Provider<ConfirmContract.View> viewProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<ShareOrderRepository> shareOrderRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new ConfirmPresenter_Factory(shopIdProvider, viewProvider, addressRepositoryProvider, userRepositoryProvider, productRepositoryProvider, shopRepositoryProvider, shareOrderRepositoryProvider, orderRepositoryProvider, globalSettingRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast back below, so callers can pass it without
   * referring to ConfirmContract.View. An object of another type fails with ClassCastException.
   */
  public static ConfirmPresenter newInstance(int shopId, Object view,
      AddressRepository addressRepository, UserRepository userRepository,
      ProductRepository productRepository, ShopRepository shopRepository,
      ShareOrderRepository shareOrderRepository, OrderRepository orderRepository,
      GlobalSettingRepository globalSettingRepository, BaseSchedulerProvider baseSchedulerProvider) {
    // No null checks are made here; whatever is passed goes straight into the presenter
    // constructor.
    return new ConfirmPresenter(shopId, (ConfirmContract.View) view, addressRepository, userRepository, productRepository, shopRepository, shareOrderRepository, orderRepository, globalSettingRepository, baseSchedulerProvider);
  }
}
