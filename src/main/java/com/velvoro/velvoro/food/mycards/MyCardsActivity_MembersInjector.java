/*
 * Sets the presenter field of a MyCardsActivity in two ways: from a Provider through
 * injectMembers, or directly through the static injectMyCardsPresenter that DaggerMyCardsComponent
 * calls.
 */
package com.velvoro.velvoro.food.mycards;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardsActivity_MembersInjector implements MembersInjector<MyCardsActivity> {
  private final Provider<MyCardsPresenter> myCardsPresenterProvider;

  public MyCardsActivity_MembersInjector(Provider<MyCardsPresenter> myCardsPresenterProvider) {
    this.myCardsPresenterProvider = myCardsPresenterProvider;
  }

  public static MembersInjector<MyCardsActivity> create(
      Provider<MyCardsPresenter> myCardsPresenterProvider) {
    return new MyCardsActivity_MembersInjector(myCardsPresenterProvider);
  }

  @Override
  public void injectMembers(MyCardsActivity instance) {
    // Asks the provider for a presenter on each call, so whether instances are shared depends on
    // that provider.
    injectMyCardsPresenter(instance, myCardsPresenterProvider.get());
  }

  public static void injectMyCardsPresenter(MyCardsActivity instance,
      MyCardsPresenter MyCardsPresenter) {
    // Writes the package-private field directly, which needs this class to sit in the activity's
    // package.
    instance.MyCardsPresenter = MyCardsPresenter;
  }
}
