/*
 * Turns MyAlipayPresenterModule's provideMyAlipayContractView into a Factory; the static method is
 * what the component calls directly, and get() delegates to it.
 */
package com.velvoro.velvoro.food.alipay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class MyAlipayPresenterModule_ProvideMyAlipayContractViewFactory implements Factory<MyAlipayContract.View> {
  private final MyAlipayPresenterModule module;

  public MyAlipayPresenterModule_ProvideMyAlipayContractViewFactory(MyAlipayPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyAlipayContract.View get() {
    return provideMyAlipayContractView(module);
  }

  public static MyAlipayPresenterModule_ProvideMyAlipayContractViewFactory create(
      MyAlipayPresenterModule module) {
    return new MyAlipayPresenterModule_ProvideMyAlipayContractViewFactory(module);
  }

  public static MyAlipayContract.View provideMyAlipayContractView(MyAlipayPresenterModule module) {
    // A null view from the module fails here with a NullPointerException instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(module.provideMyAlipayContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
