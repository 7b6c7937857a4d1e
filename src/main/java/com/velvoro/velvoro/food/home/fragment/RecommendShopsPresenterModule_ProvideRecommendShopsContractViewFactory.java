/*
 * Supplies the contract view by asking the module on every get, through a static method that
 * rejects a null result.
 */
package com.velvoro.velvoro.food.home.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory implements Factory<RecommendShopsContract.View> {
  private final RecommendShopsPresenterModule module;

  public RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory(
      RecommendShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public RecommendShopsContract.View get() {
    // Delegates to the static method, so both paths share the same null check.
    return provideRecommendShopsContractView(module);
  }

  public static RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory create(
      RecommendShopsPresenterModule module) {
    return new RecommendShopsPresenterModule_ProvideRecommendShopsContractViewFactory(module);
  }

  public static RecommendShopsContract.View provideRecommendShopsContractView(
      RecommendShopsPresenterModule instance) {
    // Dagger's checkNotNull throws a NullPointerException with this message when the module
    // returns null, so injection fails at once instead of passing null on.
    return Preconditions.checkNotNull(
        instance.provideRecommendShopsContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
