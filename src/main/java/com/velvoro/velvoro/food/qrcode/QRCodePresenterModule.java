/*
 * Supplies the fragment that QRCodeActivity passes in as the QRCodeContract.View for the
 * presenter.
 */
package com.velvoro.velvoro.food.qrcode;

import dagger.Module;
import dagger.Provides;

@Module
public class QRCodePresenterModule {
  private final QRCodeContract.View mView;

  QRCodePresenterModule(QRCodeContract.View view) {
    mView = view;
  }

  @Provides
  QRCodeContract.View provideQRCodeContractView() {
    return mView;
  }
}
