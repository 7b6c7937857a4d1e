/*
 * Supplies a PackageInfo by passing a Context from a stored Provider to
 * AppModule.providePackageInfo. Each get() resolves the Context and calls the module anew. The
 * static method covers callers that already hold a Context.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;
import android.content.pm.PackageInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageInfoFactory implements Factory<PackageInfo> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageInfoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageInfo get() {
    return providePackageInfo(module, contextProvider.get());
  }

  public static AppModule_ProvidePackageInfoFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageInfoFactory(module, contextProvider);
  }

  public static PackageInfo providePackageInfo(AppModule module, Context context) {
    // A null PackageInfo from the module is rejected with a NullPointerException bearing this
    // message.
    return Preconditions.checkNotNull(module.providePackageInfo(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
