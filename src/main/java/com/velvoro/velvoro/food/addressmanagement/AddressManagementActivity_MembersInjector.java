/*
 * Sets the address management presenter on the activity's field. injectMembers takes the presenter
 * from a provider, and the static helper assigns one passed in directly.
 */
package com.velvoro.velvoro.food.addressmanagement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressManagementActivity_MembersInjector implements MembersInjector<AddressManagementActivity> {
  private final Provider<AddressManagementPresenter> mAddressManagementPresenterProvider;

  public AddressManagementActivity_MembersInjector(
      Provider<AddressManagementPresenter> mAddressManagementPresenterProvider) {
    this.mAddressManagementPresenterProvider = mAddressManagementPresenterProvider;
  }

  public static MembersInjector<AddressManagementActivity> create(
      Provider<AddressManagementPresenter> mAddressManagementPresenterProvider) {
    return new AddressManagementActivity_MembersInjector(mAddressManagementPresenterProvider);
  }

  @Override
  public void injectMembers(AddressManagementActivity instance) {
    // The provider is asked once per injectMembers call, so whether presenters are shared depends
    // entirely on the provider passed in.
    injectMAddressManagementPresenter(instance, mAddressManagementPresenterProvider.get());
  }

  public static void injectMAddressManagementPresenter(AddressManagementActivity instance,
      AddressManagementPresenter mAddressManagementPresenter) {
    // The assignment goes straight to the field, so the field must stay visible within the
    // package.
    instance.mAddressManagementPresenter = mAddressManagementPresenter;
  }
}
