/*
 * Builds and wires the splash screen's presenter. A Builder collects a SplashPresenterModule and
 * an AppComponent, and build() rejects either one if it is missing. inject() then creates a
 * SplashPresenter from the module's view plus seven objects read from the AppComponent, and stores
 * it in the activity's mSplashPresenter field. The component holds only those two inputs, so every
 * inject call builds a fresh presenter rather than reusing one.
 */
package com.velvoro.velvoro.food.splash;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

final class DaggerSplashComponent implements SplashComponent {

    /**
     * Each AppComponent getter is wrapped in checkNotNull, so a null repository or scheduler
     * provider fails here with a NullPointerException carrying the message below instead of
     * reaching the presenter. Argument order must match the SplashPresenter constructor:
     * preferences, view, location, global settings, WX, area, user, then schedulers.
     */
    private SplashPresenter getSplashPresenter() {
        return new SplashPresenter(
                Preconditions.checkNotNull(
                        appComponent.getPreferenceRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                SplashPresenterModule_ProvideSplashContractViewFactory.provideSplashContractView(splashPresenterModule),
                Preconditions.checkNotNull(
                        appComponent.getLocationRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        appComponent.getGlobalSettingRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        appComponent.getWXRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        appComponent.getAreaRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        appComponent.getUserRepository(),
                        "Cannot return null from a non-@Nullable component method"
                ),
                Preconditions.checkNotNull(
                        appComponent.getBaseSchedulerProvider(),
                        "Cannot return null from a non-@Nullable component method"
                )
        );
    }

    @Override
    public void inject(SplashActivity splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
        SplashActivity_MembersInjector.injectMSplashPresenter(
                instance,
                getSplashPresenter()
        );
        return instance;
    }

    /**
     * Private so that instances come only from Builder.build, which has already checked both
     * arguments.
     */
    private DaggerSplashComponent(
            SplashPresenterModule splashPresenterModuleParam,
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.splashPresenterModule = splashPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private final AppComponent appComponent;

    private final SplashPresenterModule splashPresenterModule;

    static final class Builder {

        /**
         * Each setter throws NullPointerException on null at once, so a field that is still null
         * in build() means its setter was never called.
         */
        public Builder splashPresenterModule(SplashPresenterModule splashPresenterModule) {
            this.splashPresenterModule = Preconditions.checkNotNull(splashPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public SplashComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the class when either
            // input is still null, so both setters must be called before build.
            Preconditions.checkBuilderRequirement(splashPresenterModule, SplashPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerSplashComponent(splashPresenterModule, appComponent);
        }

        private SplashPresenterModule splashPresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

    }
}
