/*
 * Hosts OrderDetailNewMapFragment in fl_content and passes the ORDER_ENTITY and USER_AVATAR intent
 * extras to it as arguments. It then injects an OrderDetailNewMapPresenter whose module wraps that
 * same fragment as the view. A fragment is created and added only when the container has none;
 * otherwise the existing one is reused as it is.
 */
package com.velvoro.velvoro.food.orderdetailnew.map;

import android.os.Bundle;
import android.view.View;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

public class OrderDetailNewMapActivity extends BaseAppActivity {

    /**
     * Assigned by inject at the end of init, and null before then.
     */
    @Inject
    OrderDetailNewMapPresenter orderDetailNewPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_map;
    }

    @Override
    protected void setActionBar() {

    }

    @Override
    protected void init() {
        // 添加Map Fragment
        OrderDetailNewMapFragment mapFragment = (OrderDetailNewMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // Runs only when no fragment is in the container yet; a fragment restored by the fragment
        // manager keeps its saved arguments.
        if (mapFragment == null) {
            mapFragment = OrderDetailNewMapFragment.newInstance();
            // 获取 Bundle
            Bundle mBundle = new Bundle();
            // An absent extra leaves its key out of the bundle instead of storing null.
            if (getIntent().hasExtra("ORDER_ENTITY")) {
                OrderEntity orderEntity = (OrderEntity) getIntent().getSerializableExtra("ORDER_ENTITY");
                mBundle.putSerializable("ORDER_ENTITY", orderEntity);
            }
            if (getIntent().hasExtra("USER_AVATAR")) {
                mBundle.putString("USER_AVATAR", getIntent().getStringExtra("USER_AVATAR"));
            }
            // 参数传递到fragment
            mapFragment.setArguments(mBundle);
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), mapFragment, R.id.fl_content);

        }

        // 注入
        DaggerOrderDetailNewMapActivityComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .orderDetailNewMapPresenterModule(new OrderDetailNewMapPresenterModule(mapFragment)).build().inject(this);
    }

    /**
     * Posts the "dismissActivity" string event on RxBus and does not call finish itself, so
     * closing depends on a subscriber to that event. The View parameter matches the signature of
     * XML onClick handlers.
     */
    public void dismissActivity(View view) {
        RxBus.get().post("dismissActivity");
    }
}
