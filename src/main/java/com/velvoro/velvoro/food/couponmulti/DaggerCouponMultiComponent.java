/*
 * Injects a CouponMultiPresenter into a CouponMultiActivity, taking the view from a
 * CouponMultiPresenterModule and the repositories and scheduler provider from an AppComponent. A
 * caller sets both inputs on the Builder, calls build(), then calls inject(activity). Each
 * inject() call builds a new presenter, because getCouponMultiPresenter() constructs one every
 * time rather than caching it.
 */
package com.velvoro.velvoro.food.couponmulti;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerCouponMultiComponent implements CouponMultiComponent {
  private final CouponMultiPresenterModule couponMultiPresenterModule;

  private final AppComponent appComponent;

  private DaggerCouponMultiComponent(
      CouponMultiPresenterModule couponMultiPresenterModuleParam,
      AppComponent appComponentParam) {
    this.couponMultiPresenterModule = couponMultiPresenterModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  private CouponMultiPresenter getCouponMultiPresenter() {
    // Each value fetched from the AppComponent is null-checked, so a null repository or scheduler
    // provider throws a NullPointerException here instead of reaching the presenter.
    return new CouponMultiPresenter(
        CouponMultiPresenterModule_ProvideCouponMultiContractViewFactory.provideCouponMultiContractView(couponMultiPresenterModule),
        Preconditions.checkNotNull(appComponent.getCouponRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(CouponMultiActivity activity) {
    injectCouponMultiActivity(activity);
  }

  @CanIgnoreReturnValue
  private CouponMultiActivity injectCouponMultiActivity(CouponMultiActivity instance) {
    // Passes the new presenter to CouponMultiActivity_MembersInjector for this activity; the same
    // activity instance is returned so the call can be chained.
    CouponMultiActivity_MembersInjector.injectCouponMultiPresenter(instance, getCouponMultiPresenter());
    return instance;
  }

  public static final class Builder {
    private CouponMultiPresenterModule couponMultiPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder couponMultiPresenterModule(CouponMultiPresenterModule couponMultiPresenterModule) {
      this.couponMultiPresenterModule = Preconditions.checkNotNull(couponMultiPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public CouponMultiComponent build() {
      // build() throws an IllegalStateException if either setter was never called; the setters
      // already reject a null argument, so only a missing call gets this far.
      Preconditions.checkBuilderRequirement(couponMultiPresenterModule, CouponMultiPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCouponMultiComponent(couponMultiPresenterModule, appComponent);
    }
  }
}
