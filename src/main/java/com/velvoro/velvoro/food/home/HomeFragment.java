/*
 * Runs the food home screen. It hosts banner and area-select child fragments in containers, plus a
 * two-tab pager of recommended shops and food finds, and wires their presenters through one Dagger
 * component built in onCreate. The delivery and pickup buttons and pull-to-refresh each reload the
 * same three child fragments. String events from RxBus drive the loading state, header colour,
 * stored-notification dispatch and last-order checks. On resume it scans the clipboard and the
 * stored short link, and a confirmed notice dialog hands the link to the base class's short-link
 * check. A reward prompt animates in a button that opens a tip dialog, and a confirmed tip is
 * reviewed by the presenter before the payment screen opens.
 */
package com.velvoro.velvoro.food.home;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.areaselect.AreaSelectFragment;
import com.velvoro.velvoro.food.areaselect.AreaSelectPresenter;
import com.velvoro.velvoro.food.areaselect.AreaSelectPresenterModule;
import com.velvoro.velvoro.food.banners.BannersFragment;
import com.velvoro.velvoro.food.banners.BannersPresenter;
import com.velvoro.velvoro.food.banners.BannersPresenterModule;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.DriverInfoBean;
import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.NotificationEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.RewardDriverShopEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;
import com.velvoro.velvoro.food.googleMapPoints.GoogleMapPointsActivity;
import com.velvoro.velvoro.food.googleMapPoints.GoogleMapPointsFragment;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsFragment;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenter;
import com.velvoro.velvoro.food.home.fragment.FindGoodFoodsPresenterModule;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsFragment;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenter;
import com.velvoro.velvoro.food.home.fragment.RecommendShopsPresenterModule;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.qrcode.QRCodeActivity;
import com.velvoro.velvoro.food.rewarddriver.RewardDriverPayActivity;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.velvoro.velvoro.food.utils.ScreenUtils;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.CouponDialog;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.MessageDialog;
import com.velvoro.velvoro.food.view.RewardDriverDialog;
import com.velvoro.velvoro.food.view.ShopFilterDialog;
import com.velvoro.velvoro.ride.home.RideHomeActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HomeFragment extends BaseFragment<HomeContract.Presenter> implements HomeContract.View,
    EasyPermissions.PermissionCallbacks {

  private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

  @BindView(R.id.app_bar_layout)
  AppBarLayout appBarLayout;

  @BindView(R.id.coordinatorLayout)
  CoordinatorLayout coordinatorLayout;

  @BindView(R.id.img_home_top_qr)
  ImageView imgHomeTopQr;

  @BindView(R.id.fl_areaSelect)
  FrameLayout flAreaSelect;

  @BindView(R.id.fl_content)
  FrameLayout flContent;

  @BindView(R.id.google_map_entry)
  ImageView googleMapEntry;

  @BindView(R.id.iv_clip)
  ImageView ivClip;

  @BindView(R.id.img_reward_driver)
  ImageView imgRewardDriver;

  @BindView(R.id.btn_delivery)
  TextView btnDelivery;

  @BindView(R.id.btn_pickup)
  TextView btnPickup;

  @BindView(R.id.btn_ride)
  TextView btnRide;

  @BindView(R.id.fl_container)
  FrameLayout flContainer;

  @BindView(R.id.fl_background)
  FrameLayout flBackground;

  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;
  /**
   * Banner and area-select fragments live in their own containers; the two tab fragments below are
   * attached through the pager adapter instead.
   */
  BannersFragment mBannersFragment;

  AreaSelectFragment mAreaSelectFragment;

  RecommendShopsFragment mRecommendShopsFragment;

  FindGoodFoodsFragment mFindGoodFoodsFragment;

  private FirebaseAnalytics mFirebaseAnalytics;

  /**
   * Kept so the current dialog can be dismissed when a newer message arrives and in onDestroy.
   */
  MessageDialog mMessageDialog;

  @Inject
  BannersPresenter mBannersPresenter;

  @Inject
  AreaSelectPresenter mAreaSelectPresenter;

  @Inject
  RecommendShopsPresenter mRecommendShopsPresenter;

  @Inject
  FindGoodFoodsPresenter mFindGoodFoodsPresenter;

  /**
   * Last link already offered from the clipboard. checkClipBoard compares against it so the same
   * link is not offered twice, and checkJumpedShortUrl skips a stored short link equal to it;
   * onCreate starts it as an empty string.
   */
  private String mSavedClipBoardUrl;

  private String clipBoardStr;

  // rating tags taken from the global settings
  private RatingTagsEntity mTags;

  /**
   * Static colour resource id shared by every instance and set from outside through
   * setmACtionColor. It paints flBackground, and comparing it with the white background colour
   * decides dark mode in chekActionCalor.
   */
  private static int mACtionColor;
  /**
   * True while the header is in its non-dark state; chekActionCalor flips it and isOnTop exposes
   * it.
   */
  private boolean mIsOnTop;

  @BindView(R.id.tab)
  SlidingTabLayout tab;

  /**
   * The order of mFragments is the pager order: position 0 is recommended shops and 1 is food
   * finds, matching mTitles and the switcher tags looked up in onCreate.
   */
  private MyPagerAdapter mAdapter;
  private String[] mTitles;
  private List<Fragment> mFragments = new ArrayList<>();
  @BindView(R.id.rel_big_small)
  RelativeLayout relBigSmall;
  @BindView(R.id.iv_shop_big_pic)
  ImageView ivShopBigPic;
  @BindView(R.id.iv_shop_small_pic)
  ImageView ivShopSmallPic;
  @BindView(R.id.iv_shop_filter)
  ImageView ivShopFilter;

  @BindView(R.id.vp)
  ViewPager vp;
  @BindView(R.id.tb)
  Toolbar tb;

  /**
   * Forwards the options chosen in the filter dialog to both tab presenters via loadShopByFilter.
   */
  private ShopFilterDialog.ShopFilterDialogListener mShopDialogListener = args -> {
    loadShopByFilter(args);
  };

  /**
   * Last reward confirmed in the dialog; rewardDriverToPay reads its tip and does nothing while
   * this is null.
   */
  private RewardDriverEntity rewardDriver;

  private RewardDriverDialog rewardDialog;

  /**
   * Stores the entity before asking the presenter to review it, so that a later rewardDriverToPay
   * call can read the tip from the same object.
   */
  private RewardDriverDialog.RewardDialogListener rewardDialogListener = new RewardDriverDialog.RewardDialogListener() {
    @Override
    public void onConfirmed(RewardDriverEntity entity) {
      rewardDriver = entity;
      if (mPresenter != null) {
        mPresenter.reviewOrderDriver(rewardDriver);
      }
    }
  };

  /**
   * Android recreates fragments through a public no-argument constructor, so this must stay.
   */
  public HomeFragment() {
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without a host activity, setup stops here and no views, fragments or presenters are
    // initialised.
    if (mActivity == null) {
      return;
    }
    registerRxBus();
    // Calls the notification subscriber directly so a notification stored before this fragment
    // existed is handled at creation, not only when an event is posted.
    checkNoification("onsignal_notification");
    //set on top flag
    mIsOnTop = true;
    initToolbar();
    mSavedClipBoardUrl = "";
    //init google firebase
    mFirebaseAnalytics = FirebaseAnalytics.getInstance(mActivity);

    // Returning true while a refresh runs consumes touches, so a second pull cannot start until
    // stopRefresh ends the current one.
    srlRefresh.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return srlRefresh.isRefreshing();
      }
    });
    // Scales the spinner and moves its start offset from -20 px to an end offset of 100 px.
    srlRefresh.setProgressViewOffset(true, -20, 100);

    LengthUntilConverter.convertDpToPx(mActivity, 220f);

    // After recreation the child fragment manager already holds the old fragment, so it is reused;
    // a new one is added only when the container is empty, which avoids stacking duplicates.
    mBannersFragment = (BannersFragment) getChildFragmentManager()
        .findFragmentById(R.id.fl_content);
    if (mBannersFragment == null) {
      mBannersFragment = BannersFragment.newInstance();
      ActivityUtil
          .addFragmentToActivity(getChildFragmentManager(), mBannersFragment, R.id.fl_content);
    }

    mAreaSelectFragment = (AreaSelectFragment) getChildFragmentManager()
        .findFragmentById(R.id.fl_areaSelect);
    if (mAreaSelectFragment == null) {
      mAreaSelectFragment = AreaSelectFragment.newInstance();
      ActivityUtil
          .addFragmentToActivity(getChildFragmentManager(), mAreaSelectFragment, R.id.fl_areaSelect);
    }

    // The two tab fragments are reused from the pager adapter's tags when already present, else
    // created new, and attached through the pager adapter, not through containers.
    mRecommendShopsFragment = (RecommendShopsFragment) getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.vp + ":0");
    if (mRecommendShopsFragment == null) {
      mRecommendShopsFragment = RecommendShopsFragment.newInstance();
    }
    mFindGoodFoodsFragment = (FindGoodFoodsFragment) getChildFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.vp + ":1");
    if (mFindGoodFoodsFragment == null) {
      mFindGoodFoodsFragment = FindGoodFoodsFragment.newInstance();
    }

    // Built only after all four child fragments exist, because each presenter module receives its
    // fragment as the view. Injection then fills the @Inject presenter fields that the click and
    // refresh handlers use.
    DaggerHomeComponent.builder()
        .appComponent(((AppController) (mActivity.getApplication())).getAppComponent())
        .bannersPresenterModule(new BannersPresenterModule(mBannersFragment))
        .areaSelectPresenterModule(new AreaSelectPresenterModule(mAreaSelectFragment))
        .recommendShopsPresenterModule(new RecommendShopsPresenterModule(mRecommendShopsFragment))
        .findGoodFoodsPresenterModule(new FindGoodFoodsPresenterModule(mFindGoodFoodsFragment)).build().inject(this);

    // Marks the banner load as a refresh and reloads all three child fragments. stopRefresh runs
    // right away, so the spinner hides without waiting for those loads to finish.
    srlRefresh.setOnRefreshListener(() -> {
      mBannersPresenter.setRefresh(true);
      mBannersFragment.loadData();
      mRecommendShopsFragment.loadData();
      mFindGoodFoodsFragment.loadData();
      stopRefresh();
    });

    //home google map entry
    this.googleMapEntry.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        showGoogleMap();
      }
    });

    setDarkMode(false);

    getDynamicLink();

    //recommended for you small and big pictures initialized
    initRecommendsViewBigOrSmall();

    // Must be set before initTabs, because the adapter's getPageTitle indexes this array by pager
    // position; the order matches mFragments.
    mTitles = new String[]{
        mActivity.getResources().getString(R.string.home_tab_recommend),
        mActivity.getResources().getString(R.string.home_tab_find_good_foods)
    };
    initTabs();

    removeAppBarLayoutShadow();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The offset is 0 when the app bar is fully expanded and negative while it collapses, for
    // example -35. Pull-to-refresh is enabled only at offsets of 0 or above, so the pull gesture
    // works only with the header fully open.
    if (appBarLayout != null) {
      appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout>() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
          if (srlRefresh != null) {
            if (i >= 0) {
              srlRefresh.setEnabled(true);
            } else {
              srlRefresh.setEnabled(false);
            }
          }
        }
      });
    }
  }

  /**
   * Grows the reward button from zero to 80 dp high and to a 40 dp bottom margin over 500 ms. At
   * an animated value of 0.5 it is 40 dp high with a 20 dp margin. The button's layout params must
   * be RelativeLayout params for the cast to hold.
   */
  private void animateToggle() {
    imgRewardDriver.setVisibility(View.VISIBLE);
    final int viewHeight = ScreenUtils.dpTopx(mActivity, 80);
    final int margin = ScreenUtils.dpTopx(mActivity, 40);
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    valueAnimator.setDuration(500);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float currentVal = (float) animation.getAnimatedValue();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgRewardDriver
            .getLayoutParams();
        layoutParams.height = (int) (viewHeight * currentVal);
        layoutParams.bottomMargin = (int) (margin * currentVal);
        imgRewardDriver.setLayoutParams(layoutParams);
      }
    });
    valueAnimator.start();
  }

  /**
   * Checks the short link saved in preferences. It skips the check when there is none or when it
   * equals the link just offered from the clipboard; otherwise it passes the link, the "clipboard"
   * source and org_url to the base check.
   */
  private void checkJumpedShortUrl() {
    Uri uri = PreferenceEntity.getShortUrl();
    if (uri == null) {
      return;
    }
    if (mSavedClipBoardUrl != null) {
      if (uri.toString().equals(mSavedClipBoardUrl)) {
        return;
      }
    }
    checkShortUrl(StringBuilderUntil.checkNullString(uri.toString()),
        "clipboard", StringBuilderUntil.checkNullString(org_url));
  }

  /**
   * Original link from the notice dialog's redirect, passed through checkNullString as the third
   * argument of checkShortUrl.
   */
  private String org_url = null;
  /**
   * Same check as checkJumpedShortUrl but without comparing against mSavedClipBoardUrl, so a link
   * the user confirmed in the dialog is always checked.
   */
  private void checkRedirectUrl(){
    Uri uri = PreferenceEntity.getShortUrl();
    if (uri == null) {
      return;
    }
    checkShortUrl(StringBuilderUntil.checkNullString(uri.toString()),
        "clipboard",StringBuilderUntil.checkNullString(org_url));
  }

  /**
   * Acts only on the "long_url" event and asks the presenter to resolve mShortUrl.
   */
  @Subscribe
  public void getLongUrl(String longUrl) {
    if (mActivity == null) {
      return;
    }
    if (longUrl.equals("long_url")) {
      mPresenter.getLongUrl(mShortUrl);
    }
  }

  @Subscribe
  public void checkNoification(String action) {
    if (mActivity == null) {
      return;
    }
    if (action.equals("onsignal_notification")) {
      NotificationEntity entity = PreferenceEntity.getNotification();
      // A stored notification is dispatched only when it exists and carries a type.
      boolean showNotification = entity != null && entity.getType() != null ? true : false;

      // dispatch the stored notification by its type
      if (showNotification) {
        String type = entity.getType();
        // Maps the type string to a case index. An unknown type stays at -1, matches no case below
        // and is still cleared afterwards.
        int switchValue = -1;
        switch (type) {
          case "shop":
            switchValue = 0;
            break;
          case "order":
            switchValue = 1;
            break;
          case "credit":
            switchValue = 2;
            break;
          case "web":
            switchValue = 3;
            break;
          case "pin":
            switchValue = 4;
            break;
          case "url_event":
            switchValue = 5;
            break;
        }

        switch (switchValue) {
          case 0:
            // An id of 0 means none was given, so nothing opens.
            if (entity.getShopId() != 0) {
              showShop(entity.getShopId());
            }
            break;
          case 1:
            if (entity.getmOrderId() != 0) {
              showOrderDetailActivity(entity.getmOrderId());
            }
            break;
          case 2:
            showGiftShop();
            break;
          case 3:
            if (entity.getUrl() != null && !entity.getUrl().equals("")) {
              showWebViewActivity(entity.getUrl());
            }
            break;
          case 4:
            // A pin notification opens its pin id through the same shop screen.
            if (entity.getmPinId() != 0) {
              showShop(entity.getmPinId());
            }
            break;
          case 5:
            String url = entity.getUrl();
            if (url != null && !url.equals("")) {
              parseActionUrl(url);
            }
            break;
        }
        // Clears the stored notification so each one is dispatched once, whatever its type.
        PreferenceEntity.setNotification(null);
      }
    }
  }

  /**
   * The event name carries the city id, for example city 12 logs "RECOMMEND_CLICK_EVENT_12". The
   * shop id goes under the "shop_ip" key along with the city id and shop name.
   */
  public void sendFireBaseAnylisticLog(ShopEntity entity) {
    final Bundle params = new Bundle();
    final String shopId = Integer.toString(entity.getShopId());
    final String cityId = Integer.toString(mPresenter.getCityId());
    params.putString("city_id", cityId);
    params.putString("shop_ip", shopId);
    params.putString("shop_name", entity.getName());
    mFirebaseAnalytics
        .logEvent("RECOMMEND_CLICK_EVENT_" + cityId, params);
  }

  @Override
  public void stopRefresh() {
    // Hides the base loading view every time, but resets the spinner only if it is still running.
    hideLoading();
    if (srlRefresh.isRefreshing()) {
      srlRefresh.setRefreshing(false);
    }
  }

  @Override
  public void initToolbar() {
    // Applies the shared static header colour at full opacity.
    flBackground.setBackgroundResource(mACtionColor);
    flBackground.setAlpha(1f);

    imgHomeTopQr.setOnClickListener(view -> {
      // The QR button is ignored between the home_is_loading and home_finish_loading events.
      if (isLoading) {
        return;
      }
      showQRCodeActivity();
    });
    // Each shipping button highlights itself, greys out the other, marks the banner load as a
    // non-refresh, sets the same shipping type on all three presenters and reloads their
    // fragments. Delivery is highlighted initially.
    btnDelivery.setOnClickListener(view -> {
      moveToTop();
      btnDelivery.setBackgroundResource(R.drawable.global_button_light_yellow);
      btnPickup.setBackgroundResource(R.drawable.global_button_light_grey);
      mBannersPresenter.setRefresh(false);
      mBannersPresenter.setShippingType("delivery");
      mBannersFragment.loadData();
      mRecommendShopsPresenter.setShippingType("delivery");
      mRecommendShopsFragment.loadData();
      mFindGoodFoodsPresenter.setShippingType("delivery");
      mFindGoodFoodsFragment.loadData();
    });
    btnPickup.setOnClickListener(view -> {
      moveToTop();
      btnDelivery.setBackgroundResource(R.drawable.global_button_light_grey);
      btnPickup.setBackgroundResource(R.drawable.global_button_light_yellow);
      mBannersPresenter.setRefresh(false);
      mBannersPresenter.setShippingType("pickup");
      mBannersFragment.loadData();
      mRecommendShopsPresenter.setShippingType("pickup");
      mRecommendShopsFragment.loadData();
      mFindGoodFoodsPresenter.setShippingType("pickup");
      mFindGoodFoodsFragment.loadData();
    });
    btnDelivery.setBackgroundResource(R.drawable.global_button_light_yellow);

    btnRide.setOnClickListener(v -> startActivity(new Intent(mActivity, RideHomeActivity.class)));
  }

  /**
   * Only when the app bar is displaced is its behavior's offset reset to 0 and the bar expanded
   * with animation; an already expanded bar is left untouched.
   */
  @Override
  public void moveToTop() {
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout
        .getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior toolbarBehavior = (AppBarLayout.Behavior) behavior;
      if (toolbarBehavior.getTopAndBottomOffset() != 0) {
        toolbarBehavior.setTopAndBottomOffset(0);
        appBarLayout.setExpanded(true, true);
      }
    }
  }

  /**
   * Opens the scanner directly when the camera is granted. Otherwise it requests camera and
   * storage together, and onPermissionsGranted opens the scanner after the grant.
   */
  public void showQRCodeActivity() {
    if (ActivityCompat
        .checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      requestCodeQRCodePermissions();
    } else {
      jumpToQRCodeActivity();
    }
  }

  private void jumpToQRCodeActivity() {
    Intent intent = new Intent(mActivity, QRCodeActivity.class);
    // Request code 102 is the one onActivityResult matches to show the scanner's message.
    startActivityForResult(intent, 102);
    intentAnimationrtl();
  }

  @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
  public void requestCodeQRCodePermissions() {
    String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Requests only when any of the three permissions is missing. Once all are granted, a rerun
    // through the annotation does nothing here.
    if (!EasyPermissions.hasPermissions(mActivity, perms)) {
      // Do not have permissions, request them now
      EasyPermissions.requestPermissions(this, getString(R.string.fragment_qr_code_hint),
          REQUEST_CODE_QRCODE_PERMISSIONS, perms);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Hands the result to EasyPermissions, which dispatches to onPermissionsGranted,
    // onPermissionsDenied and the annotated method.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onPermissionsGranted(int requestCode, List<String> list) {
    // Only the camera matters for opening the scanner, so it opens even if the storage permissions
    // were refused.
    if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.CAMERA)) {
      jumpToQRCodeActivity();
    }
  }

  @Override
  public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    // Only scanner results carrying a non-null "message" extra produce a toast; everything else is
    // ignored.
    if (data == null) {
      return;
    }
    if (requestCode == 102) {
      String message = data.getStringExtra("message");
      if (message == null) {
        return;
      }
      showToastMessage(message);
    }
  }

  @Override
  public void showMessage(MessageEntity messageEntity) {
    if (mActivity == null) {
      return;
    }
    // A new dialog is built for each message; any previously shown one is dismissed first.
    if (mMessageDialog != null) {
      mMessageDialog.dismiss();
    }
    // A link tapped in the dialog is opened through showUrl, and then the dialog closes.
    mMessageDialog = new MessageDialog(mActivity, messageEntity, (url) -> {
      showUrl(url);
      mMessageDialog.dismiss();
    });
    mMessageDialog.show();
  }

  @Override
  public void showCouponDialog(GlobalSettingResponse response) {
    // A new coupon dialog is built and shown for each call.
    new CouponDialog(mActivity, response).show();
  }

  @Override
  public void showEventDialog(GlobalSettingResponse response) {
    // Only the rating tags are kept; showRewardDialog later passes them to the reward dialog.
    if (response != null) {
      mTags = response.getmRatingTagsEntity();
    }
  }

  @Override
  public void showUrl(String url) {
    if (url == null || url.equals("")) {
      return;
    }
    if (mActivity == null) {
      return;
    }
    // The view intent starts only if some installed activity resolves it, so an unhandled link is
    // dropped instead of throwing ActivityNotFoundException.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
      startActivity(intent);
    }
  }

  @Override
  public void onDestroy() {
    // Dismisses any open message dialog and unregisters from the bus before the fragment is
    // destroyed, so no bus event reaches it afterwards.
    if (mMessageDialog != null) {
      mMessageDialog.dismiss();
    }
    unRegisterRxBus();
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    mAreaSelectFragment.changeTitleColor(true);
    // The clipboard check is posted and runs after the rest of onResume, so checkJumpedShortUrl
    // below compares against the link offered on an earlier pass.
    getClipboardData();
    getDynamicLink();
    checkJumpedShortUrl();
  }

  //  checking the clipboard
  private void getClipboardData() {
    // Defers the clipboard read to the window's message queue, after the current frame, when the
    // window can hold focus; newer Android versions allow clipboard reads only then.
    mActivity.getWindow().getDecorView().post(new Runnable() {
      @Override
      public void run() {
        checkClipBoard();
      }
    });
  }

  /**
   * Reads only the first clip item's text and takes the last web link in it. A link with one of
   * the listed hosts that differs from the last offered one shows the clip icon and a notice
   * dialog, then becomes mSavedClipBoardUrl. The icon is hidden only when the clip data is null.
   */
  private void checkClipBoard() {
    if (mActivity == null) {
      return;
    }
    ClipboardManager clipboard = (ClipboardManager) mActivity
        .getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard != null && clipboard.hasPrimaryClip()) {
      ClipData clipData = clipboard.getPrimaryClip();
      if (clipData != null) {
        ClipData.Item item = clipData.getItemAt(0);
        if (item != null) {
          String clip = "";
          if (item.getText() != null) {
            clip = item.getText().toString();
          }
          String url = extractLinks(clip);
          if (url.contains("fhwy.ca") || url.contains("www.velvoro.com") ||
              url.contains("velvoro.page.link") || url.contains("fdfoods.page.link")) {
            if (!url.equals(mSavedClipBoardUrl)) {
              ivClip.setVisibility(View.VISIBLE);
              showNoticeDialog(getResources().getString(R.string.dialog_system_notice_title),
                  getResources().getString(R.string.dialog_entrance_des),
                  url, true);
              mSavedClipBoardUrl = url;
            }
          }
        }
      } else {
        ivClip.setVisibility(View.GONE);
      }
    }
  }

  GlobalNoticeDialog mGloabalNoticeDialog;

  @Override
  public void showNoticeDialog(String title, String des, String url, boolean hasRedirect) {
    // The base class shows the dialog with mNoticeListener; clipboard links pass true so the
    // dialog offers a redirect.
    super.showGlobalNotificationDialog(title, des, url, mGloabalNoticeDialog, mNoticeListener, hasRedirect);
  }

  GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
    @Override
    public void onRedirect(String url) {
      // Remembers the original link, stores it as the short link and checks it right away. It then
      // hides the clip icon and clears the clipboard so the same link is not offered again.
      if (url != null){
        org_url = url;
      }
      PreferenceEntity.setShortUrl(Uri.parse(url));
      checkRedirectUrl();
      ivClip.setVisibility(View.GONE);
      clearClipboard();
    }

    @Override
    public void onRedirect() {

    }
  };

  //extract the last link found in the text
  private String extractLinks(String text) {
    // Returns "" for null text or when nothing matches; otherwise later matches overwrite earlier
    // ones, so "see a.co then b.co/x" yields "b.co/x".
    if (text == null) {
      return "";
    }
    String links = "";
    Matcher m = Patterns.WEB_URL.matcher(text);
    while (m.find()) {
      String url = m.group();
      links = url;
    }
    return links;
  }

  @Override
  protected boolean checkValidUrl(String url) {
    if (url == null || url.equals("")) {
      return false;
    }
    // A null or empty string is invalid; anything else is judged by URLUtil.isValidUrl, which
    // checks for a recognised scheme prefix.
    return URLUtil.isValidUrl(url);
  }

  /**
   * Changes the colour for every instance, since the field is static; the new colour shows at the
   * next initToolbar or bus event.
   */
  public static void setmACtionColor(int color) {
    mACtionColor = color;
  }

  public static int getmACtionColor() {
    return mACtionColor;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

  }

  @Subscribe
  public void onReloadData(String action) {
    if (mActivity == null) {
      return;
    }
    if (action.equals("refresh_home")) {
    }
  }

  @Subscribe
  public void chekActionCalor(String action) {
    if (mActivity == null) {
      return;
    }
    // Acts only on "colorChange" while the main activity shows page 0. A white header switches to
    // dark mode and clears the top flag; any other colour restores the light state and sets it.
    boolean isHomePage = false;
    if (MainActivity.getCurrentPage() == 0) {
      isHomePage = true;
    }
    if (action.equals("colorChange")) {
      if (isHomePage) {
        if (mACtionColor == R.color.colorBackgroundWhite) {
          setDarkMode(true);

          //layout appbar change mode
          mIsOnTop = false;
          mAreaSelectFragment.changeTitleColor(true);
        } else {
          setDarkMode(false);

          mIsOnTop = true;
          mAreaSelectFragment.changeTitleColor(false);
        }

      }
    }
    // Reapplies the shared colour on every String event this subscriber receives, not only on
    // "colorChange".
    flBackground.setBackgroundResource(mACtionColor);

  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_home;
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  /**
   * Set and cleared only by the two loading subscribers below; the QR click reads it.
   */
  private boolean isLoading = false;

  @Subscribe
  public void starLoading(String isLoading) {
    if (mActivity == null) {
      return;
    }
    // Sets the flag and shows the area-select spinner on "home_is_loading"; finishLoading undoes
    // both on "home_finish_loading".
    if (isLoading != null && isLoading.equals("home_is_loading")) {
      this.isLoading = true;
      mAreaSelectFragment.startLoading();
    }
  }

  @Subscribe
  public void finishLoading(String isLoading) {
    if (mActivity == null) {
      return;
    }
    if (isLoading != null && isLoading.equals("home_finish_loading")) {
      this.isLoading = false;
      mAreaSelectFragment.finishLoading();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
  }

  /**
   * Reports the top flag set in onCreate and flipped by chekActionCalor.
   */
  public boolean isOnTop() {
    return mIsOnTop;
  }

  /**
   * Feeds both tab fragments to the pager in the order that mTitles and the switcher tags assume.
   * An offscreen limit of 2 keeps both pages alive. Tab taps and page swipes both call
   * tabChangeView, so the card toggle follows either input.
   */
  private void initTabs() {
    mFragments.add(mRecommendShopsFragment);
    mFragments.add(mFindGoodFoodsFragment);
    mAdapter = new MyPagerAdapter(getChildFragmentManager());
    vp.setAdapter(mAdapter);
    vp.setCurrentItem(0);
    vp.setOffscreenPageLimit(2);
    tab.setViewPager(vp);
    tab.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabSelect(int position) {
        tabChangeView(position);
      }

      @Override
      public void onTabReselect(int position) {
      }
    });
    vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        tabChangeView(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    ivShopFilter.setOnClickListener(view -> {
      showRecommendFilterDialog();
    });
  }

  private void removeAppBarLayoutShadow() {
    // View outline providers exist from API 21. A null provider on the app bar drops its elevation
    // shadow.
    if (Build.VERSION.SDK_INT >= 21) {
      appBarLayout.setOutlineProvider(null);
      coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);
    }
  }

  /**
   * The big/small card toggle belongs to recommended shops, so it shows only on tab 0.
   */
  private void tabChangeView(int position) {
    if (position == 0) {
      relBigSmall.setVisibility(View.VISIBLE);
    } else {
      relBigSmall.setVisibility(View.GONE);
    }
  }

  /**
   * Serves fragments and titles from the lists built in onCreate. FragmentPagerAdapter tags each
   * page "android:switcher:<pager id>:<position>", which is how onCreate finds existing tab
   * fragments after recreation.
   */
  private class MyPagerAdapter extends FragmentPagerAdapter {

    public MyPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mTitles[position];
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments.get(position);
    }
  }

  private void showRecommendFilterDialog() {
    new ShopFilterDialog(mActivity, mShopDialogListener).show();
  }

  /**
   * Both presenters reset their paging offset before taking the new sort, so each list reloads
   * from the first page instead of appending to old results.
   */
  private void loadShopByFilter(ShopEntity.ShopFilterOptions shopFilterOptions) {
//Clear recommended shop
    mRecommendShopsPresenter.clearOffset();
    mRecommendShopsPresenter.setSort(shopFilterOptions.getFilterOption());
    mRecommendShopsPresenter.loadShops();

//Clear Food Finding
    mFindGoodFoodsPresenter.clearOffset();
    mFindGoodFoodsPresenter.setSort(shopFilterOptions.getFilterOption());
    mFindGoodFoodsPresenter.loadProductList();
  }

  //initialize the card size toggle from the saved preference
private void initRecommendsViewBigOrSmall(){
    // The visible icon shows the mode a tap switches to. A saved "small_card" shows the big icon,
    // and any other value, including none, shows the small icon.
    String cardSetting = StringBuilderUntil.checkNullString(mRecommendShopsPresenter.readCardPreferenceSetting());

    switch (cardSetting){
      case "small_card":
        ivShopBigPic.setVisibility(View.VISIBLE);
        ivShopSmallPic.setVisibility(View.GONE);
        break;
      default:
        ivShopBigPic.setVisibility(View.GONE);
        ivShopSmallPic.setVisibility(View.VISIBLE);
        break;
    }

    // Tapping the big icon switches the list to large cards, saves "large_card" and swaps the
    // icons; the small icon does the reverse with "small_card".
    ivShopBigPic.setOnClickListener(view -> {
      ivShopBigPic.setVisibility(View.GONE);
      ivShopSmallPic.setVisibility(View.VISIBLE);
      mRecommendShopsFragment.switchBigCard();
      mRecommendShopsFragment.saveCarPreferenceSetting("large_card");
    });

    ivShopSmallPic.setOnClickListener(view -> {
      ivShopBigPic.setVisibility(View.VISIBLE);
      ivShopSmallPic.setVisibility(View.GONE);
      mRecommendShopsFragment.switchSmallCard();
      mRecommendShopsFragment.saveCarPreferenceSetting("small_card");
    });
}

  private void showGoogleMap() {
    if (mActivity == null) {
      return;
    }
    Intent intent = new Intent(mActivity, GoogleMapPointsActivity.class);
    // Opens the map screen centred on the nearest area id kept in preferences.
    intent.putExtra(GoogleMapPointsFragment.AREA_ID, PreferenceEntity.getNearAreaId());
    startActivity(intent);
    intentAnimationrtl();
  }

  @Override
  public void showRewardDialog(GetAvailableOrderResponse response, int availableOrder,
      int orderIndex) {
    // Nothing is shown unless the response has a non-empty order id and driver info.
    if (response == null) {
      return;
    }
    final String orderId = response.getOrder_id();
    if (TextUtils.isEmpty(orderId)) {
      return;
    }
    final DriverInfoBean driverInfo = response.getDriver_info();
    if (driverInfo == null) {
      return;
    }
    animateToggle();
    // Each tap builds the shop summary, copies the grand total onto the driver info and opens a
    // new reward dialog with the stored rating tags. The button is then hidden until the next
    // animateToggle.
    imgRewardDriver.setOnClickListener(v -> {
      final RewardDriverShopEntity rewardDriverShopEntity = new RewardDriverShopEntity();
      rewardDriverShopEntity.setOrder_time(response.getOrder_time());
      rewardDriverShopEntity.setShop_name(response.getShop_name());
      rewardDriverShopEntity.setShop_thumb(response.getShop_thumb());
      driverInfo.setOrderGrandTotal(response.getGrand_total());
      rewardDialog = new RewardDriverDialog(mActivity, driverInfo, rewardDriverShopEntity, mTags,
          orderIndex, rewardDialogListener);
      rewardDialog.show();
      imgRewardDriver.setVisibility(View.GONE);
    });
  }

  @Override
  public void rewardDriverToPay() {
    // Acts only after a reward was confirmed. The order id comes from the presenter and the tip is
    // sent as a float extra.
    if (rewardDriver != null) {
      float tip = rewardDriver.getTipPrice();
      Intent intent = new Intent(mActivity, RewardDriverPayActivity.class);
      intent.putExtra("order_id", mPresenter.getmOrderId());
      intent.putExtra("tip_price", tip);
      startActivity(intent);
      intentAnimationrtl();
    }
  }

  @Subscribe
  public void checkLastOrder(String isTurn) {
    if (mActivity == null) {
      return;
    }
    // Reloads the user through the presenter on "home_check_last_order"; resetCheckLastOrder below
    // does the same kind of filtering for "home_reset_check_last_order".
    if (isTurn.equals("home_check_last_order")) {
      if (mPresenter != null) {
        mPresenter.loadUser();
      }
    }
  }

  @Subscribe
  public void resetCheckLastOrder(String isTurn) {
    if (mActivity == null) {
      return;
    }
    if (isTurn.equals("home_reset_check_last_order")) {
      if (mPresenter != null) {
        mPresenter.resetCheckLastOrder();
      }
    }
  }
}
