/*
 * Builds the object graph for the order detail screen. A Builder collects an
 * OrderDetailNewPresenterModule and an AppComponent, then build creates the component. Calling
 * inject constructs a new OrderDetailNewPresenter from the app-level repositories, the view
 * supplied by the module and the scheduler provider. It then stores that presenter in the
 * activity's field. Nothing is cached, so each inject call produces a separate presenter.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerOrderDetailNewComponent implements OrderDetailNewComponent {
  private final OrderDetailNewPresenterModule orderDetailNewPresenterModule;

  private final AppComponent appComponent;

  private DaggerOrderDetailNewComponent(OrderDetailNewPresenterModule orderDetailNewPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.orderDetailNewPresenterModule = orderDetailNewPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each AppComponent getter is passed through checkNotNull, so a null repository or scheduler
  // fails here with a NullPointerException instead of inside the presenter. The argument order
  // must match the presenter constructor's parameters.
  private OrderDetailNewPresenter getOrderDetailNewPresenter() {
    return new OrderDetailNewPresenter(checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), OrderDetailNewPresenterModule_ProvideOrderDetailNewContractViewFactory.provideOrderDetailNewContractView(orderDetailNewPresenterModule), checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(OrderDetailNewActivity orderDetailNewActivity) {
    injectOrderDetailNewActivity(orderDetailNewActivity);
  }

  @CanIgnoreReturnValue
  private OrderDetailNewActivity injectOrderDetailNewActivity(
      OrderDetailNewActivity instance) {
    OrderDetailNewActivity_MembersInjector.injectOrderDetailNewPresenter(instance, getOrderDetailNewPresenter());
    return instance;
  }

  public static final class Builder {
    private OrderDetailNewPresenterModule orderDetailNewPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder orderDetailNewPresenterModule(
        OrderDetailNewPresenterModule orderDetailNewPresenterModule) {
      // A null module is rejected right away with a NullPointerException instead of at build time.
      this.orderDetailNewPresenterModule = checkNotNull(orderDetailNewPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must be called before build; if either value is missing,
     * checkBuilderRequirement throws an IllegalStateException naming the missing class.
     */
    public OrderDetailNewComponent build() {
      checkBuilderRequirement(orderDetailNewPresenterModule, OrderDetailNewPresenterModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOrderDetailNewComponent(orderDetailNewPresenterModule, appComponent);
    }
  }
}
