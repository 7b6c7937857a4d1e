/*
 * Supplies the Stripe client from the Stripe Android library by passing a Context from its
 * provider to AppModule.provideStripe. get resolves the context on each call and delegates to the
 * static provideStripe.
 */
package com.velvoro.velvoro.food.common;

import android.content.Context;

import com.stripe.android.Stripe;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStripeFactory implements Factory<Stripe> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideStripeFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Stripe get() {
    // A new lookup of the context happens on each call. Nothing here keeps the Stripe object
    // between calls.
    return provideStripe(module, contextProvider.get());
  }

  public static AppModule_ProvideStripeFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideStripeFactory(module, contextProvider);
  }

  public static Stripe provideStripe(AppModule instance, Context context) {
    // A null Stripe from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideStripe(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
