/*
 * Builds the coupon screen's object graph: a Builder collects a CouponPresenterModule and an
 * AppComponent, build() checks that both were supplied, and inject() hands a CouponActivity a
 * newly made CouponPresenter. The presenter gets its view from the module, and five repositories
 * plus the scheduler provider from the AppComponent, so the AppComponent must be fully set up
 * before inject is called.
 */
package com.velvoro.velvoro.food.couponcode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerCouponComponent implements CouponComponent {
    private final CouponPresenterModule couponPresenterModule;

    private final AppComponent appComponent;

    private DaggerCouponComponent(Builder builder) {
        this.couponPresenterModule = builder.couponPresenterModule;
        this.appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Makes a new presenter on every call, with no caching; each AppComponent getter is checked,
     * so a null dependency fails here with a NullPointerException carrying the message instead of
     * surfacing later inside the presenter.
     */
    private CouponPresenter getCouponPresenter() {
        return new CouponPresenter(
                CouponPresenterModule_ProvideCouponContractViewFactory.provideCouponContractView(
                        couponPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getAddressRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getCouponRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocationRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getProductRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(CouponActivity couponActivity) {
        injectCouponActivity(couponActivity);
    }

    @CanIgnoreReturnValue
    private CouponActivity injectCouponActivity(CouponActivity instance) {
        CouponActivity_MembersInjector.injectMCouponPresenter(instance, getCouponPresenter());
        return instance;
    }

    public static final class Builder {
        private CouponPresenterModule couponPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is refused at once, so a missing module is caught at the call site rather than
         * later at build().
         */
        public Builder couponPresenterModule(CouponPresenterModule couponPresenterModule) {
            this.couponPresenterModule = Preconditions.checkNotNull(couponPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fails if either setter was never called, so a component with a null module or
         * AppComponent cannot be created.
         */
        public CouponComponent build() {
            Preconditions.checkBuilderRequirement(couponPresenterModule, CouponPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCouponComponent(this);
        }
    }

}
