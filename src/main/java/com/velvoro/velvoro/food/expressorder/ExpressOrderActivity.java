/*
 * Hosts the express order screen. It places an ExpressOrderFragment in fl_content, passing along
 * any order and express ids from its launch intent, and builds the Dagger component that makes
 * that fragment the presenter's view. It also turns a payment activity result into a toast and an
 * RxBus event.
 */
package com.velvoro.velvoro.food.expressorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

public class ExpressOrderActivity extends BaseAppActivity {
    @Inject
    ExpressOrderPresenter ExpressOrderPresenter;

    @Override
    protected void init() {
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new fragment is created and given arguments only when none is found.
        ExpressOrderFragment expressOrderFragment = (ExpressOrderFragment) getSupportFragmentManager().findFragmentById(
                R.id.fl_content);

        if (null == expressOrderFragment) {
            expressOrderFragment = ExpressOrderFragment.newInatance();

            Bundle bundle = new Bundle();
            // Each id is copied only if the intent has it, so the fragment's arguments can
            // distinguish a missing id from an id of 0.
            if (getIntent().hasExtra("order_id")) {
                int orderId = getIntent().getIntExtra("order_id", 0);
                bundle.putInt("order_id", orderId);
            }

            if (getIntent().hasExtra("express_id")) {
                int expressId = getIntent().getIntExtra("express_id", 0);
                bundle.putInt("express_id", expressId);
            }

            expressOrderFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), expressOrderFragment, R.id.fl_content);
        }

        // Injection runs on every init, including when the fragment was restored, so that fragment
        // is handed a newly built presenter through the module.
        DaggerExpressOrderComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .expressOrderPresenterModule(new ExpressOrderPresenterModule(expressOrderFragment))
                .build()
                .inject(this);
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 34704 is handled, and any result other than RESULT_OK is ignored. With
        // RESULT_OK, a payResult of false shows the failure toast and posts payment_failed, while
        // true posts bvcpay_payment_ok to RxBus subscribers.
        switch (requestCode) {
            case 34704:
                if (resultCode == Activity.RESULT_OK) {
                    boolean paid = data.getBooleanExtra("payResult", false);
                    if (!paid) {
                        showToastMessage(R.string.fragment_payment_dialog_fail_label);
                        RxBus.get().post("payment_failed");
                    } else {
                        RxBus.get().post("bvcpay_payment_ok");
                    }
                }
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_order;
    }
}
