/*
 * Hosts the food shop list screen: a swipe-to-refresh list whose header holds the ordered-shop
 * history strip, an image banner and a category tab bar, with shops drawn either as large or small
 * cards. onCreate builds these pieces in a fixed order, since switching card style needs the
 * history header and the banner setup needs the header view. Shop data is appended to both card
 * adapters at once, so switching style only swaps the attached adapter. The presenter does the
 * loading and calls back through the view methods. Tab selection, the filter dialog and load-more
 * all share the mSort and mShopType state.
 */
package com.velvoro.velvoro.food.shops;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velvoro.velvoro.food.search.ShopsHistoryAdapter;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.EnhanceTabLayout;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.velvoro.velvoro.food.view.ShopFilterDialog;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.android.material.tabs.TabLayout;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The presenter type comes from ShopsContract, and this class implements that contract's View
 * callbacks.
 */
public class ShopsFragment extends BaseFragment<ShopsContract.Presenter>
        implements ShopsContract.View {

    /** UI stuff*/
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.fl_tab_content)
    FrameLayout flTabContent;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    /**
     * Both adapters always receive the same shop data, so either one can be attached without a
     * reload.
     */
    private ShopsAdapter mListAdapter;
    private ShopsSmallAdapter mListSmallApter;
    private ShopsHistoryAdapter mHistoryListAdapter;
    /**
     * Index i here matches tab position i, because loadCategory builds both from the same list in
     * the same order.
     */
    private List<CategoryEntity> mCategoryList;
    private List<BannerEntity> banners;
    private XBanner headerBanner;
    /**
     * Header view holding the banner, title, filter icon and card-style toggles; it is moved
     * between the two adapters when the card style changes.
     */
    View view;

    private EnhanceTabLayout tlNavigation;
    /**
     * The sort chosen in the filter dialog; it stays null until the first filter choice.
     */
    private String mSort;
    /**
     * The category type sent with every load; it is set on tab selection and starts as ALL in
     * onCreate.
     */
    private int mShopType;
    private View vHistory;
    ImageView imSmallPic, imBigPic;
    public static final String LARGE_CARD = "large_card";
    public static final String SMALL_CARD = "small_card";

    public static ShopsFragment newInstance() {
        return new ShopsFragment();
    }

    public ShopsFragment() {
        mCategoryList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shops;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host activity nothing is built, and every later view callback that touches
        // these views would have no target.
        if (mActivity == null) {
            return;
        }
        initLoadingIndicator(ivLoading, srlRefresh);
        banners = new ArrayList<>();
        mLoadingView = ivLoading;
        // The history view must exist before initShops, because switching card style adds vHistory
        // as a header.
        initHistoryShops();
        initShops();
        // Must run after initShops, which inflates headerBanner.
        initBannerImage();
        initTabData();

        mShopType = ShopEntity.ShopTypes.ALL.getTypeNum();
        srlRefresh.setDistanceToTriggerSync(500);
        // Pull-to-refresh resets paging and reloads with a null sort rather than mSort, then
        // reloads the history strip as well.
        srlRefresh.setOnRefreshListener(() -> {
            mPresenter.clearOffset();
            mPresenter.loadShops(null, mShopType);
            mPresenter.loadHistoryShops();
        });

        showActionBar();

        if (mPresenter != null) {
            mPresenter.loadHistoryShops();
        }
    }

    @Override
    public void loadCategory(List<CategoryEntity> list) {

        // initTab removes any earlier tab bar, so calling this again rebuilds the tabs from
        // scratch.
        EnhanceTabLayout tl = initTab();
        CategoryEntity cateAll = new CategoryEntity();
        cateAll.setmName(getString(R.string.fragment_home_filter_all));
        cateAll.setmType(ShopEntity.ShopTypes.ALL.getTypeNum());
        // The "All" entry is put at index 0, so tab 0 selects ALL and the given categories follow
        // in order. Entries are kept even when no tab bar exists. A second call without
        // clearCategory would add another "All" and the categories again.
        mCategoryList.add(0, cateAll);
        mCategoryList.addAll(list);
        if (tl == null){
            return;
        }
        for (CategoryEntity category : mCategoryList) {
            tl.addTab(category.getmName());
        }
    }

    @Override
    public void clearCategory() {
        mCategoryList.clear();
    }

    @Override
    public void initTabData() {
        List<CategoryEntity> categories = new ArrayList<>();
        // Builds five fixed categories: i runs from 0 to 4 inclusive, one switch case for each.
        for (int i = 0; i <= 4; i++) {
            CategoryEntity category = new CategoryEntity();
            switch (i) {
                case 0:
                    category.setmName(getString(R.string.fragment_home_filter_nc));
                    category.setmType(ShopEntity.ShopTypes.NC.getTypeNum());
                    break;
                case 1:
                    category.setmName(getString(R.string.fragment_home_filter_mlt));
                    category.setmType(ShopEntity.ShopTypes.MLT.getTypeNum());
                    break;
                case 2:
                    category.setmName(getString(R.string.fragment_home_filter_cc));
                    category.setmType(ShopEntity.ShopTypes.CC.getTypeNum());
                    break;
                case 3:
                    category.setmName(getString(R.string.fragment_home_filter_sk));
                    category.setmType(ShopEntity.ShopTypes.SK.getTypeNum());
                    break;
                case 4:
                    category.setmName(getString(R.string.fragment_home_filter_fhs));
                    category.setmType(ShopEntity.ShopTypes.FHS.getTypeNum());
                    break;
            }

            categories.add(category);
        }
        loadCategory(categories);
    }

    private EnhanceTabLayout initTab() {
        // Only one tab bar is kept inside flTabContent.
        if (flTabContent.getChildCount() > 0) {
            flTabContent.removeAllViews();
        }
        View tabView = getLayoutInflater().inflate(R.layout.fragment_shop_tab_item, (ViewGroup) getView(), false);
        tlNavigation = (EnhanceTabLayout) tabView.findViewById(R.id.tl_navigation);
        flTabContent.addView(tabView);
        tlNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The guards drop a selection while a refresh is running or before the presenter
                // exists, so the shown tab can then differ from mShopType.
                if (tab == null) {
                    return;
                }
                if (mCategoryList.get(tab.getPosition()) == null) {
                    return;
                }
                if (srlRefresh.isRefreshing()) {
                    return;
                }

                if (mPresenter == null) {
                    return;
                }

                int currentIndex = tab.getPosition();
                // Resets paging and empties both adapters before loading, so the new category's
                // shops replace the old ones instead of being appended.
                mPresenter.clearOffset();
                mShopType = mCategoryList.get(currentIndex).getmType();
                clearShopList();
                mPresenter.loadShops(mSort, mShopType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return tlNavigation;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initShops() {
        mListAdapter = new ShopsAdapter(mItemListener);
        mListSmallApter = new ShopsSmallAdapter(mSmallItemListener);
        view = getLayoutInflater().inflate(
                R.layout.fragment_shop_header_view, (ViewGroup) getView(),false);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        ImageView ivFilter = (ImageView) view.findViewById(R.id.iv_shop_filter);
        imSmallPic = (ImageView) view.findViewById(R.id.iv_shop_small_pic);
        imBigPic = (ImageView) view.findViewById(R.id.iv_shop_big_pic);
        headerBanner = (XBanner) view.findViewById(R.id.xbanner);

        ivFilter.setOnClickListener(v -> {
            showShopFilterDialog();
        });
        tvName.setText(R.string.fragment_shops_all_shops);
        // Both adapters share one load-more listener, which reloads with the current sort and
        // type.
        mListAdapter.setOnLoadMoreListener(mMoreListener, rvShopList);
        mListSmallApter.setOnLoadMoreListener(mMoreListener, rvShopList);
        rvShopList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.VERTICAL, false));
        // Returning true consumes touches while refreshing, which blocks scrolling the list during
        // a refresh.
        rvShopList.setOnTouchListener((view, motionEvent) -> srlRefresh.isRefreshing());

        // Any stored value other than the two known constants, including the empty string returned
        // when there is no presenter or activity, falls to the large-card default.
        String cardState = StringBuilderUntil.checkNullString(readCardPreferenceSetting());
        switch (cardState){
            case LARGE_CARD:
                switchBigCard();
                break;
            case SMALL_CARD:
                switchSmallCard();
                break;
            default:
                switchBigCard();
        }
        // A tap applies the style at once and stores it through the presenter for the next start.
        imBigPic.setOnClickListener(view -> {
            switchBigCard();
            saveCarPreferenceSetting(LARGE_CARD);
        });
        imSmallPic.setOnClickListener(view -> {
            switchSmallCard();
            saveCarPreferenceSetting(SMALL_CARD);
        });
    }

    private void saveCarPreferenceSetting(String setting){
        mPresenter.saveCarPreferenceSetting(setting);
    }

    private String readCardPreferenceSetting(){
        if (mPresenter == null || mActivity == null){
            return "";
        }
        return mPresenter.readCardPreferenceSetting();
    }

    /**
     * imBigPic is hidden in large mode and shown in small mode. Both headers are removed from the
     * other adapter before being added here. vHistory is inserted at index 0 after view, which
     * pushes view to position 1, so the history strip sits on top.
     */
    private void switchBigCard() {
        imBigPic.setVisibility(View.GONE);
        rvShopList.setAdapter(mListAdapter);
        mListSmallApter.removeHeaderView(view);
        mListSmallApter.removeHeaderView(vHistory);
        mListAdapter.addHeaderView(view, 0);
        mListAdapter.addHeaderView(vHistory, 0);
    }

    private void switchSmallCard() {
        imBigPic.setVisibility(View.VISIBLE);
        rvShopList.setAdapter(mListSmallApter);
        mListAdapter.removeHeaderView(view);
        mListAdapter.removeHeaderView(vHistory);
        mListSmallApter.addHeaderView(view, 0);
        mListSmallApter.addHeaderView(vHistory, 0);
    }

    @Override
    public void initHistoryShops() {
        // Inflated without attaching; it only shows once switchBigCard or switchSmallCard adds it
        // as a list header.
        vHistory = getLayoutInflater().inflate(R.layout.fragment_shops_history,
                (ViewGroup)getView(), false);
        TextView tvName = (TextView) vHistory.findViewById(R.id.tv_name);
        tvName.setText(R.string.fragment_shops_ordered_shops);
        RecyclerView rvHistoryShopList = (RecyclerView) vHistory.findViewById(R.id.rv_shop_history_list);
        mHistoryListAdapter = new ShopsHistoryAdapter(mHistoryItemListener);
        rvHistoryShopList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvHistoryShopList.setAdapter(mHistoryListAdapter);
    }

    @Override
    public void addBanner(BannerEntity banner) {
        // Banners accumulate across calls until clearBanners. A null banner ends a load: if
        // nothing was collected, the banner is hidden.
        if (mActivity == null) {
            return;
        }
        if (banner != null) {
            banners.add(banner);
            headerBanner.setBannerData(banners);
            headerBanner.setAutoPlayAble(banners.size() > 0);
            headerBanner.setVisibility(View.VISIBLE);
        } else {
            if (banners.size() == 0) {
                headerBanner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initBannerImage() {
        // The height is the screen width divided by 4.7, truncated, plus 5 dp in pixels. For
        // example, a width of 1080 px gives 229, plus the converter's result for 5 dp.
        int bannerHeight = (int) (Math.round(mActivity.getResources().getDisplayMetrics().widthPixels) / 4.7) + LengthUntilConverter.convertDpToPx(mActivity, 5.0f);
        int bannerSpace = LengthUntilConverter.convertDpToPx(mActivity, 15.0f);
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                bannerHeight);
        headerBanner.setLayoutParams(imageParams);
        // Corner radius of 7 dp, computed from density: at density 3.0 it is 21 px.
        int radius = Math.round(mActivity.getResources().getDisplayMetrics().density * 7.0f);
        int padding = Math.round(mActivity.getResources().getDisplayMetrics().density * 5.0f);
        headerBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                BannerEntity entity = (BannerEntity) model;
                openBanner(entity);
            }
        });
        headerBanner.setBannerData(banners);
        headerBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerEntity entity = (BannerEntity) model;
                // The placeholder image gets the same crop and rounded corners as the real image,
                // so the swap does not change the shape.
                RequestOptions thumbOption = new RequestOptions().centerCrop()
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)));
                RequestBuilder<Drawable> thumbBuilder = Glide.with((Activity) mActivity)
                        .load(R.mipmap.default_img_large)
                        .apply(thumbOption);
                GlideApp.with((Activity) mActivity)
                        .load(entity.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .thumbnail(thumbBuilder)
                        .transform(new MultiTransformation<>(
                                new CenterCrop(),
                                new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void openBanner(BannerEntity banner) {
        // These two checks are independent: a banner with a non-zero shop id and a non-empty url
        // opens the shop and then the web page as well.
        if (banner.getShopId() != 0) {
            showShop(banner.getShopId());
        }
        if (banner.getUrl() == null || banner.getUrl().equals("")) {
            return;
        }
        showWebView(banner.getUrl(), banner.getTitle());
    }

    private void showWebView(String url, String title) {
        if (mActivity == null || url == null || url == "") {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle b = new Bundle();
        // WebViewActivity receives the address and title under the keys "url" and "title".
        b.putString("url", url);
        b.putString("title", title);
        intent.putExtras(b);
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void showShop(int shopId) {
        if (mActivity == null) {
            return;
        }
        // this shop id opens the gift products page instead of a shop detail
        if (shopId == 12978) {
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            // ShopDetailActivity receives the id as an int extra under "SHOP_ID".
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        }
        intentAnimationrtl();
    }

    @Override
    public void showBanners() {
        // The listener does nothing; this method only starts auto-play.
        headerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        headerBanner.startAutoPlay();
    }

    @Override
    public void clearBanners() {
        banners.clear();
    }

    @Override
    public void setShops(List<ShopEntity> shops) {
        // addData appends, so paged results build up until clearShopList resets both adapters with
        // null.
        mListAdapter.addData(shops);
        mListSmallApter.addData(shops);
    }

    @Override
    public void setHistoryShops(List<ShopEntity> shops) {
        // Replaces the whole history list; the strip is hidden when the list is empty.
        mHistoryListAdapter.setNewData(shops);
        if (shops.size()>0){
            vHistory.setVisibility(View.VISIBLE);
        }else{
            vHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void startRefresh() {
        // Skipped while the swipe indicator is already showing, so a running refresh is not
        // started twice.
        if (srlRefresh.isRefreshing()) return;
        mPresenter.refreshShops();
    }

    @Override
    public void stopRefresh() {
        if (!srlRefresh.isRefreshing()) return;
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) {
            return;
        }
        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.fragment_banner_category_food);
        ((ShopsActivity)mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((ShopsActivity) mActivity).getSupportActionBar();
        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> mActivity.finish());

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * All three card and history listeners route to showShop, so the gift-products special case
     * applies to every tap.
     */
    private ShopsAdapter.ShopItemListener mItemListener =
            shop -> showShop(shop.getShopId());

    private ShopsSmallAdapter.ShopItemListener mSmallItemListener =
            shop -> showShop(shop.getShopId());

    private ShopsHistoryAdapter.ShopItemListener mHistoryItemListener =
            shop -> showShop(shop.getShopId());

    private ShopFilterDialog.ShopFilterDialogListener mShopDialogListener
            = this::loadShopByFilter;

    /**
     * Reloads with the current sort and type; paging restarts only where clearOffset is called
     * first.
     */
    private BaseQuickAdapter.RequestLoadMoreListener mMoreListener = () -> {
        mPresenter.loadShops(mSort, mShopType);
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play runs only while the fragment is resumed; onStop stops it.
        headerBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        headerBanner.stopAutoPlay();
    }

    @Override
    public void finishLoadMore() {
        // Both adapters are updated so that the hidden one stays in step for when it is attached
        // again.
        mListAdapter.loadMoreComplete();
        mListSmallApter.loadMoreComplete();
    }

    @Override
    public void endLoadMore(){
        mListAdapter.loadMoreEnd(true);
        mListSmallApter.loadMoreEnd(true);
    }

    @Override
    public void clearShopList() {
        mListAdapter.setNewData(null);
        mListSmallApter.setNewData(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** Reloads the shops with the filter option chosen in the dialog*/
    private void loadShopByFilter(ShopEntity.ShopFilterOptions options) {
        mSort = options.getFilterOption();
        mPresenter.clearOffset();
        mPresenter.loadShops(mSort, mShopType);
    }

    /**
     * To show shop filter dialog
     */
    private void showShopFilterDialog() {
        ShopFilterDialog shopFilterDialog = new ShopFilterDialog(
                mActivity,
                mShopDialogListener
        );
        shopFilterDialog.show();
    }
}
