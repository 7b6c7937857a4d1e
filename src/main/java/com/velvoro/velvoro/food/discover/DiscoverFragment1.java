/*
 * Runs a discovery home screen: a collapsing header with a banner carousel and three shortcut
 * icons sits above a two-column staggered product list with pull-to-refresh and paging. onCreate
 * reads values from the host activity's intent, and onActivityCreated passes them to the presenter
 * once the bound views are wired up. The presenter reports back through the contract callbacks:
 * showListData appends a page, finishLoadMore or endLoadMore close a paging request, addBanner
 * fills or hides the carousel, and stopRefresh ends the pull gesture. Shortcut, banner and product
 * taps all lead to address-based navigation.
 */
package com.velvoro.velvoro.food.discover;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.DiscoverCardEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.discover.fragment.DiscoverCategoryItemListAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.List;

/**
 * Description : 发现新首页
 */
public class DiscoverFragment1 extends BaseFragment< DiscoverContract.Presenter> implements DiscoverContract.View {
    /**
     * The same instance is also stored in the base class's mAdapter; the paging callbacks below do
     * nothing while it is null.
     */
    private DiscoverCategoryItemListAdapter adapter;

    private StaggeredGridLayoutManager layoutManager;
    private int spanCount = 2;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.xbanner)
    XBanner imageBanner;
    @BindView(R.id.tab)
    SlidingTabLayout tab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.fl_background)
    FrameLayout flBackground;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.tv_express_order)
    TextView tvExpress;
    @BindView(R.id.tv_credit_mall)
    TextView tvCreditMall;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.icon_group)
    ImageView groupShops;
    @BindView(R.id.icon_express)
    ImageView expressShops;
    @BindView(R.id.icon_credit_mall)
    ImageView creditMall;

    /**
     * City taken from the launching intent, where 0 means the extra was absent; parseEventUrl
     * replaces a 0 the first time a group-order or express shortcut is used.
     */
    private int city_id;
    private String ftype;
    private String fvalues;
    /**
     * Intent extra keys read by getValueByIntent.
     */
    public static final String CITY_ID = "city_id";
    public static final String FTYPE = "fType";
    public static final String FVALUES = "fValues";

    public static DiscoverFragment1 newInstance() {
        return new DiscoverFragment1();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        getValueByIntent();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initLoadingIndicator(ivLoading, srlRefresh);
        // Pull-to-refresh reruns loadData, which restarts the list from the top.
        srlRefresh.setOnRefreshListener(this::loadData);
        fixSlidingConflict();
        initMenu();
        initRecyclerView();
        initBanner();

        // With no presenter, no filters are passed and nothing is reset.
        if (mPresenter!=null) {
            mPresenter.setCity_Id(city_id);
            mPresenter.setmFtype(ftype);
            mPresenter.setmFvalues(fvalues);
            recyclerViewScrollTop();
            mPresenter.clearOffset();
        }
    }


    private void getValueByIntent() {
        // getIntExtra yields 0 when the extra is missing, and the string extras yield null.
        city_id = mActivity.getIntent().getIntExtra(CITY_ID, 0);
        ftype = mActivity.getIntent().getStringExtra(FTYPE);
        fvalues = mActivity.getIntent().getStringExtra(FVALUES);
        // Both values are copied into PreferenceEntity only when both are present and non-empty;
        // for example, a type with an empty value leaves PreferenceEntity as it was.
        if (fvalues != null && ftype != null && !ftype.equals("") && !fvalues.equals("")) {
            PreferenceEntity.setFtype(ftype);
            PreferenceEntity.setFvalue(fvalues);
        }
    }

    private void fixSlidingConflict() {
        // The offset is 0 when the app bar is fully expanded and negative as it collapses, for
        // example -120 after a 120 px collapse; refresh is enabled only at 0, so a pull starts a
        // refresh only while the header is fully shown.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>) (appBarLayout, i)->{
            if(i >= 0){
                srlRefresh.setEnabled(true);
            }else {
                srlRefresh.setEnabled(false);

            }
        });
    }


    private void initRecyclerView() {

        layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager never moves items between columns on its own; spans
        // are reassigned only by the explicit invalidateSpanAssignments call below.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // With no item animator, appended pages appear without change animations.
        recycler.setItemAnimator(null);
        recycler.setLayoutManager(layoutManager);
        adapter = new DiscoverCategoryItemListAdapter(productItemListener);
        mAdapter = adapter;
        recycler.setAdapter(adapter);

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //解决item跳动 第一个位置缩放的问题
                if (!recycler.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Both conditions must hold: the list cannot scroll further up and has come to
                    // rest. Only then are column assignments recomputed.
                    layoutManager.invalidateSpanAssignments();
                }
            }

        });
        // Reaching the end of the list runs mMoreListener, which asks for another page without the
        // offset reset that loadData does.
        adapter.setOnLoadMoreListener(mMoreListener, recycler);
    }





    private BaseQuickAdapter.RequestLoadMoreListener mMoreListener = () -> {
        mPresenter.loadProductList();
    };


    /**
     * Each tapped card's event_url goes to parseActionUrl, the same path that banner taps take.
     */
    private DiscoverCategoryItemListAdapter.ProductItemListener productItemListener = (entity) -> productItemClickEvent(entity);

    private void productItemClickEvent(DiscoverCardEntity entity){
        parseActionUrl(entity.getEvent_url());
    }

    /**
     * Each known address fragment is tested with contains in its own if, so one string holding
     * several fragments opens every matching screen. An empty string returns at once, and unknown
     * addresses do nothing.
     */
    public void parseEventUrl(String event_url){
        if(event_url.equals(""))
            return;
        if(event_url.contains("www.shop.example/group_order_shops")){
            // With no city from the intent, the presenter's city is used, or 3141 if that is 0
            // too; the result is kept in city_id so later taps skip this step. For example, intent
            // 0 and presenter 57 give 57.
            if (city_id == 0) {
                if (mPresenter.getCity_Id() == 0) {
                    city_id = 3141;
                } else {
                    city_id = mPresenter.getCity_Id();
                }
            }
            showGroupOrderPointActivity(city_id, mActivity.getResources().getString(R.string.discover_nav_group_buy));
        }
        if(event_url.contains("www.shop.example/express_order")){
            // Same city fallback as the group-order branch.
            if (city_id == 0) {
                if (mPresenter.getCity_Id() == 0) {
                    city_id = 3141;
                } else {
                    city_id = mPresenter.getCity_Id();
                }
            }

            showExpressOrdersActivity(city_id);
        }

        if(event_url.contains("www.shop.example/creditsmall")){
            // This target needs no city.
            showGiftProductsActivity();
        }

    }





    @Override
    public void showListData(List<DiscoverCardEntity> result) {
        // Appends to the current items; only clearProductList empties the list.
        if(adapter!=null)
            adapter.addData(result);
    }




    private void initMenu() {

        // Only the icons below carry click listeners, each feeding a fixed address to
        // parseEventUrl; these text views just get their labels.
        tvCreditMall.setText(R.string.discover_nav_integral_mall);
        tvExpress.setText(R.string.discover_nav_express_order);
        tvGroup.setText(R.string.discover_nav_group_buy);

        groupShops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseEventUrl("www.shop.example/group_order_shops");
            }
        });
        creditMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseEventUrl("www.shop.example/creditsmall");
            }
        });
        expressShops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parseEventUrl("www.shop.example/express_order");
            }
        });
    }

    private void initBanner() {
        // The banner stays hidden until addBanner receives at least one entry.
        disableBanner();
        int w = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels);
        // Height is the screen width divided by 4.5, so a 1080 px wide screen gives 240 px and the
        // strip keeps a 4.5:1 shape on any screen.
        int h = (int) ((float)w / 4.5f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, h);
        imageBanner.setLayoutParams(layoutParams);

        imageBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The debouncing listener drops taps that follow in quick succession, and a null
                // model is ignored at click time.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        BannerEntity data = (BannerEntity) model;
                        if (data == null) return;
                        openBanner(data);
                    }
                });
                BannerEntity data = (BannerEntity) model;
                // Images bypass the memory cache but use the disk cache, and show a placeholder
                // until loaded.
                GlideApp.with((Activity) mActivity)
                        .load(data.getImage())
                        .placeholder(R.mipmap.default_img_large)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void addBanner(List<BannerEntity> bannerEntities) {
        // A null or empty list hides the card; autoplay is on only when there are at least two
        // slides to cycle.
        if (bannerEntities != null && bannerEntities.size() > 0) {
            enableBanner();
            imageBanner.setBannerData(bannerEntities);
            if (bannerEntities.size() > 1) {
                imageBanner.setAutoPlayAble(true);
            } else {
                imageBanner.setAutoPlayAble(false);
            }
        } else {
            disableBanner();
        }
    }

    private void openBanner(BannerEntity entity) {
        // The banner url takes the same parseActionUrl path as product cards.
        parseActionUrl(entity.getUrl());
    }


    @Override
    public void disableBanner() {
        imageBanner.setClickable(false);
        // GONE rather than INVISIBLE, so the card takes no space in the header.
        cvBanner.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        if (mPresenter != null) {
            recyclerViewScrollTop();
            mPresenter.clearOffset();
            mPresenter.loadProductList();
        }
    }


    @Override
    public void finishLoadMore() {
        if (recycler != null && adapter != null) {
            // loadMoreComplete lets the adapter ask again at the next scroll to the end.
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void endLoadMore() {
        // loadMoreEnd stops further paging, and passing true hides the adapter's end-of-list
        // footer.
        if (recycler != null && adapter != null)
            adapter.loadMoreEnd(true);
    }

    @Override
    public void clearProductList() {
        recyclerViewScrollTop();
        if (adapter != null)
            adapter.setNewData(null);
    }
    @Override
    public void recyclerViewScrollTop() {
        if (recycler != null) {
            recycler.scrollToPosition(0);
        }
    }
    @Override
    public void stopRefresh() {
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false); // stop showing the refresh indicator
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_new;
    }
    /**
     * Called by addBanner when there are slides to show.
     */
    public void enableBanner() {
        imageBanner.setClickable(true);
        cvBanner.setVisibility(View.VISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Autoplay runs only between onResume and onStop.
        imageBanner.startAutoPlay();
    }
    @Override
    public void onStop() {
        super.onStop();
        imageBanner.stopAutoPlay();
    }

    private void removeAppBarLayoutShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
            coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
    }

    /**
     * The host must be a DiscoverActivity, since it is cast to install the toolbar. The built-in
     * title is turned off so only the toolbar's tv_title shows, and the navigation area finishes
     * the activity.
     */
    private void showActionBar() {
        if (mActivity == null)
            return;

        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.discover_title);

        ((DiscoverActivity) mActivity).setSupportActionBar(tb);
        View flNavigation = tb.findViewById(R.id.fl_navigation);
        flNavigation.setOnClickListener(view -> mActivity.finish());
        ActionBar actionBar = ((DiscoverActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
