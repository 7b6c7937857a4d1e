/*
 * Implements OrderDetailNewMapActivityComponent. Its Builder requires both an
 * OrderDetailNewMapPresenterModule and an AppComponent, and build() fails if either is missing.
 * Each inject call builds a new OrderDetailNewMapPresenter from the AppComponent's preference,
 * user, order and area repositories, the module's contract view and the scheduler provider, then
 * sets it on the activity's injected field. Nothing is cached, so injecting twice creates two
 * presenters.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerOrderDetailNewMapActivityComponent implements OrderDetailNewMapActivityComponent {
  private final OrderDetailNewMapPresenterModule orderDetailNewMapPresenterModule;

  private final AppComponent appComponent;

  private DaggerOrderDetailNewMapActivityComponent(
      OrderDetailNewMapPresenterModule orderDetailNewMapPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderDetailNewMapPresenterModule = orderDetailNewMapPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each AppComponent getter is checked for null, so a null repository fails here with
   * NullPointerException and the quoted message instead of inside the presenter. The view comes
   * from the module's provide method, and the argument order follows the presenter constructor.
   */
  private OrderDetailNewMapPresenter getOrderDetailNewMapPresenter() {
    return new OrderDetailNewMapPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), OrderDetailNewMapPresenterModule_ProvideOrderDetailNewMapContractViewFactory.provideOrderDetailNewMapContractView(orderDetailNewMapPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderDetailNewMapActivity orderDetailNewMapActivity) {
    injectOrderDetailNewMapActivity(orderDetailNewMapActivity);
  }

  @CanIgnoreReturnValue
  private OrderDetailNewMapActivity injectOrderDetailNewMapActivity(
      OrderDetailNewMapActivity instance) {
    // Field injection goes through the members injector, which assigns the new presenter to the
    // activity's @Inject field.
    OrderDetailNewMapActivity_MembersInjector.injectOrderDetailNewPresenter(instance, getOrderDetailNewMapPresenter());
    return instance;
  }

  /**
   * Collects the two inputs. Each setter rejects null at once, and the last value set wins.
   */
  public static final class Builder {
    private OrderDetailNewMapPresenterModule orderDetailNewMapPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailNewMapPresenterModule(
        OrderDetailNewMapPresenterModule orderDetailNewMapPresenterModule) {
      this.orderDetailNewMapPresenterModule = Preconditions.checkNotNull(orderDetailNewMapPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the class of a module or
     * dependency that was never set.
     */
    public OrderDetailNewMapActivityComponent build() {
      Preconditions.checkBuilderRequirement(orderDetailNewMapPresenterModule, OrderDetailNewMapPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailNewMapActivityComponent(orderDetailNewMapPresenterModule, appComponent);
    }
  }
}
