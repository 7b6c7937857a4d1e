/*
 * Implements the ride-settings component by wiring a presenter from app-wide repositories and the
 * module's view, then placing it into the activity. A Builder collects the module and the app
 * component, and build() rejects either one if it is missing. inject() then creates a new
 * presenter through getRideSettingsPresenter on every call and stores it through the members
 * injector's static setter.
 */
package com.velvoro.velvoro.ride.settings;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideSettingsComponent implements RideSettingsComponent {
  /**
   * Source of the shared repositories and the scheduler provider; it is queried again each time a
   * presenter is built.
   */
  private final AppComponent appComponent;

  /**
   * Holds the view that each new presenter is bound to.
   */
  private final RideSettingsPresenterModule rideSettingsPresenterModule;

  private DaggerRideSettingsComponent(
      RideSettingsPresenterModule rideSettingsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rideSettingsPresenterModule = rideSettingsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each app-component result is null-checked because those methods are not declared nullable, so
   * a null repository fails here instead of inside the presenter. Arguments follow the
   * constructor's order: preference, user, order, area, view, scheduler.
   */
  private RideSettingsPresenter getRideSettingsPresenter() {
    return new RideSettingsPresenter(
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
        RideSettingsPresenterModule_ProvideRideSettingsContractViewFactory.provideRideSettingsContractView(rideSettingsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideSettingsActivity activity) {
      // Every call builds a fresh presenter. Injecting the same activity twice replaces its
      // presenter, and the new presenter registers itself with the view again.
      injectRideSettingsActivity(activity);
  }

  @CanIgnoreReturnValue
  private RideSettingsActivity injectRideSettingsActivity(RideSettingsActivity instance) {
    // The presenter is built before being set on the activity, and its constructor has already
    // registered it with the fragment by then.
    RideSettingsActivity_MembersInjector.injectRideSettingsPresenter(instance, getRideSettingsPresenter());
    return instance;
  }

  public static final class Builder {
    private RideSettingsPresenterModule rideSettingsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder rideSettingsPresenterModule(
        RideSettingsPresenterModule rideSettingsPresenterModule) {
      // Null is rejected when set, so build() only has to detect a setter that was never called.
      this.rideSettingsPresenterModule = Preconditions.checkNotNull(rideSettingsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RideSettingsComponent build() {
      // Both dependencies are mandatory; if either setter was skipped, build() throws and names
      // the missing class.
      Preconditions.checkBuilderRequirement(rideSettingsPresenterModule, RideSettingsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideSettingsComponent(rideSettingsPresenterModule, appComponent);
    }
  }
}
