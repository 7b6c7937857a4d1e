/*
 * Assembles the object graph for the free-shipping points screen. The builder collects a presenter
 * module and the application's AppComponent. inject then builds a presenter from the module's view
 * plus the area repository, shop repository and scheduler provider taken from AppComponent, and
 * stores it in the activity. A new presenter is built on every inject call, because nothing is
 * cached here.
 */
package com.velvoro.velvoro.food.freeshippingpoints;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerFreeShippingPointsComponent implements FreeShippingPointsComponent {
  private final FreeShippingPointsPresenterModule freeShippingPointsPresenterModule;

  private final AppComponent appComponent;

  private DaggerFreeShippingPointsComponent(
      FreeShippingPointsPresenterModule freeShippingPointsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.freeShippingPointsPresenterModule = freeShippingPointsPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private FreeShippingPointsPresenter getFreeShippingPointsPresenter() {
    // Each dependency taken from AppComponent is null-checked, so an AppComponent that returns
    // null fails with a NullPointerException during injection.
    return new FreeShippingPointsPresenter(
        FreeShippingPointsPresenterModule_ProvideFreeShippingPointsContractViewFactory.provideFreeShippingPointsContractView(freeShippingPointsPresenterModule),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(FreeShippingPointsActivity activity) {
    injectFreeShippingPointsActivity(activity);
  }

  @CanIgnoreReturnValue
  private FreeShippingPointsActivity injectFreeShippingPointsActivity(FreeShippingPointsActivity instance) {
    // The presenter is fully constructed before it is assigned to the activity's field.
    FreeShippingPointsActivity_MembersInjector.injectFreeShippingPointsPresenter(instance, getFreeShippingPointsPresenter());
    return instance;
  }

  /**
   * The component's constructor is private, so this builder is the only way to create one.
   */
  public static final class Builder {
    private FreeShippingPointsPresenterModule freeShippingPointsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder freeShippingPointsPresenterModule(
        FreeShippingPointsPresenterModule freeShippingPointsPresenterModule) {
      // Setters reject null right away. Calling a setter twice keeps the last value.
      this.freeShippingPointsPresenterModule = Preconditions.checkNotNull(freeShippingPointsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FreeShippingPointsComponent build() {
      // Both parts are required. build throws IllegalStateException naming the missing class if
      // either setter was never called.
      Preconditions.checkBuilderRequirement(freeShippingPointsPresenterModule, FreeShippingPointsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFreeShippingPointsComponent(freeShippingPointsPresenterModule, appComponent);
    }
  }
}
