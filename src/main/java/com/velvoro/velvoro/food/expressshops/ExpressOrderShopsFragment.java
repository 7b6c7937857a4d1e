/*
 * Shows the list of express shops for the city id passed in the hosting activity's intent, with
 * pull-to-refresh, an optional toolbar, and closing on payment events. On creation it reads the
 * city id, sets up the adapter, loads data through the presenter and registers with RxBus. Results
 * come back through showOrders and stopRefresh. A tapped shop opens the express order screen by
 * its id.
 */
package com.velvoro.velvoro.food.expressshops;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ExpressShopEntity;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

public class ExpressOrderShopsFragment extends BaseFragment<ExpressOrderShopsContract.Presenter> implements ExpressOrderShopsContract.View {

    // views
    public boolean showToolbar = true;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    // data
    int mCityId;
    ExpressOrderShopsAdapter mListAdapter;
    private View headerView;
    /**
     * Routes adapter taps to showExpressOrderActivity. It is held as a field so the adapter is
     * given this one listener.
     */
    ExpressOrderShopsAdapter.ShopItemListener mItemListener = item -> {
        showExpressOrderActivity(item);
    };

    public static ExpressOrderShopsFragment newInstance() {
        return new ExpressOrderShopsFragment();
    }

    public void setShowToolbar(boolean showToolbar) {
        this.showToolbar = showToolbar;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_order_shops;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an activity, no intent reading, list setup, loading or bus registration happens.
        if (mActivity == null) return;

        getIntentParams();

        // 快速开转页面
        initExpressOrderList();
        // Pull-to-refresh reruns the same city load, and the spinner stops only when stopRefresh
        // is called.
        srlRefresh.setOnRefreshListener(() -> loadData());

        // 获取数据
        loadData();

        //监听 RxBus
        registerRxBus();

        if (isShowToolbar()) {
            showActionBar();
        } else {
            tb.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化快速开转列表
     */
    private void initExpressOrderList() {

        mListAdapter = new ExpressOrderShopsAdapter(mItemListener);
        // Also handed to the inherited mAdapter field, so the base class sees the same adapter.
        mAdapter = mListAdapter;

        rvShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShopList.setAdapter(mListAdapter);

    }

    /**
     * 获取跳转新 Activity 的参数
     */
    private void getIntentParams() {
        if (mActivity == null) return;
        // A missing extra yields 0, which shows the invalid-city dialog; onCreate still calls
        // loadData afterwards with id 0.
        mCityId = mActivity.getIntent().getIntExtra("city_id", 0);
        if (mCityId == 0) {
            showGlobalNotificationDialog(getResources().getString(R.string.dialog_system_notice_title),
                    "Invalid City ID", "", null, null, false);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Does nothing when no presenter has been set yet.
        if (mPresenter != null) {
            mPresenter.loadOrders(mCityId);
        }
    }

    /**
     * 显示快速开转订单列表
     */
    @Override
    public void showOrders(List<ExpressShopEntity> shops) {
        // setNewData replaces the whole list rather than appending to it.
        mListAdapter.setNewData(shops);
    }

    /**
     * 停止加载动画，不管是加载成功或加载失败都需要调用
     */
    @Override
    public void stopRefresh() {
        // Returns quietly when the refresh layout is not bound.
        if (srlRefresh == null) {
            return;
        }
        srlRefresh.setRefreshing(false);
    }

    /**
     * 显示快速开转订单页面
     */
    public void showExpressOrderActivity(ExpressShopEntity shop) {
        showExpressOrderActivity(shop.getmId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the parent's cleanup, so onOrderPlaced stops receiving bus events once
        // the fragment is destroyed.
        unRegisterRxBus();
    }

    /**
     * 设置 Toolbar
     */
    public void showActionBar() {
        if (mActivity == null) return;
        TextView title = tb.findViewById(R.id.tv_title);
        title.setText(R.string.fragment_express_order_shops_tilte);

        View back = tb.findViewById(R.id.fl_navigation);
        back.setOnClickListener((v) -> mActivity.finish());
    }

    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    /**
     * 支付完成（成功或失败）后关闭页面
     */
    @Subscribe
    public void onOrderPlaced(final String status) {
        if (mActivity == null) return;
        // Only these two exact status strings close the screen; any other value is ignored.
        if (status.equals("payment_failed") || status.equals("payment_ok")) {
            dismissActivity();
        }
    }
}
