/*
 * Exposes the view held by an AddressManagementPresenterModule as a Dagger Factory. Both get() and
 * the static method read the module's view and reject null.
 */
package com.velvoro.velvoro.food.addressmanagement;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressManagementPresenterModule_ProvideAddressContractViewFactory implements Factory<AddressManagementContract.View> {
  private final AddressManagementPresenterModule module;

  public AddressManagementPresenterModule_ProvideAddressContractViewFactory(
      AddressManagementPresenterModule module) {
    this.module = module;
  }

  @Override
  public AddressManagementContract.View get() {
    return provideAddressContractView(module);
  }

  public static AddressManagementPresenterModule_ProvideAddressContractViewFactory create(
      AddressManagementPresenterModule module) {
    return new AddressManagementPresenterModule_ProvideAddressContractViewFactory(module);
  }

  public static AddressManagementContract.View provideAddressContractView(
      AddressManagementPresenterModule instance) {
    // The provides method is not marked nullable, so a module built with a null view throws here
    // with this message.
    return Preconditions.checkNotNull(instance.provideAddressContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
