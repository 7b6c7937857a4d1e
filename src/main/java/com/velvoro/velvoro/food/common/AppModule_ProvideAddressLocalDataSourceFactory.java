/*
 * A Dagger factory that builds an AddressLocalDataSource. get() fetches a PreferenceRepository
 * from its provider and passes it to the module's provideAddressLocalDataSource, wrapped in a null
 * check. The static create method and the static provide method let generated component code
 * construct this factory or call the module without it.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.local.AddressLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAddressLocalDataSourceFactory implements Factory<AddressLocalDataSource> {
  private final AppModule module;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  public AppModule_ProvideAddressLocalDataSourceFactory(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    this.module = module;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
  }

  @Override
  public AddressLocalDataSource get() {
    // get() keeps no instance of its own; each call fetches the repository and invokes the module
    // method again.
    return provideAddressLocalDataSource(module, preferenceRepositoryProvider.get());
  }

  public static AppModule_ProvideAddressLocalDataSourceFactory create(
      AppModule module, Provider<PreferenceRepository> preferenceRepositoryProvider) {
    return new AppModule_ProvideAddressLocalDataSourceFactory(
        module, preferenceRepositoryProvider);
  }

  public static AddressLocalDataSource provideAddressLocalDataSource(
      AppModule instance, PreferenceRepository preferenceRepository) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideAddressLocalDataSource(preferenceRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
