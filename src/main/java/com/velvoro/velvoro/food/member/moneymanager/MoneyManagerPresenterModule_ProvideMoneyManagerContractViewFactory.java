/*
 * Supplies MoneyManagerContract.View from a MoneyManagerPresenterModule. Both get() and the static
 * provideMoneyManagerContractView ask the module for its view and throw NullPointerException if it
 * is null. A module built with a null view therefore fails when the view is first requested, not
 * when the module is created.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoneyManagerPresenterModule_ProvideMoneyManagerContractViewFactory
    implements Factory<MoneyManagerContract.View> {
  private final MoneyManagerPresenterModule module;

  public MoneyManagerPresenterModule_ProvideMoneyManagerContractViewFactory(
      MoneyManagerPresenterModule module) {
    this.module = module;
  }

  @Override
  public MoneyManagerContract.View get() {
    return provideMoneyManagerContractView(module);
  }

  public static MoneyManagerPresenterModule_ProvideMoneyManagerContractViewFactory create(MoneyManagerPresenterModule module) {
    return new MoneyManagerPresenterModule_ProvideMoneyManagerContractViewFactory(module);
  }

  public static MoneyManagerContract.View provideMoneyManagerContractView(
      MoneyManagerPresenterModule instance) {
    // Checked here because the module's constructor accepts null without complaint.
    return Preconditions.checkNotNull(
        instance.provideMoneyManagerContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
