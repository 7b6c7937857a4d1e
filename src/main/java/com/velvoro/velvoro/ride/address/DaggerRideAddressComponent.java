/*
 * Wires RideAddressActivity to a RideAddressPresenter built from three objects exposed by an
 * AppComponent plus the view held by a RideAddressPresenterModule. Callers must use builder,
 * supply both the module and the app component, then call build. inject builds a presenter and
 * assigns it to the activity's field. No presenter is cached, so each inject call constructs a new
 * one.
 */
package com.velvoro.velvoro.ride.address;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideAddressComponent implements RideAddressComponent {
  private final AppComponent appComponent;

  private final RideAddressPresenterModule rideAddressPresenterModule;

  private DaggerRideAddressComponent(
      RideAddressPresenterModule rideAddressPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rideAddressPresenterModule = rideAddressPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the presenter constructor: preferences, user repository, view, scheduler. A
   * null from any AppComponent getter, or a null view from the module, throws NullPointerException
   * here instead of reaching the presenter.
   */
  private RideAddressPresenter getRideAddressPresenter() {
    return new RideAddressPresenter(
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        RideAddressPresenterModule_ProvideRideAddressContractViewFactory.provideRideAddressContractView(rideAddressPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideAddressActivity rideaddressactivity) {
    injectRideAddressActivity(rideaddressactivity);
  }

  /**
   * Returns the same activity it received; callers may ignore the result.
   */
  @CanIgnoreReturnValue
  private RideAddressActivity injectRideAddressActivity(RideAddressActivity instance) {
    RideAddressActivity_MembersInjector.injectRideAddressPresenter(instance, getRideAddressPresenter());
    return instance;
  }

  public static final class Builder {
    private RideAddressPresenterModule rideAddressPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder rideAddressPresenterModule(RideAddressPresenterModule rideAddressPresenterModule) {
      this.rideAddressPresenterModule = Preconditions.checkNotNull(rideAddressPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Setters already reject null, and checkBuilderRequirement throws IllegalStateException when a
     * setter was never called, so both dependencies are present in every built component.
     */
    public RideAddressComponent build() {
      Preconditions.checkBuilderRequirement(rideAddressPresenterModule, RideAddressPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideAddressComponent(rideAddressPresenterModule, appComponent);
    }
  }
}
