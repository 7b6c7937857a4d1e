/*
 * Wires the ride home screen. A Builder collects an AppComponent and a RideHomePresenterModule,
 * and build() creates the component. inject() then builds a RideHomePresenter from the
 * AppComponent's repositories and scheduler provider, plus the view supplied by the module, and
 * stores it in the activity's field. Both builder inputs are required before build(), and every
 * repository the AppComponent returns is null-checked at injection time.
 */
package com.velvoro.velvoro.ride.home;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideHomeComponent implements RideHomeComponent {
    /**
     * Source of the repositories and the scheduler provider; each getter is called again on every
     * inject.
     */
    private final AppComponent appComponent;

    private final RideHomePresenterModule rideHomePresenterModule;

    private DaggerRideHomeComponent(
            RideHomePresenterModule rideHomePresenterModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.rideHomePresenterModule = rideHomePresenterModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private RideHomeActivity injectRideHomeActivity(RideHomeActivity instance) {
        RideHomeActivity_MembersInjector.injectDriveHomePresenter(instance, getRideHomePresenter());
        return instance;
    }

    /**
     * Builds a new presenter on every call and caches nothing, so each inject() gets a fresh
     * instance. The argument order must match the RideHomePresenter constructor. A null from any
     * AppComponent getter throws NullPointerException with the given message instead of reaching
     * the presenter.
     */
    private RideHomePresenter getRideHomePresenter() {
        return new RideHomePresenter(
                Preconditions.checkNotNull(
                        appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getRideRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getLocationRepository(), "Cannot return null from a non-@Nullable component method"),
                Preconditions.checkNotNull(
                        appComponent.getAddressRepository(), "Cannot return null from a non-@Nullable component method"),
                RideHomePresenterModule_ProvideRideHomeContractViewFactory.provideRideHomeContractView(
                        rideHomePresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RideHomeActivity activity) {
        injectRideHomeActivity(activity);
    }

    public static final class Builder {
        private RideHomePresenterModule rideHomePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder rideHomePresenterModule(RideHomePresenterModule rideHomePresenterModule) {
            // A null module is rejected here with NullPointerException, so build() can only fail
            // for a setter that was never called.
            this.rideHomePresenterModule = Preconditions.checkNotNull(rideHomePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public RideHomeComponent build() {
            // A missing setter is reported at build time, naming the absent class, rather than
            // failing later during injection.
            Preconditions.checkBuilderRequirement(rideHomePresenterModule, RideHomePresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRideHomeComponent(rideHomePresenterModule, appComponent);
        }
    }
}
