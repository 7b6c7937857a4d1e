/*
 * Sets the activity's injected presenter field. It does so either from a stored provider through
 * injectMembers, or directly through the static method that the generated component calls.
 */
package com.velvoro.velvoro.food.expressshops;

import dagger.MembersInjector;

import javax.inject.Provider;

// 用于注入依赖项
public final class ExpressOrderShopsActivity_MembersInjector implements MembersInjector<ExpressOrderShopsActivity> {
  private final Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider;

  public ExpressOrderShopsActivity_MembersInjector(
      Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider) {
    this.expressOrderShopsPresenterProvider = expressOrderShopsPresenterProvider;
  }

  public static MembersInjector<ExpressOrderShopsActivity> create(
      Provider<ExpressOrderShopsPresenter> expressOrderShopsPresenterProvider) {
    return new ExpressOrderShopsActivity_MembersInjector(expressOrderShopsPresenterProvider);
  }

  @Override
  public void injectMembers(ExpressOrderShopsActivity instance) {
    // Asks the provider for a presenter on each call, so injecting twice may assign a different
    // instance.
    injectExpressOrderShopsPresenter(instance, expressOrderShopsPresenterProvider.get());
  }

  /**
   * Writes the field directly, so that activity field must stay non-private and in this package.
   */
  public static void injectExpressOrderShopsPresenter(ExpressOrderShopsActivity instance,
      ExpressOrderShopsPresenter expressOrderShopsPresenter) {
    instance.ExpressOrderShopsPresenter = expressOrderShopsPresenter;
  }
}
