/*
 * Hosts the order detail fragment and wires its presenter. init reuses a fragment already present
 * in the content container, or adds a new one. It then builds the component with that fragment as
 * the contract view and injects the presenter into this activity. Payment results that come back
 * to the activity lead either to a failure toast plus an RxBus event, or to a success call on the
 * fragment.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.content.Intent;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

public class OrderDetailNewActivity extends BaseAppActivity {

    private OrderDetailNewFragment orderDetailNewFragment;

    @Inject
    OrderDetailNewPresenter orderDetailNewPresenter;

    @Override
    protected void init() {
        orderDetailNewFragment =
                (OrderDetailNewFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Adding a fragment only when none is found avoids placing a second one on top of a
        // fragment the manager has restored.
        if (orderDetailNewFragment == null) {
            orderDetailNewFragment = OrderDetailNewFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), orderDetailNewFragment, R.id.fl_content);
        }

        // Injection runs after the fragment is resolved because the presenter module is built
        // around that fragment instance.
        DaggerOrderDetailNewComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .orderDetailNewPresenterModule(new OrderDetailNewPresenterModule(orderDetailNewFragment))
                .build()
                .inject(this);

    }

    @Override
    protected void setActionBar() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 34704 coming back with RESULT_OK is handled; any other code or result
        // code is ignored here.
        if (requestCode == 34704) {
            if (resultCode == RESULT_OK) {
                boolean payResult = data.getBooleanExtra("payResult", false);
                // A missing payResult extra defaults to false and is treated as a failed payment.
                if (!payResult) {
                    showToastMessage(R.string.fragment_payment_dialog_fail_label);
                    RxBus.get().post("payment_failed");
                } else {
                    if (orderDetailNewFragment != null)
                        orderDetailNewFragment.bvcPayPaymentOK();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_new;
    }
}
