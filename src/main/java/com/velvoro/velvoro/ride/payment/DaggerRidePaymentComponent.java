/*
 * Builds the payment screen's presenter from an app-wide AppComponent and a module that holds the
 * view, then assigns it to the activity. The Builder collects both inputs and rejects nulls, and
 * build() fails if either was never set. inject() then asks the AppComponent for four repositories
 * and a scheduler provider, takes the view from the module, and constructs a new presenter for the
 * activity's field.
 */
package com.velvoro.velvoro.ride.payment;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRidePaymentComponent implements RidePaymentComponent {
  private final RidePaymentPresenterModule ridePaymentPresenterModule;

  private final AppComponent appComponent;

  private DaggerRidePaymentComponent(
      RidePaymentPresenterModule ridePaymentPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.ridePaymentPresenterModule = ridePaymentPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new presenter on every call, with nothing cached. Each AppComponent getter result is
   * null-checked, so a missing dependency fails here with a NullPointerException instead of inside
   * the presenter. The argument order must match the presenter constructor: preferences, user,
   * order, area, view, scheduler.
   */
  private RidePaymentPresenter getRidePaymentPresenter() {
    return new RidePaymentPresenter(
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
        RidePaymentPresenterModule_ProvideRidePaymentContractViewFactory.provideRidePaymentContractView(
            ridePaymentPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RidePaymentActivity activity) {
    injectRidePaymentActivity(activity);
  }

  @CanIgnoreReturnValue
  private RidePaymentActivity injectRidePaymentActivity(RidePaymentActivity instance) {
    RidePaymentActivity_MembersInjector.injectRidePaymentPresenter(
        instance, getRidePaymentPresenter());
    return instance;
  }

  public static final class Builder {
    private RidePaymentPresenterModule ridePaymentPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder ridePaymentPresenterModule(
        RidePaymentPresenterModule ridePaymentPresenterModuleParam) {
      this.ridePaymentPresenterModule = Preconditions.checkNotNull(ridePaymentPresenterModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Both inputs are checked before the component exists. Forgetting either setter throws an
     * IllegalStateException here, not a NullPointerException later during injection.
     */
    public RidePaymentComponent build() {
      Preconditions.checkBuilderRequirement(
          ridePaymentPresenterModule, RidePaymentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRidePaymentComponent(ridePaymentPresenterModule, appComponent);
    }
  }
}
