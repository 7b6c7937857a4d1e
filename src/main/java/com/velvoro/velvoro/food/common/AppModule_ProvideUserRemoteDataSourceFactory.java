/*
 * Supplies UserRemoteDataSource instances. It resolves a UserService, a PreferenceRepository and a
 * Gson from their providers and passes them to AppModule.provideUserRemoteDataSource. All four
 * references are set in the constructor and never change. get looks up the three dependencies each
 * time it runs and then calls the static provideUserRemoteDataSource, which can also be used
 * directly with ready-made arguments.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.remote.UserRemoteDataSource;
import com.velvoro.velvoro.food.data.source.remote.UserService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideUserRemoteDataSourceFactory implements Factory<UserRemoteDataSource> {
  private final AppModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideUserRemoteDataSourceFactory(
      AppModule module,
      Provider<UserService> userServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserRemoteDataSource get() {
    // Dependencies are resolved left to right: service, then preferences, then Gson. If any
    // provider throws, the later ones are not asked and the module method is not reached.
    return provideUserRemoteDataSource(module, userServiceProvider.get(), preferenceRepositoryProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideUserRemoteDataSourceFactory create(
      AppModule module,
      Provider<UserService> userServiceProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<Gson> gsonProvider) {
    // Equivalent to the constructor. No provider is called until get runs.
    return new AppModule_ProvideUserRemoteDataSourceFactory(module, userServiceProvider, preferenceRepositoryProvider, gsonProvider);
  }

  public static UserRemoteDataSource provideUserRemoteDataSource(
      AppModule instance,
      UserService userService,
      PreferenceRepository preferenceRepository,
      Gson gson) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideUserRemoteDataSource(userService, preferenceRepository, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
