/*
 * Fills ConfirmActivity's presenter field from a Dagger provider. injectMembers asks the provider
 * for a value on each call and hands it to injectMConfirmPresenter, which assigns the field
 * directly.
 */
package com.velvoro.velvoro.food.confirm;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmActivity_MembersInjector implements MembersInjector<ConfirmActivity> {
  private final Provider<ConfirmPresenter> mConfirmPresenterProvider;

  public ConfirmActivity_MembersInjector(Provider<ConfirmPresenter> mConfirmPresenterProvider) {
    this.mConfirmPresenterProvider = mConfirmPresenterProvider;
  }

  public static MembersInjector<ConfirmActivity> create(
      Provider<ConfirmPresenter> mConfirmPresenterProvider) {
    return new ConfirmActivity_MembersInjector(mConfirmPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmActivity instance) {
    injectMConfirmPresenter(instance, mConfirmPresenterProvider.get());
  }

  public static void injectMConfirmPresenter(
      ConfirmActivity instance, ConfirmPresenter mConfirmPresenter) {
    // This direct write works only because the field is package-private and this class shares
    // ConfirmActivity's package.
    instance.mConfirmPresenter = mConfirmPresenter;
  }
}
