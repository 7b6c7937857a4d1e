/*
 * Sets the activity's presenter field, either from a stored provider through injectMembers or
 * through the static method that the component calls with a presenter it has just built.
 */
package com.velvoro.velvoro.food.grocery.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroceryProductDetailActivity_MembersInjector implements MembersInjector<GroceryProductDetailActivity> {
  private final Provider<GroceryProductDetailPresenter> groceryProductDetailPresenterProvider;

  public GroceryProductDetailActivity_MembersInjector(
      Provider<GroceryProductDetailPresenter> groceryProductDetailPresenterProvider) {
    this.groceryProductDetailPresenterProvider = groceryProductDetailPresenterProvider;
  }

  public static MembersInjector<GroceryProductDetailActivity> create(
      Provider<GroceryProductDetailPresenter> groceryProductDetailPresenterProvider) {
    return new GroceryProductDetailActivity_MembersInjector(groceryProductDetailPresenterProvider);
  }

  @Override
  public void injectMembers(GroceryProductDetailActivity instance) {
    // Takes a presenter from the provider at injection time; whether it is new each time depends
    // on that provider.
    injectGroceryProductDetailPresenter(instance, groceryProductDetailPresenterProvider.get());
  }

  public static void injectGroceryProductDetailPresenter(
      GroceryProductDetailActivity instance,
      GroceryProductDetailPresenter groceryProductDetailPresenter) {
    // Plain field write that replaces any presenter set earlier.
    instance.groceryProductDetailPresenter = groceryProductDetailPresenter;
  }
}
