/*
 * Implements OrderDetailNewMapFragmentComponent with the same pattern as the activity component,
 * but it uses OrderInnerMapPresenterModule and builds an OrderInnerMapPresenter. The Builder
 * requires that module and an AppComponent, and inject creates a new presenter from four
 * null-checked repositories, the module's view and the scheduler provider. It then sets the
 * presenter on the fragment, with no caching between calls.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerOrderDetailNewMapFragmentComponent implements OrderDetailNewMapFragmentComponent {
  private final OrderInnerMapPresenterModule orderInnerMapPresenterModule;

  private final AppComponent appComponent;

  private DaggerOrderDetailNewMapFragmentComponent(
      OrderInnerMapPresenterModule orderInnerMapPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderInnerMapPresenterModule = orderInnerMapPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderInnerMapPresenter getOrderInnerMapPresenter() {
    // A null from any AppComponent getter stops construction here with NullPointerException. The
    // view is taken from the module, and arguments follow the presenter constructor's order.
    return new OrderInnerMapPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), OrderInnerMapPresenterModule_ProvideOrderInnerMapContractViewFactory.provideOrderInnerMapContractView(orderInnerMapPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderDetailNewMapFragment orderDetailNewMapFragment) {
    injectOrderDetailNewMapFragment(orderDetailNewMapFragment);
  }

  @CanIgnoreReturnValue
  private OrderDetailNewMapFragment injectOrderDetailNewMapFragment(
      OrderDetailNewMapFragment instance) {
    // Assigns the new presenter to the fragment's injected field through the members injector.
    OrderDetailNewMapFragment_MembersInjector.injectOrderInnerMapPresenter(instance, getOrderInnerMapPresenter());
    return instance;
  }

  /**
   * Each setter rejects null at once; build() throws IllegalStateException if either value was
   * never supplied.
   */
  public static final class Builder {
    private OrderInnerMapPresenterModule orderInnerMapPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderInnerMapPresenterModule(
        OrderInnerMapPresenterModule orderInnerMapPresenterModule) {
      this.orderInnerMapPresenterModule = Preconditions.checkNotNull(orderInnerMapPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderDetailNewMapFragmentComponent build() {
      Preconditions.checkBuilderRequirement(orderInnerMapPresenterModule, OrderInnerMapPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailNewMapFragmentComponent(orderInnerMapPresenterModule, appComponent);
    }
  }
}
