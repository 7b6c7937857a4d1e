/*
 * Assigns a MyAlipayPresenter to the activity's injected field, either from a Provider through
 * injectMembers or directly through the static injectMyAlipayPresenter that the component calls.
 */
package com.velvoro.velvoro.food.alipay;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MyAlipayActivity_MembersInjector implements MembersInjector<MyAlipayActivity> {
  private final Provider<MyAlipayPresenter> myAlipayPresenterProvider;

  public MyAlipayActivity_MembersInjector(Provider<MyAlipayPresenter> myAlipayPresenterProvider) {
    this.myAlipayPresenterProvider = myAlipayPresenterProvider;
  }

  public static MembersInjector<MyAlipayActivity> create(
      Provider<MyAlipayPresenter> myAlipayPresenterProvider) {
    return new MyAlipayActivity_MembersInjector(myAlipayPresenterProvider);
  }

  @Override
  public void injectMembers(MyAlipayActivity instance) {
    // Each call asks the provider for an instance, so whether activities share a presenter depends
    // on that provider.
    injectMyAlipayPresenter(instance, myAlipayPresenterProvider.get());
  }

  public static void injectMyAlipayPresenter(MyAlipayActivity instance,
      MyAlipayPresenter MyAlipayPresenter) {
    instance.MyAlipayPresenter = MyAlipayPresenter;
  }
}
