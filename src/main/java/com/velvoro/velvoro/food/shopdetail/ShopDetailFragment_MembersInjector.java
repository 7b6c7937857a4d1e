/*
 * Fills three presenter fields of a ShopDetailFragment, for products, product search and grocery
 * categories, each from its own Provider. injectMembers calls get on each provider once per call,
 * in that order. Each result goes to a static setter that assigns the package-visible field
 * directly.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.products.ProductsPresenter;
import com.velvoro.velvoro.food.products.grocery.GroceryCategoryPresenter;
import com.velvoro.velvoro.food.searchproduct.SearchProductPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ShopDetailFragment_MembersInjector
    implements MembersInjector<ShopDetailFragment> {
  /**
   * All three providers are final, set once in the constructor and never replaced.
   */
  private final Provider<ProductsPresenter> mProductsPresenterProvider;

  private final Provider<SearchProductPresenter> mSearchProductPresenterProvider;

  private final Provider<GroceryCategoryPresenter> mGroceryCategoryPresenterProvider;

  public ShopDetailFragment_MembersInjector(
      Provider<ProductsPresenter> mProductsPresenterProvider,
      Provider<SearchProductPresenter> mSearchProductPresenterProvider,
      Provider<GroceryCategoryPresenter> mGroceryCategoryPresenterProvider) {
    this.mProductsPresenterProvider = mProductsPresenterProvider;
    this.mSearchProductPresenterProvider = mSearchProductPresenterProvider;
    this.mGroceryCategoryPresenterProvider = mGroceryCategoryPresenterProvider;
  }

  /**
   * Factory that only forwards to the constructor, with the providers in the same order.
   */
  public static MembersInjector<ShopDetailFragment> create(
      Provider<ProductsPresenter> mProductsPresenterProvider,
      Provider<SearchProductPresenter> mSearchProductPresenterProvider,
      Provider<GroceryCategoryPresenter> mGroceryCategoryPresenterProvider) {
    return new ShopDetailFragment_MembersInjector(
        mProductsPresenterProvider,
        mSearchProductPresenterProvider,
        mGroceryCategoryPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailFragment instance) {
    // Each setter takes the instance directly, so a static setter can also be called alone to set
    // one field.
    injectMProductsPresenter(instance, mProductsPresenterProvider.get());
    injectMSearchProductPresenter(instance, mSearchProductPresenterProvider.get());
    injectMGroceryCategoryPresenter(instance, mGroceryCategoryPresenterProvider.get());
  }

  public static void injectMProductsPresenter(
      ShopDetailFragment instance, ProductsPresenter mProductsPresenter) {
    instance.mProductsPresenter = mProductsPresenter;
  }

  public static void injectMSearchProductPresenter(
      ShopDetailFragment instance, SearchProductPresenter mSearchProductPresenter) {
    instance.mSearchProductPresenter = mSearchProductPresenter;
  }

  /**
   * Like the other two setters it does no cast, unlike the activity's injector, whose setter takes
   * Object.
   */
  public static void injectMGroceryCategoryPresenter(
      ShopDetailFragment instance, GroceryCategoryPresenter mGroceryCategoryPresenter) {
    instance.mGroceryCategoryPresenter = mGroceryCategoryPresenter;
  }
}
