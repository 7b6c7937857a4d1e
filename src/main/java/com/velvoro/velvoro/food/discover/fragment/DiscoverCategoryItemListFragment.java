/*
 * Shows discover cards in a two-column staggered grid and drives the presenter's paging. Once the
 * activity is created, it builds the RecyclerView and adapter, then scrolls to the top, resets the
 * page index and requests the first page. Reaching the end of the list makes the adapter call
 * loadProductList again for the next page. Replies come back through showListData, finishLoadMore,
 * endLoadMore and clearProductList, and these view callbacks check that the RecyclerView is bound
 * first.
 */
package com.velvoro.velvoro.food.discover.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;

import java.util.List;

/**
 * discover fragment
 */

public class DiscoverCategoryItemListFragment extends BaseFragment<DiscoverCategoryItemListContract.Presenter>
        implements DiscoverCategoryItemListContract.View {
    @BindView(R.id.rv_discover_category_item_list)
    RecyclerView rvDiscoverCategoryItemList;
    private DiscoverCategoryItemListAdapter mFindGoodFoodsAdapter;
    private StaggeredGridLayoutManager layoutManager;
    private int spanCount = 2;

    public DiscoverCategoryItemListFragment() {
    }

    /**
     * Puts the title under the "TITLE" key of the arguments bundle.
     */
    public DiscoverCategoryItemListFragment(String smallTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE",smallTitle);
        setArguments(bundle);
    }

    public static DiscoverCategoryItemListFragment newInstance(String smallTitle) {
        return new DiscoverCategoryItemListFragment(smallTitle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity != null) {
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initRecyclerView must run before loadData so the adapter exists when replies reach
        // showListData.
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        loadData();
    }

    @Override
    public void loadData() {
        // Without a presenter nothing loads, and the scroll position is left as it is.
        if (mPresenter != null) {
            recyclerViewScrollTop();
            // Resetting the page index first makes this a first-page request.
            mPresenter.clearOffset();
            mPresenter.loadProductList();
        }
    }

    /**
     * 外部调用重置定位到顶部
     */
    @Override
    public void recyclerViewScrollTop() {
        if (rvDiscoverCategoryItemList != null) {
            rvDiscoverCategoryItemList.scrollToPosition(0);
        }
    }


    /**
     * 初始化数据RecyclerView
     */
    private void initRecyclerView() {

        layoutManager = new StaggeredGridLayoutManager(
                spanCount,
                StaggeredGridLayoutManager.VERTICAL);

        // With GAP_HANDLING_NONE the layout manager does not move items to fill gaps by itself,
        // and a null item animator turns off change animations.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvDiscoverCategoryItemList.setItemAnimator(null);
        rvDiscoverCategoryItemList.setLayoutManager(layoutManager);
        rvDiscoverCategoryItemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Span assignments are rebuilt only when scrolling stops and position 1 is the
                // first fully visible item in column 0 or 1, which closes gaps near the top.
                // Indexes 0 and 1 match a spanCount of 2.
                int[] mExtraLayoutSpace = new int[spanCount];
                layoutManager.findFirstCompletelyVisibleItemPositions(mExtraLayoutSpace);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mExtraLayoutSpace[0] == 1 || mExtraLayoutSpace[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        // 推荐适配器
        mFindGoodFoodsAdapter = new DiscoverCategoryItemListAdapter(productItemListener);
        // Also stored in the inherited mAdapter field.
        mAdapter = mFindGoodFoodsAdapter;
        rvDiscoverCategoryItemList.setAdapter(mFindGoodFoodsAdapter);


        // 加载更多列表
        mFindGoodFoodsAdapter.setOnLoadMoreListener(mMoreListener, rvDiscoverCategoryItemList);
    }

    /**
     * view 设置products数据
     *
     * @param products
     */
    @Override
    public void showListData(List<DiscoverCardEntity> products) {
        if (rvDiscoverCategoryItemList != null) {
            // Appends rather than replaces. Before a first page, clearProductList empties the
            // list.
            mFindGoodFoodsAdapter.addData(products);
        }
    }

    /**
     * 如果有更多产品数据，则启用加载更多栏，并且停止刷新动画
     */
    @Override
    public void finishLoadMore() {
        if (rvDiscoverCategoryItemList != null) {
            mFindGoodFoodsAdapter.loadMoreComplete();
        }
    }

    /**
     * 如果没有更多产品数据了，则关闭加载更多栏，并显示没有更多数据
     */
    @Override
    public void endLoadMore() {
        if (rvDiscoverCategoryItemList != null) {
            // loadMoreEnd marks the list as fully loaded, so the load-more listener stops firing
            // for it.
            mFindGoodFoodsAdapter.loadMoreEnd(true);
        }
    }

    /**
     * 清空产品列表并回到顶部
     */
    @Override
    public void clearProductList() {
        if (null != rvDiscoverCategoryItemList) {
            rvDiscoverCategoryItemList.scrollToPosition(0);
        }

        if (mFindGoodFoodsAdapter != null) {
            // setNewData with null leaves the adapter empty.
            mFindGoodFoodsAdapter.setNewData(null);
        }
    }

    // 递增请求数据
    private BaseQuickAdapter.RequestLoadMoreListener mMoreListener = () -> mPresenter.loadProductList();

    /**
     * Forwards card clicks from the adapter to productItemClickEvent.
     */
    private DiscoverCategoryItemListAdapter.ProductItemListener productItemListener = entity -> productItemClickEvent(entity);
    private void productItemClickEvent(DiscoverCardEntity clickedSearchProduct){
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_category_item_list;
    }
}
