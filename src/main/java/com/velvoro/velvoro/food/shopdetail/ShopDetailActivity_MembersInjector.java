/*
 * Sets ShopDetailActivity's presenter field from a Provider: injectMembers asks the provider for
 * one instance per call and passes it to the static setter, which casts from Object and assigns
 * the field directly.
 */
package com.velvoro.velvoro.food.shopdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ShopDetailActivity_MembersInjector
    implements MembersInjector<ShopDetailActivity> {
  private final Provider<ShopDetailPresenter> mShopDetailPresenterProvider;

  public ShopDetailActivity_MembersInjector(
      Provider<ShopDetailPresenter> mShopDetailPresenterProvider) {
    this.mShopDetailPresenterProvider = mShopDetailPresenterProvider;
  }

  public static MembersInjector<ShopDetailActivity> create(
      Provider<ShopDetailPresenter> mShopDetailPresenterProvider) {
    return new ShopDetailActivity_MembersInjector(mShopDetailPresenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    injectMShopDetailPresenter(instance, mShopDetailPresenterProvider.get());
  }

  public static void injectMShopDetailPresenter(
      ShopDetailActivity instance, Object mShopDetailPresenter) {
    // The cast throws ClassCastException if a caller passes anything other than a
    // ShopDetailPresenter.
    instance.mShopDetailPresenter = (ShopDetailPresenter) mShopDetailPresenter;
  }
}
