/*
 * Shows the money manager list: a RecyclerView with a vertical LinearLayoutManager, fed from
 * dataList through MoneyManagerItemAdapter, plus a title view. It is the contract view that the
 * presenter attaches to through setPresenter while it is being constructed.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.MoneyManagerItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MoneyManagerFragment extends BaseFragment<MoneyManagerContract.Presenter> implements MoneyManagerContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private MoneyManagerItemAdapter adapter;
    /**
     * Filled before initRecyclerView runs, so the adapter receives the entries in its first
     * setNewData call.
     */
    private List<MoneyManagerItemEntity> dataList = new ArrayList<>();


    public static MoneyManagerFragment newInstance() {
        return new MoneyManagerFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_money_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showActionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the list is filled first, so the adapter's first data set already holds
        // the entries.
        testData();
        initRecyclerView();
    }

    private void testData(){
        // test
        dataList.add(new MoneyManagerItemEntity());
        dataList.add(new MoneyManagerItemEntity());
        dataList.add(new MoneyManagerItemEntity());
        dataList.add(new MoneyManagerItemEntity());
    }
    private void initRecyclerView(){
        // The layout manager is set before the adapter so that rows can be laid out as soon as
        // data arrives; mActivity comes from BaseFragment.
        recycler.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MoneyManagerItemAdapter();
        recycler.setAdapter(adapter);
        // The data is passed only after the adapter is attached to the RecyclerView.
        adapter.setNewData(dataList);
    }
    public void showActionBar(){
        // Sets the screen title shown in the tv_title view.
        tvTitle.setText("资金管理");
    }
}
