/*
 * Dagger members injector that fills the activity's mWXPayEntryPresenter field from a provider.
 * injectMembers resolves the provider on each call and hands the result to the static setter.
 */
package com.velvoro.velvoro.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<WXPayEntryPresenter> mWXPayEntryPresenterProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<WXPayEntryPresenter> mWXPayEntryPresenterProvider) {
    this.mWXPayEntryPresenterProvider = mWXPayEntryPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<WXPayEntryPresenter> mWXPayEntryPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mWXPayEntryPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    injectMWXPayEntryPresenter(instance, mWXPayEntryPresenterProvider.get());
  }

  public static void injectMWXPayEntryPresenter(WXPayEntryActivity instance,
      WXPayEntryPresenter mWXPayEntryPresenter) {
    // Plain field assignment, so the field must stay non-private for this setter to compile.
    instance.mWXPayEntryPresenter = mWXPayEntryPresenter;
  }
}
