package com.velvoro.velvoro.food.confirm;

import android.app.Activity;
import android.content.Intent;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.bvcpay.BvcPayHelper;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

/**
 * Hosts ConfirmFragment, the order confirmation screen, and injects its presenter through Dagger.
 * Started from ShopDetail and AddressManagement with the int extra "SHOP_ID". The fragment reads
 * the other extras (shipping_type, delivery_setting_id, free_shipping_*) from this intent itself.
 */
public class ConfirmActivity extends BaseAppActivity {

    @Inject
    ConfirmPresenter mConfirmPresenter;

    @Override
    protected void init() {

        // Reuses a fragment restored after recreation instead of adding a second one into
        // fl_content.
        ConfirmFragment confirmFragment =
                (ConfirmFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (confirmFragment == null) {
            confirmFragment = ConfirmFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    confirmFragment, R.id.fl_content);
        }

        // A missing shop id gives 0. The presenter is built for this shop's cart.
        int shopId = getIntent().getIntExtra(ConfirmFragment.ARGUMENT_SHOP_ID, 0);

        // Must run after the fragment exists, because the presenter module is built around it.
        // The presenter hands itself to the fragment before the fragment's onCreate runs.
        DaggerConfirmComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .confirmPresenterModule(new ConfirmPresenterModule(confirmFragment, shopId))
                .build()
                .inject(this);
    }

    /**
     * All activity layouts are a bare fl_content container; this one is shared with
     * ExpressOrderActivity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_order;
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super passes the results of requests started by the fragment on to it.
        super.onActivityResult(requestCode, resultCode, data);

        // The BVC payment app was started by BvcPayHelper from this activity. The order is already
        // placed, so anything but a reported payment shows the payment-failed flow, which links to
        // the order. A reported payment is still checked with the server by the fragment
        // (bvcpayFetchPaymentOrder) before success is shown.
        if (requestCode == BvcPayHelper.REQUEST_CODE_BVC_PAY) {
            boolean paid = resultCode == Activity.RESULT_OK
                    && data != null && data.getBooleanExtra("payResult", false);
            if (paid) {
                RxBus.get().post("bvcpay_payment_ok");
            } else {
                showToastMessage(R.string.fragment_payment_dialog_fail_label);
                RxBus.get().post("payment_failed");
            }
        }
    }
}
