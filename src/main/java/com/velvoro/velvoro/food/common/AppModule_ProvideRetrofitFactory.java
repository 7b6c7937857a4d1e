/*
 * Builds a Retrofit by feeding an OkHttpClient and a Gson to AppModule.provideRetrofit. The
 * product, ride and share-order service factories each take a Retrofit, so this type sits at the
 * base of the network side of the graph.
 */
package com.velvoro.velvoro.food.common;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;
  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideRetrofitFactory(AppModule module, Provider<OkHttpClient> okhttpClientProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.okhttpClientProvider = okhttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // The OkHttpClient is fetched before the Gson, and neither is requested until this call.
    return provideRetrofit(module, okhttpClientProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(AppModule module, Provider<OkHttpClient> okhttpClientProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideRetrofitFactory(module, okhttpClientProvider, gsonProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okhttpClient, Gson gson) {
    // Null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideRetrofit(okhttpClient, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
