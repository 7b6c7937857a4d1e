/*
 * Wires the ride-history screen together. A Builder collects the presenter module and the app-wide
 * AppComponent, and build() checks that both are present. inject() then builds a
 * RideHistoryPresenter from the AppComponent's repositories and scheduler plus the module's view,
 * and stores it in the activity's field. No presenter is cached, so each inject call creates a new
 * one.
 */
package com.velvoro.velvoro.ride.history;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideHistoryComponent implements RideHistoryComponent {
  private final RideHistoryPresenterModule rideHistoryPresenterModule;

  private final AppComponent appComponent;

  private DaggerRideHistoryComponent(RideHistoryPresenterModule rideHistoryPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.rideHistoryPresenterModule = rideHistoryPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the presenter constructor's order: preference, user, order, area, view,
   * scheduler. Each AppComponent getter is null-checked, so a null dependency throws here with a
   * clear message rather than inside the presenter.
   */
  private RideHistoryPresenter getRideHistoryPresenter() {
    return new RideHistoryPresenter(
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        RideHistoryPresenterModule_ProvideRideHistoryContractViewFactory.provideRideHistoryContractView(rideHistoryPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideHistoryActivity rideHistoryActivity) {
    injectRideHistoryActivity(rideHistoryActivity);
  }

  @CanIgnoreReturnValue
  private RideHistoryActivity injectRideHistoryActivity(RideHistoryActivity instance) {
    // Writes the package-private field through the static helper instead of a Provider, because
    // the presenter is built right here.
    RideHistoryActivity_MembersInjector.injectRideHistoryPresenter(instance, getRideHistoryPresenter());
    return instance;
  }

  public static final class Builder {
    private RideHistoryPresenterModule rideHistoryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder rideHistoryPresenterModule(RideHistoryPresenterModule rideHistoryPresenterModule) {
      // Null is rejected at the setter, so a missing value at build() can only mean this setter
      // was never called.
      this.rideHistoryPresenterModule = Preconditions.checkNotNull(rideHistoryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RideHistoryComponent build() {
      // Throws if either setter was skipped, because both dependencies are required before a
      // component can exist.
      Preconditions.checkBuilderRequirement(rideHistoryPresenterModule, RideHistoryPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideHistoryComponent(rideHistoryPresenterModule, appComponent);
    }
  }
}
