/*
 * Builds the grocery search object graph. A Builder collects an AppComponent and a
 * GrocerySearchPresenterModule, and build() checks that both were set. inject() then creates a
 * GrocerySearchPresenter from the AppComponent's four repositories, its scheduler provider and the
 * module's view, and stores it in the activity's field. No presenter is cached, so each inject
 * call constructs a new one.
 */
package com.velvoro.velvoro.food.grocery.search;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGrocerySearchComponent implements GrocerySearchComponent {
  private final GrocerySearchPresenterModule grocerySearchPresenterModule;

  private final AppComponent appComponent;

  private DaggerGrocerySearchComponent(GrocerySearchPresenterModule grocerySearchPresenterModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.grocerySearchPresenterModule = grocerySearchPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each AppComponent getter result is null-checked before use, so a missing repository or
   * scheduler provider fails here with a NullPointerException instead of inside the presenter. The
   * argument order must match the presenter constructor: preference, user, shop, product, view,
   * scheduler.
   */
  private GrocerySearchPresenter getGrocerySearchPresenter() {
    return new GrocerySearchPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"), GrocerySearchPresenterModule_ProvideGroceryContractViewFactory.provideGroceryContractView(grocerySearchPresenterModule), Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GrocerySearchActivity grocerySearchActivity) {
    injectGrocerySearchActivity(grocerySearchActivity);
  }

  @CanIgnoreReturnValue
  private GrocerySearchActivity injectGrocerySearchActivity(GrocerySearchActivity instance) {
    // Building the presenter also registers it with the view, so the fragment receives its
    // presenter as a side effect of injecting the activity.
    GrocerySearchActivity_MembersInjector.injectGrocerySearchPresenter(instance, getGrocerySearchPresenter());
    return instance;
  }

  public static final class Builder {
    private GrocerySearchPresenterModule grocerySearchPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder grocerySearchPresenterModule(GrocerySearchPresenterModule grocerySearchPresenterModule) {
      this.grocerySearchPresenterModule = Preconditions.checkNotNull(grocerySearchPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GrocerySearchComponent build() {
      // If either value was never set, build() throws IllegalStateException naming the missing
      // class. The setters already reject null, so this check only catches a setter that was never
      // called.
      Preconditions.checkBuilderRequirement(grocerySearchPresenterModule, GrocerySearchPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGrocerySearchComponent(grocerySearchPresenterModule, appComponent);
    }
  }
}
