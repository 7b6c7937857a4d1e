/*
 * Shows the member rights screen as a two-column staggered grid of ShopEntity cards beneath a
 * header view. onActivityCreated fills dataList with four empty ShopEntity objects before building
 * the RecyclerView, so the adapter receives the list already populated. The title is set from
 * onCreate. As the RightsContract.View, the fragment is given its presenter when RightsPresenter's
 * constructor calls setPresenter.
 */
package com.velvoro.velvoro.food.member.rights;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShopEntity;

import java.util.ArrayList;
import java.util.List;

public class RightsFragment
        extends BaseFragment<RightsContract.Presenter>
        implements RightsContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private RightsAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Number of columns passed to the StaggeredGridLayoutManager.
     */
    private int spanCount = 2;
    private View headerView;
    private List<ShopEntity> dataList = new ArrayList<>();
    private RightsAdapter.ProductItemListener itemClickListener = new RightsAdapter.ProductItemListener() {

        @Override
        public void onProductClick() {
        }
    };

    public RightsFragment() {
    }

    public static RightsFragment newInstance() {
        return new RightsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        testData();
        initRecyclerView();
    }

    private void testData() {
        dataList.add(new ShopEntity());
        dataList.add(new ShopEntity());
        dataList.add(new ShopEntity());
        dataList.add(new ShopEntity());
    }

    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(spanCount, OrientationHelper.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between columns to fill gaps, so
        // items keep their positions once laid out.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, change notifications take effect without animation.
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layoutManager);
        adapter = new RightsAdapter(itemClickListener);
        recycler.setAdapter(adapter);
        adapter.setNewData(dataList);
        // Passing the fragment's root with attach false gives the header that parent's layout
        // params without adding it there. The adapter then places it at header index 0, above the
        // four grid items.
        headerView = getLayoutInflater().inflate(
                R.layout.header_vip_rights, (ViewGroup) getView(), false);
        adapter.addHeaderView(headerView, 0);
    }

    private void showActionBar() {
        tvTitle.setText("会员权益");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member_rights;
    }
}
