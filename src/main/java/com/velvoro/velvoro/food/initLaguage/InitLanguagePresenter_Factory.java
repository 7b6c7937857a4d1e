/*
 * Builds InitLanguagePresenter objects from three providers: the view, the preference repository
 * and the scheduler provider. Each get() call asks every provider once and constructs a new
 * presenter, so no presenter is cached here. create() only wraps the providers, while
 * newInstance() builds a presenter straight from values the caller already holds.
 */
package com.velvoro.velvoro.food.initLaguage;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitLanguagePresenter_Factory implements Factory<InitLanguagePresenter> {
  private final Provider<InitLanguageContract.View> viewProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public InitLanguagePresenter_Factory(Provider<InitLanguageContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.viewProvider = viewProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public InitLanguagePresenter get() {
    // Arguments go in constructor order: view, preference repository, scheduler provider.
    return new InitLanguagePresenter(viewProvider.get(), preferenceRepositoryProvider.get(), baseSchedulerProvider.get());
  }

  public static InitLanguagePresenter_Factory create(
      Provider<InitLanguageContract.View> viewProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new InitLanguagePresenter_Factory(viewProvider, preferenceRepositoryProvider, baseSchedulerProvider);
  }

  /**
   * The view parameter is typed Object and cast back to the contract view, so passing anything
   * else throws ClassCastException at the cast.
   */
  public static InitLanguagePresenter newInstance(Object view,
      PreferenceRepository preferenceRepository, BaseSchedulerProvider baseSchedulerProvider) {
    return new InitLanguagePresenter((InitLanguageContract.View) view, preferenceRepository, baseSchedulerProvider);
  }
}
