/*
 * Builds the coupons screen's object graph. The Builder collects a presenter module and an app
 * component, and build() checks that both were supplied. inject() constructs a fresh
 * RideCouponsPresenter from the app component's repositories and scheduler provider plus the
 * module's view, then stores it on the activity. Each inject call creates a new presenter, and
 * nothing is cached between calls.
 */
package com.velvoro.velvoro.ride.coupons;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideCouponsComponent implements RideCouponsComponent {
    /**
     * Source of the repositories and the scheduler provider; each getter's result is null-checked
     * whenever a presenter is built.
     */
    private final AppComponent appComponent;

    private final RideCouponsPresenterModule rideCouponsPresenterModule;

    private DaggerRideCouponsComponent(
            RideCouponsPresenterModule rideCouponsPresenterModuleParam,
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.rideCouponsPresenterModule = rideCouponsPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Argument order must match the presenter constructor: the preference, user, order and area
     * repositories, then the view, then the scheduler provider. A null from any app component
     * getter throws NullPointerException before the presenter exists.
     */
    private RideCouponsPresenter getRideCouponsPresenter() {
        return new RideCouponsPresenter(
                Preconditions.checkNotNull(
                        appComponent.getPreferenceRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getOrderRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getAreaRepository(),
                        "Cannot return null from a non-@Nullable component method"),
                RideCouponsPresenterModule_ProvideRideCouponsContractViewFactory
                        .provideRideCouponsContractView(rideCouponsPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RideCouponsActivity activity) {
        injectRideCouponsActivity(activity);
    }

    @CanIgnoreReturnValue
    private RideCouponsActivity injectRideCouponsActivity(RideCouponsActivity instance) {
        // Building the presenter also calls view.setPresenter, so the view gets wired as a side
        // effect of injection.
        RideCouponsActivity_MembersInjector.injectRideCouponsPresenter(
                instance, getRideCouponsPresenter());
        return instance;
    }

    public static final class Builder {
        private RideCouponsPresenterModule rideCouponsPresenterModule;

        private AppComponent appComponent;

        private Builder() {}

        public Builder rideCouponsPresenterModule(RideCouponsPresenterModule module) {
            // Rejects null at once, so a bad module fails here and not at build time.
            this.rideCouponsPresenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if either setter was not called.
         */
        public RideCouponsComponent build() {
            Preconditions.checkBuilderRequirement(
                    rideCouponsPresenterModule, RideCouponsPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRideCouponsComponent(rideCouponsPresenterModule, appComponent);
        }
    }
}
