/*
 * Wires the areas screen: the app component supplies the repositories and the scheduler provider,
 * and AreasPresenterModule supplies the view. inject builds a new AreasPresenter and sets it on
 * the activity. The Builder must receive both parts before build, or build fails.
 */
package com.velvoro.velvoro.food.areas;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
final class DaggerAreasComponent implements AreasComponent {
  private final AppComponent appComponent;

  private final AreasPresenterModule areasPresenterModule;

  private DaggerAreasComponent(
      AreasPresenterModule areasPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.areasPresenterModule = areasPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call. Each app-component value is null-checked, and the view
   * comes through the module factory's static method.
   */
  private AreasPresenter getAreasPresenter() {
    return new AreasPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getAreaRepository(),
            "Cannot return null from a non-@Nullable component method"),
        AreasPresenterModule_ProvideAreasContractViewFactory.provideAreasContractView(
            areasPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getAddressRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getLocationRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(AreasActivity areasActivity) {
    injectAreasActivity(areasActivity);
  }

  /**
   * Gives the activity a freshly built presenter and returns the same instance.
   */
  @CanIgnoreReturnValue
  private AreasActivity injectAreasActivity(AreasActivity instance) {
    AreasActivity_MembersInjector.injectMAreasPresenter(instance, getAreasPresenter());
    return instance;
  }

  /**
   * Collects the module and the app component; each setter rejects null at once.
   */
  static final class Builder {
    private AreasPresenterModule areasPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder areasPresenterModule(AreasPresenterModule areasPresenterModule) {
      this.areasPresenterModule = Preconditions.checkNotNull(areasPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws if either part was never set, so a component is never built with a missing
     * dependency.
     */
    public AreasComponent build() {
      Preconditions.checkBuilderRequirement(areasPresenterModule, AreasPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAreasComponent(areasPresenterModule, appComponent);
    }
  }
}
