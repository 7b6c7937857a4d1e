/*
 * Builds the ride-finding presenter and hands it to the activity. The builder collects a presenter
 * module, which holds the view, and the app-level component, and build stops with an exception if
 * either was never set. Each inject call makes a new presenter from the app component's four
 * repositories and scheduler provider plus the module's view, then stores it in the activity's
 * field.
 */
package com.velvoro.velvoro.ride.findingrides;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideFindingRidesComponent implements RideFindingRidesComponent {
  /**
   * Supplies the view given to every presenter this component builds; set once by the builder and
   * never changed.
   */
  private final RideFindingRidesPresenterModule rideFindingRidesPresenterModule;

  private final AppComponent appComponent;

  private DaggerRideFindingRidesComponent(
      RideFindingRidesPresenterModule rideFindingRidesPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rideFindingRidesPresenterModule = rideFindingRidesPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached, so each call makes a new presenter, and its constructor registers it again
   * as the view's presenter. Argument order must match the presenter constructor: preference,
   * user, order and area repositories, then the view, then the scheduler provider. A null from any
   * app component getter throws a NullPointerException here instead of reaching the presenter.
   */
  private RideFindingRidesPresenter getRideFindingRidesPresenter() {
    return new RideFindingRidesPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getOrderRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        RideFindingRidesPresenterModule_ProvideRideFindingRidesContractViewFactory
            .provideRideFindingRidesContractView(rideFindingRidesPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideFindingRidesActivity rideFindingRidesActivity) {
    injectRideFindingRidesActivity(rideFindingRidesActivity);
  }

  /**
   * Returns the instance it was given so calls can be chained; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private RideFindingRidesActivity injectRideFindingRidesActivity(
      RideFindingRidesActivity instance) {
    RideFindingRidesActivity_MembersInjector.injectRideFindingRidesPresenter(
        instance, getRideFindingRidesPresenter());
    return instance;
  }

  public static final class Builder {
    private RideFindingRidesPresenterModule rideFindingRidesPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder rideFindingRidesPresenterModule(
        RideFindingRidesPresenterModule rideFindingRidesPresenterModule) {
      // Null is rejected when set, so build only has to detect a setter that was never called.
      this.rideFindingRidesPresenterModule =
          Preconditions.checkNotNull(rideFindingRidesPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both setters must have been called first; otherwise checkBuilderRequirement throws an
     * IllegalStateException that names the missing class.
     */
    public RideFindingRidesComponent build() {
      Preconditions.checkBuilderRequirement(
          rideFindingRidesPresenterModule, RideFindingRidesPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideFindingRidesComponent(rideFindingRidesPresenterModule, appComponent);
    }
  }
}
