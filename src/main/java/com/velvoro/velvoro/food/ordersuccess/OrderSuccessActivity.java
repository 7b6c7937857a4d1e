/*
 * Hosts the order-success screen. init reuses the fragment already in fl_content, as after the
 * activity is recreated, or else creates and adds a new one. It then builds the component with
 * that fragment as the view and injects the presenter into this activity. The injection has to
 * follow the fragment lookup because the module needs the fragment instance.
 */
package com.velvoro.velvoro.food.ordersuccess;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class OrderSuccessActivity extends BaseAppActivity {

    @Inject
    OrderSuccessPresenter mOrderSuccessPresenter;

    @Override protected void init() {
        OrderSuccessFragment statisticsFragment =
                (OrderSuccessFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_content);
        if (statisticsFragment == null) {
            // Create the fragment
            statisticsFragment = OrderSuccessFragment.newInatance();
            ActivityUtil
                    .addFragmentToActivity(getSupportFragmentManager(), statisticsFragment,
                            R.id.fl_content);
        }

        DaggerOrderSuccessComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .orderSuccessPresenterModule(new OrderSuccessPresenterModule(statisticsFragment))
                .build().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_order_success;
    }

    /**
     * Left empty; the fragment sets up the toolbar itself in showActionBar.
     */
    @Override public void setActionBar() {

    }
}
