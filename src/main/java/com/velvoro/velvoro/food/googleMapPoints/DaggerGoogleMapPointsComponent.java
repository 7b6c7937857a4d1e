/*
 * Assembles the map-points presenter from the application component and the module that carries
 * the view, then injects it into the activity. The builder needs both the presenter module and the
 * app component before build, which rejects either one missing. Each inject call constructs a new
 * presenter. It pulls the preference, scheduler, shop, location, area and address dependencies
 * from the app component and checks each for null.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGoogleMapPointsComponent implements GoogleMapPointsComponent {
  private final AppComponent appComponent;

  private final GoogleMapPointsPresenterModule googleMapPointsPresenterModule;

  private DaggerGoogleMapPointsComponent(
      GoogleMapPointsPresenterModule googleMapPointsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.googleMapPointsPresenterModule = googleMapPointsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the presenter constructor order: preference repository, view, scheduler
   * provider, then the shop, location, area and address repositories. A null from any app
   * component getter throws before the presenter exists.
   */
  private GoogleMapPointsPresenter getGoogleMapPointsPresenter() {
    return new GoogleMapPointsPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), GoogleMapPointsPresenterModule_ProvideGoogleMapPointsContractViewFactory.provideGoogleMapPointsContractView(googleMapPointsPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GoogleMapPointsActivity googleMapPointsActivity) {
    injectGoogleMapPointsActivity(googleMapPointsActivity);
  }

  /**
   * Returns the same instance so calls can be chained, though inject ignores the result.
   */
  @CanIgnoreReturnValue
  private GoogleMapPointsActivity injectGoogleMapPointsActivity(
      GoogleMapPointsActivity instance) {
    GoogleMapPointsActivity_MembersInjector.injectMGoogleMapPointsPresenter(instance, getGoogleMapPointsPresenter());
    return instance;
  }

  public static final class Builder {
    private GoogleMapPointsPresenterModule googleMapPointsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder googleMapPointsPresenterModule(GoogleMapPointsPresenterModule googleMapPointsPresenterModule) {
      // A null argument is rejected here, at the setter, not later at build time.
      this.googleMapPointsPresenterModule = Preconditions.checkNotNull(googleMapPointsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing type. For example,
     * calling build without appComponent fails on the next line.
     */
    public GoogleMapPointsComponent build() {
      Preconditions.checkBuilderRequirement(googleMapPointsPresenterModule, GoogleMapPointsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGoogleMapPointsComponent(googleMapPointsPresenterModule, appComponent);
    }
  }
}
