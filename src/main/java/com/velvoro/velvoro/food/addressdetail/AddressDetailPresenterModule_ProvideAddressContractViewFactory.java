/*
 * Provides the contract view by asking the module. get and the static method share one path, and a
 * null from the module fails with NullPointerException and the shown message instead of being
 * passed on.
 */
package com.velvoro.velvoro.food.addressdetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressDetailPresenterModule_ProvideAddressContractViewFactory implements Factory<AddressDetailContract.View> {
  private final AddressDetailPresenterModule module;

  public AddressDetailPresenterModule_ProvideAddressContractViewFactory(
      AddressDetailPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddressDetailContract.View get() {
    // Nothing is cached here; every get() asks the module again, and the module returns the same
    // stored view.
    return provideAddressContractView(module);
  }

  public static AddressDetailPresenterModule_ProvideAddressContractViewFactory create(
      AddressDetailPresenterModule module) {
    return new AddressDetailPresenterModule_ProvideAddressContractViewFactory(module);
  }

  public static AddressDetailContract.View provideAddressContractView(
      AddressDetailPresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
