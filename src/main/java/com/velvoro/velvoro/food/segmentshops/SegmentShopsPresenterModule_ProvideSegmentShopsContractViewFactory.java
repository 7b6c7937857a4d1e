/*
 * Exposes the module's view as a Factory for SegmentShopsContract.View. get delegates to the
 * static method, which asks the module again on each call and fails with the given message if the
 * module returns null. No view is cached here; each call returns whatever the module holds at that
 * moment.
 */
package com.velvoro.velvoro.food.segmentshops;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SegmentShopsPresenterModule_ProvideSegmentShopsContractViewFactory
  implements Factory<SegmentShopsContract.View> {
  private final SegmentShopsPresenterModule module;

  public SegmentShopsPresenterModule_ProvideSegmentShopsContractViewFactory(
      SegmentShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public SegmentShopsContract.View get() {
    return provideSegmentShopsContractView(module);
  }

  public static SegmentShopsPresenterModule_ProvideSegmentShopsContractViewFactory create(SegmentShopsPresenterModule module) {
    return new SegmentShopsPresenterModule_ProvideSegmentShopsContractViewFactory(module);
  }

  public static SegmentShopsContract.View provideSegmentShopsContractView(SegmentShopsPresenterModule module) {
    return Preconditions.checkNotNull(
        module.provideSegmentShopsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
