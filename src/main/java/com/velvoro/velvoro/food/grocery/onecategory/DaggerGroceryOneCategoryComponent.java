/*
 * Implements GroceryOneCategoryComponent by building a GroceryOneCategoryPresenter and storing it
 * in the activity. The presenter gets its repositories and scheduler from AppComponent and its
 * view from GroceryOneCategoryPresenterModule. A caller gets a Builder, supplies both
 * dependencies, calls build, then calls inject; build fails unless both were set. No presenter is
 * cached, so each inject call constructs a new one.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerGroceryOneCategoryComponent implements GroceryOneCategoryComponent {
  private final AppComponent appComponent;

  private final GroceryOneCategoryPresenterModule groceryOneCategoryPresenterModule;

  private DaggerGroceryOneCategoryComponent(
      GroceryOneCategoryPresenterModule groceryOneCategoryPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.groceryOneCategoryPresenterModule = groceryOneCategoryPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a fresh presenter on each call. Each value AppComponent returns is checked, so a null
   * fails here with a NullPointerException carrying the given message rather than later inside the
   * presenter. The arguments follow the presenter constructor's order: preference, user, shop,
   * product, view, scheduler.
   */
  private GroceryOneCategoryPresenter getGroceryOneCategoryPresenter() {
    return new GroceryOneCategoryPresenter(
        Preconditions.checkNotNull(
            appComponent.getPreferenceRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getUserRepository(),
            "Cannot return null from a non-@Nullable component method"),
            Preconditions.checkNotNull(
            appComponent.getShopRepository(),
            "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(
            appComponent.getProductRepository(),
            "Cannot return null from a non-@Nullable component method"),
        GroceryOneCategoryPresenterModule_ProvideGroceryContractViewFactory
            .provideGroceryContractView(groceryOneCategoryPresenterModule),
            Preconditions.checkNotNull(
            appComponent.getBaseSchedulerProvider(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(GroceryOneCategoryActivity groceryActivity) {
    injectGroceryOneCategoryActivity(groceryActivity);
  }

  @CanIgnoreReturnValue
  private GroceryOneCategoryActivity injectGroceryOneCategoryActivity(
      GroceryOneCategoryActivity instance) {
    // Writes the presenter straight into the activity's field through the injector's static
    // method, with no Provider involved.
    GroceryOneCategoryActivity_MembersInjector.injectGroceryOneCategoryPresenter(
        instance, getGroceryOneCategoryPresenter());
    return instance;
  }

  public static final class Builder {
    private GroceryOneCategoryPresenterModule groceryOneCategoryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder groceryOneCategoryPresenterModule(
        GroceryOneCategoryPresenterModule groceryOneCategoryPresenterModule) {
      // Setters reject null at once, so a value can only be absent if its setter was never called.
      this.groceryOneCategoryPresenterModule =
          Preconditions.checkNotNull(groceryOneCategoryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public GroceryOneCategoryComponent build() {
      // Throws IllegalStateException naming the class if either setter was never called; the order
      // of the setter calls does not matter.
      Preconditions.checkBuilderRequirement(
          groceryOneCategoryPresenterModule, GroceryOneCategoryPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerGroceryOneCategoryComponent(groceryOneCategoryPresenterModule, appComponent);
    }
  }
}
