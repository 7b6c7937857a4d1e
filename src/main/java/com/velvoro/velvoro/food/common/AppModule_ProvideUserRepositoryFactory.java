/*
 * Builds a UserRepository from a remote and a local user data source by passing both to
 * AppModule.provideUserRepository. Both sources come from providers stored at construction. This
 * factory sits at the end of the user chain: service, then remote source, alongside the local
 * source, then repository. get caches nothing, so each call resolves both sources again.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.UserRepository;
import com.velvoro.velvoro.food.data.source.local.UserLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.UserRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<UserRemoteDataSource> userRemoteDataSourceProvider;

  private final Provider<UserLocalDataSource> userLocalDataSourceProvider;

  public AppModule_ProvideUserRepositoryFactory(
      AppModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    this.module = module;
    this.userRemoteDataSourceProvider = userRemoteDataSourceProvider;
    this.userLocalDataSourceProvider = userLocalDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // The remote source is resolved before the local one, matching the order of the module
    // method's parameters. The two providers have different types, so they cannot be swapped by
    // mistake.
    return provideUserRepository(module, userRemoteDataSourceProvider.get(), userLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideUserRepositoryFactory create(
      AppModule module,
      Provider<UserRemoteDataSource> userRemoteDataSourceProvider,
      Provider<UserLocalDataSource> userLocalDataSourceProvider) {
    return new AppModule_ProvideUserRepositoryFactory(module, userRemoteDataSourceProvider, userLocalDataSourceProvider);
  }

  public static UserRepository provideUserRepository(
      AppModule instance,
      UserRemoteDataSource userRemoteDataSource,
      UserLocalDataSource userLocalDataSource) {
    // A null repository from the module turns into a NullPointerException with this message, so
    // callers can rely on a non-null value.
    return Preconditions.checkNotNull(
        instance.provideUserRepository(userRemoteDataSource, userLocalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
