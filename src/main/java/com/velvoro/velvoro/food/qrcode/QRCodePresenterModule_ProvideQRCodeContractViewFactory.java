/*
 * Exposes the module's stored view. get and the static provideQRCodeContractView both return it
 * and reject a null with NullPointerException. DaggerQRCodeComponent calls the static form
 * directly.
 */
package com.velvoro.velvoro.food.qrcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QRCodePresenterModule_ProvideQRCodeContractViewFactory implements Factory<QRCodeContract.View> {
  private final QRCodePresenterModule module;

  public QRCodePresenterModule_ProvideQRCodeContractViewFactory(QRCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public QRCodeContract.View get() {
    return provideQRCodeContractView(module);
  }

  public static QRCodePresenterModule_ProvideQRCodeContractViewFactory create(QRCodePresenterModule module) {
    return new QRCodePresenterModule_ProvideQRCodeContractViewFactory(module);
  }

  public static QRCodeContract.View provideQRCodeContractView(QRCodePresenterModule instance) {
    // Example: a module constructed with a null view is accepted, but fails here when the view is
    // first requested.
    return Preconditions.checkNotNull(instance.provideQRCodeContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
