/*
 * Fills the activity's presenter field. injectMembers fetches an instance from the stored provider
 * and assigns it through the static helper, which can also be called directly with a ready
 * presenter.
 */
package com.velvoro.velvoro.food.addressdetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressDetailActivity_MembersInjector implements MembersInjector<AddressDetailActivity> {
  private final Provider<AddressDetailPresenter> mAddressDetailPresenterProvider;

  public AddressDetailActivity_MembersInjector(Provider<AddressDetailPresenter> mAddressDetailPresenterProvider) {
    this.mAddressDetailPresenterProvider = mAddressDetailPresenterProvider;
  }

  public static MembersInjector<AddressDetailActivity> create(Provider<AddressDetailPresenter> mAddressDetailPresenterProvider) {
    return new AddressDetailActivity_MembersInjector(mAddressDetailPresenterProvider);
  }

  @Override
  public void injectMembers(AddressDetailActivity instance) {
    injectMAddressDetailPresenter(instance, mAddressDetailPresenterProvider.get());
  }

  public static void injectMAddressDetailPresenter(AddressDetailActivity instance,
      AddressDetailPresenter mAddressDetailPresenter) {
    // Direct assignment works only because the field is package-private and this class shares the
    // activity's package.
    instance.mAddressDetailPresenter = mAddressDetailPresenter;
  }
}
