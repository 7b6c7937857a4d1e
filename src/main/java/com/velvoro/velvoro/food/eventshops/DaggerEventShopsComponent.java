/*
 * Dagger component that injects EventShopsActivity with a presenter built from three parts: the
 * shop repository and scheduler provider from AppComponent, and the view held by
 * EventShopsPresenterModule. Callers go through Builder, supply both the module and the app
 * component, then call build and inject. Each inject call constructs a new EventShopsPresenter,
 * because this component caches nothing.
 */
package com.velvoro.velvoro.food.eventshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerEventShopsComponent implements EventShopsComponent {
  private final EventShopsPresenterModule eventShopsPresenterModule;

  private final AppComponent appComponent;

  private DaggerEventShopsComponent(
      EventShopsPresenterModule eventShopsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.eventShopsPresenterModule = eventShopsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private EventShopsPresenter getEventShopsPresenter() {
    // Both app component getters are null-checked because they are not declared @Nullable. The
    // arguments are passed in the order repository, view, scheduler provider.
    return new EventShopsPresenter(Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), EventShopsPresenterModule_ProvideEventShopsContractViewFactory.provideEventShopsContractView(eventShopsPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(EventShopsActivity eventShopsActivity) {
    injectEventShopsActivity(eventShopsActivity);
  }

  @CanIgnoreReturnValue
  private EventShopsActivity injectEventShopsActivity(EventShopsActivity instance) {
    // Writes the activity's field directly through the members injector's static helper instead of
    // going through a Provider.
    EventShopsActivity_MembersInjector.injectMEventShopsPresenter(instance, getEventShopsPresenter());
    return instance;
  }

  public static final class Builder {
    private EventShopsPresenterModule eventShopsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder eventShopsPresenterModule(
        EventShopsPresenterModule eventShopsPresenterModuleParam) {
      this.eventShopsPresenterModule = Preconditions.checkNotNull(eventShopsPresenterModuleParam);
      return this;
    }

    public Builder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public EventShopsComponent build() {
      // build throws IllegalStateException if either setter was never called; the setters
      // themselves reject null right away.
      Preconditions.checkBuilderRequirement(eventShopsPresenterModule, EventShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEventShopsComponent(eventShopsPresenterModule, appComponent);
    }
  }
}
