/*
 * Exposes the module's order type as a Factory<String>. get delegates to the static
 * provideOrderType, which calls the module on each use and fails with the given message if the
 * module returns null. Through this path, a null order type never reaches the presenter.
 */
package com.velvoro.velvoro.food.segmentshops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SegmentShopsPresenterModule_ProvideOrderTypeFactory
  implements Factory<String> {
  private final SegmentShopsPresenterModule module;

  public SegmentShopsPresenterModule_ProvideOrderTypeFactory(
      SegmentShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideOrderType(module);
  }

  public static SegmentShopsPresenterModule_ProvideOrderTypeFactory create(SegmentShopsPresenterModule module) {
    return new SegmentShopsPresenterModule_ProvideOrderTypeFactory(module);
  }

  public static String provideOrderType(SegmentShopsPresenterModule module) {
    return Preconditions.checkNotNull(
        module.provideOrderType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
