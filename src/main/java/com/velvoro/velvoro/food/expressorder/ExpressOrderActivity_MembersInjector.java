/*
 * Sets ExpressOrderActivity's presenter field for Dagger, either from a Provider through
 * injectMembers or directly through the static method, which DaggerExpressOrderComponent calls
 * with a newly built presenter.
 */
package com.velvoro.velvoro.food.expressorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressOrderActivity_MembersInjector implements MembersInjector<ExpressOrderActivity> {
  private final Provider<ExpressOrderPresenter> expressOrderPresenterProvider;

  public ExpressOrderActivity_MembersInjector(
      Provider<ExpressOrderPresenter> expressOrderPresenterProvider) {
    this.expressOrderPresenterProvider = expressOrderPresenterProvider;
  }

  public static MembersInjector<ExpressOrderActivity> create(
      Provider<ExpressOrderPresenter> expressOrderPresenterProvider) {
    return new ExpressOrderActivity_MembersInjector(expressOrderPresenterProvider);
  }

  @Override
  public void injectMembers(ExpressOrderActivity instance) {
    injectExpressOrderPresenter(instance, expressOrderPresenterProvider.get());
  }

  public static void injectExpressOrderPresenter(ExpressOrderActivity instance,
      ExpressOrderPresenter ExpressOrderPresenter) {
    // Writes the field directly, so the activity's field must stay non-private and in this
    // package.
    instance.ExpressOrderPresenter = ExpressOrderPresenter;
  }
}
