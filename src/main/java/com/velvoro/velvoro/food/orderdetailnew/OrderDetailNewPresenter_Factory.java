/*
 * Builds OrderDetailNewPresenter instances for Dagger from nine Providers, one for each presenter
 * constructor argument. The constructor only stores the providers, and each get() asks every
 * provider for a value and passes them in a fixed order to a new presenter. create() is a static
 * route to the same constructor. newInstance() skips providers entirely, takes ready values and
 * casts the view argument from Object. The only state held is the nine provider references, so
 * each get() makes a new presenter, and any sharing of repositories depends on how those providers
 * are scoped.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.AreaRepository;
import com.velvoro.velvoro.food.data.source.GlobalSettingRepository;
import com.velvoro.velvoro.food.data.source.OrderRepository;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.data.source.ShopRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailNewPresenter_Factory implements Factory<OrderDetailNewPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<GlobalSettingRepository> globalSettingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AreaRepository> areaRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<ShopRepository> shopRepositoryProvider;

  /**
   * The view provider ties each presenter to one screen's contract view; the other eight providers
   * supply the repositories and the scheduler provider.
   */
  private final Provider<OrderDetailNewContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public OrderDetailNewPresenter_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<OrderDetailNewContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.globalSettingRepositoryProvider = globalSettingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.areaRepositoryProvider = areaRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.shopRepositoryProvider = shopRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public OrderDetailNewPresenter get() {
    // Every call makes a fresh presenter and asks each provider again. Nothing is cached here, so
    // two get() calls give two presenters.
    return new OrderDetailNewPresenter(preferenceRepositoryProvider.get(), globalSettingRepositoryProvider.get(), userRepositoryProvider.get(), orderRepositoryProvider.get(), areaRepositoryProvider.get(), productRepositoryProvider.get(), shopRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static OrderDetailNewPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<GlobalSettingRepository> globalSettingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AreaRepository> areaRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<ShopRepository> shopRepositoryProvider,
      Provider<OrderDetailNewContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    // Static entry point with the same effect as calling the constructor; it stores the nine
    // providers without calling any of them.
    return new OrderDetailNewPresenter_Factory(preferenceRepositoryProvider, globalSettingRepositoryProvider, userRepositoryProvider, orderRepositoryProvider, areaRepositoryProvider, productRepositoryProvider, shopRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  public static OrderDetailNewPresenter newInstance(PreferenceRepository preferenceRepository,
      GlobalSettingRepository globalSettingRepository, UserRepository userRepository,
      OrderRepository orderRepository, AreaRepository areaRepository,
      ProductRepository productRepository, ShopRepository shopRepository, Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object and is cast here, so passing anything that is not an
    // OrderDetailNewContract.View throws ClassCastException at this point, before the presenter
    // exists.
    return new OrderDetailNewPresenter(preferenceRepository, globalSettingRepository, userRepository, orderRepository, areaRepository, productRepository, shopRepository, (OrderDetailNewContract.View) view, baseSchedulerProvider);
  }
}
