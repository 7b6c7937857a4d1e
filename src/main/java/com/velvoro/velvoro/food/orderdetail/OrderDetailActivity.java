/*
 * Hosts the order-detail screen. init finds or adds the detail fragment, gives it the order id
 * from the intent, then builds the order-detail component so the presenter is created with that
 * fragment and id. onActivityResult handles the payment result: a failure shows a toast and posts
 * an RxBus event, and a success tells the fragment.
 */
package com.velvoro.velvoro.food.orderdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.velvoro.velvoro.food.utils.NumberUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseAppActivity {

    @Inject
    OrderDetailPresenter mOrderDetailPresenter;

    /**
     * Kept so onActivityResult can reach the fragment after init.
     */
    OrderDetailFragment orderDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void init() {
        orderDetailFragment =
            (OrderDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // An int ORDER_ID extra takes priority; otherwise the id is NumberUtil.parseInt of the
        // string extra id. For an intent carrying only id "42", both the fragment and the
        // presenter get what parseInt returns for "42".
        int orderId=getIntent().getIntExtra("ORDER_ID", NumberUtil.parseInt(getIntent().getStringExtra("id")));
        if (orderDetailFragment == null) {
            orderDetailFragment = OrderDetailFragment.newInstance();

            // Arguments are set only when either extra exists, but the presenter module receives
            // orderId in every case.
            if (getIntent().hasExtra("ORDER_ID") || getIntent().hasExtra("id")) {
                Bundle bundle = new Bundle();
                bundle.putInt("ORDER_ID", orderId);
                orderDetailFragment.setArguments(bundle);
            }

            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), orderDetailFragment,
                R.id.fl_content);
        }

        // Must run after the fragment is resolved, because the module passes that fragment to the
        // presenter as its view.
        DaggerOrderDetailComponent.builder()
            .appComponent(((AppController) getApplication()).getAppComponent())
            .orderDetailPresenterModule(new OrderDetailPresenterModule(orderDetailFragment,orderId))
            .build()
            .inject(this);
    }

    @Override
    public void setActionBar() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //payment
        if (requestCode == 34704) {
            if (resultCode == Activity.RESULT_OK) {
                // A false or missing payResult is reported as a failure; only a true value reaches
                // bvcPayPaymentOK, and only when init found or added a fragment.
                if (!data.getBooleanExtra("payResult", false)) {
                    showToastMessage(R.string.fragment_payment_dialog_fail_label);
                    RxBus.get().post("payment_failed");
                } else {
                    if (orderDetailFragment != null) {
                        orderDetailFragment.bvcPayPaymentOK();
                    }
                }
            }
        }
    }
}
