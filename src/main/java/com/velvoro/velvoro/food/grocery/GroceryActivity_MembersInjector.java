/*
 * Sets GroceryActivity's package-visible groceryPresenter field in one of two ways: injectMembers
 * takes the value from a stored Provider, and the static injectGroceryPresenter takes it directly.
 * DaggerGroceryComponent uses the static path.
 */
package com.velvoro.velvoro.food.grocery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryActivity_MembersInjector implements MembersInjector<GroceryActivity> {
  private final Provider<GroceryPresenter> groceryPresenterProvider;

  public GroceryActivity_MembersInjector(Provider<GroceryPresenter> groceryPresenterProvider) {
    this.groceryPresenterProvider = groceryPresenterProvider;
  }

  public static MembersInjector<GroceryActivity> create(
      Provider<GroceryPresenter> groceryPresenterProvider) {
    return new GroceryActivity_MembersInjector(groceryPresenterProvider);
  }

  @Override
  public void injectMembers(GroceryActivity instance) {
    // The provider is asked on every injection, so whether a new presenter results depends on the
    // provider passed to create.
    injectGroceryPresenter(instance, groceryPresenterProvider.get());
  }

  public static void injectGroceryPresenter(
      GroceryActivity instance, GroceryPresenter groceryPresenter) {
    instance.groceryPresenter = groceryPresenter;
  }
}
