/*
 * Wires a GroceryActivity to a GroceryPresenter whose repositories and scheduler provider come
 * from an AppComponent and whose view comes from a GroceryPresenterModule. Callers get a Builder,
 * supply both dependencies, call build, then call inject. build fails if either dependency is
 * missing. Every inject call builds a new presenter, because getGroceryPresenter keeps no instance
 * between calls.
 */
package com.velvoro.velvoro.food.grocery;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroceryComponent implements GroceryComponent {
    private final AppComponent appComponent;
    private final GroceryPresenterModule groceryPresenterModule;

    private DaggerGroceryComponent(GroceryPresenterModule groceryPresenterModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.groceryPresenterModule = groceryPresenterModuleParam;
    }

    public static Builder builder() { return new Builder(); }

    @Override
    public void inject(GroceryActivity groceryActivity) { injectGroceryActivity(groceryActivity); }

    @CanIgnoreReturnValue
    private GroceryActivity injectGroceryActivity(GroceryActivity instance) {
        // The presenter is assigned straight into the activity's field through the static helper,
        // with no Provider involved.
        GroceryActivity_MembersInjector.injectGroceryPresenter(instance, getGroceryPresenter());

        return instance;
    }

    private GroceryPresenter getGroceryPresenter() {
        // Each AppComponent getter result is null-checked here, so a null repository fails with
        // this message rather than inside the presenter. Argument order must match the presenter
        // constructor: preference, user, shop, product, view, scheduler.
        return new GroceryPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(),
        "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(),
        "Cannot return null from a non-@Nullable component method"), GroceryPresenterModule_ProvideGroceryContractViewFactory.provideGroceryContractView(groceryPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(),
        "Cannot return null from a non-@Nullable component method"));
    }

    public static final class Builder {
        private GroceryPresenterModule groceryPresenterModule;

        private AppComponent appComponent;

        private Builder() { }

        public Builder groceryPresenterModule(GroceryPresenterModule groceryPresenterModule) {
            this.groceryPresenterModule = Preconditions.checkNotNull(groceryPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public GroceryComponent build() {
            // build rejects a builder where a setter was never called. The setters already reject
            // null arguments, so together these checks ensure both fields are non-null before
            // construction.
            Preconditions.checkBuilderRequirement(groceryPresenterModule, GroceryPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGroceryComponent(groceryPresenterModule, appComponent);
        }
    }
}
