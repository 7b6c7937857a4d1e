/*
 * Returns the BaseSchedulerProvider that the module's no-argument provideBaseSchedulerProvider
 * creates; it depends on nothing but the module itself.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.common.utils.scheduler.BaseSchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideBaseSchedulerProviderFactory implements Factory<BaseSchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideBaseSchedulerProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BaseSchedulerProvider get() {
    // With no providers to resolve, get just forwards to the static helper.
    return provideBaseSchedulerProvider(module);
  }

  public static AppModule_ProvideBaseSchedulerProviderFactory create(AppModule module) {
    return new AppModule_ProvideBaseSchedulerProviderFactory(module);
  }

  public static BaseSchedulerProvider provideBaseSchedulerProvider(AppModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBaseSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
