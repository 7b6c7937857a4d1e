/*
 * Assembles the presenter for the ride cards screen and puts it into the activity. The builder
 * must receive both the application component and the presenter module before build. After that,
 * inject creates a fresh presenter and writes it into the activity's field. That presenter gets
 * four repositories and a scheduler provider from the application component, plus the view held by
 * the module.
 */
package com.velvoro.velvoro.ride.mycards;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerRideMyCardsComponent implements RideMyCardsComponent {
    /**
     * Source of the repositories and the scheduler provider; each getter result is checked against
     * null where it is used.
     */
    private final AppComponent appComponent;

    private final RideMyCardsPresenterModule rideMyCardsPresenterModule;

    private DaggerRideMyCardsComponent(RideMyCardsPresenterModule rideMyCardsPresenterModuleParam,
                                       AppComponent appComponentParam) {

        this.appComponent = appComponentParam;
        this.rideMyCardsPresenterModule = rideMyCardsPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new presenter on every call, so no instance is shared between injections. A null
     * from any application component getter fails at once with a NullPointerException. The
     * argument order must follow the presenter constructor: preference, user, order, area, view,
     * scheduler.
     */
    private RideMyCardsPresenter getRideMyCardsPresenter() {
        return new RideMyCardsPresenter(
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
                RideMyCardsPresenterModule_ProvideRideMyCardsContractViewFactory.provideRideMyCardsContractView(
                        rideMyCardsPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public void inject(RideMyCardsActivity rideMyCardsActivity) {
        injectRideMyCardsActivity(rideMyCardsActivity);
    }

    @CanIgnoreReturnValue
    private RideMyCardsActivity injectRideMyCardsActivity(RideMyCardsActivity instance) {
        RideMyCardsActivity_MembersInjector.injectRideMyCardsPresenter(instance, getRideMyCardsPresenter());
        return instance;
    }

    public static final class Builder {
        private RideMyCardsPresenterModule rideMyCardsPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder rideMyCardsPresenterModule(RideMyCardsPresenterModule rideMyCardsPresenterModuleParam) {
            this.rideMyCardsPresenterModule = Preconditions.checkNotNull(rideMyCardsPresenterModuleParam);
            return this;
        }

        public Builder appComponent(AppComponent appComponentParam) {
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        /**
         * Fails if either dependency was never supplied. The setters above already reject null, so
         * a field left unset is the only way a null reaches this check.
         */
        public RideMyCardsComponent build() {
            Preconditions.checkBuilderRequirement(rideMyCardsPresenterModule, RideMyCardsPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRideMyCardsComponent(
                    rideMyCardsPresenterModule, appComponent);
        }
    }
}
