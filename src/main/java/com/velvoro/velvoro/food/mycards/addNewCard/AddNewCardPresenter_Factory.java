/*
 * Builds add-card presenters from three providers: one for the view, one for the scheduler
 * provider and one for the user repository. get pulls a fresh value from each provider on every
 * call, so each call constructs a new presenter. newInstance lets callers pass the values
 * directly.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewCardPresenter_Factory implements Factory<AddNewCardPresenter> {
  private final Provider<AddNewCardContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public AddNewCardPresenter_Factory(
      Provider<AddNewCardContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddNewCardPresenter get() {
    // Values are fetched in constructor order: view, then scheduler, then repository.
    return newInstance(viewProvider.get(), baseSchedulerProvider.get(), userRepositoryProvider.get());
  }

  public static AddNewCardPresenter_Factory create(
      Provider<AddNewCardContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AddNewCardPresenter_Factory(viewProvider, baseSchedulerProvider, userRepositoryProvider);
  }

  /**
   * The view arrives as Object and is cast to AddNewCardContract.View, so any other type throws
   * ClassCastException before the constructor runs.
   */
  public static AddNewCardPresenter newInstance(
      Object view, BaseSchedulerProvider baseSchedulerProvider, UserRepository userRepository) {
    return new AddNewCardPresenter((AddNewCardContract.View) view, baseSchedulerProvider, userRepository);
  }
}
