/*
 * Supplies a CouponRepository made from a remote source of type CouponRemoteDataCource and a
 * CouponLocalDataSource. Both are pulled from providers at get time, remote first, and passed to
 * the module's provideCouponRepository via the static helper, which refuses a null result. The
 * factory holds only the module and the two providers, so it keeps no repository between calls.
 */
package com.velvoro.velvoro.food.common;

import com.velvoro.velvoro.food.data.source.CouponRepository;
import com.velvoro.velvoro.food.data.source.local.CouponLocalDataSource;
import com.velvoro.velvoro.food.data.source.remote.CouponRemoteDataCource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCouponRepositoryFactory implements Factory<CouponRepository> {
  private final AppModule module;

  /**
   * The field name says data source while its type is CouponRemoteDataCource; the static helper's
   * parameter follows the type's spelling.
   */
  private final Provider<CouponRemoteDataCource> couponRemoteDataSourceProvider;

  private final Provider<CouponLocalDataSource> couponLocalDataSourceProvider;

  public AppModule_ProvideCouponRepositoryFactory(
      AppModule module,
      Provider<CouponRemoteDataCource> couponRemoteDataSourceProvider,
      Provider<CouponLocalDataSource> couponLocalDataSourceProvider) {
    this.module = module;
    this.couponRemoteDataSourceProvider = couponRemoteDataSourceProvider;
    this.couponLocalDataSourceProvider = couponLocalDataSourceProvider;
  }

  @Override
  public CouponRepository get() {
    // Remote before local, matching the module method's parameter order.
    return provideCouponRepository(
        module, couponRemoteDataSourceProvider.get(), couponLocalDataSourceProvider.get());
  }

  public static AppModule_ProvideCouponRepositoryFactory create(
      AppModule module,
      Provider<CouponRemoteDataCource> couponRemoteDataSourceProvider,
      Provider<CouponLocalDataSource> couponLocalDataSourceProvider) {
    return new AppModule_ProvideCouponRepositoryFactory(
        module, couponRemoteDataSourceProvider, couponLocalDataSourceProvider);
  }

  public static CouponRepository provideCouponRepository(
      AppModule instance,
      CouponRemoteDataCource couponRemoteDataCource,
      CouponLocalDataSource couponLocalDataSource) {
    // NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideCouponRepository(couponRemoteDataCource, couponLocalDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
