/*
 * Builds a RideConfirmationPresenter and stores it in a RideConfirmationActivity's presenter
 * field. The presenter gets its repositories and scheduler provider from AppComponent and its view
 * from RideConfirmationPresenterModule. Callers go through builder(), supply both the module and
 * the AppComponent, then call build() and inject(activity). Each inject call constructs a fresh
 * presenter; the component itself keeps only the two dependencies it was built with.
 */
package com.velvoro.velvoro.ride.confirmation;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideConfirmationComponent implements RideConfirmationComponent {
    /**
     * Source of the four repositories and the scheduler provider, queried anew each time a
     * presenter is constructed.
     */
    private final AppComponent appComponent;

    private final RideConfirmationPresenterModule rideConfirmationPresenterModule;

    private DaggerRideConfirmationComponent(
            RideConfirmationPresenterModule rideConfirmationPresenterModuleParam,
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.rideConfirmationPresenterModule = rideConfirmationPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Arguments are passed in the presenter constructor's order (preference, user, order, area,
     * view, scheduler), and each AppComponent getter is null-checked, so a null dependency fails
     * here, naming a component method, rather than deeper in the presenter.
     */
    private RideConfirmationPresenter getRideConfirmationPresenter() {
        return new RideConfirmationPresenter(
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
                RideConfirmationPresenterModule_ProvideRideConfirmationContractViewFactory
                        .provideRideConfirmationContractView(rideConfirmationPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RideConfirmationActivity activity) {
        injectRideConfirmationActivity(activity);
    }

    /**
     * Hands back the same instance it received so calls can chain; inject ignores the result.
     */
    @CanIgnoreReturnValue
    private RideConfirmationActivity injectRideConfirmationActivity(
            RideConfirmationActivity instance) {
        RideConfirmationActivity_MembersInjector.injectRideConfirmationPresenter(
                instance, getRideConfirmationPresenter());
        return instance;
    }

    public static final class Builder {
        private RideConfirmationPresenterModule rideConfirmationPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Null is rejected at the call itself, so a missing module surfaces here rather than later
         * at build().
         */
        public Builder rideConfirmationPresenterModule(RideConfirmationPresenterModule rideConfirmationPresenterModule) {
            this.rideConfirmationPresenterModule = Preconditions.checkNotNull(rideConfirmationPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both setters must have been called first; otherwise checkBuilderRequirement fails,
         * naming the missing class, and no component is created.
         */
        public RideConfirmationComponent build() {
            Preconditions.checkBuilderRequirement(rideConfirmationPresenterModule, RideConfirmationPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRideConfirmationComponent(rideConfirmationPresenterModule, appComponent);
        }
    }
}
