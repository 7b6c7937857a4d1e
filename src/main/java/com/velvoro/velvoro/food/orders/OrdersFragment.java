/*
 * Shows the user's orders as one history list whose first header holds a second list of orders in
 * progress. A pull-to-refresh wraps both, and a login prompt can take its place. onCreate must
 * build the history adapter before the processing one, because the processing list is added as a
 * header of the history adapter. The presenter drives the screen through the contract's view
 * methods. Refresh gestures, load-more and payment events call back into the presenter, and taps
 * in either list open the order detail screen.
 */
package com.velvoro.velvoro.food.orders;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */

public class OrdersFragment extends BaseFragment<OrdersContract.Presenter>
        implements OrdersContract.View
{

    @BindView(R.id.rv_order_history_list)
    RecyclerView rvOrderHistory;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;


    private RecyclerView rvOrderProcess;
    private TextView tvProcessOrder;

    private List<OrderEntity> mOrderProcessingList = new ArrayList<>();
    private List<OrderEntity> mOrderHistoryList = new ArrayList<>();

    private OrderProccessingAdapter mOrderProcessingListAdapter;
    private OrdersAdapter mOrderHistoryListAdapter;

    /**
     * Both listeners send a tapped order to showOrder.
     */
    private OrderProccessingAdapter.OrderProccessingLisenter mOrderProccessingLisenter = new OrderProccessingAdapter.OrderProccessingLisenter() {
        @Override
        public void onOrderClick(OrderEntity shop) {
            showOrder(shop);
        }
    };
    private OrdersAdapter.OrderLisenter mOrderHistoryListener = this::showOrder;
    /**
     * Paging calls the presenter with append set to true. This listener is attached only once
     * finished orders have first been shown.
     */
    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = () -> mPresenter.loadFinishedOrders(true);


    public static OrdersFragment newInstance() {
        return new OrdersFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no host activity nothing below runs: no adapters, refresh listener or bus
        // registration are set up.
        if (mActivity == null) return;

        initLoadingIndicator(ivLoading, srlRefresh);
        // This call must come first, because initOrderProcessingAdapter adds its view as a header
        // of mOrderHistoryListAdapter, which exists only after it.
        initOrderHistoryAdapter();
        initOrderProcessingAdapter();
        srlRefresh.setOnRefreshListener(() -> {
            refreshData();
        });
        showActionBar();
        registerRxBus();

    }

    /**
     * Both presenter loads are called, so the history and processing sections reload together. The
     * two lists the fragment holds are then emptied.
     */
    private void refreshData() {
        mPresenter.refreshOrders();
        mPresenter.loadProcessingOrders();
        mOrderProcessingList.clear();
        mOrderHistoryList.clear();
    }

    @Override
    public void initOrderProcessingAdapter() {
        View view = getLayoutInflater().inflate(R.layout.fragment_orders_process_list, (ViewGroup) getView(), false);
        rvOrderProcess = view.findViewById(R.id.rv_order_process_list);
        tvProcessOrder = view.findViewById(R.id.tv_proccess_order);
        mOrderProcessingListAdapter = new OrderProccessingAdapter(mOrderProccessingLisenter);
        rvOrderProcess.setAdapter(mOrderProcessingListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvOrderProcess.setLayoutManager(layoutManager);
        // It is also inserted at index 0 but after the title header, so it lands above the title.
        // The order on screen is processing orders, then the title, then the history rows.
        mOrderHistoryListAdapter.addHeaderView(view, 0);
    }

    @Override
    public void initOrderHistoryAdapter() {
        View view = getLayoutInflater().inflate(R.layout.fragment_normal_header_view, (ViewGroup) getView(), false);
        TextView tvHeader = view.findViewById(R.id.tv_name);
        tvHeader.setText(R.string.fragment_my_order);
        mOrderHistoryListAdapter = new OrdersAdapter(mOrderHistoryListener);
        rvOrderHistory.setAdapter(mOrderHistoryListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvOrderHistory.setLayoutManager(layoutManager);
        mOrderHistoryListAdapter.addHeaderView(view, 0);
        slidingConflict();

    }

    private void slidingConflict() {
        if (rvOrderHistory != null) {
            rvOrderHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Refresh is enabled only when the list is empty or its first attached child
                    // starts at or below the top. A first child at top -40 disables it, so
                    // scrolling back up is not taken as a pull.
                    srlRefresh.setEnabled((recyclerView.getChildCount() == 0) || (recyclerView.getChildAt(0).getTop() >= 0));
                }
            });
        }
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showProcessingOrders(List<OrderEntity> orders) {

        // An empty list hides the processing title, but the adapter still receives the empty list.
        if (orders.size() == 0) {
            tvProcessOrder.setVisibility(View.GONE);
        } else {
            tvProcessOrder.setVisibility(View.VISIBLE);
        }
        mOrderProcessingListAdapter.setNewData(orders);
    }

    @Override
    public void showMoreFinishedOrders(List<OrderEntity> orders) {
        mOrderHistoryListAdapter.addData(orders);
    }

    @Override
    public void showFinishedOrders(List<OrderEntity> orders) {
        mOrderHistoryListAdapter.setNewData(orders);
        // Paging starts from the first page shown here. Each later page should end with
        // finishLoadMore, or with endLoadMore when no pages are left.
        mOrderHistoryListAdapter.setOnLoadMoreListener(requestLoadMoreListener, rvOrderHistory);
    }


    @Override
    public void showOrder(@NonNull OrderEntity entity) {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
        // The order id is the only data passed to the detail screen, under the ORDER_ID key.
        intent.putExtra("ORDER_ID", entity.getOrderId());
        startActivity(intent);
        intentAnimationrtl();
    }


    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void showLoginView() {
        // The login prompt and the order lists are shown one at a time; showOrders reverses this.
        llLogin.setVisibility(View.VISIBLE);
        srlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void showOrders() {
        llLogin.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.tv_login)
    public void onClick() {
        showUserActivity();
    }

    @Override
    public void finishLoadMore() {
        // Marks the current page done, so the adapter asks for another when the end is reached
        // again.
        mOrderHistoryListAdapter.loadMoreComplete();
    }

    @Override
    public void endLoadMore() {
        // true marks paging finished and hides the load-more footer instead of showing an end
        // message.
        mOrderHistoryListAdapter.loadMoreEnd(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_orders;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe
    public void onOrderPlaced(String event) {
        // Only the two payment result strings trigger a reload. Other string events are ignored,
        // as are events that arrive while the activity or presenter is missing.
        if (mActivity != null && mPresenter != null && (event.equals("payment_failed") || event.equals("payment_ok"))) {
            refreshData();
        }
    }

    private void hidOrderList() {
        srlRefresh.setVisibility(View.GONE);
    }

    private void showOrderList() {
        srlRefresh.setVisibility(View.VISIBLE);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) return;
        ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_orders_title);
        ((MainActivity) mActivity).setSupportActionBar(tb);
        // The host must be a MainActivity, because it is cast to one to install tb as the support
        // action bar.
        ActionBar actionBar = ((MainActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            // The title is set on the toolbar's own tv_title, so the action bar's built-in title
            // is turned off.
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }
}
