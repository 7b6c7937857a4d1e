/*
 * Dagger component for the scanner screen: AppComponent supplies the scheduler and repositories,
 * QRCodePresenterModule supplies the view, and inject fills QRCodeActivity.
 */
package com.velvoro.velvoro.food.qrcode;

import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.view.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = QRCodePresenterModule.class)
public interface QRCodeComponent {
    void inject(QRCodeActivity qrCodeActivity);
}
