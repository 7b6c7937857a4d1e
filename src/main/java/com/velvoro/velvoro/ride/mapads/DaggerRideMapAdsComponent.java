/*
 * Builds the ride map ads screen's object graph: the Builder collects an AppComponent and a
 * RideMapAdsPresenterModule, and each inject call constructs a RideMapAdsPresenter and writes it
 * into the activity's field. The presenter gets the AppComponent's repositories and scheduler
 * provider plus the view the module supplies. Nothing is cached, so every inject creates a fresh
 * presenter.
 */
package com.velvoro.velvoro.ride.mapads;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideMapAdsComponent implements RideMapAdsComponent {
  /**
   * Source of the repositories and scheduler provider; each getter is called anew for every
   * presenter built.
   */
  private final AppComponent appComponent;

  private final RideMapAdsPresenterModule rideMapAdsPresenterModule;

  private DaggerRideMapAdsComponent(
      RideMapAdsPresenterModule rideMapAdsPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rideMapAdsPresenterModule = rideMapAdsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Argument order matches the presenter's constructor; any AppComponent getter that returns null
   * fails here with a NullPointerException carrying the message below, rather than passing null
   * into the presenter.
   */
  private RideMapAdsPresenter getRideMapAdsPresenter() {
    return new RideMapAdsPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getRideRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAddressRepository(),
            "Cannot return null from a non-@Nullable component method"),
        RideMapAdsPresenterModule_ProvideRideMapAdsContractViewFactory
            .provideRideMapAdsContractView(rideMapAdsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideMapAdsActivity rideMapAdsActivity) {
    injectRideMapAdsActivity(rideMapAdsActivity);
  }

  @CanIgnoreReturnValue
  private RideMapAdsActivity injectRideMapAdsActivity(RideMapAdsActivity instance) {
    // Uses the static setter directly with a freshly built presenter instead of going through a
    // Provider.
    RideMapAdsActivity_MembersInjector.injectRideMapAdsPresenter(
        instance, getRideMapAdsPresenter());
    return instance;
  }

  public static final class Builder {
    private RideMapAdsPresenterModule rideMapAdsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder rideMapAdsPresenterModule(
        RideMapAdsPresenterModule rideMapAdsPresenterModule) {
      // Null is rejected at this call rather than later in build().
      this.rideMapAdsPresenterModule = Preconditions.checkNotNull(rideMapAdsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RideMapAdsComponent build() {
      // Both parts are required; build() fails if either setter was never called, so callers must
      // supply the module and the AppComponent.
      Preconditions.checkBuilderRequirement(
          rideMapAdsPresenterModule, RideMapAdsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideMapAdsComponent(rideMapAdsPresenterModule, appComponent);
    }
  }
}
