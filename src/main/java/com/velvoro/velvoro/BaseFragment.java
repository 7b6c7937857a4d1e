package com.velvoro.velvoro;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chenenyu.router.Router;
import com.velvoro.velvoro.food.alipay.MyAlipayActivity;
import com.velvoro.velvoro.food.alipay.MyAlipayFragment;
import com.velvoro.velvoro.food.common.AppComponent;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.GooglePlaceEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.ProductRepository;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.velvoro.velvoro.food.expressshops.ExpressOrderShopsActivity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointActivity;
import com.velvoro.velvoro.food.grouporderpoint.GroupOrderPointFragment;
import com.velvoro.velvoro.food.invitecode.InviteCodeActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewFragment;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsActivity;
import com.velvoro.velvoro.food.segmentshops.SegmentShopsFragment;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.utils.IdentityUtil;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.velvoro.velvoro.food.utils.ToastMgr;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.LoadingDialog;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.velvoro.velvoro.ride.user.RideUserActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hwangjr.rxbus.RxBus;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;
import com.stripe.android.model.WeChat;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Subscription;

/**
 * Base for every screen fragment. The layout of getLayoutId() is inflated and bound in onCreate,
 * so views can be used from onCreate on; onCreateView hands that same view to the host. The
 * presenter is given through setPresenter and is subscribed while the fragment is resumed.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView<P> {

    private static final String TAG = "BaseFragment";

    /** Must match the id AppModule registers the WeChat API with. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    private static final String STATEMENT_DESCRIPTOR = "Velvoro";

    /** ExpressOrderFragment reads 105 as the Alipay screen's result. */
    private static final int REQUEST_ALIPAY = 105;

    /** UserFragment hands the result of this request to its presenter. */
    private static final int REQUEST_GOOGLE_SIGN_IN = 9001;

    /** This shop id is the credits mall, which has its own screen. */
    private static final int GIFT_SHOP_ID = 12978;

    private static final String TOKEN_SALT = "TOKEN_SALT_PLACEHOLDER";

    /** RxBus message on which the fragments' getLongUrl handlers ask their presenter. */
    private static final String LONG_URL_EVENT = "long_url";

    /** Hosts of the app's own links, and of its short links that the server expands. */
    private static final String[] APP_HOSTS = {"app-host.example", "velvoro.com", "shop.example"};
    private static final String[] SHORT_LINK_HOSTS = {"velvoro.page.link"};

    private static final Set<String> APP_LINK_PATHS = new HashSet<>(Arrays.asList("/shop", "/order",
            "/login", "/creditsmall", "/appinvite", "/shopcategory", "/express_order",
            "/group_order_shops", "/event_package"));

    /**
     * The short link waiting to be expanded. Shared by every fragment: each registered fragment
     * with a getLongUrl handler asks its own presenter for this same link.
     */
    protected static String mShortUrl;

    /** The first answer is routed by the fragment that asked, or by any if that one is gone. */
    private static WeakReference<BaseFragment<?>> sShortUrlRequester;
    private static boolean sShortUrlPending;

    /** Stands in for a missing notice listener; the notice still closes on either button. */
    private static final GlobalNoticeDialog.NoticeDialogListener DISMISS_ONLY =
            new GlobalNoticeDialog.NoticeDialogListener() {
                @Override
                public void onRedirect(String url) {
                }

                @Override
                public void onRedirect() {
                }
            };

    protected Activity mActivity;

    protected P mPresenter;

    protected BaseQuickAdapter<?, ?> mAdapter;

    protected IWXAPI mWXApi;

    protected Stripe mStripe;

    protected GoogleSignInClient mGoogleSignInClient;

    protected ImageView mLoadingView;

    protected String mLanguage;

    private View mRootView;

    private Unbinder mUnbinder;

    private View mContentView;

    private boolean mContentHiddenByIndicator;

    private LoadingDialog mLoadingDialog;

    private GlobalNoticeDialog mNoticeDialog;

    private TextView mNoDataView;

    private BaseQuickAdapter<?, ?> mNoDataAdapter;

    private Subscription mPlacesSubscription;

    private boolean mIsHiden;

    private int mParseId;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A FrameLayout stands in for the container so the root keeps its layout_width/height.
        mRootView = getLayoutInflater().inflate(getLayoutId(), new FrameLayout(requireContext()), false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        try {
            GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), options);
        } catch (RuntimeException e) {
            // Google sign-in is a Play services feature; without it the client stays null.
            Log.w(TAG, "Google sign-in is not available", e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view outlives onDestroyView, so a re-created view is the same one, detached first.
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    @Override
    public void onPause() {
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideLoading();
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            mNoticeDialog.dismiss();
        }
        if (mPlacesSubscription != null) {
            mPlacesSubscription.unsubscribe();
        }
        if (sShortUrlRequester != null && sShortUrlRequester.get() == this) {
            sShortUrlRequester = null;
        }
        unRegisterRxBus();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    // ------------------------------------------------------------------ BaseView

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /**
     * Shows the loading image given to initLoadingIndicator in place of its content. Nothing shows
     * while the content's own pull-to-refresh spinner runs, or when no indicator was set up.
     */
    @Override
    public void showLoadingIndicator() {
        if (mLoadingView == null) {
            return;
        }
        if (mContentView instanceof SwipeRefreshLayout && ((SwipeRefreshLayout) mContentView).isRefreshing()) {
            return;
        }
        mLoadingView.setVisibility(View.VISIBLE);
        Drawable drawable = mLoadingView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        } else if (mLoadingView.getAnimation() == null) {
            RotateAnimation rotate = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            mLoadingView.startAnimation(rotate);
        }
        if (mContentView != null && mContentView.getVisibility() == View.VISIBLE) {
            mContentView.setVisibility(View.INVISIBLE);
            mContentHiddenByIndicator = true;
        }
    }

    /**
     * Hides the loading image. The content comes back only if showLoadingIndicator hid it and
     * nothing has changed its visibility since, so a login view shown meanwhile stays.
     */
    @Override
    public void hideLoadingIndicator() {
        if (mLoadingView == null) {
            return;
        }
        Drawable drawable = mLoadingView.getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        mLoadingView.clearAnimation();
        mLoadingView.setVisibility(View.GONE);
        if (mContentView != null && mContentHiddenByIndicator
                && mContentView.getVisibility() == View.INVISIBLE) {
            mContentView.setVisibility(View.VISIBLE);
        }
        mContentHiddenByIndicator = false;
    }

    /**
     * Uses the layout's own tv_no_data view when it has one; otherwise a line of text is added
     * once as the footer of mAdapter.
     */
    @Override
    public void showNoDataView() {
        setNoDataVisible(true);
    }

    @Override
    public void hideNoDataView() {
        setNoDataVisible(false);
    }

    private void setNoDataVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        View own = mRootView == null ? null : mRootView.findViewById(R.id.tv_no_data);
        if (own != null) {
            own.setVisibility(visibility);
            return;
        }
        if (mAdapter == null || mActivity == null) {
            return;
        }
        if (mNoDataView == null || mNoDataAdapter != mAdapter) {
            if (!visible) {
                return;
            }
            mNoDataView = new TextView(mActivity);
            mNoDataView.setText(R.string.tostMessage_no_relevant_info);
            mNoDataView.setGravity(Gravity.CENTER);
            int padding = Math.round(48 * getResourcesbyView().getDisplayMetrics().density);
            mNoDataView.setPadding(0, padding, 0, padding);
            mNoDataView.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkGrey));
            mAdapter.addFooterView(mNoDataView);
            mNoDataAdapter = mAdapter;
        }
        mNoDataView.setVisibility(visibility);
    }

    @Override
    public void showToastMessage(String message) {
        ToastMgr.show(message);
    }

    @Override
    public void showToastMessage(int messageId) {
        ToastMgr.show(messageId);
    }

    @Override
    public void showLog(String log) {
        Log.d(getClass().getSimpleName(), String.valueOf(log));
    }

    @Override
    public void showLoading(String strMessage) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity, strMessage);
        } else {
            mLoadingDialog.setMessage(strMessage);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void showLoading() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mActivity);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public Context getViewContext() {
        return mActivity;
    }

    @Override
    public Resources getResourcesbyView() {
        return mActivity != null ? mActivity.getResources() : getResources();
    }

    // ------------------------------------------------------------------ screen state

    /**
     * loadingView replaces contentView while showLoadingIndicator is in effect.
     */
    public void initLoadingIndicator(ImageView loadingView, View contentView) {
        mLoadingView = loadingView;
        mContentView = contentView;
    }

    /**
     * Called by the tab hosts: true while another tab is shown. Presenters skip loading then.
     */
    public void setFragmentVisibility(boolean isHidden) {
        mIsHiden = isHidden;
    }

    public boolean isHiden() {
        return mIsHiden;
    }

    /**
     * Dark status bar icons for a light toolbar (true), light icons over a dark or coloured one.
     */
    public void setDarkMode(boolean isDark) {
        if (mActivity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = mActivity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Sets mLanguage to the current language code ("cn" or "en"); subclasses lay out by it.
     */
    protected void initFragmentByLanguge() {
        mLanguage = LanguageUtil.getCurrentLanguage();
    }

    /**
     * Reads the language setting into mLanguage and applies its locale, so the screens started
     * next show that language.
     */
    public void getPreferenceLanguage() {
        mLanguage = LanguageUtil.getCurrentLanguage();
        if (mActivity == null) {
            return;
        }
        Locale locale;
        switch (mLanguage) {
            case "cn":
                locale = Locale.CHINESE;
                break;
            case "en":
                locale = Locale.ENGLISH;
                break;
            default:
                return;
        }
        applyLocale(mActivity.getResources(), locale);
        applyLocale(mActivity.getApplicationContext().getResources(), locale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void registerRxBus() {
        // Registering twice throws; the first registration stays in effect.
        try {
            RxBus.get().register(this);
        } catch (Exception e) {
        }
    }

    public void unRegisterRxBus() {
        try {
            RxBus.get().unregister(this);
        } catch (Exception e) {
        }
    }

    public void hideKeyboard(View view) {
        if (mActivity == null) {
            return;
        }
        View target = view != null ? view : mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        if (mActivity == null || view == null) {
            return;
        }
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Single line, so the keyboard shows imeAction and sends it to the editor action listener.
     */
    public void initEditText(EditText editText, int imeAction) {
        if (editText == null) {
            return;
        }
        editText.setSingleLine(true);
        editText.setImeOptions(imeAction);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
    }

    // ------------------------------------------------------------------ transitions

    public void intentAnimationrtl() {
        if (mActivity != null) {
            mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    public void intentAnimationbtt() {
        if (mActivity != null) {
            mActivity.overridePendingTransition(R.anim.slide_in_top_half, 0);
        }
    }

    /**
     * Closes the screen sliding it out to the right, the reverse of intentAnimationrtl.
     */
    public void sideDismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
        mActivity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * Closes the screen sliding it down, as BaseAppActivity.bottomDismissActivity does.
     */
    public void bottomDismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
        mActivity.overridePendingTransition(R.anim.slide_in_top_half, R.anim.slide_out_bottom);
    }

    // ------------------------------------------------------------------ navigation

    public void showUserActivity() {
        if (mActivity == null) {
            return;
        }
        startActivity(new Intent(mActivity, UserActivity.class));
        intentAnimationbtt();
    }

    public void showRideUserActivity() {
        if (mActivity == null) {
            return;
        }
        startActivity(new Intent(mActivity, RideUserActivity.class));
        intentAnimationbtt();
    }

    /**
     * The credits-mall shop opens the gift products instead of a shop page.
     */
    public void showShop(int shopId) {
        if (shopId == GIFT_SHOP_ID) {
            showGiftShop();
        } else {
            startShopDetail(shopId, 0);
        }
    }

    public void showShop(ShopEntity shop) {
        if (shop != null) {
            showShop(shop.getShopId());
        }
    }

    public void showShopDetailActivity(int shopId) {
        startShopDetail(shopId, 0);
    }

    private void startShopDetail(int shopId, int productId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ShopDetailActivity.class);
        intent.putExtra("SHOP_ID", shopId);
        if (productId != 0) {
            intent.putExtra("product_id", productId);
        }
        startActivity(intent);
        intentAnimationrtl();
    }

    public void showGiftShop() {
        showGiftProductsActivity();
    }

    public void showGiftProductsActivity() {
        if (mActivity == null) {
            return;
        }
        startActivity(new Intent(mActivity, GiftProductsActivity.class));
        intentAnimationrtl();
    }

    public void showOrderDetailActivity(int orderId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
        intent.putExtra(OrderDetailNewFragment.ARGUMENT_ORDER_ID, orderId);
        startActivity(intent);
        intentAnimationrtl();
    }

    protected void showExpressOrderActivity(int expressId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ExpressOrderActivity.class);
        intent.putExtra("express_id", expressId);
        startActivity(intent);
        intentAnimationrtl();
    }

    public void showExpressOrderActivity(int expressId, int orderId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ExpressOrderActivity.class);
        intent.putExtra("express_id", expressId);
        intent.putExtra("order_id", orderId);
        startActivity(intent);
        intentAnimationrtl();
    }

    /**
     * An event package's link (its id). Only the scanner redeems a package; elsewhere the link
     * opens nothing.
     */
    protected void verifyEventPackage(int packageId) {
    }

    /**
     * The express orders open in the city.
     */
    public void showExpressOrdersActivity(int cityId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, ExpressOrderShopsActivity.class);
        intent.putExtra("city_id", cityId);
        startActivity(intent);
        intentAnimationrtl();
    }

    public void showGroupOrderPointActivity(int cityId, String title) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, GroupOrderPointActivity.class);
        intent.putExtra(GroupOrderPointFragment.CITY_ID, cityId);
        intent.putExtra(GroupOrderPointFragment.TITLE, title);
        startActivity(intent);
        intentAnimationrtl();
    }

    /**
     * Shops of one category. Without a title the shop list loads the category for cityId.
     */
    public void showCategories(int shopType, String title, int cityId) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);
        intent.putExtra(SegmentShopsFragment.PAGETYPE, SegmentShopsFragment.TYPE);
        intent.putExtra(SegmentShopsFragment.SHOP_TYPE, shopType);
        intent.putExtra(SegmentShopsFragment.PAGE_TITLE, title);
        intent.putExtra(SegmentShopsFragment.ARGUMENT_CITY_ID, cityId);
        startActivity(intent);
        intentAnimationrtl();
    }

    /**
     * The shops whose ids are listed, comma separated.
     */
    public void showSegmentShops(String shopIds, String title) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, SegmentShopsActivity.class);
        intent.putExtra(SegmentShopsFragment.PAGETYPE, SegmentShopsFragment.CUSTOM_SHOP_LIST);
        intent.putExtra(SegmentShopsFragment.SHOP_IDS, shopIds);
        intent.putExtra(SegmentShopsFragment.PAGE_TITLE, title);
        startActivity(intent);
        intentAnimationrtl();
    }

    public void showWebViewActivity(String url) {
        if (mActivity == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        intentAnimationrtl();
    }

    /**
     * Shows a notice with one confirm button, plus cancel when isShowCancel. A non-empty url is
     * handed to listener.onRedirect(url) on confirm, otherwise onRedirect() is called. The dialog
     * argument is the caller's previous notice, dismissed if still showing.
     */
    public void showGlobalNotificationDialog(String title, String content, String url,
                                             GlobalNoticeDialog dialog,
                                             @Nullable GlobalNoticeDialog.NoticeDialogListener listener,
                                             boolean isShowCancel) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (mNoticeDialog != null && mNoticeDialog.isShowing()) {
            mNoticeDialog.dismiss();
        }
        mNoticeDialog = new GlobalNoticeDialog(mActivity, title, content, url,
                listener != null ? listener : DISMISS_ONLY, isShowCancel);
        mNoticeDialog.show();
    }

    // ------------------------------------------------------------------ links

    /**
     * Opens a link: the app's own links (shop, order, login, credits mall, invite, category, shop
     * list, express and group orders, event package) open their screens, a url registered with
     * the Router opens its activity, any other web link opens in the web view.
     */
    public void parseActionUrl(String url) {
        routeUrl(url, false);
    }

    /**
     * The long url the server gave for a short link passed to checkShortUrl. Only one of the
     * fragments that asked the server opens it, preferably the one that called checkShortUrl.
     */
    public void parseActionUrl(String longUrl, String source) {
        BaseFragment<?> requester = sShortUrlRequester == null ? null : sShortUrlRequester.get();
        if (requester != null && requester != this && requester.mActivity != null) {
            return;
        }
        if (!sShortUrlPending) {
            return;
        }
        sShortUrlPending = false;
        sShortUrlRequester = null;
        Log.d(TAG, source + " link: " + longUrl);
        // The server's own answer, so an express order link needs no token.
        routeUrl(longUrl, true);
    }

    /**
     * The id in the last app link opened.
     */
    public int getmParseId() {
        return mParseId;
    }

    /**
     * A short link (or an app link with no query and an unknown path) is expanded by the
     * presenter, through the fragment's getLongUrl handler on RxBus; its answer comes back to
     * parseActionUrl(String, String). Any other url is opened at once. orgUrl stands in for an
     * empty url. The link stored by the splash or getDynamicLink is consumed here.
     */
    protected void checkShortUrl(String url, String source, String orgUrl) {
        Uri stored = PreferenceEntity.getShortUrl();
        if (stored != null && stored.toString().equals(url)) {
            PreferenceEntity.setShortUrl(null);
        }
        String link = TextUtils.isEmpty(url) ? orgUrl : url;
        if (mActivity == null || TextUtils.isEmpty(link)) {
            return;
        }
        link = withScheme(link);
        if (!isShortLink(link)) {
            routeUrl(link, false);
            return;
        }
        Log.d(TAG, "Expanding " + source + " link " + link);
        mShortUrl = link;
        sShortUrlRequester = new WeakReference<>(this);
        sShortUrlPending = true;
        registerRxBus();
        RxBus.get().post(LONG_URL_EVENT);
    }

    private boolean isShortLink(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        if (matchesHost(host, SHORT_LINK_HOSTS)) {
            return true;
        }
        String path = normalizedPath(uri);
        return matchesHost(host, APP_HOSTS) && uri.getQuery() == null && !path.isEmpty()
                && !APP_LINK_PATHS.contains(path) && !hasRoute(url);
    }

    private void routeUrl(String url, boolean trusted) {
        if (mActivity == null || TextUtils.isEmpty(url)) {
            return;
        }
        url = withScheme(url);
        try {
            Uri uri = Uri.parse(url);
            if (uri.isHierarchical() && openAppLink(uri, trusted)) {
                return;
            }
            if (hasRoute(url)) {
                Router.build(url).go(this);
                return;
            }
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                showWebViewActivity(url);
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (intent.resolveActivity(mActivity.getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (RuntimeException e) {
            // A malformed link opens nothing rather than crashing the screen.
            Log.d(TAG, "Cannot open " + url, e);
        }
    }

    /**
     * Returns true when the url is one of the app's own links, whether or not a screen opened
     * (a link without its id opens nothing).
     */
    private boolean openAppLink(Uri uri, boolean trusted) {
        String path = normalizedPath(uri);
        if (uri.getHost() != null && matchesHost(uri.getHost(), APP_HOSTS) && path.endsWith("/shoplist")) {
            String shopIds = firstParameter(uri, "shop_ids", "ids", "id");
            if (!TextUtils.isEmpty(shopIds)) {
                showSegmentShops(shopIds, uri.getQueryParameter("title"));
            }
            return true;
        }
        if (uri.getHost() == null || !matchesHost(uri.getHost(), APP_HOSTS) || !APP_LINK_PATHS.contains(path)) {
            return false;
        }
        int id = intParameter(uri, "id");
        mParseId = id;
        switch (path) {
            case "/shop":
                if (id == GIFT_SHOP_ID) {
                    showGiftShop();
                } else if (id != 0) {
                    startShopDetail(id, intParameter(uri, "product"));
                }
                break;
            case "/order":
                if (id != 0) {
                    showOrderDetailActivity(id);
                }
                break;
            case "/login":
                showUserActivity();
                break;
            case "/creditsmall":
                showGiftProductsActivity();
                break;
            case "/appinvite":
                startActivity(new Intent(mActivity, InviteCodeActivity.class));
                intentAnimationrtl();
                break;
            case "/shopcategory":
                if (id != 0) {
                    showCategories(id, uri.getQueryParameter("title"), intParameter(uri, "city"));
                }
                break;
            case "/express_order":
                if (id == 0) {
                    showExpressOrdersActivity(cityParameter(uri));
                } else {
                    // A token must match the id; without one only the server's own links open.
                    String token = uri.getQueryParameter("token");
                    boolean valid = token != null ? verifyToken(id + TOKEN_SALT, token) : trusted;
                    if (valid) {
                        showExpressOrderActivity(id);
                    }
                }
                break;
            case "/group_order_shops":
                showGroupOrderPointActivity(cityParameter(uri), uri.getQueryParameter("title"));
                break;
            case "/event_package":
                if (id != 0) {
                    verifyEventPackage(id);
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Links found in text often lack their scheme: "www.velvoro.com/shop?id=1" becomes
     * "http://www.velvoro.com/shop?id=1".
     */
    private static String withScheme(String url) {
        String link = url.trim();
        if (Uri.parse(link).getScheme() != null) {
            return link;
        }
        int hostEnd = link.length();
        for (char separator : new char[]{'/', '?', '#'}) {
            int index = link.indexOf(separator);
            if (index >= 0 && index < hostEnd) {
                hostEnd = index;
            }
        }
        return link.substring(0, hostEnd).contains(".") ? "http://" + link : link;
    }

    private static String normalizedPath(Uri uri) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static boolean matchesHost(String host, String[] domains) {
        String lowerHost = host.toLowerCase(Locale.ROOT);
        for (String domain : domains) {
            if (lowerHost.equals(domain) || lowerHost.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    private static String firstParameter(Uri uri, String... names) {
        for (String name : names) {
            String value = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 0 when the parameter is missing or not a number.
     */
    private static int intParameter(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The link's city, else the selected city, else the city the device is in.
     */
    private static int cityParameter(Uri uri) {
        int cityId = intParameter(uri, "city");
        if (cityId == 0) {
            cityId = intParameter(uri, "city_id");
        }
        if (cityId == 0) {
            cityId = PreferenceEntity.getSelectAreaId();
        }
        if (cityId == 0) {
            cityId = PreferenceEntity.getNearAreaId();
        }
        return cityId;
    }

    /**
     * Whether the splash registered a route for the url, given whole or without its query.
     */
    private static boolean hasRoute(String url) {
        Uri uri = Uri.parse(url);
        String withoutQuery = uri.buildUpon().clearQuery().fragment(null).build().toString();
        boolean[] found = {false};
        Router.handleRouteTable(map -> found[0] = map.containsKey(url) || map.containsKey(withoutQuery));
        return found[0];
    }

    protected boolean checkValidUrl(String url) {
        if (url == null || url.equals("")) {
            return false;
        }
        return URLUtil.isValidUrl(url);
    }

    /**
     * True when token is the MD5 of source.
     */
    public boolean verifyToken(String source, String token) {
        if (source == null || TextUtils.isEmpty(token)) {
            return false;
        }
        return token.equalsIgnoreCase(IdentityUtil.md5(source));
    }

    /**
     * Stores the link the screen was opened with (the launch Intent's data) for checkShortUrl,
     * once: the data is taken off the Intent.
     */
    public void getDynamicLink() {
        if (mActivity == null) {
            return;
        }
        Intent intent = mActivity.getIntent();
        Uri link = intent == null ? null : intent.getData();
        if (link == null) {
            return;
        }
        intent.setData(null);
        PreferenceEntity.setShortUrl(link);
    }

    public void clearClipboard() {
        if (mActivity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    // ------------------------------------------------------------------ location

    /**
     * The newest last known location of the enabled providers; null without a location
     * permission or when none is known.
     */
    public Location getCusLoaction() {
        if (mActivity == null) {
            return null;
        }
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // The permission was withdrawn meanwhile.
            }
        }
        return best;
    }

    /**
     * Address suggestions for query, from the app's location repository, into whichever of
     * placeAdapter and addressAdapter is given; the drop-down of textView shows them. A new query
     * replaces the one still running. No suggestion leaves the lists empty.
     */
    public void getGooglePaces(String query,
                               @Nullable BaseQuickAdapter<GooglePlaceEntity.PlaceEntity, ?> placeAdapter,
                               @Nullable ArrayAdapter<String> addressAdapter,
                               @Nullable AutoCompleteTextView textView) {
        if (mActivity == null || TextUtils.isEmpty(query)
                || !(mActivity.getApplication() instanceof AppController)) {
            return;
        }
        AppComponent component = ((AppController) mActivity.getApplication()).getAppComponent();
        if (mPlacesSubscription != null) {
            mPlacesSubscription.unsubscribe();
        }
        mPlacesSubscription = component.getLocationRepository().getAutocompleteAddress(query)
                .subscribeOn(component.getBaseSchedulerProvider().io())
                .observeOn(component.getBaseSchedulerProvider().ui())
                .subscribe(addresses -> showPlaces(addresses, placeAdapter, addressAdapter, textView),
                        error -> showPlaces(new ArrayList<>(), placeAdapter, addressAdapter, textView));
    }

    private void showPlaces(List<String> addresses,
                            BaseQuickAdapter<GooglePlaceEntity.PlaceEntity, ?> placeAdapter,
                            ArrayAdapter<String> addressAdapter, AutoCompleteTextView textView) {
        if (mActivity == null) {
            return;
        }
        if (placeAdapter != null) {
            List<GooglePlaceEntity.PlaceEntity> places = new ArrayList<>();
            for (String address : addresses) {
                GooglePlaceEntity.PlaceEntity place = new GooglePlaceEntity.PlaceEntity();
                place.setmDescription(address);
                places.add(place);
            }
            placeAdapter.setNewData(places);
        }
        if (addressAdapter != null) {
            addressAdapter.clear();
            addressAdapter.addAll(addresses);
            addressAdapter.notifyDataSetChanged();
        }
        if (textView != null && !addresses.isEmpty() && textView.hasFocus()) {
            textView.showDropDown();
        }
    }

    // ------------------------------------------------------------------ accounts and logging

    /**
     * Registers the app with WeChat and keeps the API in mWXApi.
     */
    public void regToWx() {
        if (mActivity == null) {
            return;
        }
        mWXApi = WXAPIFactory.createWXAPI(mActivity, WECHAT_APP_ID, true);
        mWXApi.registerApp(WECHAT_APP_ID);
    }

    /**
     * Starts Google sign-in; the result comes to onActivityResult with request code 9001.
     */
    public void googleLogin() {
        if (mActivity == null) {
            return;
        }
        if (mGoogleSignInClient == null) {
            showToastMessage("Google sign in failed");
            return;
        }
        startActivityForResult(mGoogleSignInClient.getSignInIntent(), REQUEST_GOOGLE_SIGN_IN);
    }

    public void addToCartLogging(ProductEntity product) {
        if (mActivity == null || product == null) {
            return;
        }
        FacebookLogHelper.logAddedToCartEvent(mActivity, String.valueOf(product.getProductId()),
                product.getDiscountOrgRowTotal());
    }

    // ------------------------------------------------------------------ payment

    /**
     * Takes the app's Stripe client into mStripe.
     */
    public void stripePaymentInit() {
        if (mActivity == null) {
            return;
        }
        if (mActivity.getApplication() instanceof AppController) {
            mStripe = ((AppController) mActivity.getApplication()).getAppComponent().getStripe();
        } else {
            mStripe = new Stripe(mActivity.getApplicationContext(), PreferenceEntity.DEFAULT_STRIPE_KEY);
        }
    }

    public void createWeChatSource(float price, int orderId, int userId,
                                   GlobalNoticeDialog.NoticeDialogListener listener) {
        createWeChatSource(price, orderId, userId, "order", listener);
    }

    /**
     * Pays price for the order with WeChat Pay through a Stripe source, which is kept in
     * ProductRepository under orderId for the WeChat result screen to charge. sourceType is
     * "order" or "reward_driver". A failure shows the payment-failed notice with listener.
     */
    public void createWeChatSource(float price, int orderId, int userId, String sourceType,
                                   GlobalNoticeDialog.NoticeDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        PreferenceEntity.PAYMENT_WECHAT_SOURCE_TYPE = sourceType;
        if (mWXApi == null) {
            regToWx();
        }
        if (!mWXApi.isWXAppInstalled()) {
            showToastMessage(R.string.tostMessage_wechat_not_installed);
            showPaymentFailAlert(orderId, listener);
            return;
        }
        if (mStripe == null) {
            stripePaymentInit();
        }
        SourceParams params = SourceParams.createWeChatPayParams(toCents(price),
                PreferenceEntity.currencyType, WECHAT_APP_ID, STATEMENT_DESCRIPTOR);
        params.setMetaData(paymentMetaData(orderId, userId, sourceType));
        ProductRepository.addSourceParams(orderId, params);
        showLoading();
        mStripe.createSource(params, new ApiResultCallback<Source>() {
            @Override
            public void onSuccess(@NonNull Source source) {
                hideLoading();
                ProductRepository.addSource(orderId, source);
                if (mActivity == null) {
                    return;
                }
                WeChat weChat = source.getWeChat();
                if (weChat == null || !mWXApi.sendReq(toPayReq(weChat))) {
                    showPaymentFailAlert(orderId, listener);
                }
            }

            @Override
            public void onError(@NonNull Exception e) {
                Log.d(TAG, "WeChat source failed", e);
                hideLoading();
                showPaymentFailAlert(orderId, listener);
            }
        });
    }

    private static PayReq toPayReq(WeChat weChat) {
        PayReq request = new PayReq();
        request.appId = weChat.getAppId();
        request.partnerId = weChat.getPartnerId();
        request.prepayId = weChat.getPrepayId();
        request.packageValue = weChat.getPackageValue();
        request.nonceStr = weChat.getNonce();
        request.timeStamp = weChat.getTimestamp();
        request.sign = weChat.getSign();
        return request;
    }

    public void showMyAlipayActivity(float price, int orderId, int userId) {
        showMyAlipayActivity(price, orderId, userId, "order");
    }

    /**
     * Pays price for the order with Alipay, in MyAlipayActivity. sourceType is "order" or
     * "reward_driver". A failed payment returns RESULT_CANCELED for request code 105.
     */
    public void showMyAlipayActivity(float price, int orderId, int userId, String sourceType) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, MyAlipayActivity.class);
        intent.putExtra(MyAlipayFragment.SUBTOTAL, toCents(price));
        intent.putExtra(MyAlipayFragment.META_DATA, paymentMetaData(orderId, userId, sourceType));
        startActivityForResult(intent, REQUEST_ALIPAY);
    }

    /**
     * The payment-failed notice; confirming hands listener the order's url, which carries the
     * order id as "id".
     */
    public void showPaymentFailAlert(int orderId, GlobalNoticeDialog.NoticeDialogListener listener) {
        if (mActivity == null) {
            return;
        }
        showGlobalNotificationDialog(getResourcesbyView().getString(R.string.dialog_system_notice_title),
                getResourcesbyView().getString(R.string.dialog_payment_fail_content),
                "http://orders.example/?id=" + orderId, null, listener, false);
    }

    /**
     * Amount in cents, as Stripe takes it: 12.5 gives 1250.
     */
    private static long toCents(float price) {
        return new BigDecimal(Float.toString(price)).movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP).longValue();
    }

    private static HashMap<String, String> paymentMetaData(int orderId, int userId, String sourceType) {
        HashMap<String, String> metaData = new HashMap<>();
        metaData.put("order_id", String.valueOf(orderId));
        metaData.put("user_id", String.valueOf(userId));
        metaData.put("source", sourceType);
        return metaData;
    }
}
