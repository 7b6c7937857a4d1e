/*
 * Builds the home screen's banner section: a top image carousel, a flipping row of short text
 * messages, a two-image column row, card groups of horizontal lists, a category strip, a menu
 * strip and an embedded event web page. mPresenter fills the views through view methods such as
 * clearBanners, addBanner, addBannerMessage, showColumns, loadRotatedList and showMenu. Every tap
 * is turned into navigation: a shop detail screen, a segment list, showCardEvent's link dispatch,
 * showWebView, or the inherited parseActionUrl. banners and bannerMessages run in step with the
 * carousel and the flipper. The static city_id and isFirstTime fields decide when the notice popup
 * appears. mEvent and mUser carry an event package through a login round trip.
 */
package com.velvoro.velvoro.food.banners;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chenenyu.router.Router;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.data.BannerCardGroupsEntity;
import com.velvoro.velvoro.food.data.BannerEntity;
import com.velvoro.velvoro.food.data.BannerMenuEntity;
import com.velvoro.velvoro.food.data.CategoryEntity;
import com.velvoro.velvoro.food.data.ColumnsEntity;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MiddleAdsEntity;
import com.velvoro.velvoro.food.data.NoticeEntiry;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.discover.DiscoverActivity;
import com.velvoro.velvoro.food.eventshops.EventShopsActivity;
import com.velvoro.velvoro.food.freeshippingpoints.FreeShippingPointsActivity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.invitecode.InviteCodeActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.shops.ShopsActivity;
import com.velvoro.velvoro.food.statistics.StatisticsLogUtil;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.utils.SwipeGestureListener;
import com.velvoro.velvoro.food.view.EventDialog;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.velvoro.velvoro.food.view.NoticeDialog;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hwangjr.rxbus.RxBus;
import com.stx.xhb.xbanner.XBanner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Implements BannersContract.View. Its data methods assume onCreate has already built the adapters
 * and listeners they use.
 */
public class BannersFragment extends BaseFragment<BannersContract.Presenter> implements BannersContract.View {

    /**
     * Each adapter listener below only forwards the tapped item to one handler. The four
     * card-group adapters all share showCardEvent, so their items are link strings.
     */
    private BannerShopsAdapter.ShopItemListener mItemListener = shop -> {
        showShop(shop);
    };

    private BannerCategoriesAdpater.CategoryListener mCategoryListener = category -> {
        showCategories(category);
    };

    private BannerSmallRotatedAdapter.RotatedItemListener mSmallRotatedListener = url -> {
        showCardEvent(url);
    };

    private BannerBigRoatatedAdapter.BigRoatateddListener mBigRotatedListener = url -> {
        showCardEvent(url);
    };

    private BannerMidRotatedAdapter.MidRoataedListener mMidRotatedListener = url -> {
        showCardEvent(url);
    };

    private BannerFullRotatedAdapter.FullRotatedListener mFullRotatedListener = url -> {
        showCardEvent(url);
    };

    /**
     * On confirm, the event is kept in mEvent. With no known user, the login screen opens and
     * onActivityResult later resumes the request from mEvent; otherwise the presenter checks the
     * package at once.
     */
    private EventDialog.DialogListener mEvenListener = new EventDialog.DialogListener() {
        @Override
        public void onConfirm(EventPackageEntity event) {
            mEvent = event;
            if (mUser == null) {
                showUserActivity();
            } else {
                mPresenter.verifyEventPackage(event);
            }

        }
    };
    private NoticeDialog.NoticeDialogListener noticeDialogListener = url -> {
        showUrl(url);
    };

    private FirebaseAnalytics mFirebaseAnalytics;

    private EventDialog ed;

    private NoticeDialog noticeDialog;

    private BannerRotatedAdapter mListAdapter;

    private BannerShopsAdapter mRecommendListAdapter;

    private BannerCategoriesAdpater bannerCategoriesAdpater;

    private BannerSmallRotatedAdapter bannerSmallRotatedAdapter;

    private BannerBigRoatatedAdapter bannerBigRoatatedAdapter;

    private BannerMidRotatedAdapter bannerMidRotatedAdapter;

    private BannerFullRotatedAdapter bannerFullRotatedAdapter;

    private BannerMenuAdapter mMenuAdapter;

    /**
     * Backs the carousel: addBanner appends here and hands the whole list back to imageBanner each
     * time.
     */
    private List<BannerEntity> banners = new ArrayList<>();

    /**
     * Kept in the same order as the TextView children of fpMessage, so a child index is also an
     * index into this list.
     */
    private List<MiddleAdsEntity.HornEntity> bannerMessages = new ArrayList<>();

    /**
     * Holds the confirmed event until login returns with request code 101.
     */
    private EventPackageEntity mEvent;

    /**
     * Set by showEventDialog; null means no logged-in user, which sends the confirm button to the
     * login screen.
     */
    private UserEntity mUser;

    /**
     * Static, so it outlives a single fragment instance; it remembers the city whose notice was
     * last handled.
     */
    private static int city_id;

    /**
     * Static flag that lets showNotice open the popup; it is reset to true whenever the notice's
     * city differs from city_id.
     */
    private static boolean isFirstTime = true;

    private SwipeGestureListener.SwipeListener mMessageSwipeListener = new SwipeGestureListener.SwipeListener() {
        @Override
        public void onTap() {
            // The flipper can be tapped before messages arrive, or after clearBanners empties it,
            // so the index is checked against the list first.
            if (fpMessage.getDisplayedChild() < bannerMessages.size()) {
                openBannerMessage(bannerMessages.get(fpMessage.getDisplayedChild()));
            }
        }

        @Override
        public void onSwipeRight() {

        }

        @Override
        public void onSwipeLeft() {

        }
    };
    private BannerRotatedAdapter.RotatedItemListener itemListener = shopId -> {
        showShopDetailActivity(shopId);
    };

    private BannerMenuAdapter.BannerMenuItemClickListener menuItemClickListener = menuEntity -> {
        menuItemClick(menuEntity);
    };

    public static BannersFragment newInstance() {

        return new BannersFragment();
    }

    @BindView(R.id.xbanner)
    XBanner imageBanner;

    @BindView(R.id.fp_message)
    ViewFlipper fpMessage;

    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @BindView(R.id.ll_banner_colomns)
    LinearLayout llBannerColumns;

    @BindView(R.id.iv_columns_left)
    ImageView ivColumnsLeft;

    @BindView(R.id.iv_columns_right)
    ImageView ivColumnsRight;

    @BindView(R.id.rv_rotated_list)
    RecyclerView rvRotatedList;

    @BindView(R.id.rv_category_list)
    RecyclerView rvCategoryList;
    @BindView(R.id.wv_specialEvents)
    WebView wvSpecialEvents;

    @BindView(R.id.fl_events)
    FrameLayout flEvents;
    @BindView(R.id.fl_rotated_title)
    FrameLayout flRotatedTile;

    @BindView(R.id.rv_recomand_list)
    RecyclerView rvRecomandList;

    @BindView(R.id.fl_header_background)
    FrameLayout flbackground;

    @BindView(R.id.ll_list_view)
    LinearLayout llListView;
    @BindView(R.id.tv_rotated_title)
    TextView tvRotatedTitle;

    @BindView(R.id.tv_category_title)
    TextView tvCagetoryTitle;
    @BindView(R.id.tv_recommend)
    TextView tvRecoommend;
    @BindView(R.id.ll_mid_banner_container)
    LinearLayout llmidBannerContainer;

    @BindView(R.id.ll_rotated_container)
    LinearLayout llRotatedContainer;

    @BindView(R.id.cv_banner)
    CardView cvBanner;

    @BindView(R.id.v_no_banner_indication)
    View vNoBannerIndication;

    @BindView(R.id.ll_rotated_content)
    LinearLayout llRotatedContent;

    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;

    @BindView(R.id.txt_banner_sub_title)
    TextView txtBannerSubTitle;

    public BannersFragment() {

    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view setup below needs the host activity for resources and inflation, so nothing
        // runs without it.
        if (mActivity == null) return;

        initLoadingIndicator(ivLoading, llListView);

        disableBannerClick();//stop user from clicking while the banner hasn't load

        // The header background gets a height of screen width divided by 1.61. For example, a 1080
        // px wide screen gives 1080 / 1.61 = 670.8, rounded to 671 px.
        int height = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels / 1.61f);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                height);
        flbackground.setLayoutParams(params);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);

        initBannerImage();

        mListAdapter = new BannerRotatedAdapter(itemListener);
        rvRotatedList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvRotatedList.setAdapter(mListAdapter);


        fpMessage.setInAnimation(mActivity, R.anim.viewflipper_top_fade_in);
        fpMessage.setOutAnimation(mActivity, R.anim.viewflipper_top_fade_out);
        // Raw touches on the message flipper go to a GestureDetector. Only onTap acts: it opens
        // the message currently shown; both swipe callbacks are empty.
        final GestureDetector detector = new GestureDetector(mActivity, new SwipeGestureListener(mMessageSwipeListener));
        // Returns the detector's verdict, so touches it does not consume still reach the flipper.
        fpMessage.setOnTouchListener((v, event) -> detector.onTouchEvent(event));

        flEvents.setOnClickListener(view -> showEventShops());
        initCategoryList();
        registerRxBus();
        // The mid banner and rotated containers start hidden; loadRotatedList hides them again
        // each time it runs.
        hideMidBannerAndRotated();

        initMenus();


    }

    @Override
    public void hideBannerSection() {
        cvBanner.setVisibility(View.GONE);
    }

    @Override
    public void showBannerSection() {
        cvBanner.setVisibility(View.VISIBLE);
    }

    public void loadData() {
        if (mActivity == null) return;
        mPresenter.loadAllBannerInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_banner;
    }

    @Override
    public void loadRecommendShops(List<ShopEntity> shops) {
        mRecommendListAdapter.setNewData(shops);
    }

    @Override
    public void showEventDialog(EventPackageEntity event, UserEntity user) {
        // Stored so the event dialog's confirm handler can tell whether to open login first.
        mUser = user;
        if (user != null && mUser.getmOrderCount() <= 0) {
            ed = new EventDialog(mActivity, event, mEvenListener);
            ed.show();
        } else {
            ed = new EventDialog(mActivity, event, mEvenListener);
            ed.show();
        }
    }

    @Override
    public void loadRotatedList(List<BannerCardGroupsEntity> bannerCardGroupsEntities) {

        // Clears every card group view before inflating fresh ones, so calling this again replaces
        // the groups instead of adding to them.
        setTitleBylanguage();
        hideMidBannerAndRotated();
        llRotatedContent.removeAllViews();

        // Each card group gets its own inflated container and horizontal list. Its subtitle is
        // shown only when non-empty, and its detail row is always hidden.
        bannerCardGroupsEntities.forEach(card -> {


            View item =
                    getLayoutInflater().inflate(
                            R.layout.global_roatated_container,
                            (ViewGroup) getView(), false);
            TextView title = item.findViewById(R.id.tv_rotated_title);
            RecyclerView rvRatatedList = item.findViewById(R.id.rv_rotatedlist);
            rvRatatedList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));

            LinearLayout llEditContainer = item.findViewById(R.id.ll_rotated_detail_container);
            TextView tvWriteComment = item.findViewById(R.id.tv_rotated_detail);
            ImageView ivArrowImage = item.findViewById(R.id.iv_detail);
            TextView tvDes = item.findViewById(R.id.tv_rotated_subtitle);
            title.setText(card.getmTitle());

            llEditContainer.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(card.getmSubTitle())) {
                tvDes.setVisibility(View.VISIBLE);
                tvDes.setText(card.getmSubTitle());
            } else {
                tvDes.setVisibility(View.GONE);
            }
            // viewType picks the item layout: "large", "middle", "small" or "full". Each known
            // type also logs a show event. The adapter fields end up holding the last group of
            // each type.
            switch (card.getViewType()) {
                case "large":
                    bannerBigRoatatedAdapter = new BannerBigRoatatedAdapter(mBigRotatedListener);
                    rvRatatedList.setAdapter(bannerBigRoatatedAdapter);
                    bannerBigRoatatedAdapter.setNewData(card.getmItems());
                    StatisticsLogUtil.eventDataCollect("home", "home_card", "large", "show", "home", "");

                    break;
                case "middle":

                    bannerMidRotatedAdapter = new BannerMidRotatedAdapter(mMidRotatedListener);
                    rvRatatedList.setAdapter(bannerMidRotatedAdapter);
                    bannerMidRotatedAdapter.setNewData(card.getmItems());
                    StatisticsLogUtil.eventDataCollect("home", "home_card", "mid", "show", "home", "");

                    break;
                case "small":
                    bannerSmallRotatedAdapter = new BannerSmallRotatedAdapter(mSmallRotatedListener);
                    rvRatatedList.setAdapter(bannerSmallRotatedAdapter);
                    bannerSmallRotatedAdapter.setNewData(card.getmItems());
                    StatisticsLogUtil.eventDataCollect("home", "home_card", "small", "show", "home", "");
                    break;
                case "full":
                    bannerFullRotatedAdapter = new BannerFullRotatedAdapter(mFullRotatedListener);
                    rvRatatedList.setAdapter(bannerFullRotatedAdapter);
                    bannerFullRotatedAdapter.setNewData(card.getmItems());
                    // The "full" groups are recorded under the "large" label in the show
                    // statistics.
                    StatisticsLogUtil.eventDataCollect("home", "home_card", "large", "show", "home", "");


                    break;
                // Any other viewType is drawn with the middle-sized adapter and logs no show
                // event.
                default:
                    bannerMidRotatedAdapter = new BannerMidRotatedAdapter(mMidRotatedListener);
                    rvRatatedList.setAdapter(bannerMidRotatedAdapter);
                    bannerMidRotatedAdapter.setNewData(card.getmItems());

                    break;
            }


            llRotatedContent.addView(item);

        });


    }

    private void initCategoryList() {

        // The category strip stays hidden here; the five entries below are still loaded into its
        // adapter.
        rvCategoryList.setVisibility(View.GONE);

        bannerCategoriesAdpater = new BannerCategoriesAdpater(mCategoryListener);
        rvCategoryList.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rvCategoryList.setAdapter(bannerCategoriesAdpater);

        List<CategoryEntity> categories = new ArrayList<>();
        // Builds exactly five fixed categories, indexes 0 to 4. Each has a localized name, a shop
        // type number from ShopEntity.ShopTypes and an icon.
        for (int i = 0; i <= 4; i++) {
            CategoryEntity category = new CategoryEntity();
            switch (i) {
                case 0:
                    category.setmName(getString(R.string.fragment_home_filter_nc));
                    category.setmType(ShopEntity.ShopTypes.NC.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_bubble_tea);
                    break;
                case 1:
                    category.setmName(getString(R.string.fragment_home_filter_mlt));
                    category.setmType(ShopEntity.ShopTypes.MLT.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_hotpot);
                    break;
                case 2:
                    category.setmName(getString(R.string.fragment_home_filter_cc));
                    category.setmType(ShopEntity.ShopTypes.CC.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_szechuan);

                    break;
                case 3:
                    category.setmName(getString(R.string.fragment_home_filter_sk));
                    category.setmType(ShopEntity.ShopTypes.SK.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_grill_bbq);
                    break;
                case 4:
                    category.setmName(getString(R.string.fragment_home_filter_fhs));
                    category.setmType(ShopEntity.ShopTypes.FHS.getTypeNum());
                    category.setMlcImg(R.mipmap.cat_fastfood);
                    break;
            }
            categories.add(category);
        }
        loadCategories(categories);
    }

    @Override
    public void loadCategories(List<CategoryEntity> categoryEntities) {
        bannerCategoriesAdpater.setNewData(categoryEntities);
    }

    @Override
    public void showUserActivity() {
        Intent intent = new Intent(mActivity, UserActivity.class);
        // Request code 101 is the one onActivityResult checks before resuming the pending event
        // package.
        startActivityForResult(intent, 101);
    }

    @Override
    public void showNotice(NoticeEntiry noticeEntiry) {

        // A notice from a different city counts as new: the static city is updated and the popup
        // is allowed again.
        if (city_id != noticeEntiry.getCityId()) {
            city_id = noticeEntiry.getCityId();
            isFirstTime = true;
        }
        if (noticeEntiry.getContent() == null) return;

        // Shows the popup only while first-time is set, the main activity is on page 0 and the
        // content is not empty. Its analytics type falls to the default branch of
        // sendFireBaseAnylisticLog, so only the final logEvent call runs.
        if (isFirstTime && MainActivity.getCurrentPage() == 0 && !noticeEntiry.getContent().equals("")) {
            sendFireBaseAnylisticLog(null, null, null, noticeEntiry, "POP_BANNER_CLICK_EVENT");
            noticeDialog = new NoticeDialog(mActivity, noticeEntiry, noticeDialogListener, false);
            noticeDialog.show();
        }
    }

    @Override
    public void showUrl(String url) {
    }

    @Override
    public void showBanners() {

        imageBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The page listener does nothing; this method only restarts carousel auto-play.
        imageBanner.startAutoPlay();
    }

    @Override
    public void showBannerMessage() {
        // The flipper advances every 3000 ms, one message every three seconds.
        fpMessage.setAutoStart(true);
        fpMessage.setFlipInterval(3000);
        fpMessage.startFlipping();
        fpMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearBanners() {
        // Empties both backing lists together with the flipper children and card groups, which
        // keeps the message index mapping aligned. imageBanner keeps its last data until addBanner
        // sets a new list.
        banners.clear();
        bannerMessages.clear();
        fpMessage.removeAllViews();
        llRotatedContent.removeAllViews();
    }

    @Override
    public void addBannerMessage(MiddleAdsEntity.HornEntity hornEntity) {
        if (mActivity == null) return;
        if (bannerMessages != null) {
            // The entity is added to the list before its TextView is added to the flipper, so both
            // sides stay in the same order.
            bannerMessages.add(hornEntity);

            TextView message = new TextView(mActivity);
            int padding8 = LengthUntilConverter.convertDpToPx(mActivity, 13.5f);
            // 20 dp becomes the right margin; setMarginEnd then sets a fixed 40 px end margin,
            // which takes effect in place of it where end margins are resolved.
            int padding3 = LengthUntilConverter.convertDpToPx(mActivity, 20f);
            message.setSingleLine();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, padding3, 0);
            params.setMarginEnd(40);


            message.setText(hornEntity.getContent());
            message.setLayoutParams(params);
            message.setSingleLine(true);
            message.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
            fpMessage.addView(message);
        }

    }

    @Override
    public void addBanner(BannerEntity bannerEntity) {
        if (mActivity == null) return;
        // A null entity makes the carousel unclickable instead of being added. A real one enables
        // clicks and pushes the full list again, so auto-play is on whenever at least one banner
        // exists.
        if (bannerEntity != null) {
            enableBannerClick();
            banners.add(bannerEntity);
            imageBanner.setBannerData(banners);
            imageBanner.setAutoPlayAble(banners.size() > 0);
        } else {
            disableBannerClick();
        }
    }

    @Override
    public void clearBannerImg() {
        // Only the backing list is emptied; the carousel itself is not refreshed here.
        banners.clear();
    }

    @Override
    public void initBannerImage() {
        int pWidth = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels);
        // The carousel is a quarter of the screen width tall. For example, a 1080 px screen gives
        // 1080 / 4 = 270 px.
        int height = (int) (pWidth / 4f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        imageBanner.setLayoutParams(params);

        imageBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page view gets a debounced click listener, so quick double taps open the
                // banner once. A null model is ignored.
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {

                        BannerEntity entity = (BannerEntity) model;
                        if (entity == null) return;
                        openBanner(entity);

                    }
                });
                BannerEntity item = (BannerEntity) model;
                // Loads with a placeholder, skips the memory cache and lets Glide pick the disk
                // cache strategy. The page view is assumed to be an ImageView.
                GlideApp.with((Activity) mActivity)
                        .load(item.getImage())
                        .placeholder(R.mipmap.default_img_large)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .skipMemoryCache(true)
                        .into((ImageView) view);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Auto-play is started on resume and stopped in onStop, so the carousel only scrolls while
        // the fragment is visible.
        imageBanner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerRxBus in onCreate.
        unRegisterRxBus();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        imageBanner.stopAutoPlay();
    }

    private void showWebView(String url, String title) {

        // Null, empty or activity-less calls do nothing.
        if (mActivity == null || url == null || url.equals("")) return;
        if (url.contains("http://www.app-host.example/events/halfprice")) {
            // half-price event links are not opened from here

        } else if (url.contains("shoplist?")) {
            // List links are not opened in a web page; they go through this class's escaping
            // parseActionUrl.
            parseActionUrl(url);
        } else {
            // Any other link opens in WebViewActivity, with the link and title passed as "url" and
            // "title" extras.
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            intent.putExtras(bundle);
            startActivity(intent);
            intentAnimationrtl();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void showBannerWebView(int cityId, String url) {
        wvSpecialEvents.setVisibility(View.VISIBLE);
        flEvents.setVisibility(View.VISIBLE);
        WebSettings webSettings = wvSpecialEvents.getSettings();
        // Scripts are enabled for the event page. The city id is appended with '&', so a link such
        // as ...?a=1 becomes ...?a=1&city_id=3 for city 3.
        webSettings.setJavaScriptEnabled(true);
        wvSpecialEvents.loadUrl(url + "&city_id=" + cityId);
        wvSpecialEvents.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();//得到网页跳转的链接
                parseActionUrl(url);

                // Returning true means the WebView never follows a link itself; every navigation
                // inside the event page is routed through parseActionUrl.
                return true;

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only host lookup, connection and timeout failures hide the page; flEvents stays
                // visible.
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    wvSpecialEvents.setVisibility(View.GONE);
                }
            }

            @Override
            @TargetApi(value = 23)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // HTTP errors on sub-resources such as images are ignored; only a failing main
                // document hides the page.
                if (request.isForMainFrame()) {
                    wvSpecialEvents.setVisibility(View.GONE);
                }
            }

        });
    }

    @Override
    public void hideEvent() {
        // Null checks allow this to be called when the views are not bound.
        if (flEvents != null)
            flEvents.setVisibility(View.GONE);
        if (wvSpecialEvents != null)
            wvSpecialEvents.setVisibility(View.GONE);

    }

    @Override
    public void showEventShops() {
        Intent intent = new Intent(mActivity, EventShopsActivity.class);
        startActivity(intent);
    }

    @Override
    public void setRotatedTitle(MiddleAdsEntity.RotatedEntity rotatedData) {

        tvRotatedTitle.setText(rotatedData.getTitle());
        // The adapter type must be set along with the title, since showRotated only supplies the
        // items.
        mListAdapter.setType(rotatedData.getType());
    }

    @Override
    public void showRotated(List<MiddleAdsEntity.RotatedEntity.RotatedDataEntity> datas) {
        // An empty list hides the title bar, but the adapter is still given the list, so old items
        // are cleared.
        if (datas.size() <= 0) {
            flRotatedTile.setVisibility(View.GONE);
        } else {
            flRotatedTile.setVisibility(View.VISIBLE);
        }
        mListAdapter.setNewData(datas);
    }

    @Override
    public void showColumns(List<ColumnsEntity> entities) {
        // A null or empty list hides the column row. Otherwise the first two entries fill the left
        // and right images.
        if (entities == null || entities.size() <= 0) {
            llBannerColumns.setVisibility(View.GONE);
            return;
        }

        ColumnsEntity left = entities.get(0);
        ColumnsEntity right = entities.get(1);

        int pWidth = Math.round(mActivity.getResources().getDisplayMetrics().widthPixels);

        // Row height is screen width / 3.125. For example, 1080 px gives 345.6, truncated to 345
        // px.
        int height = (int) (pWidth / 3.125);

        int padding5 = LengthUntilConverter.convertDpToPx(mActivity, 5f);
        int bannerRadius = LengthUntilConverter.convertDpToPx(mActivity, 7f);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        llBannerColumns.setPadding(padding5, 0, padding5, 0);
        llBannerColumns.setClipToPadding(false);
        llBannerColumns.setLayoutParams(params);

        // This placeholder for the left image uses a rounded top-left corner only, while the final
        // images round both top corners.
        GlideRequest<Drawable> defaultImg = GlideApp.with(mActivity)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP_LEFT)
                ));
        // An empty image string shows the default picture. In that case no click listener is set,
        // so the column cannot be tapped.
        if (!left.getImg().equals("")) {
            GlideApp.with(mActivity)
                    .load(left.getImg())
                    .thumbnail(defaultImg)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
                    ))
                    .into(ivColumnsLeft);
        } else {
            GlideApp.with(mActivity)
                    .load(R.mipmap.default_img_large)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
                    ))
                    .into(ivColumnsLeft);
        }
        if (!left.getImg().equals("")) {
            ivColumnsLeft.setOnClickListener(view -> showFixedShopDetailActivity(left));
        }

        // The right placeholder uses FitCenter instead of CenterCrop. It is used as a thumbnail in
        // both branches below.
        GlideRequest<Drawable> defaultRightImg = GlideApp.with(mActivity)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation<>(
                        new FitCenter(),
                        new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
                ));

        if (!right.getImg().equals("")) {
            GlideApp.with(mActivity)
                    .load(right.getImg())
                    .thumbnail(defaultRightImg)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
                    ))
                    .into(ivColumnsRight);
        } else {
            GlideApp.with(mActivity)
                    .load(R.mipmap.default_img_large)
                    .thumbnail(defaultRightImg)
                    .transform(new MultiTransformation<>(
                            new CenterCrop(),
                            new RoundedCornersTransformation(bannerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
                    ))
                    .into(ivColumnsRight);
        }
        if (!right.getImg().equals("")) {
            ivColumnsRight.setOnClickListener(view -> showFixedShopDetailActivity(right));
        }
    }

    @Override
    public void disableBannerClick() {
        // Message taps are made unclickable here, but enableBannerClick restores only the
        // carousel.
        imageBanner.setClickable(false);
        fpMessage.setClickable(false);
    }

    @Override
    public void enableBannerClick() {
        imageBanner.setClickable(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the login started by showUserActivity resumes the event
        // package saved in mEvent.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            mPresenter.eventPackageHelper(mEvent);
        }
    }

    @Override
    public void showShopDetailActivity(@NonNull MiddleAdsEntity.RotatedEntity.RotatedDataEntity data) {
        if (mActivity == null) return;
        int shopId = data.getShopId();
        // Logs the tap as SCROLL_ITMES_CLICK_EVENT before opening the shop, so the analytics call
        // needs mPresenter to report a city id.
        sendFireBaseAnylisticLog(null, data, null, null, "SCROLL_ITMES_CLICK_EVENT");
        Intent intent = new Intent(mActivity, ShopDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void showFixedShopDetailActivity(ColumnsEntity columnsEntity) {
        if (mActivity == null) return;
        int shopId = columnsEntity.getShoId();

        Intent intent = new Intent(mActivity, ShopDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void openBanner(BannerEntity bannerEntity) {

        // A shop id and a link are handled independently: a banner carrying both opens the shop
        // and then also processes the link.
        if (bannerEntity.getShopId() != 0) {
            showShop(bannerEntity.getShopId());
        }
        if (TextUtils.isEmpty(bannerEntity.getUrl())) return;
        // Links containing "shop?" are dispatched by showCardEvent; any other link is logged as a
        // banner click and opened by showWebView.
        if (bannerEntity.getUrl().contains("shop?")) {
            showCardEvent(bannerEntity.getUrl());
        } else {
            sendFireBaseAnylisticLog(bannerEntity, null, null, null, "BANNER_CLICK_EVENT");
            showWebView(bannerEntity.getUrl(), bannerEntity.getTitle());
        }

    }

    @Override
    public void openBannerMessage(MiddleAdsEntity.HornEntity message) {
        // Messages without a link do nothing when tapped.
        if (message.getUrl() == null || message.getUrl().equals("")) return;
        else {
            showWebView(message.getUrl(), message.getTitle());
        }

    }

    @Override
    public void showShop(@NonNull ShopEntity shop) {
        if (mActivity == null) return;
        // Shop id 12978 opens the gift shop screen instead of the normal shop screen; the int
        // overload below applies the same rule.
        if (shop.getShopId() == 12978) {
            super.showGiftShop();
        } else {
            super.showShop(shop.getShopId());

        }
    }

    @Override
    public void showShop(int shopId) {
        if (mActivity == null) return;
        if (shopId == 12978) {
            super.showGiftShop();
        } else {
            super.showShop(shopId);

        }
    }

    private void showCardEvent(String url) {
        if (url == null || url.equals("") || mActivity == null)
            return;
        try {
            Uri uri = Uri.parse(url);
            String path = uri.getHost() + uri.getEncodedPath();
            int entityID = uri.getQueryParameter("id") != null ? Integer.valueOf(uri.getQueryParameter("id")) : 0;
            // A non-numeric id, product or city makes Integer.valueOf throw NumberFormatException.
            // That is a RuntimeException, so it ends in the catch below and nothing opens.
            int product_id = uri.getQueryParameter("product") != null ? Integer.valueOf(uri.getQueryParameter("product")) : 0;
            String token = "";
            Intent intent;
            // The shop, order, shop category and express order keys need a non-zero id and return
            // silently without one.
            switch (path) {
                case "www.app-host.example/shop":
                    if (entityID == 0) return;
                    intent = new Intent(mActivity, ShopDetailActivity.class);
                    intent.putExtra("SHOP_ID", entityID);
                    intent.putExtra("product_id", product_id);
                    intent.putExtra("shipping_type", mPresenter.getmShippingType());
                    startActivity(intent);
                    break;
                case "www.app-host.example/order":
                    if (entityID == 0) return;
                    intent = new Intent(mActivity, OrderDetailNewActivity.class);
                    intent.putExtra("ORDER_ID", entityID);
                    startActivity(intent);
                    break;
                case "www.app-host.example/login":
                    intent = new Intent(mActivity, UserActivity.class);
                    startActivity(intent);
                    break;
                case "www.app-host.example/creditsmall":
                    showGiftsActivity();
                    break;
                case "www.app-host.example/appinvite":
                    intent = new Intent(mActivity, InviteCodeActivity.class);
                    startActivity(intent);
                    break;
                case "www.app-host.example/shopcategory":
                    String title = uri.getQueryParameter("title");
                    int cityId = uri.getQueryParameter("city") != null ? Integer.valueOf(uri.getQueryParameter("city")) : 0;
                    if (entityID == 0) return;
                    showCategories(entityID, title, cityId);
                    break;
                case "www.app-host.example/express_order":
                    token = uri.getQueryParameter("token");
                    // The express order link opens only when verifyToken accepts the token query
                    // parameter against the id joined with a fixed suffix, and the id is non-zero.
                    boolean check = verifyToken(entityID + "TOKEN_SALT_PLACEHOLDER", token);
                    if (entityID == 0 || !check) return;
                    showExpressOrderActivity(entityID);
                    break;
                default:
                    // Any unmatched link is handed whole to the Router library with this fragment
                    // as the starting point.
                    Router.build(url).go(this);
                    break;

            }

        } catch (RuntimeException e) {
            // Parsing or routing failures are only logged at debug level; the tap then does
            // nothing.
            Log.d("debug", "Exception: " + e);

        }
    }

    @Override
    public void showSegmentShops(int show_id) {
        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "segment");
        bundle.putInt("SEGMENT_ID", show_id);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showGiftsActivity() {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, GiftProductsActivity.class);
        startActivity(intent);

    }

    @Override
    public void hideBannerWebView() {
        wvSpecialEvents.setVisibility(View.GONE);
    }

    @Override
    public void setIsFirstTime(Boolean isFirstTime) {
        // This writes the static field, so the setting also applies to any later fragment
        // instance.
        this.isFirstTime = isFirstTime;
    }

    public void sendFireBaseAnylisticLog(BannerEntity banner, MiddleAdsEntity.RotatedEntity.RotatedDataEntity rotated, ColumnsEntity columns, NoticeEntiry notice, String EventTpye) {

        Bundle bundle = new Bundle();
        Integer cityId = mPresenter.getCityId();

        // Without a city id from the presenter, no analytics event is sent at all.
        if (cityId == null) return;
        String mCityId = Integer.toString(cityId);

        int eventType;
        // Maps the event name string to a branch number. Unknown names, including
        // POP_BANNER_CLICK_EVENT, become -1 and fill no fields. Only the argument matching the
        // branch is read, so the others may be null.
        switch (EventTpye) {
            case "BANNER_CLICK_EVENT":
                eventType = 0;
                break;
            case "BANNER_SHOW_EVENT":
                eventType = 1;
                break;
            case "SCROLL_ITMES_CLICK_EVENT":
                eventType = 2;
                break;
            case "FIXED_BANNER_CLICK_EVENT":
                eventType = 3;
                break;
            default:
                eventType = -1;
                break;
        }

        switch (eventType) {
            case 0:
            case 1:
                bundle.putString("city_id", mCityId);
                bundle.putString("title", banner.getTitle());
                bundle.putString("url", banner.getUrl());
                // The banner branches send an event named name_city, e.g. "BANNER_CLICK_EVENT_3"
                // for city 3, in addition to the final call below.
                mFirebaseAnalytics.logEvent(EventTpye + "_" + mCityId, bundle);

                break;
            case 2:
                bundle.putString("city_id", mCityId);
                bundle.putString("title", rotated.getTitle());
                bundle.putString("content", rotated.getContent());
                bundle.putString("shop_ip", Integer.toString(rotated.getShopId()));
                mFirebaseAnalytics.logEvent(EventTpye + "_" + mCityId, bundle);
                break;
            case 3:
                bundle.putString("city_id", mCityId);
                bundle.putString("shop_ip", Integer.toString(columns.getShoId()));
                bundle.putString("url", columns.getUrl());
                // The fixed-column branch only fills the bundle; it is sent by the final call.
                break;

        }

        // Every call that reaches here sends one event named city_name, e.g.
        // "3_BANNER_CLICK_EVENT". For branches 0 to 2 this is a second event with the same bundle.
        mFirebaseAnalytics.logEvent(mCityId + "_" + EventTpye, bundle);


    }

    @OnClick({R.id.fl_hot_shop, R.id.fl_sale, R.id.fl_recommend})
    public void onClick(View view) {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);

        Bundle bundleType = new Bundle();
        Bundle bundleSort = new Bundle();

        bundleType.putString("page_type", "type");
        bundleSort.putString("page_type", "sort");

        // Each of the three buttons opens the segment list in "sort" mode, with a sort number from
        // ShopEntity.ShopTypes and a localized title.
        switch (view.getId()) {
            case R.id.fl_hot_shop:
                bundleSort.putInt("sort_by", ShopEntity.ShopTypes.HOTSHOPS.getTypeNum());
                bundleSort.putString("sort_by_title", getResources().getString(R.string.fragment_homt_shop_hot_1));
                intent.putExtras(bundleSort);
                startActivity(intent);
                break;
            case R.id.fl_sale:
                bundleSort.putInt("sort_by", ShopEntity.ShopTypes.TOPSALE.getTypeNum());
                bundleSort.putString("sort_by_title", getResources().getString(R.string.fragment_homt_shop_sale_1));

                intent.putExtras(bundleSort);
                startActivity(intent);

                break;
            case R.id.fl_recommend:
                bundleSort.putInt("sort_by", ShopEntity.ShopTypes.NEWSHOPS.getTypeNum());
                bundleSort.putString("sort_by_title", getResources().getString(R.string.fragment_homt_shop_recommend_1));
                intent.putExtras(bundleSort);
                startActivity(intent);
                break;
        }
    }

    private void showMidBannerAndRotated() {
        llmidBannerContainer.setVisibility(View.VISIBLE);
        llRotatedContainer.setVisibility(View.VISIBLE);
    }

    private void hideMidBannerAndRotated() {
        llmidBannerContainer.setVisibility(View.GONE);
        llRotatedContainer.setVisibility(View.GONE);
    }

    private void showCategories(CategoryEntity categoryEntity) {

        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);

        Bundle bundleType = new Bundle();


        bundleType.putString("page_type", "type");
        // Category taps open the segment list in "type" mode, filtered by the category's shop type
        // number.
        bundleType.putInt("shop_type", categoryEntity.getmType());
        bundleType.putString("title", categoryEntity.getmName());
        intent.putExtras(bundleType);
        startActivity(intent);


    }

    @Override
    public void parseActionUrl(String url) {
        if (url.equals("")) return;
        // A '%' not followed by two hex digits becomes "%25", and every '+' becomes "%2B". For
        // example, "a%zz+b%20" becomes "a%25zz%2Bb%20". Only then does the inherited parser see
        // the link.
        url = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
        super.parseActionUrl(url);
    }

    @Override
    public void notifyHomeFinishLoading() {
        // Other components subscribed on RxBus receive this plain string tag; notifyHomeIsLoading
        // posts its counterpart.
        RxBus.get().post("home_finish_loading");
    }

    @Override
    public void notifyHomeIsLoading() {
        RxBus.get().post("home_is_loading");
    }

    private void initMenus() {
        mMenuAdapter = new BannerMenuAdapter(menuItemClickListener);
        recyclerMenu.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        recyclerMenu.setAdapter(mMenuAdapter);
    }

    private void initMenuData() {
        ArrayList<BannerMenuEntity> entities=new ArrayList<>();

        Calendar calendar = Calendar.getInstance();

        // The list given to the adapter is empty, so a null or empty menu from showMenu clears the
        // strip.
        mMenuAdapter.setNewData(entities);
    }

    @Override
    public void showMenu(List<BannerMenuEntity> entities) {
        if (entities != null && entities.size() > 0) {
            mMenuAdapter.setNewData(entities);
        } else {
            initMenuData();

        }
    }

    private void menuItemClick(BannerMenuEntity menuEntity) {
        if (menuEntity != null) {

            // Action strings map to fixed screens. home_stores and home_life open segment lists
            // with fixed segment ids. Unknown actions do nothing.
            switch (menuEntity.getAction()) {
                case "home_free_delivery":
                    Intent intent0 = new Intent(mActivity, FreeShippingPointsActivity.class);
                    startActivity(intent0);
                    break;
                case "home_stores":
                    showSegmentShops(1714);
                    break;
                case "home_life":
                    showSegmentShops(1719);
                    break;
                case "home_orders":
                    Intent intent1 = new Intent(mActivity, ShopsActivity.class);
                    startActivity(intent1);
                    break;
                case "home_discover":
                    Intent intent = new Intent(mActivity, DiscoverActivity.class);
                    startActivity(intent);

                    break;
                case "event_url":
                    String event_url = menuEntity.getEvent_url();
                    if (!TextUtils.isEmpty(event_url)) {
                        // Applies the same escaping as parseActionUrl, then calls the inherited
                        // parser directly; the non-empty check above replaces this class's own
                        // empty check.
                        event_url = event_url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B");
                        super.parseActionUrl(event_url);
                    }

                    break;
            }

        }
    }

    private void setTitleBylanguage() {
    }

}
