/*
 * Wires a MoneyManagerActivity to its presenter. The Builder collects a
 * MoneyManagerPresenterModule and an AppComponent, rejects a missing one in build(), and passes
 * both to the private constructor. Each inject() call builds a new MoneyManagerPresenter from
 * three AppComponent values and the module's view, and writes it into the activity through
 * MoneyManagerActivity_MembersInjector. The component keeps no presenter of its own, so calling
 * inject twice gives the activity a second, separate presenter.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import com.velvoro.velvoro.food.common.AppComponent;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

public final class DaggerMoneyManagerComponent implements MoneyManagerComponent {
  private final MoneyManagerPresenterModule moneyManagerPresenterModule;

  private final AppComponent appComponent;

  private DaggerMoneyManagerComponent(
      MoneyManagerPresenterModule moneyManagerPresenterModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.moneyManagerPresenterModule = moneyManagerPresenterModuleParam;
  }

  public static Builder builder() {
  return new Builder();
}

  private MoneyManagerPresenter getMoneyManagerPresenter() {
    // Each AppComponent value is null-checked before the presenter is constructed, so a null
    // repository or scheduler throws NullPointerException here with this message, ahead of the
    // presenter's own checks.
    return new MoneyManagerPresenter(Preconditions.checkNotNull(appComponent.getPreferenceRepository(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(appComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method"),
        MoneyManagerPresenterModule_ProvideMoneyManagerContractViewFactory.provideMoneyManagerContractView(moneyManagerPresenterModule),
        Preconditions.checkNotNull(appComponent.getBaseSchedulerProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MoneyManagerActivity activity) {
    injectMoneyManagerActivity(activity);
  }

  @CanIgnoreReturnValue
  private MoneyManagerActivity injectMoneyManagerActivity(MoneyManagerActivity instance) {
    // Building the presenter already calls setPresenter on the module's view, so the fragment is
    // linked before this line assigns the activity's field.
    MoneyManagerActivity_MembersInjector.injectMoneyManagerPresenter(instance, getMoneyManagerPresenter());
    return instance;
  }

  public static final class Builder {
    private MoneyManagerPresenterModule moneyManagerPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder moneyManagerPresenterModule(
        MoneyManagerPresenterModule moneyManagerPresenterModule) {
      // A null module is rejected at once rather than being reported later as missing by build().
      this.moneyManagerPresenterModule = Preconditions.checkNotNull(moneyManagerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public MoneyManagerComponent build() {
      // checkBuilderRequirement throws IllegalStateException if the matching setter was never
      // called, so both setters are required, in either order.
      Preconditions.checkBuilderRequirement(moneyManagerPresenterModule, MoneyManagerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerMoneyManagerComponent(moneyManagerPresenterModule, appComponent);
    }

  }
}
