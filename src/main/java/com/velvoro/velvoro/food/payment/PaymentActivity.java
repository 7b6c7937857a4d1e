/*
 * Activity that hosts the payment screen. init reuses the PaymentFragment already in the content
 * container or creates one, then builds a PaymentComponent from the application's AppComponent and
 * injects the presenter, wiring it to that fragment and to the order id from the intent.
 */
package com.velvoro.velvoro.food.payment;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

/**
 * 支付界面Activity
 */
public class PaymentActivity extends BaseAppActivity {

    public static final int REQUEST_PAYMENT = 1;
    @Inject
    PaymentPresenter mPaymentPresenter;

    @Override
    protected void init() {
        PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A missing ORDER_ID extra yields 0.
        int orderId = getIntent().getIntExtra("ORDER_ID", 0);

        // A fragment is created and added only when the container holds none, as on first launch.
        // After recreation the existing fragment is kept along with its arguments.
        if (paymentFragment == null) {
            paymentFragment = PaymentFragment.newInstance();
            if (getIntent().hasExtra("SHOP_ID")) {
                Bundle bundle = new Bundle();
                bundle.putInt("SHOP_ID", getIntent().getIntExtra("SHOP_ID", 0));
                paymentFragment.setArguments(bundle);
            }
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), paymentFragment, R.id.fl_content);
        }

        // Injection runs after the fragment lookup so the presenter module gets the fragment
        // instance that is actually on screen, whether new or reused.
        DaggerPaymentComponent.builder().appComponent(((AppController) getApplication()).getAppComponent()).paymentPresenterModule(new PaymentPresenterModule(paymentFragment, orderId)).build().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void setActionBar() {
    }
}
