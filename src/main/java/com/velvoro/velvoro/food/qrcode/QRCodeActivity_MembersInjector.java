/*
 * Sets the presenter field of QRCodeActivity. injectMembers pulls one presenter from the provider
 * per call. The static injectQRCodePresenter, which DaggerQRCodeComponent uses, takes an already
 * built presenter.
 */
package com.velvoro.velvoro.food.qrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeActivity_MembersInjector implements MembersInjector<QRCodeActivity> {

  private final Provider<QRCodePresenter> qRCodePresenterProvider;

  public QRCodeActivity_MembersInjector(Provider<QRCodePresenter> qRCodePresenterProviderParam) {

    this.qRCodePresenterProvider = qRCodePresenterProviderParam;
  }

  public static MembersInjector<QRCodeActivity> create(
      Provider<QRCodePresenter> qRCodePresenterProviderParam) {
    return new QRCodeActivity_MembersInjector(qRCodePresenterProviderParam);
  }

  @Override
  public void injectMembers(QRCodeActivity instance) {

    injectQRCodePresenter(instance, qRCodePresenterProvider.get());
  }

  public static void injectQRCodePresenter(QRCodeActivity instance,
      QRCodePresenter qRCodePresenter) {
    // Writes the package-private field directly, overwriting any presenter already there.
    instance.QRCodePresenter = qRCodePresenter;
  }
}
