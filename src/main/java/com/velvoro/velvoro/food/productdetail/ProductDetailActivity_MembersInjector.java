/*
 * Sets the presenter field of a ProductDetailActivity from a provider. injectMembers asks the
 * provider for a presenter and passes it to the static setter, which writes the package-visible
 * field directly.
 */
package com.velvoro.velvoro.food.productdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailActivity_MembersInjector
    implements MembersInjector<ProductDetailActivity> {
  private final Provider<ProductDetailPresenter> mProductDetailPresenterProvider;

  public ProductDetailActivity_MembersInjector(
      Provider<ProductDetailPresenter> mProductDetailPresenterProvider) {
    this.mProductDetailPresenterProvider = mProductDetailPresenterProvider;
  }

  public static MembersInjector<ProductDetailActivity> create(
      Provider<ProductDetailPresenter> mProductDetailPresenterProvider) {
    return new ProductDetailActivity_MembersInjector(mProductDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ProductDetailActivity instance) {
    // Each injection calls get() once; whether that returns a new presenter or a shared one
    // depends on the provider.
    injectMProductDetailPresenter(instance, mProductDetailPresenterProvider.get());
  }

  public static void injectMProductDetailPresenter(ProductDetailActivity instance,
      ProductDetailPresenter mProductDetailPresenter) {
    instance.mProductDetailPresenter = mProductDetailPresenter;
  }
}
