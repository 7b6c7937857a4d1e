/*
 * Builds the object graph for the discover screen. The Builder collects a non-null AppComponent
 * and DiscoverPresenterModule, and build() refuses to continue without both. inject() then creates
 * a DiscoverPresenter and stores it in the activity. The presenter is built from the app
 * component's shop repository, scheduler provider and area repository, plus the view that the
 * module supplies. Nothing is cached, so each inject call makes a new presenter.
 */
package com.velvoro.velvoro.food.discover;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerDiscoverComponent implements DiscoverComponent {
    private final AppComponent appComponent;

    private final DiscoverPresenterModule discoverPresenterModule;

    private DaggerDiscoverComponent(DiscoverPresenterModule discoverPresenterModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;

        this.discoverPresenterModule = discoverPresenterModuleParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    @CanIgnoreReturnValue
    private DiscoverActivity injectDiscoverActivity(DiscoverActivity instance) {
        DiscoverActivity_MembersInjector.injectDiscoverPresenter(instance, getDiscoverPresenter());
        return instance;
    }

    private DiscoverPresenter getDiscoverPresenter() {
        // Each app-component getter is checked because those methods are not marked nullable; a
        // null result throws NullPointerException with this message instead of being passed into
        // the presenter.
        return new DiscoverPresenter(Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getAreaRepository(), "Cannot return null from a non-@Nullable component method"), DiscoverPresenterModule_ProvideDiscoverContractViewFactory.provideDiscoverContractView(discoverPresenterModule));
    }

    @Override
    public void inject(DiscoverActivity discoverActivity) {
        injectDiscoverActivity(discoverActivity);
    }

    public static final class Builder {
        private AppComponent appComponent;

        private DiscoverPresenterModule discoverPresenterModule;

        private Builder() {
        }

        public Builder discoverPresenterModule(DiscoverPresenterModule discoverPresenterModule) {
            // Null is rejected at once here, so build() only has to detect setters that were never
            // called.
            this.discoverPresenterModule = Preconditions.checkNotNull(discoverPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DiscoverComponent build() {
            // Throws IllegalStateException naming the missing class if either builder setter was
            // skipped; the module is checked first.
            Preconditions.checkBuilderRequirement(discoverPresenterModule, DiscoverPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerDiscoverComponent(discoverPresenterModule, appComponent);
        }
    }
}
