/*
 * Sets the activity's injected presenter field. It does this either from a Provider through
 * injectMembers or from a ready instance through the static method, which is the path the
 * component calls directly.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryOneCategoryActivity_MembersInjector
    implements MembersInjector<GroceryOneCategoryActivity> {
  private final Provider<GroceryOneCategoryPresenter> groceryOneCategoryPresenterProvider;

  public GroceryOneCategoryActivity_MembersInjector(
      Provider<GroceryOneCategoryPresenter> groceryOneCategoryPresenterProvider) {
    this.groceryOneCategoryPresenterProvider = groceryOneCategoryPresenterProvider;
  }

  public static MembersInjector<GroceryOneCategoryActivity> create(
      Provider<GroceryOneCategoryPresenter> groceryOneCategoryPresenterProvider) {
    return new GroceryOneCategoryActivity_MembersInjector(groceryOneCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(GroceryOneCategoryActivity instance) {
    // Asks the provider for a presenter on every call, so whether instances are shared depends on
    // that provider.
    injectGroceryOneCategoryPresenter(
        instance, groceryOneCategoryPresenterProvider.get());
  }

  public static void injectGroceryOneCategoryPresenter(
      GroceryOneCategoryActivity instance, GroceryOneCategoryPresenter groceryOneCategoryPresenter) {
    // A direct field write, which works only because the field is non-private and in this package.
    instance.groceryOneCategoryPresenter = groceryOneCategoryPresenter;
  }
}
