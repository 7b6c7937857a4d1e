/*
 * Builds a ShopsPresenter from the repositories and scheduler provider that an AppComponent
 * exposes, plus a view supplied through ShopsPresenterModule, and hands it to ShopsActivity.
 * Callers must give both the module and the app component to Builder before build(). Each inject
 * call then constructs a new presenter and assigns it through ShopsActivity_MembersInjector. No
 * presenter is cached between calls.
 */
package com.velvoro.velvoro.food.shops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerShopsComponent implements ShopsComponent {
  private final ShopsPresenterModule shopsPresenterModule;

  private final AppComponent appComponent;

  private DaggerShopsComponent(ShopsPresenterModule shopsPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.shopsPresenterModule = shopsPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call creates a new presenter. Every repository getter on appComponent is null-checked
   * here, so a missing dependency throws a NullPointerException at injection time rather than
   * later inside the presenter. The argument order must match ShopsPresenter's constructor.
   */
  private ShopsPresenter getShopsPresenter() {
    return new ShopsPresenter(
        Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        ShopsPresenterModule_ProvideShopsContractViewFactory.provideShopsContractView(shopsPresenterModule),
        Preconditions.checkNotNull(appComponent.getBannerRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ShopsActivity shopsActivity) {
    injectShopsActivity(shopsActivity);
  }

  @CanIgnoreReturnValue
  private ShopsActivity injectShopsActivity(ShopsActivity instance) {
    // The static helper writes the field directly, so no Provider is involved on this path.
    ShopsActivity_MembersInjector.injectShopsPresenter(instance, getShopsPresenter());
    return instance;
  }

  public static final class Builder {
    private ShopsPresenterModule shopsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected immediately instead of at build time.
     */
    public Builder shopsPresenterModule(ShopsPresenterModule shopsPresenterModule) {
      this.shopsPresenterModule = Preconditions.checkNotNull(shopsPresenterModule);
      return this;
    }

    /**
     * A null app component is rejected here as well, so the build() checks only catch setters that
     * were never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ShopsComponent build() {
      // Throws IllegalStateException if either setter was skipped, because the component cannot
      // supply the view or the repositories without them.
      Preconditions.checkBuilderRequirement(shopsPresenterModule, ShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerShopsComponent(shopsPresenterModule, appComponent);
    }
  }
}
