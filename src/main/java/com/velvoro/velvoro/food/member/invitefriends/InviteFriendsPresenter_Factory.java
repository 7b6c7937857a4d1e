/*
 * Builds InviteFriendsPresenter instances for Dagger from four stored providers. The constructor
 * and create only store the providers. Each get() call pulls one value from every provider and
 * passes them to a new presenter, so every call yields a new presenter and this class caches
 * nothing. newInstance skips the providers and takes the four values directly, with the view typed
 * as Object and cast when it is used.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteFriendsPresenter_Factory implements Factory<InviteFriendsPresenter> {
  /**
   * Queried once per get() call; whether it returns the same repository each time depends on the
   * Provider passed in, not on this class.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<InviteFriendsContract.View> viewProvider;

  private final Provider<BaseSchedulerProvider> baseSchedulerProvider;

  public InviteFriendsPresenter_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InviteFriendsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewProvider = viewProvider;
    this.baseSchedulerProvider = baseSchedulerProvider;
  }

  @Override
  public InviteFriendsPresenter get() {
    // The providers are read in argument order (preference, user, view, scheduler), so any side
    // effects of the providers happen in that order, once per call.
    return new InviteFriendsPresenter(
        preferenceRepositoryProvider.get(),
        userRepositoryProvider.get(),
        viewProvider.get(),
        baseSchedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it does no checks, so a null provider only fails later,
   * when get() dereferences it.
   */
  public static InviteFriendsPresenter_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<InviteFriendsContract.View> viewProvider,
      Provider<BaseSchedulerProvider> baseSchedulerProvider) {
    return new InviteFriendsPresenter_Factory(
        preferenceRepositoryProvider,
        userRepositoryProvider,
        viewProvider,
        baseSchedulerProvider);
  }

  /** Proxies {@link InviteFriendsPresenter#InviteFriendsPresenter(PreferenceRepository, UserRepository, InviteFriendsContract.View, BaseSchedulerProvider)}. */
  public static InviteFriendsPresenter newInstance(
      PreferenceRepository preferenceRepository,
      UserRepository userRepository,
      Object view,
      BaseSchedulerProvider baseSchedulerProvider) {
    // The view arrives as Object and is cast here, so a value that is not an
    // InviteFriendsContract.View fails with ClassCastException at this line, not at the caller's
    // compile time.
    return new InviteFriendsPresenter(
        preferenceRepository, userRepository, (InviteFriendsContract.View) view, baseSchedulerProvider);
  }
}
