/*
 * Implements ExpressOrderComponent. It builds an ExpressOrderPresenter from the view held by
 * ExpressOrderPresenterModule plus nine dependencies read from AppComponent, then stores that
 * presenter in the activity's field. The Builder must receive both the module and the AppComponent
 * before build, and only then can inject be called.
 */
package com.velvoro.velvoro.food.expressorder;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerExpressOrderComponent implements ExpressOrderComponent {
  private final ExpressOrderPresenterModule expressOrderPresenterModule;

  private final AppComponent appComponent;

  private DaggerExpressOrderComponent(ExpressOrderPresenterModule expressOrderPresenterModuleParam,
      AppComponent appComponentParam) {
    this.expressOrderPresenterModule = expressOrderPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments follow the presenter constructor's order: the view first, then eight repositories,
   * then the scheduler provider. Every AppComponent getter is null-checked, so a null dependency
   * throws NullPointerException before the presenter is constructed. Nothing is cached, so each
   * call builds a new presenter.
   */
  private ExpressOrderPresenter getExpressOrderPresenter() {
    return new ExpressOrderPresenter(ExpressOrderPresenterModule_ProvideExpressOrderContractViewFactory.provideExpressOrderContractView(expressOrderPresenterModule), Preconditions.checkNotNull(appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShareOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getOrderRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGlobalSettingRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ExpressOrderActivity activity) {
    injectExpressOrderActivity(activity);
  }

  @CanIgnoreReturnValue
  private ExpressOrderActivity injectExpressOrderActivity(ExpressOrderActivity instance) {
    // Only the activity field receives the presenter. The fragment is linked to it because the
    // presenter was constructed with the fragment as its view.
    ExpressOrderActivity_MembersInjector.injectExpressOrderPresenter(instance, getExpressOrderPresenter());
    return instance;
  }

  public static final class Builder {
    private ExpressOrderPresenterModule expressOrderPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder expressOrderPresenterModule(
        ExpressOrderPresenterModule expressOrderPresenterModule) {
      // A null module or component is rejected immediately with a NullPointerException, so the
      // error points at the setter call instead of at build.
      this.expressOrderPresenterModule = Preconditions.checkNotNull(expressOrderPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ExpressOrderComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class if either
      // setter was never called.
      Preconditions.checkBuilderRequirement(expressOrderPresenterModule, ExpressOrderPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerExpressOrderComponent(expressOrderPresenterModule, appComponent);
    }
  }
}
