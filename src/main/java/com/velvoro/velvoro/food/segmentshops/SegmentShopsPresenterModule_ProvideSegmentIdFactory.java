/*
 * Exposes the module's segment id as a Factory<Integer>. The static method returns the primitive
 * int and get boxes it. Unlike the other two providers it needs no null check, since an int cannot
 * be null.
 */
package com.velvoro.velvoro.food.segmentshops;

import dagger.internal.Factory;

public final class SegmentShopsPresenterModule_ProvideSegmentIdFactory
    implements Factory<Integer> {
  private final SegmentShopsPresenterModule module;

  public SegmentShopsPresenterModule_ProvideSegmentIdFactory(SegmentShopsPresenterModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideSegmentId(module);
  }

  public static SegmentShopsPresenterModule_ProvideSegmentIdFactory create(SegmentShopsPresenterModule module) {
    return new SegmentShopsPresenterModule_ProvideSegmentIdFactory(module);
  }

  public static int provideSegmentId(SegmentShopsPresenterModule module) {
    return module.provideSegmentId();
  }
}
