/*
 * Implements CarSelectionComponent. Builder collects a CarSelectionPresenterModule and an
 * AppComponent, and build() checks that both were set. inject() then creates a presenter from
 * AppComponent's repositories and scheduler plus the module's view, and assigns it to the
 * activity's field. No presenter is cached, so each inject call builds a new one.
 */
package com.velvoro.velvoro.ride.carselection;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerCarSelectionComponent implements CarSelectionComponent {
  private final CarSelectionPresenterModule carSelectionPresenterModule;

  private final AppComponent appComponent;

  private DaggerCarSelectionComponent(
      CarSelectionPresenterModule carSelectionPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.carSelectionPresenterModule = carSelectionPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CarSelectionPresenter getCarSelectionPresenter() {
    // Every AppComponent getter result is null-checked before use, so a null repository or
    // scheduler provider throws a NullPointerException here rather than inside the presenter.
    return new CarSelectionPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"),Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),CarSelectionPresenterModule_ProvideCarSelectionContractViewFactory.provideCarSelectionContractView(carSelectionPresenterModule),Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CarSelectionActivity carSelectionActivity) {
    injectCarSelectionActivity(carSelectionActivity);
  }

  @CanIgnoreReturnValue
  private CarSelectionActivity injectCarSelectionActivity(CarSelectionActivity instance) {
    // Returning the instance allows chaining, and the annotation lets callers such as inject()
    // ignore the result.
    CarSelectionActivity_MembersInjector.injectCarSelectionPresenter(instance, getCarSelectionPresenter());
    return instance;
  }

  public static final class Builder {
    private CarSelectionPresenterModule carSelectionPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder carSelectionPresenterModule(
        CarSelectionPresenterModule carSelectionPresenterModule) {
      // Null arguments are rejected at the setter, so a builder field is null only when its setter
      // was never called.
      this.carSelectionPresenterModule = Preconditions.checkNotNull(carSelectionPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CarSelectionComponent build() {
      // If either dependency is missing, build() throws an IllegalStateException naming the
      // missing class.
      Preconditions.checkBuilderRequirement(carSelectionPresenterModule, CarSelectionPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCarSelectionComponent(carSelectionPresenterModule, appComponent);
    }
  }
}
