/*
 * Dagger members injector that sets GiftsActivity's mGiftsPresenter, either from its Provider in
 * injectMembers or directly through the static injectMGiftsPresenter that the component calls.
 */
package com.velvoro.velvoro.food.gifts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftsActivity_MembersInjector implements MembersInjector<GiftsActivity> {
  private final Provider<GiftsPresenter> mGiftsPresenterProvider;

  public GiftsActivity_MembersInjector(Provider<GiftsPresenter> mGiftsPresenterProvider) {
    this.mGiftsPresenterProvider = mGiftsPresenterProvider;
  }

  public static MembersInjector<GiftsActivity> create(
      Provider<GiftsPresenter> mGiftsPresenterProvider) {
    return new GiftsActivity_MembersInjector(mGiftsPresenterProvider);
  }

  @Override
  public void injectMembers(GiftsActivity instance) {
    injectMGiftsPresenter(instance, mGiftsPresenterProvider.get());
  }

  public static void injectMGiftsPresenter(GiftsActivity instance, GiftsPresenter mGiftsPresenter) {
    // Writes the field directly, so it must stay visible within the package rather than private.
    instance.mGiftsPresenter = mGiftsPresenter;
  }
}
