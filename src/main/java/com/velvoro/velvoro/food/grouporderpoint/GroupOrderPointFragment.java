/*
 * Shows the group-order points of one city in a pull-to-refresh list. onCreate reads the city id
 * and title from the host activity's intent, sets up the adapter and toolbar, registers for bus
 * events and wires refresh to the presenter. onActivityCreated triggers the first load. The
 * presenter answers through showPoints and stopRefresh, and a row tap opens GroupOrderActivity
 * with the point's id and the screen title. A payment result message on the bus finishes the host
 * activity.
 */
package com.velvoro.velvoro.food.grouporderpoint;

import android.content.Intent;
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
import com.velvoro.velvoro.food.data.GroupOrderPointEntity;
import com.velvoro.velvoro.food.grouporder.GroupOrderActivity;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.List;

public class GroupOrderPointFragment extends BaseFragment<GroupOrderPointContract.Presenter>
        implements GroupOrderPointContract.View{
    /**
     * Intent extra keys read in getIntent; whoever starts the host activity must use these names.
     */
    public final static String TITLE = "group_point_tile";
    public final static String CITY_ID = "city_id";
    private String title;
    private int mCityId;
    private GroupOrderPointAdapter mListAdapter;
    /**
     * Given to the adapter so that a row tap leads to showGroupOrderActivity.
     */
    private GroupOrderPointAdapter.GroupOrderPointListener mListLister = item -> {
        showGroupOrderActivity(item);
    };
    public static GroupOrderPointFragment newInstance() {
        return new GroupOrderPointFragment();
    }

    /**
     * Defaults to true. setShowToolbar only hides the toolbar if it is called before onCreate,
     * because getIntent checks this flag there.
     */
    public boolean showToolbar = true;

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.rv_group_points)
    RecyclerView rvGroupLists;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    public void setShowToolbar(boolean flag){
        this.showToolbar = flag;
    }

    public boolean isShowToolbar(){
        return this.showToolbar;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_order_point;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an attached activity, reading the intent, building the adapter, registering on
        // the bus and setting the refresh listener are all skipped.
        if(mActivity == null) return;
        getIntent();
        initListAdapter();
        registerRxBus();
        srlRefresh.setOnRefreshListener(() -> loadData());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * The point's id and this screen's title travel as extras under the keys group_order_id and
     * group_order_title.
     */
    public void showGroupOrderActivity(GroupOrderPointEntity item) {
        int groupOrderId = item.getmId();
        Intent intent = new Intent(mActivity, GroupOrderActivity.class);
        intent.putExtra("group_order_id", groupOrderId);
        intent.putExtra("group_order_title", this.title);
        startActivity(intent);
    }

    private void initListAdapter() {
        mListAdapter = new GroupOrderPointAdapter(mListLister);
        this.mAdapter = mListAdapter;
        rvGroupLists.setLayoutManager(new LinearLayoutManager(mActivity));
        rvGroupLists.setAdapter(mListAdapter);
    }

    private void loadData() {
        // Returns quietly until both the activity and the presenter are present, so a load
        // requested before injection does nothing.
        if(mActivity == null || mPresenter == null) return;
        mPresenter.loadPoints(this.mCityId);
    }

    private void getIntent() {
        if(mActivity == null) return;
        Intent intent = mActivity.getIntent();
        // A missing extra reads as 0, which shows a toast and asks the activity to finish.
        this.mCityId = intent.getIntExtra(CITY_ID, 0);

        if (this.mCityId == 0) {
            showToastMessage("Invalid City Id");
            dismissActivity();
        }
        this.title = intent.getStringExtra(TITLE);
        // A null or empty title falls back to the string resource fragment_group_order_title. This
        // resolved value is also what showGroupOrderActivity forwards.
        this.title = (this.title != null && !this.title.equals("")) ? this.title : getResources().getString(R.string.fragment_group_order_title);

        if(isShowToolbar()){
            showActionBar(this.title);
        }else{
            tb.setVisibility(View.GONE);
        }
    }

    public void dismissActivity(){
        if(mActivity == null) return;
        mActivity.finish();
    }

    public void showActionBar(String title){
        if(mActivity == null) return;
        if(!isShowToolbar()){
            tb.setVisibility(View.GONE);
        }

        // The title text and the navigation handler are set even when the toolbar has just been
        // hidden.
        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        View flNavigation = tb.findViewById(R.id.fl_navigation);
        flNavigation.setOnClickListener((view) -> {
            mActivity.finish();
        });
    }

    @Override
    public void showPoints(List<GroupOrderPointEntity> list) {
        mListAdapter.setNewData(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    @Override
    public void stopRefresh() {
        // Only ends the spinner when one is showing, so calling this after a load that was not
        // user-triggered changes nothing.
        if(srlRefresh.isRefreshing()){
            srlRefresh.setRefreshing(false);
        }
    }

    /**
     * NOTE : event bus  result
     * @param massage
     */
    @Subscribe
    public void onOrderPlaced(String massage){
        if(mActivity == null) return;
        // Only these two bus messages finish the host activity; any other string is ignored.
        if(massage.equals("payment_failed") || massage.equals("payment_ok")){
            dismissActivity();
        }
    }

}
