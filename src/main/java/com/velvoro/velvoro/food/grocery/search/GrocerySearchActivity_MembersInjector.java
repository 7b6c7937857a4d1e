/*
 * Writes a GrocerySearchPresenter into the activity's package-visible @Inject field. This happens
 * either through injectMembers, which takes the value from a Provider, or directly through the
 * static helper.
 */
package com.velvoro.velvoro.food.grocery.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GrocerySearchActivity_MembersInjector implements MembersInjector<GrocerySearchActivity> {
  private final Provider<GrocerySearchPresenter> grocerySearchPresenterProvider;

  public GrocerySearchActivity_MembersInjector(Provider<GrocerySearchPresenter> grocerySearchPresenterProvider) {
    this.grocerySearchPresenterProvider = grocerySearchPresenterProvider;
  }

  public static MembersInjector<GrocerySearchActivity> create(
      Provider<GrocerySearchPresenter> grocerySearchPresenterProvider) {
    return new GrocerySearchActivity_MembersInjector(grocerySearchPresenterProvider);
  }

  @Override
  public void injectMembers(GrocerySearchActivity instance) {
    // The Provider's get() is called once per injection, so whether the activity receives a shared
    // or a new presenter depends entirely on that provider.
    injectGrocerySearchPresenter(instance, grocerySearchPresenterProvider.get());
  }

  public static void injectGrocerySearchPresenter(GrocerySearchActivity instance,
      GrocerySearchPresenter grocerySearchPresenter) {
    instance.grocerySearchPresenter = grocerySearchPresenter;
  }
}
