/*
 * Wires the presenter for the activity. The builder collects the module and AppComponent, and each
 * inject call builds a new presenter from the app-wide repositories and scheduler plus the
 * module's view, then stores it in the activity.
 */
package com.velvoro.velvoro.ride.carontheway;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerCarOnTheWayComponent implements CarOnTheWayComponent {
  private final AppComponent appComponent;

  private final CarOnTheWayPresenterModule carOnTheWayPresenterModule;

  private DaggerCarOnTheWayComponent(CarOnTheWayPresenterModule carOnTheWayPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.carOnTheWayPresenterModule = carOnTheWayPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CarOnTheWayPresenter getCarOnTheWayPresenter() {
    // Builds a new presenter on every call, with no scoping or caching. Each AppComponent getter's
    // result is null-checked here first, so a null repository or scheduler fails with this
    // component's message rather than the presenter's.
    return new CarOnTheWayPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), CarOnTheWayPresenterModule_ProvideCarOnTheWayContractViewFactory.provideCarOnTheWayContractView(carOnTheWayPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CarOnTheWayActivity carOnTheWayActivity) {
    injectCarOnTheWayActivity(carOnTheWayActivity);
  }

  @CanIgnoreReturnValue
  private CarOnTheWayActivity injectCarOnTheWayActivity(CarOnTheWayActivity instance) {
    // The instance is returned only for chaining; inject ignores it.
    CarOnTheWayActivity_MembersInjector.injectCarOnTheWayPresenter(instance, getCarOnTheWayPresenter());
    return instance;
  }

  public static final class Builder {
    private CarOnTheWayPresenterModule carOnTheWayPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder carOnTheWayPresenterModule(CarOnTheWayPresenterModule carOnTheWayPresenterModule) {
      // The setters reject null at once, so a null argument fails at the call itself rather than
      // later in build.
      this.carOnTheWayPresenterModule = Preconditions.checkNotNull(carOnTheWayPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CarOnTheWayComponent build() {
      // build throws if either setter was never called. The activity sets both before building,
      // and the order of the two setter calls does not matter.
      Preconditions.checkBuilderRequirement(carOnTheWayPresenterModule, CarOnTheWayPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCarOnTheWayComponent(carOnTheWayPresenterModule, appComponent);
    }
  }
}
