/*
 * Implements ExpressOrderShopsComponent by wiring an ExpressOrderShopsPresenter into an
 * ExpressOrderShopsActivity. The builder must receive both the presenter module and the
 * AppComponent before build(). inject then creates a presenter from the module's view plus the
 * shop repository and scheduler provider taken from the AppComponent. It stores that presenter on
 * the activity through the members injector.
 */
package com.velvoro.velvoro.food.expressshops;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerExpressOrderShopsComponent implements ExpressOrderShopsComponent {
  private final ExpressOrderShopsPresenterModule expressOrderShopsPresenterModule;

  private final AppComponent appComponent;

  private DaggerExpressOrderShopsComponent(
      ExpressOrderShopsPresenterModule expressOrderShopsPresenterModuleParam,
      AppComponent appComponentParam) {
    this.expressOrderShopsPresenterModule = expressOrderShopsPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Constructs a new presenter on each call and caches nothing. A null repository or scheduler
   * from the AppComponent throws NullPointerException with the given message.
   */
  private ExpressOrderShopsPresenter getExpressOrderShopsPresenter() {
    return new ExpressOrderShopsPresenter(
        ExpressOrderShopsPresenterModule_ProvideExpressOrderShopsContractViewFactory.provideExpressOrderShopsContractView(
            expressOrderShopsPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ExpressOrderShopsActivity expressOrderShopsActivity) {
    injectExpressOrderShopsActivity(expressOrderShopsActivity);
  }

  /**
   * Returns the same instance it was given, so callers may chain on the result or ignore it.
   */
  @CanIgnoreReturnValue
  private ExpressOrderShopsActivity injectExpressOrderShopsActivity(
      ExpressOrderShopsActivity instance) {
    ExpressOrderShopsActivity_MembersInjector.injectExpressOrderShopsPresenter(instance, getExpressOrderShopsPresenter());
    return instance;
  }

  public static final class Builder {
    private ExpressOrderShopsPresenterModule expressOrderShopsPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException immediately, not later at build time.
     */
    public Builder expressOrderShopsPresenterModule(
        ExpressOrderShopsPresenterModule expressOrderShopsPresenterModule) {
      this.expressOrderShopsPresenterModule = Preconditions.checkNotNull(expressOrderShopsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was never called. If
     * a setter is called twice, only the last value is kept.
     */
    public ExpressOrderShopsComponent build() {
      Preconditions.checkBuilderRequirement(expressOrderShopsPresenterModule, ExpressOrderShopsPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExpressOrderShopsComponent(expressOrderShopsPresenterModule, appComponent);
    }
  }
}
