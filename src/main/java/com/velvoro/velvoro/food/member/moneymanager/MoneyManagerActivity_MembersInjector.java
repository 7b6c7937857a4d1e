/*
 * Sets the presenter field on a MoneyManagerActivity. injectMembers takes a presenter from the
 * stored provider. The static injectMoneyManagerPresenter writes a given presenter directly, and
 * DaggerMoneyManagerComponent uses that one.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoneyManagerActivity_MembersInjector
    implements MembersInjector<MoneyManagerActivity> {
  private final Provider<MoneyManagerPresenter> moneyManagerPresenterProvider;

  public MoneyManagerActivity_MembersInjector(
      Provider<MoneyManagerPresenter> moneyManagerPresenterProvider) {
    this.moneyManagerPresenterProvider = moneyManagerPresenterProvider;
  }

  public static MembersInjector<MoneyManagerActivity> create(
      Provider<MoneyManagerPresenter> moneyManagerPresenterProvider) {
    return new MoneyManagerActivity_MembersInjector(moneyManagerPresenterProvider);
  }

  @Override
  public void injectMembers(MoneyManagerActivity instance) {
    injectMoneyManagerPresenter(instance, moneyManagerPresenterProvider.get());
  }

  public static void injectMoneyManagerPresenter(
      MoneyManagerActivity instance,
      MoneyManagerPresenter moneyManagerPresenter) {
    // Writes the package-private field directly, which is why this class shares the activity's
    // package; each call replaces any presenter set earlier.
    instance.moneyManagerPresenter = moneyManagerPresenter;
  }
}
