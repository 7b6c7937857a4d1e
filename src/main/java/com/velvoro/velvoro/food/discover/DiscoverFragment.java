/*
 * Shows the discover product feed as a two-column staggered grid with a banner header,
 * pull-to-refresh and paging. On create it reads the city id and filter strings from the launching
 * intent. Once the activity exists, it builds the list and banner, hands those values to the
 * presenter and resets its offset. The presenter answers through the contract methods, which
 * append pages, fill or hide the banner and end refresh or load-more. Tapping a product or a
 * banner passes that item's URL to parseActionUrl.
 */
package com.velvoro.velvoro.food.discover;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.discover.fragment.DiscoverCategoryItemListAdapter;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

public class DiscoverFragment extends BaseFragment<DiscoverContract.Presenter> implements DiscoverContract.View {
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private DiscoverCategoryItemListAdapter adapter;

    private StaggeredGridLayoutManager layoutManager;
    /**
     * Number of columns in the staggered grid.
     */
    private int spanCount = 2;
    private int city_id;
    private String fvalues;
    private String ftype;
    private View headerView;
    private CardView cvBanner;

    public static final String CITY_ID = "city_id";
    public static final String FTYPE = "ftype";
    public static final String FVALUES = "fvalues";

    /**
     * mPresenter is read each time the list asks for more rows, not when this field is created, so
     * it can be set later.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mMoreListener =
            () -> mPresenter.loadProductList();
    private XBanner headerBanner;
    private DiscoverCategoryItemListAdapter.ProductItemListener productItemListener =
            this::productItemClickEvent;

    public DiscoverFragment() {
        // Required empty public constructor
    }

    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        getValueByIntent();
    }

    private void getValueByIntent() {
        // A missing extra gives a city id of 0 and null filter strings.
        city_id = mActivity.getIntent().getIntExtra(CITY_ID, 0);
        ftype = mActivity.getIntent().getStringExtra(FTYPE);
        fvalues = mActivity.getIntent().getStringExtra(FVALUES);

        // Filters go to PreferenceEntity only when both are non-null and non-empty; otherwise the
        // stored values are left unchanged.
        if (ftype != null && fvalues != null && !ftype.equals("") && !fvalues.equals("")) {
            PreferenceEntity.setFtype(ftype);
            PreferenceEntity.setFvalue(fvalues);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoadingIndicator(ivLoading, srlRefresh);
        srlRefresh.setOnRefreshListener(() -> loadData());
        // Must come before initBanner, because headerBanner and cvBanner are only found once this
        // method inflates the header; in the other order initBanner would throw
        // NullPointerException.
        initRecyclerView();
        initBanner();

        // This only passes the intent values and resets the offset; no product fetch starts from
        // here.
        if (mPresenter != null) {
            mPresenter.setCity_Id(city_id);
            mPresenter.setmFtype(ftype);
            mPresenter.setmFvalues(fvalues);
            recyclerViewScrollTop();
            mPresenter.clearOffset();
        }
    }

    private void initBanner() {
        // The banner starts hidden and unclickable until addBanner receives at least one entry.
        disableBanner();

        // 构建banner
        int width = mActivity.getResources().getDisplayMetrics().widthPixels;
        // Height is the width divided by 4.5, then truncated: a 1080-pixel-wide screen gives 240
        // and a 720-pixel one gives 160.
        int bannerHeight = (int) (Math.round(width) / 4.5f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        headerBanner.setLayoutParams(params);

        headerBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // DebouncingOnClickListener drops a tap that follows another too quickly, and the
                // model is cast only when the tap happens.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View v) {
                        BannerEntity entity = (BannerEntity) model;
                        if (entity == null) return;
                        openBanner(entity);
                    }
                });

                BannerEntity entity = (BannerEntity) model;
                // Images skip the memory cache but use Glide's automatic disk cache, with a
                // placeholder shown until loading ends; the cast requires each banner item view to
                // be an ImageView.
                GlideApp.with((Activity) mActivity)
                        .load(entity.getImage())
                        .placeholder(R.mipmap.default_img_large)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void addBanner(List<BannerEntity> bannerList) {
        // A null or empty list hides the banner card instead of showing an empty slider.
        if (bannerList == null || bannerList.size() <= 0) {
            disableBanner();
            return;
        }
        enableBanner();
        headerBanner.setBannerData(bannerList);
        // Auto-play runs only with two or more images, so a single image stays still.
        headerBanner.setAutoPlayAble(bannerList.size() > 1);
    }

    private void initRecyclerView() {
        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // Items are never moved to close gaps during scrolling; that realignment happens only in
        // the scroll listener below.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layoutManager);
        adapter = new DiscoverCategoryItemListAdapter(productItemListener);
        // mAdapter gives the base class the same adapter instance, and addHeaderView below is
        // called through it.
        mAdapter = adapter;
        recycler.setAdapter(adapter);

        // 添加头部view
        headerView = getLayoutInflater()
                .inflate(R.layout.fragment_banner_header, (ViewGroup) getView(), false);
        headerBanner = headerView.findViewById(R.id.xbanner);
        cvBanner = headerView.findViewById(R.id.cv_banner);
        // Index 0 keeps the banner above every product row.
        mAdapter.addHeaderView(headerView, 0);

        // 解决滚动item乱序问题
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Span assignments are recomputed only when the list is idle and can no longer
                // scroll up, that is, when it rests at the top.
                if (!recycler.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    layoutManager.invalidateSpanAssignments();
                }
            }
        });

        // 注册loadmore 事件
        adapter.setOnLoadMoreListener(mMoreListener, recycler);
    }

    @Override
    public void showListData(List<DiscoverCardEntity> list) {
        // Pages are appended, never replaced; a callback that arrives while the list or adapter is
        // not set up is ignored.
        if (recycler == null || adapter == null) return;
        adapter.addData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void loadData() {
        // Scroll to the top, reset the offset, then load, so a pull-to-refresh fetches again from
        // the reset offset instead of continuing from the old one.
        if (mPresenter != null) {
            recyclerViewScrollTop();
            mPresenter.clearOffset();
            mPresenter.loadProductList();
        }
    }


    @Override
    public void finishLoadMore() {
        if (recycler == null || adapter == null) return;
        adapter.loadMoreComplete();
    }

    @Override
    public void endLoadMore() {
        if (recycler == null || adapter == null) return;
        // Passing true hides the load-more footer instead of showing an end-of-list view.
        adapter.loadMoreEnd(true);
    }

    @Override
    public void clearProductList() {
        recyclerViewScrollTop();
        // A null data list leaves the adapter with no product rows; the header view is not part of
        // that data.
        if (adapter != null)
            adapter.setNewData(null);
    }

    @Override
    public void recyclerViewScrollTop() {
        if (recycler != null)
            recycler.scrollToPosition(0);
    }

    @Override
    public void stopRefresh() {
        // The spinner is switched off only when it is actually running.
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    private void productItemClickEvent(DiscoverCardEntity entity) {
        parseActionUrl(entity.getEvent_url());
    }

    private void openBanner(BannerEntity entity) {
        parseActionUrl(entity.getUrl());
    }

    /**
     * Hiding the card collapses the whole banner area of the header; this needs initRecyclerView
     * to have run first.
     */
    @Override
    public void disableBanner() {
        headerBanner.setClickable(false);
        cvBanner.setVisibility(android.view.View.GONE);
    }

    public void enableBanner() {
        headerBanner.setClickable(true);
        cvBanner.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-play stops once the fragment is no longer visible.
        headerBanner.stopAutoPlay();
    }

    // 显示actionbar
    private void showActionBar() {
        // Without an activity this does nothing. Otherwise it sets the custom title, installs the
        // toolbar as the action bar, makes the navigation area finish the activity and turns off
        // the default title so only the custom text shows.
        if (mActivity == null) return;
        // 设置toobar样式
        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.discover_title);
        ((DiscoverActivity) mActivity).setSupportActionBar(tb);
        tb.findViewById(R.id.fl_navigation).setOnClickListener((v) -> mActivity.finish());
        ActionBar actionBar = ((DiscoverActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
