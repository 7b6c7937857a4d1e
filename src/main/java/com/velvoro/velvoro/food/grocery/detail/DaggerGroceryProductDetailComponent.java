/*
 * Builds the presenter for the grocery product detail screen and places it into the activity. A
 * Builder collects a view module and the app-wide component, both required, and build() passes
 * them to the private constructor. On inject, a new presenter is assembled from four repositories
 * and the scheduler provider fetched from the app component, plus the view taken from the module,
 * then written into the activity's field.
 */
package com.velvoro.velvoro.food.grocery.detail;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroceryProductDetailComponent implements GroceryProductDetailComponent {
  /**
   * Source of the shared repositories and scheduler provider; each getter result is null-checked
   * again on every presenter build.
   */
  private final AppComponent appComponent;
  private final GroceryProductDetailPresenterModule groceryProductDetailPresenterModule;

  private DaggerGroceryProductDetailComponent(
      GroceryProductDetailPresenterModule groceryProductDetailPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.groceryProductDetailPresenterModule = groceryProductDetailPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on every call and caches nothing, so two inject calls yield two
   * presenters. Argument order must match the presenter constructor: preference, user, shop and
   * product repositories, then view, then scheduler provider.
   */
  private GroceryProductDetailPresenter getGroceryProductDetailPresenter() {
    return new GroceryProductDetailPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getShopRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getProductRepository(), "Cannot return null from a non-@Nullable component method"),
        GroceryProductDetailPresenterModule_ProvideGroceryContractViewFactory.provideGroceryContractView(groceryProductDetailPresenterModule),
        Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GroceryProductDetailActivity groceryProductDetailActivity) {
    injectGroceryProductDetailActivity(groceryProductDetailActivity);
  }

  @CanIgnoreReturnValue
  private GroceryProductDetailActivity injectGroceryProductDetailActivity(
      GroceryProductDetailActivity instance) {
    // Hands the just-built presenter to the injector's static setter, which assigns the activity
    // field directly.
    GroceryProductDetailActivity_MembersInjector.injectGroceryProductDetailPresenter(
        instance, getGroceryProductDetailPresenter());
    return instance;
  }

  public static final class Builder {
    private GroceryProductDetailPresenterModule groceryProductDetailPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder groceryProductDetailPresenterModule(
        GroceryProductDetailPresenterModule groceryProductDetailPresenterModule) {
      // Null is rejected at once with a NullPointerException instead of being left for build() to
      // catch.
      this.groceryProductDetailPresenterModule =
          Preconditions.checkNotNull(groceryProductDetailPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GroceryProductDetailComponent build() {
      // Throws IllegalStateException naming the class if either setter was never called, so both
      // inputs are mandatory.
      Preconditions.checkBuilderRequirement(groceryProductDetailPresenterModule, GroceryProductDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroceryProductDetailComponent(groceryProductDetailPresenterModule, appComponent);
    }
  }
}
