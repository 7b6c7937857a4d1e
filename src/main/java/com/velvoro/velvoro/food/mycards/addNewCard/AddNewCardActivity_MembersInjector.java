/*
 * Sets the presenter field of an add-card activity. injectMembers asks its provider for a value on
 * every call and hands it to the static setter, which the component also calls directly.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewCardActivity_MembersInjector implements MembersInjector<AddNewCardActivity> {
  private final Provider<AddNewCardPresenter> addNewCardPresenterProvider;

  public AddNewCardActivity_MembersInjector(Provider<AddNewCardPresenter> addNewCardPresenterProvider) {
    this.addNewCardPresenterProvider = addNewCardPresenterProvider;
  }

  public static MembersInjector<AddNewCardActivity> create(Provider<AddNewCardPresenter> addNewCardPresenterProvider) {
    return new AddNewCardActivity_MembersInjector(addNewCardPresenterProvider);
  }

  @Override
  public void injectMembers(AddNewCardActivity instance) {
    injectAddNewCardPresenter(instance, addNewCardPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the activity's presenter field has to stay visible within the
   * package.
   */
  public static void injectAddNewCardPresenter(AddNewCardActivity instance,
      AddNewCardPresenter AddNewCardPresenter) {
    instance.AddNewCardPresenter = AddNewCardPresenter;
  }
}
