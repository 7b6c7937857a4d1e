/*
 * Hosts the scanner fragment in fl_content and injects the presenter that drives it. init must
 * find or create the fragment first, because the presenter module is built around that fragment as
 * its view.
 */
package com.velvoro.velvoro.food.qrcode;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class QRCodeActivity extends BaseAppActivity {

    @Inject
    QRCodePresenter QRCodePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void init() {
        // After recreation the fragment manager may already hold the fragment; reusing it avoids
        // stacking a second scanner.
        QRCodeFragment qrCodeFragment = (QRCodeFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (qrCodeFragment == null) {
            // Create the fragment
            qrCodeFragment = QRCodeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), qrCodeFragment, R.id.fl_content);
        }

        DaggerQRCodeComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .qRCodePresenterModule(new QRCodePresenterModule(qrCodeFragment))
                .build().inject(this);
    }

    @Override
    public void setActionBar() {

    }
}
