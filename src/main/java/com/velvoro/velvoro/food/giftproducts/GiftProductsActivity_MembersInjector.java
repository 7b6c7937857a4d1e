/*
 * Writes a presenter into the activity's injected field. injectMembers takes it from a provider,
 * and the component calls the static helper directly.
 */
package com.velvoro.velvoro.food.giftproducts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftProductsActivity_MembersInjector implements MembersInjector<GiftProductsActivity> {
  private final Provider<GiftProductsPresenter> mGiftProductsPresenterProvider;

  public GiftProductsActivity_MembersInjector(Provider<GiftProductsPresenter> mGiftProductsPresenterProvider) {
    this.mGiftProductsPresenterProvider = mGiftProductsPresenterProvider;
  }

  public static MembersInjector<GiftProductsActivity> create(
      Provider<GiftProductsPresenter> mGiftProductsPresenterProvider) {
    return new GiftProductsActivity_MembersInjector(mGiftProductsPresenterProvider);
  }

  @Override
  public void injectMembers(GiftProductsActivity instance) {
    // Each call pulls a new value from the provider, so repeated injection may replace the
    // presenter.
    injectMGiftProductsPresenter(instance, mGiftProductsPresenterProvider.get());
  }

  /**
   * The parameter is typed Object and cast, so an argument that is not a presenter throws
   * ClassCastException.
   */
  public static void injectMGiftProductsPresenter(GiftProductsActivity instance, Object mGiftProductsPresenter) {
    instance.mGiftProductsPresenter = (GiftProductsPresenter) mGiftProductsPresenter;
  }
}
