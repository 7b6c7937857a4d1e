/*
 * Wires the order-success screen through a Builder that collects the presenter module and the
 * app-wide component. build checks that both were given, and inject then hands a new
 * OrderSuccessPresenter to the activity. The presenter takes its view from the module and its
 * scheduler provider and order repository from the app component, each null-checked on the way.
 * Nothing is cached, so every inject call builds a fresh presenter.
 */
package com.velvoro.velvoro.food.ordersuccess;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerOrderSuccessComponent implements OrderSuccessComponent {
  private final OrderSuccessPresenterModule orderSuccessPresenterModule;

  private final AppComponent appComponent;

  private DaggerOrderSuccessComponent(
      OrderSuccessPresenterModule orderSuccessPresenterModuleParam,
      AppComponent appComponentParam) {
    this.orderSuccessPresenterModule = orderSuccessPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private OrderSuccessPresenter getOrderSuccessPresenter() {
    // Arguments go in view, scheduler provider, repository order. A null from either app-component
    // method throws NullPointerException with the message given here.
    return new OrderSuccessPresenter(
        OrderSuccessPresenterModule_ProvideOrderSuccessContractViewFactory
            .provideOrderSuccessContractView(orderSuccessPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderSuccessActivity activity) {
    injectOrderSuccessActivity(activity);
  }

  @CanIgnoreReturnValue
  private OrderSuccessActivity injectOrderSuccessActivity(OrderSuccessActivity instance) {
    OrderSuccessActivity_MembersInjector.injectMOrderSuccessPresenter(
        instance, getOrderSuccessPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderSuccessPresenterModule orderSuccessPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder orderSuccessPresenterModule(
        OrderSuccessPresenterModule orderSuccessPresenterModule) {
      // Passing null throws at once, rather than later at build.
      this.orderSuccessPresenterModule = Preconditions.checkNotNull(orderSuccessPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public OrderSuccessComponent build() {
      // build throws IllegalStateException naming the missing class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(
          orderSuccessPresenterModule, OrderSuccessPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderSuccessComponent(orderSuccessPresenterModule, appComponent);
    }
  }
}
