/*
 * Sets the activity's presenter field by direct assignment. injectMembers pulls one presenter from
 * the provider on every call and hands it to the static helper, which writes the package-visible
 * field.
 */
package com.velvoro.velvoro.food.searchshops;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchShopsActivity_MembersInjector implements MembersInjector<SearchShopsActivity> {
  private final Provider<SearchShopsPresenter> mSearchShopsPresenterProvider;

  public SearchShopsActivity_MembersInjector(
      Provider<SearchShopsPresenter> mSearchShopsPresenterProvider) {
    this.mSearchShopsPresenterProvider = mSearchShopsPresenterProvider;
  }

  public static MembersInjector<SearchShopsActivity> create(
      Provider<SearchShopsPresenter> mSearchShopsPresenterProvider) {
    return new SearchShopsActivity_MembersInjector(mSearchShopsPresenterProvider);
  }

  @Override
  public void injectMembers(SearchShopsActivity instance) {
    // Each injection asks the provider again, so what the activity receives depends on the
    // provider's scope.
    injectMSearchShopsPresenter(instance, mSearchShopsPresenterProvider.get());
  }

  public static void injectMSearchShopsPresenter(SearchShopsActivity instance,
      SearchShopsPresenter mSearchShopsPresenter) {
    instance.mSearchShopsPresenter = mSearchShopsPresenter;
  }
}
