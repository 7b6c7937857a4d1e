/*
 * Creates the UserService by handing a Retrofit instance from its provider to
 * AppModule.provideUserService. get resolves Retrofit on each call and delegates to the static
 * provideUserService.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.remote.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvideUserServiceFactory(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // Retrofit is requested on every call. Reuse of one Retrofit instance depends only on that
    // provider.
    return provideUserService(module, retrofitProvider.get());
  }

  public static AppModule_ProvideUserServiceFactory create(
      AppModule module, Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService provideUserService(AppModule instance, Retrofit retrofit) {
    // A null service from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideUserService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
