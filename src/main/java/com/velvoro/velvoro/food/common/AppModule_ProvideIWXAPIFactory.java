/*
 * Exposes an IWXAPI to a Dagger graph by passing a Context from a stored Provider to
 * AppModule.provideIWXAPI. Each get() resolves the Context and calls the module again. The static
 * provideIWXAPI does the same for a Context already in hand.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideIWXAPIFactory implements Factory<IWXAPI> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideIWXAPIFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWXAPI get() {
    return provideIWXAPI(module, contextProvider.get());
  }

  public static AppModule_ProvideIWXAPIFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideIWXAPIFactory(module, contextProvider);
  }

  public static IWXAPI provideIWXAPI(AppModule module, Context context) {
    // A null IWXAPI from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideIWXAPI(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
