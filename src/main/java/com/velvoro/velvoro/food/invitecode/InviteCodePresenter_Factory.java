/*
 * Creates InviteCodePresenter objects from three providers, calling each one once per get() and
 * constructing a new presenter. create() only wraps the providers, while newInstance() builds a
 * presenter from values the caller already has.
 */
package com.velvoro.velvoro.food.invitecode;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteCodePresenter_Factory implements Factory<InviteCodePresenter> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InviteCodeContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public InviteCodePresenter_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<InviteCodeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public InviteCodePresenter get() {
    // The constructor calls setPresenter, so every get() also attaches the view to the new
    // presenter.
    return new InviteCodePresenter(userRepositoryProvider.get(), viewProvider.get(), baseSchedulerProvider.get());
  }

  public static InviteCodePresenter_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<InviteCodeContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new InviteCodePresenter_Factory(userRepositoryProvider, viewProvider, baseSchedulerProvider);
  }

  /**
   * The view arrives as Object and is cast, so an argument that is not a contract view throws
   * ClassCastException.
   */
  public static InviteCodePresenter newInstance(UserRepository userRepository,
      Object view, BaseSchedulerProvider baseSchedulerProvider) {
    return new InviteCodePresenter(userRepository, (InviteCodeContract.View) view, baseSchedulerProvider);
  }
}
