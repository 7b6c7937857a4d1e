/*
 * Implements the order-detail component. Its Builder takes the presenter module and AppComponent,
 * and inject builds a new order-detail presenter and stores it on the activity. The presenter gets
 * the order id and view from the module. From AppComponent it gets the user, global setting,
 * order, shop and product repositories plus the scheduler provider, in that constructor order. No
 * presenter is kept between inject calls.
 */
package com.velvoro.velvoro.food.orderdetail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private final OrderDetailPresenterModule orderDetailPresenterModule;

  private final AppComponent appComponent;

  private DaggerOrderDetailComponent(
      OrderDetailPresenterModule orderDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.orderDetailPresenterModule = orderDetailPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderDetailPresenter getOrderDetailPresenter() {
    // The order id is read straight from the module. The view goes through its factory's null
    // check and each AppComponent value through checkNotNull, so a null from any of these throws
    // NullPointerException before the constructor runs.
    return new OrderDetailPresenter(
        orderDetailPresenterModule.provideOrderId(),
        OrderDetailPresenterModule_ProvideOrderDetailContractViewFactory.provideOrderDetailContractView(
            orderDetailPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getGlobalSettingRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getProductRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderDetailActivity orderDetailActivity) {
    injectOrderDetailActivity(orderDetailActivity);
  }

  @CanIgnoreReturnValue
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    // The presenter is handed to the injector as Object, and the injector casts it back to
    // OrderDetailPresenter.
    OrderDetailActivity_MembersInjector.injectMOrderDetailPresenter(
        instance, getOrderDetailPresenter());
    return instance;
  }

  /**
   * Package-private like the component, so only classes in the orderdetail package can build it.
   */
  static final class Builder {
    private OrderDetailPresenterModule orderDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailPresenterModule(OrderDetailPresenterModule orderDetailPresenterModule) {
      this.orderDetailPresenterModule = Preconditions.checkNotNull(orderDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailComponent build() {
      // Null arguments are already rejected by the setters; these checks throw
      // IllegalStateException if either setter was skipped.
      Preconditions.checkBuilderRequirement(orderDetailPresenterModule, OrderDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailComponent(orderDetailPresenterModule, appComponent);
    }
  }
}
