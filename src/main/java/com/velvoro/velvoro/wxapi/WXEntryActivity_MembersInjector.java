/*
 * Sets the mWXEntryPresenter field of a WXEntryActivity. injectMembers pulls a presenter from the
 * provider on each call. The static injectMWXEntryPresenter lets a caller that already holds a
 * presenter assign it directly, as DaggerWXEntryComponent does.
 */
package com.velvoro.velvoro.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<WXEntryPresenter> mWXEntryPresenterProvider;

  public WXEntryActivity_MembersInjector(Provider<WXEntryPresenter> mWXEntryPresenterProvider) {
    this.mWXEntryPresenterProvider = mWXEntryPresenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<WXEntryPresenter> mWXEntryPresenterProvider) {
    return new WXEntryActivity_MembersInjector(mWXEntryPresenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    injectMWXEntryPresenter(instance, mWXEntryPresenterProvider.get());
  }

  public static void injectMWXEntryPresenter(
      WXEntryActivity instance, WXEntryPresenter mWXEntryPresenter) {
    instance.mWXEntryPresenter = mWXEntryPresenter;
  }
}
