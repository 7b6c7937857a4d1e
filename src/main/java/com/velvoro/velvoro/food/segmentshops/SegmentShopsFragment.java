/*
 * Shows a refreshable list of shops under a banner carousel header, and picks what to load from
 * the host activity's intent. onCreate builds the list adapter and the header, then reads the
 * page_type extra to choose which presenter load to call and which refresh listener to install.
 * The presenter answers through the View methods, which fill the list, add banners, show or hide
 * the banner card and stop the spinner. Tapping a shop or a banner opens a shop detail screen, the
 * gift products screen, a web page or a parsed shop-list link. The banners list is shared state:
 * addBanner grows it and every refresh listener empties it.
 */
package com.velvoro.velvoro.food.segmentshops;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SegmentShopsFragment extends BaseFragment<SegmentShopsContract.Presenter> implements SegmentShopsContract.View {

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Also stored in the base class's mAdapter, so base-class list handling and this fragment act
     * on the same adapter instance.
     */
    private SegmentShopsAdapter mListAdapter;
    private View headerView;
    private XBanner headerBanner;
    CardView cvBanner;
    /**
     * Holds banners added one at a time; the carousel gets the whole list again on each addition.
     */
    private List<BannerEntity> banners;
    private String pageType;
    private int sortBy;
    private String mPageTitle;
    private int shopTypes;
    private String shopTypesName;
    private String sortTitle;
    /**
     * Set to 0 in onCreate and replaced only by the free-shipping point's id. It is also the
     * default for the shop type and sort extras, so on those pages a missing extra falls back to
     * 0.
     */
    private int orgId;
    private FrameLayout flBackground;
    /**
     * Filled only on the free-shipping page; it is passed on to shop detail, and its starting
     * price is copied onto every listed shop.
     */
    private FreeShippingPointEntity freeShippingPoint;
    private float freeShippingStart;

    public static final String PAGE_TITLE = "title";
    public static final String SHOP_TYPE = "shop_type";
    public static final String SORT = "sort";
    public static final String FREESHIPPING = "free";
    public static final String TYPE = "type";
    public static final String CUSTOM_SHOP_LIST = "custom_shop_list";
    public static final String SHOP_IDS = "shop_ids";
    public static final String PAGETYPE = "page_type";
    public static final String ARGUMENT_SEGMENT_ID = "SEGMENT_ID";
    public static final String SEGMENT = "segment";
    public static final String ARGUMENT_CITY_ID = "city_id";
    public static final String ARGUMENT_ORDER_TYPE = "ORDER_TYPE";


    /**
     * A tapped shop goes to the presenter's loadShop, not straight to a screen here.
     */
    private SegmentShopsAdapter.ShopItemListener mItemListener = shopEntity -> mPresenter.loadShop(shopEntity);

    public SegmentShopsFragment() {
    }

    public static SegmentShopsFragment newInstance() {
        return new SegmentShopsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_segment_shops;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no activity, the early return skips all setup, including the list, the banner and
        // the RxBus registration.
        if (mActivity == null) return;

        initLoadingIndicator(ivLoading,srlRefresh);
        orgId = 0;
        banners = new ArrayList<BannerEntity>();
        // The adapter and header must exist before initPageType starts a load that calls back into
        // showShops or addBanner. showActionBar runs last because initPageType sets mPageTitle.
        initRecyclerView();
        initPageType();
        initBannerImage();
        registerRxBus();
        showActionBar();
    }

    private void initRecyclerView() {
        mListAdapter = new SegmentShopsAdapter(mItemListener);
        mAdapter = mListAdapter;
        // Inflated against the fragment root only to get layout parameters, not attached; the
        // adapter then places it as the header at position 0.
        headerView = getLayoutInflater().inflate(R.layout.fragment_segement_shop_banner_header, (ViewGroup) getView(), false);
        headerBanner = headerView.findViewById(R.id.xbanner);
        cvBanner = headerView.findViewById(R.id.cv_banner);
        mAdapter.addHeaderView(headerView, 0);
        rvShopList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvShopList.setAdapter(mListAdapter);
    }

    private void initPageType() {
        // Without a presenter nothing can load, so no refresh listener is installed either.
        if (mPresenter == null) return;
        Intent getIntent = mActivity.getIntent();
        pageType = getIntent.getStringExtra(PAGETYPE);
        int cityId = getIntent.getIntExtra(ARGUMENT_CITY_ID, 0);
        // The user must pull 500 pixels before a refresh fires.
        srlRefresh.setDistanceToTriggerSync(500);

        // page_type must be present, because switching on a null string throws
        // NullPointerException. An unknown value only shows a toast and loads nothing.
        switch (pageType) {
            case SEGMENT: {
                mPresenter.loadShops();
                // Resets the paging offset before reloading, so the list restarts from the first
                // page; the banners list is then emptied for the banners that come back.
                srlRefresh.setOnRefreshListener(() -> {
                        mPresenter.clearOffset();
                        mPresenter.loadShops();
                        banners.clear();
                });
                break;
            }
            case FREESHIPPING: {
                // The extra must hold a FreeShippingPointEntity; without it the getmId call
                // throws. Its id becomes orgId for this load and for every refresh.
                freeShippingPoint = (FreeShippingPointEntity) getIntent.getSerializableExtra("freeShippingPoint");
                orgId = freeShippingPoint.getmId();
                freeShippingStart = freeShippingPoint.getmDeliveryStartingPrice();
                mPresenter.loadShops(0, null, orgId);
                srlRefresh.setOnRefreshListener(() -> {
                    mPresenter.clearOffset();
                    mPresenter.loadShops(0, null, orgId);
                    banners.clear();
                });
                break;
            }
            case TYPE: {
                // orgId is still 0 here, so a missing shop_type extra loads type 0.
                shopTypes = getIntent.getIntExtra(SHOP_TYPE, orgId);
                shopTypesName = getIntent.getStringExtra(PAGE_TITLE);
                mPageTitle = shopTypesName;

                // A missing or empty title marks the city-page entry. With no city id the activity
                // closes. Otherwise loadCity performs the first load, while later refreshes load
                // by shop type.
                if (shopTypesName == null || shopTypesName.equals("")) {//Jump from the city page
                    if (cityId == 0) {
                        dismissActivity();
                        return;
                    }
                    mPresenter.loadCity(cityId, shopTypes, orgId);
                    srlRefresh.setOnRefreshListener(() -> {
                            mPresenter.clearOffset();
                            mPresenter.loadShops(shopTypes, null, orgId);
                            banners.clear();
                    });
                    break;
                }
                mPresenter.loadShops(shopTypes, null, orgId);
                srlRefresh.setOnRefreshListener(() -> {
                        mPresenter.clearOffset();
                        mPresenter.loadShops(shopTypes, null, orgId);
                        banners.clear();
                });
                break;
            }

            case CUSTOM_SHOP_LIST: {
                mPageTitle = getIntent.getStringExtra(PAGE_TITLE);
                // An absent title becomes empty; showActionBar(String) then lets a
                // presenter-supplied title take its place.
                mPageTitle = mPageTitle == null ? "" : mPageTitle;
                String shopIds = getIntent.getStringExtra(SHOP_IDS);
                // With no shop ids, nothing loads and no refresh listener is set, so pulling down
                // does not reload.
                if (shopIds == null || shopIds.equals("")) {
                    break;
                }
                mPresenter.loadCustomShops(shopIds);
                srlRefresh.setOnRefreshListener(() -> {
                   mPresenter.clearOffset();
                   mPresenter.loadCustomShops(shopIds);
                   banners.clear();
                });
                break;
            }

            case SORT: {
                // The sort key and title come from their own extras; a missing sort_by gives 0.
                sortBy = getIntent.getIntExtra("sort_by", orgId);
                mPageTitle = getIntent.getStringExtra("sort_by_title");
                mPresenter.loadShops(sortBy, null, orgId);
                srlRefresh.setOnRefreshListener(() -> {
                    mPresenter.clearOffset();
                    mPresenter.loadShops(sortBy, null, orgId);
                    banners.clear();
                });
                break;
            }

            default:
                showToastMessage(R.string.tostMessage_no_relevant_info);
        }
    }

    @Override
    public void showShops(List<ShopEntity> shops) {
        // An empty result shows the no-data view, but it is still handed to the adapter, so the
        // old rows are replaced.
        if (shops.size() == 0) {
            showNoDataView();
        }
        // On the free-shipping page each shop's minimum amount becomes the point's starting price.
        // For example, a starting price of 15.0 sets every listed shop to 15.0.
        if (pageType.equals(FREESHIPPING)) {
            shops.forEach(shopEntity -> shopEntity.setMinAmount(freeShippingStart));
        }
        mListAdapter.setNewData(shops);
    }

    @Override
    public void showShop(int shopID) {
        if (mActivity == null) return;
        // One fixed shop id opens the gift products screen instead of shop detail.
        if (shopID==12978){
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID", shopID);
            startActivity(intent);
        }
        // Only this int-id variant applies the slide-in transition.
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void showShop(@NonNull ShopEntity shopId) {
        if (mActivity == null) return;
        if (shopId.getShopId()==12978){
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("SHOP_ID", shopId.getShopId());
            // Free-shipping pages pass the point on to shop detail. Other pages pass the order
            // type from the fragment arguments, and only when arguments exist.
            if (pageType.equals(FREESHIPPING)) {
                intent.putExtra("SHOP_ID", shopId.getShopId());
                intent.putExtra("freeShippingPoint", freeShippingPoint);
            } else {
                intent.putExtra("SHOP_ID", shopId.getShopId());
                if (getArguments()!=null) {
                    intent.putExtra(ARGUMENT_ORDER_TYPE, this.getArguments().getString(ARGUMENT_ORDER_TYPE));
                }
            }
            startActivity(intent);
        }
    }

    @Override
    public void showShopWithShareOrderResult(@NonNull ShopEntity shopId) {
        if (mActivity == null) return;
        if (shopId.getShopId()==12978){
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID", shopId.getShopId());
            if (getArguments()!=null) {
                intent.putExtra(ARGUMENT_ORDER_TYPE, this.getArguments().getString(ARGUMENT_ORDER_TYPE));
            }
            // Request code 1 is handed back through onActivityResult to the presenter's result
            // method.
            startActivityForResult(intent, 1);
        }
    }

    private void showActionBar() {
        if (mActivity == null) return;
        ((TextView) tb.findViewById(R.id.tv_title)).setText(mPageTitle);
        View navigation = tb.findViewById(R.id.fl_navigation);
        navigation.setOnClickListener(view -> mActivity.finish());
        ((SegmentShopsActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((SegmentShopsActivity) mActivity).getSupportActionBar();
        if (actionBar!=null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void showActionBar(String pageTitle) {
        // A title from the intent wins. The passed title shows only when mPageTitle is null or
        // empty, as on the city-page entry.
        if (mPageTitle == null || mPageTitle.equals("")) {
            pageTitle = pageTitle;
        } else {
            pageTitle = mPageTitle;
        }
        ((TextView) tb.findViewById(R.id.tv_title)).setText(pageTitle);

    }

    @Override
    public void returnShareOrderSuccess() {
        if (mActivity == null) return;
        // Reports the share-order outcome to the caller and closes the screen.
        // returnShareOrderFail does the same with RESULT_CANCELED.
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void finishLoadMore() {
        // Ends the current page load so the adapter can ask for the next page.
        mListAdapter.loadMoreComplete();
    }


    @Override
    public void endLoadMore() {
        // Marks that no further pages exist, so the adapter stops asking for more.
        mListAdapter.loadMoreEnd(true);
    }

    @Override
    public void clearShopList() {
        // Passing null empties the list.
        mListAdapter.setNewData(null);
    }

    @Override
    public void returnShareOrderFail() {
        if (mActivity == null) return;
        mActivity.setResult(Activity.RESULT_CANCELED);
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two codes are forwarded; the returned Intent is ignored.
        mPresenter.result(requestCode, resultCode);
    }


    @Override
    public void addBanner(BannerEntity banner) {
        if (mActivity == null) return;
        // Null banners are ignored. After any addition the list is non-empty, so autoplay is
        // always enabled at that point.
        if (banner != null) {
            banners.add(banner);
            headerBanner.setBannerData(banners);
            headerBanner.setAutoPlayAble(banners.size() > 0);
        }
    }

    @Override
    public void initBannerImage() {
        // Banner height is width / 4.7, truncated, plus 5 dp. For example, a 1080 px screen at
        // density 3 gives 229 + 15 = 244 px.
        int metricsWidth =  mActivity.getResources().getDisplayMetrics().widthPixels;
        int segmentMargin = (int) (metricsWidth / 4.7);
        segmentMargin = segmentMargin + LengthUntilConverter.convertDpToPx(mActivity, 5);//segmentHeight + top padding size
        int leftRightPadding = LengthUntilConverter.convertDpToPx(mActivity, 15);//left right padding
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, segmentMargin);
        headerBanner.setLayoutParams(layoutParams);
        // The corner radius is 7 dp in pixels, e.g. 21 px at density 3. Both the placeholder and
        // the loaded image use it.
        int corner = Math.round(7 * mActivity.getResources().getDisplayMetrics().density);
        int cornerSize = Math.round(5 * mActivity.getResources().getDisplayMetrics().density);

        headerBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The cast requires every banner model to be a BannerEntity, as addBanner
                // supplies.
                BannerEntity bannerEntity = (BannerEntity) model;
                openBanner(bannerEntity);
            }
        });

        // Starts with the shared list, which is empty until addBanner fills it.
        headerBanner.setBannerData(banners);
        headerBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                BannerEntity bannerEntity = (BannerEntity) model;
                RequestOptions rq = new RequestOptions()
                        .centerCrop()
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL)));
                // The placeholder image gets the same crop and rounding, so its shape matches
                // while the real image loads.
                RequestBuilder<Drawable> thumbnailRequest = Glide.with((Activity) mActivity).load(R.mipmap.default_img_large).apply(rq);
                GlideApp.with((Activity) mActivity)
                        .load(bannerEntity.getImage())
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .thumbnail(thumbnailRequest)
                        .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(corner, 0, RoundedCornersTransformation.CornerType.ALL)))
                        .into((ImageView) view);
            }
        });
    }

    @Override
    public void openBanner(BannerEntity bannerEntity) {
        // A shop id and a URL are checked separately. A banner carrying both opens the shop and
        // the web view.
        if (bannerEntity.getShopId() != 0) {
            showShop(bannerEntity.getShopId());
        }
        if (bannerEntity.getUrl() != null && !bannerEntity.getUrl().equals("")) {
            showWebView(bannerEntity.getUrl(), bannerEntity.getTitle());
        }
    }

    private void showWebView(String bannerUrl, String bannerTitle) {
        if (mActivity==null || bannerUrl == null|| bannerUrl=="") {
            return;
        }
        // Links containing "shoplist?" go to parseActionUrl instead of a web page.
        if (bannerUrl.contains("shoplist?")) {
            parseActionUrl(bannerUrl);
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", bannerUrl);
        bundle.putString("title", bannerTitle);
        intent.putExtras(bundle);
        startActivity(intent);
        // The right-to-left transition runs after the web view starts.
        intentAnimationrtl();
    }

    @Override
    public void showBanner() {
        cvBanner.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBanner() {
        cvBanner.setVisibility(View.GONE);
    }

    /**
     * Receives RxBus string events. The fragment registers in onCreate and unregisters in
     * onDestroy.
     */
    @Subscribe
    public void onOrderPlaced(String text) {
        if (mActivity == null) return;
        // Either payment outcome closes this screen; other strings are ignored.
        if (text.equals("payment_failed") || text.equals("payment_ok")) {
            sideDismissActivity();
        }
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the carousel's autoplay while the fragment is stopped.
        headerBanner.stopAutoPlay();
    }

    @Override
    public void startRefresh() {
        srlRefresh.isRefreshing();
    }

    @Override
    public void stopRefresh() {
        // Only clears the spinner when it is showing.
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }
}
