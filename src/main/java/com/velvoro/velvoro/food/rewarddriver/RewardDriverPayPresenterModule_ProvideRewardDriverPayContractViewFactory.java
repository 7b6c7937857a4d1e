/*
 * Dagger factory that supplies the reward-driver payment view by calling the provider method of
 * RewardDriverPayPresenterModule each time get is called.
 */
package com.velvoro.velvoro.food.rewarddriver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDriverPayPresenterModule_ProvideRewardDriverPayContractViewFactory
    implements Factory<RewardDriverPayContract.View> {
  private final RewardDriverPayPresenterModule module;

  public RewardDriverPayPresenterModule_ProvideRewardDriverPayContractViewFactory(
      RewardDriverPayPresenterModule module) {
    this.module = module;
  }

  @Override
  public RewardDriverPayContract.View get() {
    return provideRewardDriverPayContractView(module);
  }

  public static RewardDriverPayPresenterModule_ProvideRewardDriverPayContractViewFactory create(
      RewardDriverPayPresenterModule module) {
    return new RewardDriverPayPresenterModule_ProvideRewardDriverPayContractViewFactory(module);
  }

  public static RewardDriverPayContract.View provideRewardDriverPayContractView(
      RewardDriverPayPresenterModule instance) {
    // A null return from the module's method becomes a NullPointerException with this message,
    // because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideRewardDriverPayContractView(), 
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
