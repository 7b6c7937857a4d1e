/*
 * Builds the objects that give a RideUserActivity its presenter. The Builder needs both a
 * RideUserPresenterModule and an AppComponent, and build() rejects either one missing. inject then
 * creates a RideUserPresenter from the module's view plus nine dependencies taken from the
 * AppComponent, and writes it into the activity's field through RideUserActivity_MembersInjector.
 * Nothing is cached, so each inject call constructs a new presenter.
 */
package com.velvoro.velvoro.ride.user;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideUserComponent implements RideUserComponent {
  /**
   * Supplies the view the presenter reports to.
   */
  private final RideUserPresenterModule rideUserPresenterModule;

  /**
   * Source of the repositories and the scheduler provider passed into the presenter.
   */
  private final AppComponent appComponent;

  private DaggerRideUserComponent(
      RideUserPresenterModule rideUserPresenterModuleParam, AppComponent appComponentParam) {
    this.rideUserPresenterModule = rideUserPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each AppComponent getter result is checked here. A getter that returns null fails with
   * NullPointerException at injection time instead of handing null to the presenter.
   */
  private RideUserPresenter getRideUserPresenter() {
    return new RideUserPresenter(
        RideUserPresenterModule_ProvideUserContractViewFactory.provideUserContractView(rideUserPresenterModule),
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getGiftRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(RideUserActivity rideUserActivity) {
    injectRideUserActivity(rideUserActivity);
  }

  /**
   * Returns the instance only so callers can chain calls; inject ignores the result.
   */
  @CanIgnoreReturnValue
  private RideUserActivity injectRideUserActivity(RideUserActivity instance) {
    RideUserActivity_MembersInjector.injectMRideUserPresenter(instance, getRideUserPresenter());
    return instance;
  }

  public static final class Builder {
    private RideUserPresenterModule rideUserPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder rideUserPresenterModule(RideUserPresenterModule rideUserPresenterModule) {
      // Setters reject null at once, so a null argument fails here rather than later in build().
      this.rideUserPresenterModule = Preconditions.checkNotNull(rideUserPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RideUserComponent build() {
      // Fails if either setter was never called, so a component can't exist without its view or
      // its AppComponent.
      Preconditions.checkBuilderRequirement(rideUserPresenterModule, RideUserPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRideUserComponent(rideUserPresenterModule, appComponent);
    }
  }
}
