/*
 * Produces MoneyManagerPresenter instances for Dagger from four providers. The constructor and
 * create only store the providers. Each get() call reads every provider once and constructs a new
 * presenter, and that constructor then attaches the presenter to the view it received. newInstance
 * takes plain values instead, with the view typed as Object and cast on use.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoneyManagerPresenter_Factory implements Factory<MoneyManagerPresenter> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Whatever this provider returns is handed to the presenter, which calls setPresenter on it, so
   * each get() rebinds that view to the new presenter.
   */
  private final Provider<MoneyManagerContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public MoneyManagerPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MoneyManagerContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public MoneyManagerPresenter get() {
    // Each call makes a new presenter; if the view provider returns the same view every time, that
    // view ends up linked to the most recent presenter.
    return new MoneyManagerPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it does no null checks, so a null provider only fails
   * when get() uses it.
   */
  public static MoneyManagerPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<MoneyManagerContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new MoneyManagerPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /** Proxies {@link MoneyManagerPresenter#MoneyManagerPresenter(PreferenceRepository, UserRepository, MoneyManagerContract.View, BaseSchedulerProvider)}. */
  public static MoneyManagerPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The cast throws ClassCastException if view is not a MoneyManagerContract.View; a null view
    // passes the cast and is then rejected by the presenter's checkNotNull.
    return new MoneyManagerPresenter(
        preferenceRepository, userRepository, (MoneyManagerContract.View) view, baseSchedulerProvider);
  }
}
