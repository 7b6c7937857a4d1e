/*
 * Shows the detail screen for one order and routes the user's actions on it to the presenter. The
 * presenter pushes data in through the view callbacks. showOrder spreads a single OrderEntity over
 * a fixed sequence of section renderers, while the payment, express, route, review-tag and reward
 * callbacks each update their own part of the screen. These paths share mutable state: the current
 * order, the pay countdown, the measured section heights with their expand flags, the map markers
 * and route line, and the gallery carousel timer. Bound views are used from onCreate onward, the
 * map is created in onCreateView, and the presenter gets the order id in onActivityCreated before
 * review tags load.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.bvcpay.BvcPayHelper;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.DriverInfoBean;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.RedeemInfoEntity;
import com.velvoro.velvoro.food.data.ReviewDataBean;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.RewardDriverShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.orderdetail.OrderLogAdapter;
import com.velvoro.velvoro.food.orderdetailnew.map.OrderDetailNewMapActivity;
import com.velvoro.velvoro.food.payment.PaymentDialog;
import com.velvoro.velvoro.food.rewarddriver.RewardDriverPayActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.utils.BasePopupWindows;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.RouteDecode;
import com.velvoro.velvoro.food.utils.ValidatorUtils;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.PaymentMethodDialog;
import com.velvoro.velvoro.food.view.ReviewDialog;
import com.velvoro.velvoro.food.view.RewardDriverDialog;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jakewharton.rxbinding.view.RxView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

/**
 * Serves both as the contract view and as the map-ready callback; the map handed to onMapReady is
 * kept in googleMap and used by the marker and route methods.
 */
public class OrderDetailNewFragment extends BaseFragment<OrderDetailNewContract.Presenter>
        implements OrderDetailNewContract.View, OnMapReadyCallback {
    /**
     * Intent extra keys: ORDER_ID is read from the host activity's intent, while ORDER_ENTITY and
     * USER_AVATAR are written when opening the map activity.
     */
    public static final String ARGUMENT_USER_AVATAR = "USER_AVATAR";
    public static final String ARGUMENT_ORDER_ID = "ORDER_ID";
    public static final String ARGUMENT_ORDER_ENTITY = "ORDER_ENTITY";

    /**
     * Latest order from showOrder. Click handlers and dialogs read it at click time, so it is null
     * until the first order has been rendered.
     */
    private OrderEntity mCurOrder;
    /**
     * Order id from the launching intent, 0 when the extra is absent; used for payment, express,
     * reward and mini-program requests.
     */
    private int mOrderID;
    private PaymentDialog mPaymentDialog;
    /**
     * Seconds left to pay, seeded from the order in showOrderStatus and decremented once per
     * countdown tick.
     */
    private long waitPayTime;
    /**
     * Review tags from the presenter, passed to the review and reward dialogs; null until
     * setRatingTags has been called.
     */
    private RatingTagsEntity mTags;
    // 订单列表
    private OrderLogAdapter mLogAdapter;
    private CopyShopAddressPopupWindow copyShopAddressPopupWindow;
    private BvcPayHelper bvcPayHelper;
    private PaymentMethodDialog mPaymentMethodDialog;
    private ReviewDialog mReviewDialog;
    /**
     * Full disclaimer height measured after the first layout pass; it is the target height of the
     * disclaimer open animation.
     */
    private int disclaimerHeight;

    /**
     * Recreated on each tap of the cancel button and dismissed in onDestroy if still showing.
     */
    GlobalNoticeDialog cancelOrderDialog;
    private TextView txtCancelOrder;

    private BasePopupWindow serviceAlertDialog;
    private TextView serviceFeeAlert;
    private String serviceFeeDesc;

    private BasePopupWindow membershipAlertDialog;
    private TextView membershipAlert;

    /**
     * Carousel timer started by loadOrderInfoNew; cancelled in stopRefresh and onDestroy.
     */
    private Timer timer;
    private boolean isOrderFinish;

    // 小程序页面路径
    private String WXPath;

    /**
     * Holds the last non-empty avatar from setUserAvatarToMap and is forwarded to the map activity
     * only when set.
     */
    private String userAvatar = null;

    public static OrderDetailNewFragment newInstance() {
        return new OrderDetailNewFragment();
    }

    @BindView(R.id.gallery)
    Gallery gallery;

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.parent)
    LinearLayout ll_parent;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.lin_express_qrcode)
    CardView linExpressQRCode;

    @BindView(R.id.txt_qr_time)
    TextView mExpireTime;

    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;

    @BindView(R.id.img_qr_code)
    ImageView imgQRCode;

    @BindView(R.id.fl_gift)
    LinearLayout flGift;

    @BindView(R.id.fl_discount)
    LinearLayout flDiscount;

    // 外卖信息Cardview
    @BindView(R.id.lin_delivery_info)
    CardView linDeliveryInfo;

    @BindView(R.id.recycler_product_list)
    RecyclerView recyclerProductList;

    // 等待支付tips
    @BindView(R.id.lin_wait_pay)
    CardView linWaitPay;

    @BindView(R.id.txt_wait_pay_hint)
    TextView txtWaitPayHint;

    // 等待支付剩余时间
    @BindView(R.id.txt_wait_pay_time)
    TextView txtWaitPayTime;

    // 支付按钮
    @BindView(R.id.txt_goto_pay)
    TextView txtGotoPay;

    // 商店信息Cardview
    @BindView(R.id.lin_shop_info)
    CardView linShopInfo;

    //地址Again
    @BindView(R.id.txt_again)
    TextView txtAgain;

    //地址发票
    @BindView(R.id.txt_order_detail_nav_invoice)
    TextView txtOrderDetailNavInvoice;

    //商店评价
    @BindView(R.id.txt_order_detail_nav_comment)
    TextView txtOrderDetailNavComment;

    @BindView(R.id.txt_order_detail_nav_comment_complete)
    TextView txtOrderDetailNavCommentComplete;

    //商店Again
    @BindView(R.id.txt_order_detail_nav_again)
    TextView txtOrderDetailNavAgain;

    // 快递订单
    @BindView(R.id.linOut_express_order)
    LinearLayout linOutExpressOrder;

    // 外卖地址
    @BindView(R.id.txt_delivery_address)
    TextView txtDeliveryAddress;

    // 订单数据
    @BindView(R.id.txt_order_id)
    TextView txtOrderId;

    @BindView(R.id.txt_order_time)
    TextView txtOrderTime;

    @BindView(R.id.txt_order_payment)
    TextView txtOrderPayment;

    @BindView(R.id.txt_order_pay_status)
    TextView txtOrderPayStatus;


    //   订单状态
    @BindView(R.id.txt_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.txt_order_disclaimer)
    TextView txtOrderDisclaimer;

    @BindView(R.id.linOut_disclaimer)
    LinearLayout linOutDisclaimer;

    @BindView(R.id.txt_got_it)
    TextView txtGotIt;

    // 商店信息
    @BindView(R.id.txt_shop_title)
    TextView txtShopTitle;

    @BindView(R.id.tv_order_des_title)
    TextView tvOrderDesTitle;

    @BindView(R.id.tv_order_des_content)
    TextView tvOrderDesContent;

    @BindView(R.id.tv_show_all)
    TextView tvShowAll;

    @BindView(R.id.txt_shop_phone_number)
    TextView tvShopNum;

    @BindView(R.id.txt_shop_address)
    TextView tvShopAddr;

    @BindView(R.id.txt_shop_hours)
    TextView tvShopHours;

    @BindView(R.id.txt_delivery_type)
    TextView txtDeliveryType;

    // 快递订单View
    @BindView(R.id.lin_express_header)
    CardView lineExpressHeader;

    // 多个Coupons
    @BindView(R.id.recycler_coupons)
    RecyclerView recyclerCoupons;

    // 最下面的button
    @BindView(R.id.txt_finish_order)
    TextView tvFinishOrder;
    @BindView(R.id.iv_wechat_customer_service)
    FrameLayout ivWechatCustomerService;


    // 优惠券View
    @BindView(R.id.line_coupon)
    View lineCoupon;

    // 地图View
    @BindView(R.id.mv_map)
    CustomMapView mapView;

    //底部是否完成Banner
    @BindView(R.id.lin_order_done_nav)
    CardView linOrderDoneNav;

    @BindView(R.id.txt_delivery_note)
    TextView txtDeliveryNote;

    @BindView(R.id.org_items_fee)
    TextView orgItemsFee;

    @BindView(R.id.tv_items_fee)
    TextView tvItemsFee;

    //运费相关
    @BindView(R.id.lin_shipping_fee)
    LinearLayout linShippingFee;
    @BindView(R.id.tv_item_fee_label)
    TextView tvItemFeeLabel;
    @BindView(R.id.tv_org_shipping_fee)
    TextView tvOrgShippingFee;
    @BindView(R.id.tv_shipping_fee)
    TextView tvShippingFee;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.iv_shipping_fee_q)
    ImageView ivShippingFeeQ;
    @BindView(R.id.tv_shipping_fee_label)
    TextView tvShippingFeeLabel;


    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.tv_payment_fee_lable)
    TextView tvPaymentFeeLable;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.txt_membership_fee)
    TextView txtMembershipFee;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.tv_summary_total_price)
    TextView tvSummaryTotalPrice;

    @BindView(R.id.cv_driver)
    CardView cvDriver;

    @BindView(R.id.img_driver_avatar)
    ImageView imgDriverAvatar;

    @BindView(R.id.txt_driver_nickName)
    TextView txtDriverNickName;

    @BindView(R.id.txt_driver_temperature)
    TextView txtDriverTemperature;

    @BindView(R.id.txt_driver_subTitle)
    TextView txtDriverSubTitle;

    @BindView(R.id.tfl_key_tags_service)
    TagFlowLayout tflKeyTagsService;

    @BindView(R.id.tfl_key_tags_shop)
    TagFlowLayout tflKeyTagsShop;

    @BindView(R.id.txt_delivery_time)
    TextView txtDeliveryTime;

    @BindView(R.id.txt_delivery_map)
    TextView txtDeliveryMap;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;



    /**
     * These steps touch bound views, so the views must already be bound when onCreate runs. The
     * payment dialog, BvcPay helper and address popup created here are used without null checks by
     * later handlers and by onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        getValueByIntent();
        initViews();
        initEvents();
        stripePaymentInit();

        initBvcPay();
        initCopyShopAddressPopupWindow();
    }

    /**
     * Casts the host to OrderDetailNewActivity to install the toolbar, so this fragment only works
     * inside that activity. The action bar title is turned off because the toolbar carries its own
     * title text view.
     */
    private void showActionBar() {
        tvTitle.setText(R.string.order_detail_title);

        flNavigation.setOnClickListener(v -> dismissActivity());

        // The customer service button goes through intentToService, which picks WeChat or a web
        // page.
        ivWechatCustomerService.setVisibility(View.VISIBLE);
        ivWechatCustomerService.setOnClickListener(view -> {
            intentToService();
        });

        ((OrderDetailNewActivity) mActivity).setSupportActionBar(tb);
        flNavigation.setOnClickListener(v -> dismissActivity());
        ActionBar actionBar = ((OrderDetailNewActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Forwards the saved state to the MapView, which must receive onCreate before any of its other
     * lifecycle calls, and starts the asynchronous map request.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        creactMapView(savedInstanceState);

        return super.onCreateView(inflater, container, savedInstanceState);

    }

    /**
     * Hands the intent's order id to the presenter before asking for review tags, so the tag
     * request and later presenter work refer to this order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.setmOrderId(mOrderID);
            mPresenter.loadReviewTags();
        }
    }

    private void getValueByIntent() {
        mOrderID = mActivity.getIntent().getIntExtra(ARGUMENT_ORDER_ID, 0);
    }

    private void initViews() {
        // Measures the disclaimer only after layout, when getHeight returns a real value. It then
        // collapses the view to height 0 and makes it visible, so animateToggleDisclaimer can grow
        // it back to the stored height.
        linOutDisclaimer.post(new Runnable() {
            @Override
            public void run() {
                disclaimerHeight = linOutDisclaimer.getHeight();
                ViewGroup.LayoutParams layoutParams = linOutDisclaimer.getLayoutParams();
                layoutParams.height = 0;
                linOutDisclaimer.setLayoutParams(layoutParams);
                linOutDisclaimer.setVisibility(View.VISIBLE);
            }
        });

        initProductListRecyclerView();
        initCouponListRecyclerView();
        initServiceFeeDialog();
        initMembershipAlertDialog();

        initPaymentDialog();

    }

    /**
     * Splits waitPayTime seconds into days, hours, minutes and seconds, but only minutes and
     * seconds reach the text. For 125 seconds this gives 2 minutes and 5 seconds; for 3725 seconds
     * hours is 1, minutes 2 and seconds 5, and the hour does not appear.
     */
    private void showCountdownView() {
        long days = waitPayTime / (60 * 60 * 24);
        long hours = waitPayTime / (60 * 60) - (days * 24);
        long mins = waitPayTime / 60 - (days * 24 * 60) - (hours * 60);
        long seconds = waitPayTime - (days * 24 * 60 * 60) - (hours * 60 * 60) - (mins * 60);
        String strTime = "";
        // Minutes are left out when they are zero, so 45 seconds renders as the seconds part
        // alone.
        if (mins != 0) strTime += mins + getResources().getString(R.string.order_detail_cancel_time_hint_min) + " ";
        strTime += seconds + getResources().getString(R.string.order_detail_cancel_time_hint_seconds);
        txtWaitPayTime.setText(String.format(getResources().getString(R.string.order_detail_cancel_time_hint), strTime));
    }

    /**
     * 初始化购物车商品列表RecyclerView
     */
    private OrderProductItemsAdapter orderProductItemsAdapter;

    private void initProductListRecyclerView() {
        recyclerProductList.setLayoutManager(new LinearLayoutManager(mActivity));
        orderProductItemsAdapter = new OrderProductItemsAdapter();
        recyclerProductList.setAdapter(orderProductItemsAdapter);
    }

    /**
     * 初始化优惠券列表RecyclerView
     */
    private OrderCouponItemsAdapter orderCouponItemsAdapter;

    private void initCouponListRecyclerView() {
        recyclerCoupons.setLayoutManager(new LinearLayoutManager(mActivity));
        orderCouponItemsAdapter = new OrderCouponItemsAdapter();
        recyclerCoupons.setAdapter(orderCouponItemsAdapter);
    }

    /**
     * getMapAsync delivers the map later through onMapReady; until then googleMap and both markers
     * are null.
     */
    private void creactMapView(Bundle savedInstanceState)
    {
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // 设置可以获取手势
        mapView.setClickable(true);
        // With parent state duplication off, the map view draws its own pressed and focus state
        // instead of copying the parent's.
        mapView.setFocusable(true);
        mapView.setDuplicateParentStateEnabled(false);
    }

    /**
     * Builds the service fee popup once. serviceFeeShow later only swaps its text and shows or
     * hides the info icon that opens it.
     */
    @SuppressLint("SetTextI18n")
    private void initServiceFeeDialog() {
        serviceAlertDialog = new BasePopupWindows(mActivity);
        TextView textViewConfirm = serviceAlertDialog.findViewById(R.id.service_fee_confirm);
        textViewConfirm.setOnClickListener(v -> serviceAlertDialog.dismiss());
        serviceFeeAlert = serviceAlertDialog.findViewById(R.id.tv_desc);
        imgServiceFeeAlert.setOnClickListener(v -> serviceAlertDialog.showPopupWindow());
    }

    /**
     * Uses the same pattern and the same layout ids as the service fee popup; membershipFeeShow
     * fills in the text.
     */
    private void initMembershipAlertDialog() {
        membershipAlertDialog = new BasePopupWindows(mActivity);
        TextView textViewConfirm = membershipAlertDialog.findViewById(R.id.service_fee_confirm);
        textViewConfirm.setOnClickListener(v -> membershipAlertDialog.dismiss());
        membershipAlert = membershipAlertDialog.findViewById(R.id.tv_desc);
        imgMembershipFeeAlert.setOnClickListener(v -> membershipAlertDialog.showPopupWindow());
    }

    /**
     * Returns quietly when there is no host activity.
     */
    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    /**
     * 初始化购物车商品支付Dialog
     */
    private void initPaymentDialog() {
        // The listener only reloads the order or closes the screen; the individual payment flows
        // run through processPaymentMethod.
        mPaymentDialog = new PaymentDialog(mActivity, mDialogListener);
    }

    /**
     * The call order matters. showShippingType shows the shop card before showOrderStatus may hide
     * it for in-store orders that are not express, and showOrderStatus sets isOrderFinish before
     * showReviewData reads it. A null order leaves the screen unchanged.
     */
    @Override
    public void showOrder(OrderEntity mCurOrder) {
        this.mCurOrder = mCurOrder;
        if (this.mCurOrder != null) {
            showExpressOrderInfo();  // 显示快递订单

            showShippingType();  //动态显示商店或者快递订单布局

            showOrderStatus();  //订单状态

            showShopInfo();  //商店信息

            showProductList();  //Product列表

            showOrderSumPrice();  //金额计算

            showCoupons();  //Coupons列表

            showDeliveryData();

            showOrderData();

            showOrderDriverData();

            // Moves the map markers and requests a route; it does nothing while onMapReady has not
            // yet created the markers.
            onRecivedShopLatLngUpdate(this.mCurOrder);

            showQRCode();


            showReviewData();
            // Returns the scroll position to the top after every render, refreshes included.
            mScrollView.smoothScrollTo(0,0);
        }
    }

    @Override
    public void setUserAvatarToMap(UserEntity user) {
        // A null or empty avatar keeps whatever avatar was stored before.
        if (user.getAvatar() != null && !user.getAvatar().equals("")) {
            userAvatar = user.getAvatar();
        }
    }

    /**
     * The driver card appears only when a driver is attached and the raw status maps to display
     * index 4 (server code 12); otherwise it is hidden.
     */
    private void showOrderDriverData() {
        DriverInfoBean driver = mCurOrder.getmDriver();
        if (driver == null || orderStatusSelection(mCurOrder.getStatus()) != 4) {
            cvDriver.setVisibility(View.GONE);
        } else {
            GlideApp.with(mActivity).load(driver.getmAvatar()).placeholder(R.mipmap.default_img_small).into(imgDriverAvatar);
            txtDriverNickName.setText(driver.getNickName());
            String temperature = driver.getTemperature();
            if (TextUtils.isEmpty(temperature)) {
                txtDriverTemperature.setVisibility(View.GONE);
            } else {
                txtDriverTemperature.setText(String.format(mActivity.getResources().getString(R.string.order_driver_temperature), temperature));
                txtDriverTemperature.setVisibility(View.VISIBLE);
            }

            String title = driver.getTitle();
            if (TextUtils.isEmpty(title)) {
                // INVISIBLE rather than GONE keeps the subtitle's space inside the card.
                txtDriverSubTitle.setVisibility(View.INVISIBLE);
            } else {
                // Titles are matched as exact strings in two languages and folded into three
                // tiers: 0–1 gold, 2–3 platinum, 4–5 diamond. An unmatched title leaves i at -1,
                // so the text is shown with whatever icon and color the view already had.
                int i = -1;
                switch (title) {
                    case "金牌司机":
                        i = 0;
                        break;
                    case "Gold Driver":
                        i = 1;
                        break;
                    case "白金司机":
                        i = 2;
                        break;
                    case "Platinum Driver":
                        i = 3;
                        break;
                    case "钻石司机":
                        i = 4;
                        break;
                    case "Diamond Driver":
                        i = 5;
                        break;
                    default:
                        break;
                }
                switch (i) {
                    case 0:
                    case 1:
                        setLevelDrawableLeft(R.mipmap.icon_driver_level_gold);
                        txtDriverSubTitle.setTextColor(mActivity.getResources().getColor(R.color.driver_level_gold));
                        break;
                    case 2:
                    case 3:
                        setLevelDrawableLeft(R.mipmap.icon_driver_level_platinum);
                        txtDriverSubTitle.setTextColor(mActivity.getResources().getColor(R.color.driver_level_platinum));
                        break;
                    case 4:
                    case 5:
                        setLevelDrawableLeft(R.mipmap.icon_driver_level_diamond);
                        txtDriverSubTitle.setTextColor(mActivity.getResources().getColor(R.color.driver_level_diamond));
                        break;
                    default:
                        break;
                }
                txtDriverSubTitle.setText(title);
                txtDriverSubTitle.setVisibility(View.VISIBLE);
            }
            cvDriver.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Places the tier icon to the left of the subtitle at the drawable's intrinsic size.
     */
    private void setLevelDrawableLeft(int resId) {
        Drawable drawable = mActivity.getResources().getDrawable(resId);
        txtDriverSubTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Runs after showOrderStatus has hidden the QR card. The card comes back only when the order
     * has redeem info with a non-empty QR url, and the expiry line is added only when an expire
     * date is present.
     */
    private void showQRCode() {
        if (mCurOrder.getmRedeemInfoEntity()!=null){
            RedeemInfoEntity redeemInfoEntity=mCurOrder.getmRedeemInfoEntity();
            if (TextUtils.isEmpty(redeemInfoEntity.getmQrUrl())){
                linExpressQRCode.setVisibility(View.GONE);
            }else {
                GlideApp.with(mActivity).load(redeemInfoEntity.getmQrUrl()).placeholder(R.mipmap.default_img_small).into(imgQRCode);


                //showTime
                if(!TextUtils.isEmpty(redeemInfoEntity.getmExpireDate())){
                    mExpireTime.setVisibility(View.VISIBLE);
                    mExpireTime.setText("Expire Time: "+redeemInfoEntity.getmExpireDate());
                }else {
                    mExpireTime.setVisibility(View.GONE);
                }
                linExpressQRCode.setVisibility(View.VISIBLE);
            }
        }else {
            linExpressQRCode.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.txt_review_driver_expand)
    TextView txtReviewDriverExpand;
    @BindView(R.id.txt_review_shop_expand)
    TextView txtReviewShopExpand;
    @BindView(R.id.card_review)
    CardView cardReview;
    @BindView(R.id.img_review_shop_avatar)
    ImageView imgReviewShopAvatar;

    @BindView(R.id.txt_review_shop_name)
    TextView txtReviewShopName;

    @BindView(R.id.rating_bar_shop)
    ScaleRatingBar ratingBarShop;

    @BindView(R.id.txt_review_shop_content)
    TextView txtReviewShopContent;

    @BindView(R.id.img_review_driver_avatar)
    ImageView imgReviewDriverAvatar;

    @BindView(R.id.txt_review_driver_name)
    TextView txtReviewDriverName;

    @BindView(R.id.img_review_driver_rating)
    ImageView imgReviewDriverRating;

    @BindView(R.id.review_line)
    View reviewLine;

    @BindView(R.id.img_review_shop_see_more_arrow)
    ImageView imgReviewShopSeeMoreArrow;


    @BindView(R.id.linOut_review_driver_detail)
    LinearLayout linOutReviewDriverDetail;

    @BindView(R.id.linOut_review_shop_detail)
    LinearLayout linOutReviewShopDetail;

    @BindView(R.id.img_review_service_see_more_arrow)
    ImageView imgReviewServiceSeeMoreArrow;
    @BindView(R.id.img_membership_fee_alert)
    ImageView imgMembershipFeeAlert;

    @BindView(R.id.linOut_review_driver)
    LinearLayout linOutReviewDriver;

    @BindView(R.id.linOut_review_shop)
    LinearLayout linOutReviewShop;

    @BindView(R.id.txt_review_driver_content)
    TextView txtReviewDriverContent;

    @BindView(R.id.txt_review_driver_tips)
    TextView txtReviewDriverTips;


    @BindView(R.id.img_service_fee_alert)
    ImageView imgServiceFeeAlert;
    @BindView(R.id.lin_membership_fee)
    LinearLayout linMembershipFee;
    @BindView(R.id.txt_membership_fee_label)
    TextView txtMembershipFeeLabel;



    /**
     * Measured detail heights, 0 until the first measurement; while a height is 0, showReviewData
     * schedules a measure-and-collapse pass.
     */
    private int shopDetailHeight;
    /**
     * True while the shop review detail is expanded; flipped by the shop expand label in
     * initEvents.
     */
    private boolean isShopExpand;

    private int serviceDetailHeight;
    private boolean isDriverExpand;

    /**
     * The card is hidden first and made visible only at the very end, so every early return leaves
     * it hidden.
     */
    private void showReviewData() {

        cardReview.setVisibility(View.GONE);

        // Only finished orders show review state; isOrderFinish comes from showOrderStatus.
        if (!isOrderFinish) {
            return;
        }
        if (mCurOrder != null) {
            int shopIsReview = 0;
            int serviceIsReview = 0;
            OrderEntity.RatingEntity isRating = mCurOrder.getmIsRating();
            if (isRating != null) {
                if (isRating.getShopRating() != null) {
                    shopIsReview = isRating.getShopRating().getIsReview();
                }
                if (isRating.getServiceRating() != null) {
                    serviceIsReview = isRating.getServiceRating().getIsReview();
                }
            }
            //是否已经评论
            if (mCurOrder.getShippingType().equals("pickup")) {
                // A review flag of 0 shows the completed label and 1 shows the review button,
                // matching the chooser dialog, where 1 makes a row active. Pickup orders check
                // only the shop flag.
                if (shopIsReview == 0) {
                    txtOrderDetailNavComment.setVisibility(View.GONE);
                    txtOrderDetailNavCommentComplete.setVisibility(View.VISIBLE);
                } else {
                    txtOrderDetailNavComment.setVisibility(View.VISIBLE);
                    txtOrderDetailNavCommentComplete.setVisibility(View.GONE);
                }
            } else {
                // Other shipping types show the completed label only when both the shop and
                // service flags are 0; for example, shop 0 with service 1 still shows the review
                // button.
                if (shopIsReview == 0 && serviceIsReview == 0) {
                    txtOrderDetailNavComment.setVisibility(View.GONE);
                    txtOrderDetailNavCommentComplete.setVisibility(View.VISIBLE);
                } else {
                    txtOrderDetailNavComment.setVisibility(View.VISIBLE);
                    txtOrderDetailNavCommentComplete.setVisibility(View.GONE);
                }
            }
        }
        OrderEntity.RatingEntity ratingEntity = mCurOrder.getmIsRating();
        if (ratingEntity == null) {
            cardReview.setVisibility(View.GONE);
            return;
        }
        OrderEntity.RatingEntity.ShopRating mShopRating = ratingEntity.getShopRating();
        OrderEntity.RatingEntity.ServiceRating mServiceRating = ratingEntity.getServiceRating();
        if (mShopRating == null && mServiceRating == null) {
            cardReview.setVisibility(View.GONE);
            return;
        }

        ReviewDataBean shopReview = mShopRating != null ? mShopRating.getContent() : null;
        ReviewDataBean serviceReview = mServiceRating != null ? mServiceRating.getContent() : null;

        // The card needs at least one present part with flag 0. When every present rating still
        // has flag 1, nothing submitted exists to display.
        if ((mShopRating == null || mShopRating.getIsReview() == 1) && (mServiceRating == null || mServiceRating.getIsReview() == 1)) {
            cardReview.setVisibility(View.GONE);
            return;
        }

        if (shopReview == null && serviceReview == null) {
            cardReview.setVisibility(View.GONE);
            return;
        }


        //商店评论显示
        if (shopReview == null || mShopRating.getIsReview() == 1) {
            // The divider is hidden whenever either part is hidden, so no separator is left next
            // to a single part.
            linOutReviewShop.setVisibility(View.GONE);
            reviewLine.setVisibility(View.GONE);
        } else {
            GlideApp.with(mActivity).load(mCurOrder.getShopThumb()).placeholder(R.mipmap.default_img_small).into(imgReviewShopAvatar);
            txtReviewShopName.setText(mCurOrder.getShopName());
            ratingBarShop.setRating(shopReview.getRating());
            String review_tags = shopReview.getTags();
            String review_msg = shopReview.getRating_desc();

            if (TextUtils.isEmpty(review_tags) && TextUtils.isEmpty(review_msg)) {
                txtReviewShopExpand.setVisibility(View.GONE);
                imgReviewShopSeeMoreArrow.setVisibility(View.GONE);
                linOutReviewShopDetail.setVisibility(View.GONE);
            } else {
                txtReviewShopExpand.setVisibility(View.VISIBLE);
                imgReviewShopSeeMoreArrow.setVisibility(View.VISIBLE);
                linOutReviewShopDetail.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(review_tags)) {
                    tflKeyTagsShop.setVisibility(View.GONE);
                } else {
                    // Tags arrive as one comma-joined string, the same shape tagsToString
                    // produces; "a,b" becomes two chips.
                    String[] shopTags = review_tags.split(",");
                    ReviewTagsAdapter mTagAdapter = new ReviewTagsAdapter(mActivity, shopTags);
                    tflKeyTagsShop.setAdapter(mTagAdapter);
                    tflKeyTagsShop.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(review_msg)) {
                    txtReviewShopContent.setVisibility(View.GONE);
                } else {
                    txtReviewShopContent.setVisibility(View.VISIBLE);
                    txtReviewShopContent.setText(shopReview.getRating_desc());
                }

                // Measurement waits 300 ms so the newly visible detail has been laid out. The
                // measured height is then passed to animateToggle with isOpen true, so the details
                // start collapsed with the see-more label.
                if (shopDetailHeight == 0) {
                    linOutReviewShopDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shopDetailHeight = linOutReviewShopDetail.getHeight();
                            Log.e(">>>>>", ">>>>>shopDetailHeight::" + shopDetailHeight);
                            animateToggle(linOutReviewShopDetail, shopDetailHeight, imgReviewShopSeeMoreArrow, true,txtReviewShopExpand);
                        }
                    }, 300);
                }
            }

            linOutReviewShop.setVisibility(View.VISIBLE);
        }


        //Driver评论显示
        if (serviceReview == null || mServiceRating.getIsReview() == 1) {
            linOutReviewDriver.setVisibility(View.GONE);
            reviewLine.setVisibility(View.GONE);
        } else {
            DriverInfoBean driverInfoBean = mCurOrder.getmDriver();
            if (driverInfoBean != null) {
                GlideApp.with(mActivity).load(driverInfoBean.getmAvatar()).placeholder(R.mipmap.default_driver_avatar).into(imgReviewDriverAvatar);
                txtReviewDriverName.setText(driverInfoBean.getNickName());
            } else {
                GlideApp.with(mActivity).load(R.mipmap.default_driver_avatar).into(imgReviewDriverAvatar);
                txtReviewDriverName.setText("");
            }


            // Ratings above 3 show the good icon; 3 or lower, including 0, show the bad one.
            if (serviceReview.getRating() > 3) {
                imgReviewDriverRating.setImageResource(R.mipmap.icon_review_driver_good);
            } else {
                imgReviewDriverRating.setImageResource(R.mipmap.icon_review_driver_bad);
            }

            String review_tags = serviceReview.getTags();
            String review_msg = serviceReview.getRating_desc();
            float review_amount = serviceReview.getAward_amount();
            // The service detail is expandable when there are tags, a comment or a positive tip
            // amount; if none of these exists, the toggle and arrow are hidden.
            if (TextUtils.isEmpty(review_tags) && TextUtils.isEmpty(review_msg) && review_amount <= 0) {
                txtReviewDriverExpand.setVisibility(View.GONE);
                imgReviewServiceSeeMoreArrow.setVisibility(View.GONE);
                linOutReviewDriverDetail.setVisibility(View.GONE);
            } else {
                txtReviewDriverExpand.setVisibility(View.VISIBLE);
                imgReviewServiceSeeMoreArrow.setVisibility(View.VISIBLE);
                linOutReviewDriverDetail.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(review_tags)) {
                    tflKeyTagsService.setVisibility(View.GONE);
                } else {
                    String[] serviceTags = review_tags.split(",");
                    ReviewTagsAdapter mTagAdapter = new ReviewTagsAdapter(mActivity, serviceTags);
                    tflKeyTagsService.setAdapter(mTagAdapter);
                    tflKeyTagsService.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(review_msg)) {
                    txtReviewDriverContent.setVisibility(View.GONE);
                } else {
                    txtReviewDriverContent.setText(review_msg);
                    txtReviewDriverContent.setVisibility(View.VISIBLE);
                }

                if (review_amount > 0) {
                    // The tip line is the localized label, followed by a dollar sign and the
                    // amount formatted by NumberFormatUtil.
                    txtReviewDriverTips.setText(mActivity.getResources().getString(R.string.order_detail_review_tips) + "$" + NumberFormatUtil.formatFloat(review_amount));
                    txtReviewDriverTips.setVisibility(View.VISIBLE);
                } else {
                    txtReviewDriverTips.setVisibility(View.GONE);
                }

                if (serviceDetailHeight == 0) {
                    linOutReviewDriverDetail.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            serviceDetailHeight = linOutReviewDriverDetail.getHeight();
                            Log.e(">>>>>", ">>>>>serviceDetailHeight::" + serviceDetailHeight);
                            animateToggle(linOutReviewDriverDetail, serviceDetailHeight, imgReviewServiceSeeMoreArrow, true,txtReviewDriverExpand);

                        }
                    }, 300);
                }
            }

            linOutReviewDriver.setVisibility(View.VISIBLE);
        }
        cardReview.setVisibility(View.VISIBLE);
    }

    /**
     * isOpen describes the current state. true animates from targetHeight down to 0 and labels the
     * toggle see-more; false grows from 0 to targetHeight and labels it collapse. The arrow
     * rotation is h / targetHeight * 180, so it turns from 180 to 0 degrees while closing.
     * targetHeight must be the measured, non-zero height.
     */
    private void animateToggle(final LinearLayout view, int targetHeight, ImageView imgView, boolean isOpen, TextView txtView) {
        txtView.setText(isOpen ? mActivity.getResources().getString(R.string.order_detail_review_see_more) : mActivity.getResources().getString(R.string.order_detail_review_collapse));
        final ValueAnimator valueAnimator;
        if (isOpen) {
            valueAnimator = ValueAnimator.ofFloat(targetHeight, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, targetHeight);
        }

        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams= view.getLayoutParams();
                layoutParams.height=(int)h;
                imgView.setRotation(h / targetHeight * 180);
                view.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();

        // After opening, waits for the 500 ms animation to end before scrolling to the bottom, so
        // the expanded detail is in view.
        if (!isOpen) {
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
            }, 500);
        }
    }

    /**
     * Unlike animateToggle, isOpen here is the target state: true grows the disclaimer from 0 to
     * disclaimerHeight, and false shrinks it to 0.
     */
    private void animateToggleDisclaimer(boolean isOpen) {
        final ValueAnimator valueAnimator;
        if (isOpen) {
            valueAnimator = ValueAnimator.ofFloat(0, disclaimerHeight);
        } else {
            valueAnimator = ValueAnimator.ofFloat(disclaimerHeight, 0);
        }
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float h = (float) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = linOutDisclaimer.getLayoutParams();
                layoutParams.height = (int) h;
                linOutDisclaimer.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.start();
    }


    // 显示传入的Payment Methods
    @Override
    public void showPaymentMethod(List<String> paymentMethods, boolean isShowWechatAlipay) {

        // Edits the presenter's list in place, so that list must be mutable. WeChat and Alipay are
        // added when allowed, cash is removed for express orders, and BvcPay is added when its app
        // is installed. For example, [cashpay, onlinepay] for an express order with all options
        // becomes [onlinepay, wxpay, alipay, bvcadt].
        if (isShowWechatAlipay) {
            paymentMethods.add("wxpay");
            paymentMethods.add("alipay");
        }

        if (null != mCurOrder && mCurOrder.getmExpressId() > 0) {
            paymentMethods.remove("cashpay");
        }

        if (bvcPayHelper.isInstall()) {
            paymentMethods.add("bvcadt");
        }

        // A new dialog is built on each call; the key the user picks comes back through
        // mPaymentMethodListener.
        mPaymentMethodDialog = new PaymentMethodDialog(mActivity, paymentMethods, mPaymentMethodListener);
        mPaymentMethodDialog.show();
    }

    /**
     * Forwards the chosen payment key string to the presenter as the order's new payment type.
     */
    private PaymentMethodDialog.PaymentMethodListener mPaymentMethodListener = new PaymentMethodDialog.PaymentMethodListener() {
        @Override
        public void onRedirect(String result) {
            mPresenter.changePaymentType(result);
        }
    };


    /**
     * Express orders (id > 0) show the express header. Delivery orders also hide coupons and the
     * again link and fetch the express details; in-store orders hide only the again link and
     * fetch. Fetched details come back through loadOrderInfoNew, while other shipping types show
     * the header without fetching.
     */
    private void showExpressOrderInfo() {
        if (mCurOrder.getmExpressId() > 0) {
            lineExpressHeader.setVisibility(View.VISIBLE);
            if (mCurOrder.getShippingType().equals("delivery")) {
                recyclerCoupons.setVisibility(View.GONE);
                txtAgain.setVisibility(View.GONE);
                linOutExpressOrder.setVisibility(View.VISIBLE);

                mPresenter.getExpressOrder(mCurOrder.getmExpressId(), mCurOrder.getOrderId());

            } else if (mCurOrder.getShippingType().equals("instore")) {
                txtAgain.setVisibility(View.GONE);
                linOutExpressOrder.setVisibility(View.VISIBLE);

                mPresenter.getExpressOrder(mCurOrder.getmExpressId(), mCurOrder.getOrderId());
            }
        }
    }

    /**
     * Pickup and in-store orders use the shop card and delivery orders use the delivery card; any
     * other type leaves both cards as they were.
     */
    private void showShippingType() {
        if (mCurOrder.getShippingType().equals("pickup") || mCurOrder.getShippingType().equals("instore")) {
            // 显示商店样式
            linDeliveryInfo.setVisibility(View.GONE);
            linShopInfo.setVisibility(View.VISIBLE);
        } else if (mCurOrder.getShippingType().equals("delivery")) {
            // 显示快递样式
            linDeliveryInfo.setVisibility(View.VISIBLE);
            linShopInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Pay countdown. showOrderStatus cancels and drops it on every render, so at most one instance
     * is ticking.
     */
    private MyCountDownTimer myCountDownTimer;

    /**
     * Ticks once per interval and decrements waitPayTime itself instead of using
     * millisUntilFinished. When it finishes, it asks the presenter to load the order again, so the
     * screen is rendered anew.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            waitPayTime--;
            showCountdownView();
        }

        @Override
        public void onFinish() {
            if (mPresenter != null) {
                mPresenter.loadOrder();
            }
        }
    }

    /**
     * Resets every status-dependent view and listener to its default before the switch, because
     * showOrder runs again on refresh and when the countdown finishes. Each case then turns on
     * only its own views.
     */
    private void showOrderStatus() {

        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        linWaitPay.setVisibility(View.GONE);
        linExpressQRCode.setVisibility(View.GONE);
        linOrderDoneNav.setVisibility(View.GONE);
        txtCancelOrder.setVisibility(View.GONE);
        txtOrderDisclaimer.setVisibility(View.VISIBLE);
        int status = mCurOrder.getStatus();
        if (googleMap != null) {
            // Clearing both click paths drops handlers left by an earlier status 4 render,
            // including the view listener that RxView.clicks installed.
            googleMap.setOnMapClickListener(null);
        }
        mapView.setOnClickListener(null);
        isOrderFinish = false;

        // Switches on the display index from orderStatusSelection, not on the raw server code.
        switch (orderStatusSelection(status)) {

            case -20:
                tvOrderStatus.setText(R.string.fragment_confirm_order_type_label);
                txtOrderDisclaimer.setVisibility(View.GONE);
                break;
            case 0:
                // 已取消
                tvOrderStatus.setText(R.string.order_detail_status_cancelled);
                txtOrderDisclaimer.setVisibility(View.GONE);
                break;
            case 1:
                //未支付
                waitPayTime = mCurOrder.getLeft_pay_time();
                if (waitPayTime <= 0) {
                    txtWaitPayTime.setVisibility(View.GONE);
                } else {
                    myCountDownTimer = new MyCountDownTimer(waitPayTime * 1000, 1000);
                    myCountDownTimer.start();
                    txtWaitPayTime.setVisibility(View.VISIBLE);
                }

                tvOrderStatus.setText(R.string.order_detail_status_wait_pay);
                linWaitPay.setVisibility(View.VISIBLE);
                txtCancelOrder.setVisibility(View.VISIBLE);
                break;

            case 2:
                // 非快递的到店订单隐藏商店信息
                if (mCurOrder.getmExpressId() <= 0 && mCurOrder.getShippingType().equals("instore")) {
                    // This overrides the shop card that showShippingType made visible earlier in
                    // the same render.
                    linShopInfo.setVisibility(View.GONE);
                }
                tvOrderStatus.setText(R.string.order_detail_status_doing);
                txtCancelOrder.setVisibility(View.VISIBLE);
                break;

            case 3:
                tvOrderStatus.setText(R.string.order_detail_status_shop);
                break;

            case 4:
                tvOrderStatus.setText(R.string.order_detail_status_driver);
                // A view must be detached before it can be added again, so both cards are removed
                // and re-inserted as children 2 and 3, which places the driver card above the
                // delivery card. Other statuses do not move them back.
                ll_parent.removeView(cvDriver);
                ll_parent.removeView(linDeliveryInfo);
                ll_parent.addView(cvDriver, 2);
                ll_parent.addView(linDeliveryInfo, 3);

                // Tapping the map opens the full map screen; further taps within 2 seconds are
                // ignored.
                RxView.clicks(mapView)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(aVoid -> getToDriverPage());

                txtDeliveryMap.setVisibility(View.VISIBLE);

                // At this status, pickup orders use the picking label and show the finish button,
                // which calls finishOrder on the presenter.
                if (mCurOrder.getShippingType().equals("pickup")) {
                    tvOrderStatus.setText(R.string.order_detail_item_picking);
                    tvFinishOrder.setVisibility(View.VISIBLE);
                }
                break;

            // A completed order enables the review section and the done bar; express delivery
            // orders relabel the bar's again button.
            case 5:
                // 订单完成
                isOrderFinish = true;
                tvFinishOrder.setVisibility(View.GONE);
                linOrderDoneNav.setVisibility(View.VISIBLE);
                tvOrderStatus.setText(R.string.order_detail_status_done);
                txtAgain.setVisibility(View.GONE);
                if (mCurOrder.getmExpressId() > 0 && mCurOrder.getShippingType().equals("delivery")) {
                    txtOrderDetailNavAgain.setText(R.string.order_detail_done_nav_express);
                }
                break;

            case 6:
                // 二维码验证
                tvOrderStatus.setText(R.string.qr_redeem_progress);
                break;

            default:
                break;
        }
    }

    // 将订单状态码转换为页面显示状态
    private int orderStatusSelection(int status) {
        // Maps server codes to display indexes: -99, -9, -1 → 0 cancelled; 1 → 1 awaiting payment;
        // 0 → 2 processing; 10, 11, 15 → 3; 12 → 4; 20 → 5 done; -10 → 6 QR redeem; -20 passes
        // through unchanged. Any other code keeps the initial 0 and renders as cancelled.
        int index = 0;
        switch (status) {
            case -99:
            case -9:
            case -1:
                index = 0;
                break;

            case 0:
                index = 2;
                break;
            case 1:
                index = 1;
                break;

            case 10:
            case 11:
            case 15:
                index = 3;
                break;
            case 12:
                index = 4;
                break;

            case 20:
                index = 5;
                break;

            case -20:
                index = -20;
                break;
            case -10:
                index = 6;
                break;
        }

        return index;
    }

    // 显示商店
    private void showShopInfo() {
        txtShopTitle.setText(mCurOrder.getShopName());
        tvShopHours.setText(mCurOrder.getShop_business_region());
        tvShopAddr.setText(mCurOrder.getmShopAddr());

        // The underline and the copy-address popup are attached only for orders that are not
        // delivery.
        if (!mCurOrder.getShippingType().equals("delivery")) {
            tvShopAddr.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvShopAddr.setOnClickListener(v -> copyShopAddressPopupWindow.showPopupWindow());
        }


        tvShopNum.setText(mCurOrder.getShopTel());

    }

    /**
     * The popup handlers read mCurOrder at click time, so they act on the most recently rendered
     * order.
     */
    private void initCopyShopAddressPopupWindow() {
        copyShopAddressPopupWindow = new CopyShopAddressPopupWindow(mActivity);

        copyShopAddressPopupWindow.findViewById(R.id.linOut_copy_shop_address)
                .setOnClickListener(view -> copyShopAddressPopupWindow.dismiss());

        // 跳转谷歌地图
        copyShopAddressPopupWindow.findViewById(R.id.txt_goto_google_map)
                .setOnClickListener(view -> {
                    // A geo URI with 0,0 and a query makes the maps app search for the trimmed
                    // shop address. setPackage limits the intent to the Google Maps app, so
                    // startActivity throws ActivityNotFoundException when that app is absent.
                    Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(mCurOrder.getmShopAddr().trim()));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                    copyShopAddressPopupWindow.dismiss();
                });

        // 拷贝商店地址
        copyShopAddressPopupWindow.findViewById(R.id.txt_copy_address)
                .setOnClickListener(view -> {
                    // Copies the trimmed address to the clipboard as plain text and confirms with
                    // a toast before closing the popup.
                    ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                    cmb.setText(mCurOrder.getmShopAddr().trim());
                    showToastMessage(R.string.copy_shop_address_copy_success);
                    copyShopAddressPopupWindow.dismiss();
                });

        ((TextView) copyShopAddressPopupWindow.findViewById(R.id.btn_cancel))
                .setOnClickListener(view -> copyShopAddressPopupWindow.dismiss());


    }

    // 加载List列表
    private void showProductList() {
        // The adapter's data is replaced on every render; the customer note row appears only for a
        // non-empty note.
        orderProductItemsAdapter.setNewData(mCurOrder.getOrderItems());
        String customerNote = mCurOrder.getmCustomerNote();
        if (TextUtils.isEmpty(customerNote)) {
            linOutCustomerNote.setVisibility(View.GONE);
        } else {
            txtCustomerNote.setText(customerNote);
            linOutCustomerNote.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Float amounts are formatted through the global_price resource. Shipping appears only for
     * delivery orders and tips only when positive; the distance label stays hidden.
     */
    private void showOrderSumPrice() {

        tvItemsFee.setText(String.format(getResources().getString(R.string.global_price), mCurOrder.getOrderSubTotal()));
        if (mCurOrder.getShippingType().equals("delivery")) {
            tvShippingFee.setText(String.format(getResources().getString(R.string.global_price), mCurOrder.getShippingFee()));
            linShippingFee.setVisibility(View.VISIBLE);
        } else {
            linShippingFee.setVisibility(View.GONE);
        }
        tvDistance.setVisibility(View.GONE);
        tvTaxFee.setText(String.format(getResources().getString(R.string.global_price), mCurOrder.getOrderTax()));


        float tips = mCurOrder.getTipsAmount();
        if (tips > 0) {
            tvTips.setText(String.format(getResources().getString(R.string.global_price), tips));
            linOutOrderTips.setVisibility(View.VISIBLE);
        } else {
            linOutOrderTips.setVisibility(View.GONE);
        }


        serviceFeeShow();

        membershipFeeShow();


        // A non-empty gift text shows the gift row, and an empty one hides both the row and the
        // gift text view.
        if (!mCurOrder.getmGift().isEmpty()) {
            flGift.setVisibility(View.VISIBLE);
            tvGift.setText(mCurOrder.getmGift());
        } else {
            flGift.setVisibility(View.GONE);
            tvGift.setVisibility(View.GONE);
        }


        // Any non-zero discount, positive or negative, is shown through the minus-price format.
        if (mCurOrder.getOrderDiscount() != 0) {
            flDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format(getResources().getString(R.string.global_minus_price), mCurOrder.getOrderDiscount()));
        } else {
            flDiscount.setVisibility(View.GONE);

        }

        float orderTotal = mCurOrder.getOrderTotal();
        // Clamps to 0 when the total is negative, zero or NaN, because the negated comparison is
        // true for NaN; -1.5 displays as 0.
        if (!(orderTotal > 0)) {
            orderTotal = 0;
        }
        // The formatted resource string goes through Html.fromHtml, so markup in it is rendered
        // rather than shown as text.
        tvSummaryTotalPrice.setText(Html.fromHtml(String.format(mActivity.getString(R.string.order_detail_total_price_new), orderTotal)));

    }

    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.tv_tips_label)
    TextView tvTipsLabel;

    @BindView(R.id.linOut_customer_note)
    LinearLayout linOutCustomerNote;

    @BindView(R.id.txt_customer_note)
    TextView txtCustomerNote;

    @BindView(R.id.linOut_order_tips)
    LinearLayout linOutOrderTips;


    @BindView(R.id.tv_gift)
    TextView tvGift;

    /**
     * Caches the description and writes it into the popup built in initServiceFeeDialog. The fee
     * and its label appear only for a positive fee, and the info icon appears only when a
     * description also exists.
     */
    private void serviceFeeShow() {
        serviceFeeDesc = mCurOrder.getServiceFeeDesc();
        float serviceFee = mCurOrder.getServiceFee();
        if (serviceFee > 0) {
            tvPaymentFee.setText("$" + NumberFormatUtil.formatFloat(serviceFee));
            tvPaymentFee.setVisibility(View.VISIBLE);
            tvPaymentFeeLable.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(serviceFeeDesc)) {
                imgServiceFeeAlert.setVisibility(View.GONE);
            } else {
                serviceFeeAlert.setText(serviceFeeDesc);
                imgServiceFeeAlert.setVisibility(View.VISIBLE);
            }
        } else {
            tvPaymentFee.setVisibility(View.GONE);
            tvPaymentFeeLable.setVisibility(View.GONE);
            imgServiceFeeAlert.setVisibility(View.GONE);
        }
    }

    /**
     * The fee arrives as a string. "2.5" shows the row with a dollar sign and the formatted
     * number; "0" or an empty value hides it. A non-numeric value throws NumberFormatException,
     * and the catch hides the row too.
     */
    private void membershipFeeShow() {
        String membership_fee = mCurOrder.getMembership_fee();

        try {
            if (!TextUtils.isEmpty(membership_fee)) {
                float membership_fee_number = Float.parseFloat(membership_fee);
                if (membership_fee_number > 0) {
                    txtMembershipFee.setText("$" + NumberFormatUtil.formatFloat(membership_fee_number));

                    String membership_fee_desc = mCurOrder.getMembership_fee_desc();
                    if (TextUtils.isEmpty(membership_fee_desc)) {
                        imgMembershipFeeAlert.setVisibility(View.GONE);
                    } else {
                        membershipAlert.setText(membership_fee_desc);
                        imgMembershipFeeAlert.setVisibility(View.VISIBLE);
                    }
                    linMembershipFee.setVisibility(View.VISIBLE);
                } else {
                    linMembershipFee.setVisibility(View.GONE);
                }
            } else {
                linMembershipFee.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            linMembershipFee.setVisibility(View.GONE);
        }

    }


    /**
     * A null or empty coupon list hides the coupon divider and the list together.
     */
    private void showCoupons() {
        //couponlist 不为空显示Coupons，否则不用显示
        List<String> couponList = mCurOrder.getmCouponLogs();
        if (couponList != null && couponList.size() > 0) {
            orderCouponItemsAdapter.setNewData(couponList);
            lineCoupon.setVisibility(View.VISIBLE);
            recyclerCoupons.setVisibility(View.VISIBLE);
        } else {
            lineCoupon.setVisibility(View.GONE);
            recyclerCoupons.setVisibility(View.GONE);
        }
    }

    /**
     * The shipping type is first mapped to an index, then to a label. An unrecognized non-empty
     * type keeps the view visible with its previous text.
     */
    private void showDeliveryData() {
        String shippingType = mCurOrder.getShippingType();
        if (!TextUtils.isEmpty(shippingType)) {
            int index = -1;
            switch (shippingType) {
                // 快递显示Label
                case "delivery":
                    index = 0;
                    break;
                // 商店自提！
                case "pickup":
                    index = 1;
                    break;
                case "instore":
                    index = 2;
                    break;
            }

            switch (index) {
                case 0:
                    txtDeliveryType.setText(mActivity.getString(R.string.fragment_orders_item_delivery));
                    break;
                case 1:
                    txtDeliveryType.setText(mActivity.getString(R.string.fragment_orders_item_pickup));
                    break;
                case 2:
                    txtDeliveryType.setText(mActivity.getString(R.string.fragment_orders_item_instore));
                    break;
            }
            txtDeliveryType.setVisibility(View.VISIBLE);
        } else {
            txtDeliveryType.setVisibility(View.GONE);
        }
        txtDeliveryTime.setText(mCurOrder.getEtmTime());


        txtDeliveryNote.setText(mCurOrder.getDeliveryNote());

        // Address and phone share one text view on two lines; a null part is concatenated as the
        // text "null".
        String deliverInfo = mCurOrder.getmCaddress() + "\n" + mCurOrder.getmCphone();
        txtDeliveryAddress.setText(deliverInfo);

    }

    /**
     * Status 1 (awaiting payment) shows the pay button and the unpaid label; other statuses first
     * clear the label and hide the button.
     */
    private void showOrderData() {
        txtOrderId.setText(mCurOrder.getOrderId() + "");
        txtOrderTime.setText(mCurOrder.getOrderTime());

        if (mCurOrder.getStatus() == 1) {
            txtOrderPayStatus.setText(getResources().getString(R.string.fragment_orders_payment_status));
            txtGotoPay.setVisibility(View.VISIBLE);
        } else {
            txtOrderPayStatus.setText("");
            txtGotoPay.setVisibility(View.GONE);
        }

        // A pay status is shown only while unpaid or when the payment status is 20 (paid label) or
        // 30 (refunded label). Inside the unpaid case, payment status 25 swaps in the
        // waiting-adjust label. For example, status 5 with payment status 20 shows the paid label
        // and no pay button.
        boolean isShowPayStatus = (mCurOrder.getStatus() == 1 || mCurOrder.getPaymentStatus() == 20 || mCurOrder.getPaymentStatus() == 30);
        if (!isShowPayStatus) {
            txtOrderPayStatus.setText("");
            txtGotoPay.setVisibility(View.GONE);
        } else {
            // 显示Payment状态
            if (mCurOrder.getStatus() == 1) {
                txtOrderPayStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status));
                if (mCurOrder.getPaymentStatus() == 25) {
                    txtOrderPayStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_waiting_adjust));
                }
            } else if (mCurOrder.getPaymentStatus() == 20) {
                txtOrderPayStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_paid));
            } else if (mCurOrder.getPaymentStatus() == 30) {
                txtOrderPayStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_refunded));
            }
        }

        int index = -1;
        String payment_type = mCurOrder.getPayment_type();
        // A switch on a null String throws NullPointerException; an unlisted value keeps index -1
        // and leaves the payment text unchanged.
        switch (payment_type) {
            case "emtpay":
                index = 0;
                break;
            case "cashpay":
                index = 1;
                break;
            case "onlinepay":
                index = 2;
                break;
            case "alipay":
                index = 3;
                break;
            case "wxpay":
                index = 4;
                break;
            case "bvcadt":
                index = 5;
                break;
            case "unknow":
                index = 6;
                break;
        }

        switch (index) {
            case 0:
                txtOrderPayment.setText(R.string.fragment_confirm_payment_emt_label);
                break;
            case 1:
                txtOrderPayment.setText(R.string.fragment_confirm_payment_cash_label);
                break;
            case 2:
                txtOrderPayment.setText(R.string.fragment_confirm_payment_online_label);
                break;
            case 3:
                txtOrderPayment.setText(R.string.fragment_confirm_payment_aplipay_label);
                break;
            case 4:
                txtOrderPayment.setText(R.string.fragment_confirm_payment_wechatPay_label);
                break;
            case 5:
                txtOrderPayment.setText("BvcPay");
                break;
            case 6:
                txtOrderPayment.setText("Unkown");
                break;
        }
    }

    /**
     * 显示订单日志
     */
    private void initLog() {
        // Builds a new bottom dialog on each tap of the status text, filled from the current
        // order's logs.
        Dialog bottomDialog = new Dialog(getActivity());
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_order_details_new_order_log, null);
        bottomDialog.setContentView(contentView);

        mLogAdapter = new OrderLogAdapter();
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_log_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter is filled before it is attached. showLogs ignores a null or empty list, so
        // the dialog's list stays empty in that case.
        showLogs(mCurOrder.getLogs());
        recyclerView.setAdapter(mLogAdapter);
        // The inflated view gets layout params only once setContentView has attached it, which is
        // why that call comes first; the width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;

        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_order_details_new_log_background);
        bottomDialog.show();
    }

    /**
     * Updates only the adapter that initLog creates; before the log dialog has been opened once,
     * there is nothing to update.
     */
    @Override
    public void showLogs(List<OrderEntity.Logs> logs) {
        if (null != logs && logs.size() > 0) {
            if (null != mLogAdapter) {
                mLogAdapter.setNewData(logs);
            }
        }
    }

    /**
     * Replaces the tags used by dialogs created afterward; dialogs already built keep the
     * reference they were given.
     */
    @Override
    public void setRatingTags(RatingTagsEntity tags) {
        this.mTags = tags;
    }

    @Override
    public void showEnterEmailDialog(String email) {
        // Prefills the address when the presenter supplies one; otherwise the field is cleared and
        // shows a hint.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_email_binding, null);
        final Dialog emailDialog = new Dialog(mActivity, R.style.common_dialog);
        emailDialog.setContentView(contentView);
        emailDialog.show();

        EditText editEmail = contentView.findViewById(R.id.edit_email);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.email_change_dialog_title);

        editEmail.setBackground(null);
        if (null != email) {
            editEmail.setText(email);
        } else {
            editEmail.setText(null);
            editEmail.setHint(R.string.email_address_hint);
        }

        FrameLayout flConfirm = contentView.findViewById(R.id.fl_confirm);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        tvConfirm.setText(R.string.send);
        flConfirm.setOnClickListener(v -> {
            // Only an address that ValidatorUtils.isEmail accepts is sent as the receipt target
            // and closes the dialog. An invalid one keeps the dialog open with an inline error and
            // a toast.
            String s = editEmail.getText().toString();
            boolean isEmail = ValidatorUtils.isEmail(s);
            if (isEmail) {
                hideKeyboard(editEmail);
                mPresenter.receipt(s);
                emailDialog.dismiss();
            } else {
                editEmail.setError("Enter a valid address");
                showToastMessage(R.string.email_error);
            }
        });
        showKeyboard(editEmail);
    }

    /**
     * Wires every click handler once from onCreate. The handlers read mCurOrder at click time, so
     * taps before the first render find it null.
     */
    private void initEvents() {
        // Pull to refresh reloads the order; stopRefresh ends the spinner.
        srlRefresh.setOnRefreshListener(() -> {
            if (mPresenter != null) {
                mPresenter.loadOrder();
            }
        });

        // In English the status text drops its drawable and opens nothing; in any other language,
        // tapping it opens the order log dialog.
        if (LanguageUtil.getCurrentLanguage().equals("en")) {
            tvOrderStatus.setCompoundDrawables(null, null, null, null);
        } else {
            tvOrderStatus.setOnClickListener(view -> {
                initLog();
            });
        }


        //点击继续支付
        RxView.clicks(txtGotoPay)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    mPresenter.loadPaymentMethods();
                });

        // The shop title opens the shop without prefilled items, while both again buttons pass the
        // order's items along.
        txtShopTitle.setOnClickListener(view -> showShopDetailActivity(mCurOrder.getShopId(), null, true));


        // again点击查看商店
        txtAgain.setOnClickListener(view -> showShopDetailActivity(mCurOrder.getShopId(), checkProductOptions(mCurOrder.getOrderItems()), false));
        txtOrderDetailNavAgain.setOnClickListener(view -> showShopDetailActivity(mCurOrder.getShopId(), checkProductOptions(mCurOrder.getOrderItems()), false));
        txtDeliveryMap.setOnClickListener(view -> {
        });

        // 订单完成=> 发票
        txtOrderDetailNavInvoice.setOnClickListener(view -> mPresenter.sendInvoice());

        // 订单完成 => 评论弹窗.
        txtOrderDetailNavComment.setOnClickListener(v -> {
            showReviewDialog();
        });
        // Hands the express id and this screen's order id to showExpressOrderActivity; repeat taps
        // within 2 seconds are ignored.
        RxView.clicks(linOutExpressOrder)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> showExpressOrderActivity(mCurOrder.getmExpressId(), mOrderID));


        // 完成订单
        tvFinishOrder.setOnClickListener(v -> mPresenter.finishOrder());

        // 取消订单: the shop has not accepted it yet (awaiting payment or processing)
        txtCancelOrder = ll_parent.findViewById(R.id.txt_cancel_order);
        // txtCancelOrder is found by id just above rather than bound, and showOrderStatus sets its
        // visibility, so initEvents must run before the first showOrder. Confirming the dialog
        // goes through mCancelOrderListener.
        txtCancelOrder.setOnClickListener(v -> {
            cancelOrderDialog = new GlobalNoticeDialog(mActivity, getString(R.string.order_detail_cancel_order),
                    getString(R.string.order_detail_cancel_order_hint), null, mCancelOrderListener, true);
            cancelOrderDialog.show();
        });

        tvShowAll.setOnClickListener(v -> showOrderDesAll());

        // isShopExpand starts false, so the first tap grows the detail from 0 to its measured
        // height and the next tap collapses it; the driver toggle below works the same way.
        txtReviewShopExpand.setOnClickListener(v -> {
            if (isShopExpand) {
                animateToggle(linOutReviewShopDetail, shopDetailHeight, imgReviewShopSeeMoreArrow, true,txtReviewShopExpand);
                isShopExpand = false;
            } else {
                animateToggle(linOutReviewShopDetail, shopDetailHeight, imgReviewShopSeeMoreArrow, false,txtReviewShopExpand);
                isShopExpand = true;
            }

        });

        txtReviewDriverExpand.setOnClickListener(v -> {
            if (isDriverExpand) {
                animateToggle(linOutReviewDriverDetail, serviceDetailHeight, imgReviewServiceSeeMoreArrow, true,txtReviewDriverExpand);
                isDriverExpand = false;

            } else {
                animateToggle(linOutReviewDriverDetail, serviceDetailHeight, imgReviewServiceSeeMoreArrow, false,txtReviewDriverExpand);
                isDriverExpand = true;
            }

        });

        // Flips the flag and then animates toward the new state; the got-it button always animates
        // toward closed.
        txtOrderDisclaimer.setOnClickListener(v -> {
            if (isOpenDisclaimer) {
                isOpenDisclaimer = false;
                animateToggleDisclaimer(isOpenDisclaimer);
            } else {
                isOpenDisclaimer = true;
                animateToggleDisclaimer(isOpenDisclaimer);
            }
        });
        txtGotIt.setOnClickListener(view -> {
            isOpenDisclaimer = false;
            animateToggleDisclaimer(isOpenDisclaimer);
        });
    }

    /**
     * The disclaimer starts collapsed, matching the zero height that initViews sets.
     */
    private boolean isOpenDisclaimer = false;

    /**
     * Without WeChat installed, the user gets a toast and a web support page. Otherwise a
     * release-type mini program is launched with WXPath as its page path; setWXPath fills that
     * path.
     */
    @Override
    public void intentToService() {
        regToWx();
        if (!mWXApi.isWXAppInstalled()) {
            Toast.makeText(mActivity, "You don not have Wechat", Toast.LENGTH_LONG).show();
            String url = "http://service.example";
            showWebView(url);
        } else {
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = WXPath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }
    }

    private void showWebView(String path) {
        if (mActivity == null) {
            return;
        } else {
            if (path != null && path != "") {
                // Opens WebViewActivity with the address under the "url" key, then runs the
                // right-to-left transition.
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", path);
                intent.putExtras(bundle);
                startActivity(intent);
                intentAnimationrtl();
            }

        }
    }
    private void showReviewDialog() {

        // The chooser dialog is 70% of the display width; pickup orders hide the service row.
        final View contentView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_choose_rating, null);
        reviewDialog = new Dialog(mActivity, R.style.common_dialog);
        reviewDialog.setContentView(contentView);
        reviewDialog.show();

        Display display = mActivity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = reviewDialog.getWindow().getAttributes();
        layoutParams.width = (int) (display.getWidth() * 0.7);
        reviewDialog.getWindow().setAttributes(layoutParams);

        LinearLayout linOutShop = contentView.findViewById(R.id.ll_rate_shop);
        LinearLayout linOutService = contentView.findViewById(R.id.ll_rate_service);

        if (mCurOrder.getShippingType().equals("pickup")) {
            linOutService.setVisibility(View.GONE);
        } else {
            linOutService.setVisibility(View.VISIBLE);
        }
        ImageView imgClose = contentView.findViewById(R.id.img_close);
        imgClose.setOnClickListener(view -> reviewDialog.dismiss());
        OrderEntity.RatingEntity isRating = mCurOrder.getmIsRating();
        if (isRating != null) {
            if (isRating.getShopRating() != null) {

                // A shop flag of 1 makes the row active, and tapping it opens the full review
                // dialog; otherwise the row is grayed out with no click handler.
                if (isRating.getShopRating().getIsReview() == 1) {
                    linOutShop.setBackgroundResource(R.drawable.global_rate_button);
                    linOutShop.setOnClickListener(view -> {
                        showReviewDialog(mCurOrder.getShopName(), mCurOrder.getShopThumb());
                        reviewDialog.dismiss();
                    });
                } else {
                    linOutShop.setBackgroundResource(R.drawable.btn_bg_gray_semicircle);
                }


            }

            if (isRating.getServiceRating() != null) {
                // The service row also needs a driver. Tapping it writes the order total onto the
                // driver as text and opens the reward dialog.
                if (isRating.getServiceRating().getIsReview() == 1 && mCurOrder.getmDriver() != null) {
                    linOutService.setBackgroundResource(R.drawable.global_rate_button);
                    linOutService.setOnClickListener(view -> {
                        DriverInfoBean driver = mCurOrder.getmDriver();

                        if (driver != null) {
                            driver.setOrderGrandTotal(mCurOrder.getOrderTotal() + "");

                            showRewardDialog(driver);
                        }
                        reviewDialog.dismiss();
                    });
                } else {
                    linOutService.setBackgroundResource(R.drawable.btn_bg_gray_semicircle);
                }

            }
        }


    }

    /**
     * Opens a full-screen review dialog; its submission reaches onConfirmShopReview through
     * mReviewDialogListener.
     */
    @Override
    public void showReviewDialog(String shopName, String shopThumb) {
        mReviewDialog = new ReviewDialog(mActivity, shopName, shopThumb, mTags, mReviewDialogListener);
        mReviewDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mReviewDialog.show();
    }

    /**
     * isShowAll starts false, so the first tap shows the full text and relabels the link as
     * pull-up.
     */
    private void showOrderDesAll() {
        if (isShowAll) {
            pullUpText();//收起文字
            tvShowAll.setText(getResources().getString(R.string.fragment_express_order_show_all));
            isShowAll = false;
        } else {
            showAllText();//展示所有文字
            tvShowAll.setText(getResources().getString(R.string.fragment_express_order_pull_up));
            isShowAll = true;
        }
    }


    private boolean isShowAll;

    //    收起文字
    private void pullUpText() {
        // The collapsed description is fixed at 50 dp with the fade overlay visible. New
        // FrameLayout params replace the old ones, so the text view's parent must be a
        // FrameLayout.
        int heightPx = LengthUntilConverter.convertDpToPx(mActivity, 50);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        tvOrderDesContent.setLayoutParams(params);
        vTvAlpha.setVisibility(View.VISIBLE);

    }

    //    显示全部文字
    private void showAllText() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        tvOrderDesContent.setLayoutParams(params);
        vTvAlpha.setVisibility(View.GONE);
    }

    private ReviewDialog.DialogListener mReviewDialogListener = this::onConfirmShopReview;

    /**
     * 确认商店评论
     */
    public void onConfirmShopReview(List<String> shopTags, String shopComment, int shopRate,
                                    List<String> deliveryTags, String comment, int rating) {
        // Joins the shop tags and sends the shop rating, comment and tags with the review type
        // customer2shop.
        String shopTag = tagsToString(shopTags);
        tagsToString(deliveryTags);

        mPresenter.reviewOrder(shopRate, shopComment, shopTag, "customer2shop");
    }

    public String tagsToString(List<String> tags) {
        // Joins with commas and no spaces: ["a","b","c"] gives "a,b,c", a single tag gives itself,
        // an empty list gives null, and a null list throws NullPointerException.
        if (tags.isEmpty()) {
            return null;
        }
        if (tags.size() == 1) {
            return tags.get(0);
        }
        String tag = tags.get(0) + ",";
        for (int i = 1; i < tags.size(); i++) {
            if (i == tags.size() - 1) {
                tag += tags.get(i);
            } else {
                tag += tags.get(i) + ",";
            }
        }

        return tag;
    }

    @Override
    public void showShopDetailActivity(int shopId, List<ProductEntity> productEntryList, boolean showActionBar) {
        if (mActivity == null) return;
        // One fixed shop id opens the gift products screen with only the shop id. Every other shop
        // opens the shop detail with the item list, cast to Serializable, so the list must be a
        // serializable List such as ArrayList; showActionBar is stored under isEmpty.
        if (shopId == 12978) {
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("order_list", (Serializable) productEntryList);
            intent.putExtra("isEmpty", showActionBar);
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        }
    }

    private List<ProductEntity> checkProductOptions(List<ProductEntity> productEntryList) {
        if (productEntryList == null) return null;

        return productEntryList;
    }


    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner and also stops the gallery carousel timer started by
        // loadOrderInfoNew.
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown, the carousel timer and the map, and dismisses any open dialogs.
        // mPaymentDialog is not null-checked because onCreate always creates it through initViews.
        super.onDestroy();
        unRegisterRxBus();
        if (mapView != null) mapView.onDestroy();

        if (null != myCountDownTimer) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        if (mPaymentDialog.isShowing()) {
            mPaymentDialog.dismiss();
        }

        if (null != serviceAlertDialog && serviceAlertDialog.isShowing()) {
            serviceAlertDialog.dismiss();
        }

        if (null != membershipAlertDialog && membershipAlertDialog.isShowing()) {
            membershipAlertDialog.dismiss();
        }

        if (null != cancelOrderDialog && cancelOrderDialog.isShowing()) {
            cancelOrderDialog.dismiss();
        }

        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (null != reviewDialog && reviewDialog.isShowing()) {
            reviewDialog.dismiss();
        }
    }

    /**
     * Set in onMapReady; null until the asynchronous map arrives.
     */
    private GoogleMap googleMap;
    private Marker originMarker;  //商店的Marker
    private Marker destMarker; //客户的Marker
    /**
     * Camera update bounding both markers from the last render, applied once the map has loaded.
     */
    private CameraUpdate cu;
    /**
     * The single route line on the map; drawRouteOnMap removes it before drawing a new one.
     */
    Polyline polyline = null;
    private PolylineOptions rectLine;

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // Both markers start at the same fixed coordinate with a minimum zoom of 5, and
        // onRecivedShopLatLngUpdate moves them. An order rendered before this callback leaves them
        // here until the next showOrder.
        googleMap.setMinZoomPreference(5.0f);
        LatLng shopLatLng = new LatLng(43.838559, -79.327358);
        originMarker = googleMap.addMarker(new MarkerOptions().position(shopLatLng).anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_shop)));

        destMarker = googleMap.addMarker(new MarkerOptions().position(shopLatLng).title("我").anchor(0.5f, 0.75f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_customer)));
    }

    private void getToDriverPage() {
        // Passes the whole order, which putExtra accepts only as Serializable or Parcelable, plus
        // the avatar when one was stored.
        Intent intent = new Intent(mActivity, OrderDetailNewMapActivity.class);
        intent.putExtra(ARGUMENT_ORDER_ENTITY, mCurOrder);
        if (null != userAvatar) {
            intent.putExtra(ARGUMENT_USER_AVATAR, userAvatar);
        }
        startActivity(intent);
    }

    private void onRecivedShopLatLngUpdate(OrderEntity mCurOrder) {
        // The origin marker follows the driver when one is attached. Otherwise it uses the shop's
        // string coordinates parsed as doubles, which throws NumberFormatException on non-numeric
        // text.
        DriverInfoBean mDriver = mCurOrder.getmDriver();
        LatLng shopLatLng = mDriver != null ? new LatLng(mDriver.getmLat(), mDriver.getMlng()) : new LatLng(Double.parseDouble(mCurOrder.getmShoplat()), Double.parseDouble(mCurOrder.getmShopLng()));
        int mipmap = mDriver != null ? R.mipmap.icon_map_driver : R.mipmap.icon_map_shop;

        LatLng customerLatLng = new LatLng(mCurOrder.getmCustomerLat(), mCurOrder.getmCustomerLng());
        // The markers exist only after onMapReady; before that, this render skips the map
        // entirely.
        if (originMarker == null && destMarker == null) return;
        originMarker.setPosition(shopLatLng);
        originMarker.setTitle(mCurOrder.getShopName());
        originMarker.setIcon(BitmapDescriptorFactory.fromResource(mipmap));
        destMarker.setPosition(customerLatLng);
        destMarker.setTitle(mCurOrder.getmCaddress());
        LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();

        // 把起点和目的地加入界限内
        boundBuilder.include(originMarker.getPosition());
        boundBuilder.include(destMarker.getPosition());
        // newLatLngBounds without a size needs a laid-out map, so the update is kept in cu and
        // applied in the loaded callback; 100 is the edge padding in pixels.
        cu = CameraUpdateFactory.newLatLngBounds(
                boundBuilder.build(), 100);
        // The route is requested from the shop coordinates even when the origin marker shows the
        // driver.
        String shopLatLng_route = mCurOrder.getmShoplat() + "," + mCurOrder.getmShopLng();
        String customerLatLng_text = destMarker.getPosition().latitude + "," + destMarker.getPosition().longitude;
        mPresenter.getRoute(shopLatLng_route, customerLatLng_text);

        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                googleMap.moveCamera(cu);
            }
        });
    }

    @Override
    public void drawRouteOnMap(DirectionResults route) {
        // Removes the previous route line so that only one is on the map.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        // Points run from the origin marker, through the decoded polyline points of each step in
        // the first leg, to the destination marker. With no legs only the two marker points remain
        // and a straight segment is drawn; the list always holds at least those two points.
        List<LatLng> decodeList = new ArrayList<LatLng>();
        decodeList.add(originMarker.getPosition());
        if (route.getLegs().size() > 0) {
            List<DirectionResults.Steps> steps = route.getLegs().get(0).getSteps();

            // transform Polyline String into Latitude/Longitude list
            for (int i = 0; i < steps.size(); i++) {
                decodeList.addAll(RouteDecode.decodePoly(steps.get(i).getPolyline().getPoints()));
            }
        }
        decodeList.add(destMarker.getPosition());

        // draw route on the map
        if (decodeList.size() > 0) {
            rectLine = new PolylineOptions().width(10).color(ContextCompat.getColor(getViewContext(), R.color.colorBackgroundLightOrange));

            for (int i = 0; i < decodeList.size(); i++) {
                rectLine.add(decodeList.get(i));
            }
            polyline = googleMap.addPolyline(rectLine);
        }
    }

    @Override
    public void onResume() {
        // MapView needs each host lifecycle call forwarded to it; onPause and onLowMemory below do
        // the same.
        mapView.onResume();
        if (mapView != null) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView == null) return;
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView == null) return;
        mapView.onLowMemory();
    }

    /**
     * Reloads both the order and the review tags. It runs after cash, EMT or unlisted payment
     * keys, after the WeChat notice confirms, and after a BvcPay fetch succeeds.
     */
    private void reloadData() {
        mPresenter.loadOrder();
        mPresenter.loadReviewTags();
    }


    @Override
    public void showPaymentActivity(int orderId) {
        // A plain payment sends a driver reward of 0.
        showPaymentActivity(orderId, 0);
    }


    public void showPaymentActivity(int orderId, float rewardDriverAmount) {
        // Opens the card screen in add-and-pay mode for this order, with request code 1.
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, MyCardsActivity.class);
        intent.putExtra("add_and_pay", true);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("reward_driver", rewardDriverAmount);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showMyAlipayActivity(float source) {
        super.showMyAlipayActivity(source, mOrderID, mPresenter.getmUserId());
    }

    @Override
    public void createWeChatSource(float source) {
        // mNoticeListener reloads the order and tags when the WeChat notice dialog confirms.
        super.createWeChatSource(source, mOrderID, mPresenter.getmUserId(), mNoticeListener);
    }

    /**
     * 购物车商品支付Dialog的点击事件
     */
    PaymentDialog.DialogListener mDialogListener = new PaymentDialog.DialogListener() {
        @Override
        public void onLookAround(int orderID) {
            // Looking around closes the detail screen. Confirming or viewing the order reloads it
            // and hides the dialog instead of dismissing it, so the same instance can be shown
            // again.
            dismissActivity();
        }

        @Override
        public void onConfirm(int which) {
            mPresenter.loadOrder();
            mPaymentDialog.hide();
        }

        @Override
        public void onShowOrder(int orderID) {
            mPresenter.loadOrder();
            mPaymentDialog.hide();
        }
    };

    /**
     * Only the confirm callback without arguments acts: it asks the presenter to cancel the order.
     */
    private GlobalNoticeDialog.NoticeDialogListener mCancelOrderListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {
            if (mPresenter != null) {
                mPresenter.cancelOrder();
            }
        }

        @Override
        public void onRedirect(String result) {
        }
    };

    private GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {
            reloadData();
        }

        @Override
        public void onRedirect(String result) {
        }
    };

    /**
     * Reward entity from the last confirmed reward dialog; rewardDriverToPay reads its tip price.
     */
    private RewardDriverDialog rewardDialog;
    private RewardDriverEntity rewardDriver;

    @Override
    public void hideShopReviewButton() {
    }

    @Override
    public void processPaymentMethod(String sourceId) {
        // Dispatches on the payment key. Cash, EMT, "unknow" and any unlisted key just reload.
        // Online payment opens the card screen, Alipay and WeChat start their flows with the order
        // total, and bvcadt asks the presenter for a BvcPay pre-order.
        switch (sourceId) {
            case "cashpay":
                reloadData();
                break;
            case "emtpay":
                reloadData();
                break;
            case "onlinepay":
                showPaymentActivity(mOrderID);
                break;
            case "alipay":
                //支付宝
                showMyAlipayActivity(mCurOrder.getOrderTotal());
                break;
            case "wxpay":
                // 微信
                createWeChatSource(mCurOrder.getOrderTotal());
                break;
            case "unknow":
                reloadData();
                break;
            case "applepay":
                break;
            case "bvcadt":
                mPresenter.bvcadtPreOrder();
                break;
            default:
                reloadData();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail_new;
    }


    @Override
    public void loadOrderInfoNew(ExpressOrderResponse response) {
        // Fills the express description and starts the image carousel; descriptions shorter than
        // 30 characters hide the show-all link.
        String title = response.getmTitle();
        String desc = response.getmDesc();
        tvOrderDesTitle.setText(title);
        if (desc.length() < 30) {
            tvShowAll.setVisibility(View.GONE);
        }
        tvOrderDesContent.setText(desc);

        // Assigned before the adapter is built, because the adapter copies the list reference at
        // construction and getView reads this field.
        images = response.getmShop().getGallery();
        ImageAdapter imageAdapter = new ImageAdapter(this);
        gallery.setAdapter(imageAdapter);
        gallery.setSpacing(3);
        gallery.setSelection(0);


        // TimerTask runs off the UI thread, so the simulated fling is posted to the gallery. It
        // fires first after 1 s, then every 3 s, and only when there are at least two images.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // 自动轮播图片
                if (images.size() > 1)
                    gallery.post(() -> gallery.onFling(null, null, -3550, 0));
            }
        };
        timer.schedule(task, 1000, 3000);

    }

    @BindView(R.id.v_tv_alpha)
    View vTvAlpha;

    /**
     * Gallery image urls from the express response, read by both the carousel task and
     * ImageAdapter.
     */
    private List<String> images;

    /**
     * Endless gallery: getCount reports Integer.MAX_VALUE and getView wraps the position with a
     * modulo, so with 3 images position 7 shows index 1. An empty image list makes the modulo
     * throw ArithmeticException.
     */
    public class ImageAdapter extends BaseAdapter {
        private OrderDetailNewFragment mContext;
        private List<String> imgs = images;

        public ImageAdapter(OrderDetailNewFragment context) {
            mContext = context;

        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = new ImageView(getActivity());
            GlideApp.with((Activity) mActivity).load(images.get((position) % images.size())).into(image);
            // Each item is a 400 px tall ImageView loaded through Glide and centered without
            // scaling.
            image.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, 400));
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setAdjustViewBounds(true);
            return image;
        }

        //返回组件个数
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

    }

    @BindView(R.id.webView_desc)
    WebView webViewDesc;

    private void showDescWebView(String url) {
        webViewDesc.setVisibility(View.VISIBLE);
        webViewDesc.getSettings().setJavaScriptEnabled(true);
        webViewDesc.loadUrl(url);
        webViewDesc.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                //拦截url，解析，执行对应的操作
                parseActionUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    webViewDesc.setVisibility(View.GONE);
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

                super.onReceivedHttpError(view, request, errorResponse);
                //这个方法在6.0才出现
                if (request.isForMainFrame()) {
                    webViewDesc.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Chooser dialog from showReviewDialog; dismissed in onDestroy if still showing.
     */
    private Dialog reviewDialog;

    public void showRewardDialog(DriverInfoBean driver) {
        // Builds the shop summary from the current order, left empty when there is none, and opens
        // the reward dialog with the review tags and the presenter's reward payment option.
        RewardDriverShopEntity shopEntity = new RewardDriverShopEntity();
        if (mCurOrder != null) {
            shopEntity.setOrder_time(mCurOrder.getOrderTime());
            shopEntity.setShop_name(mCurOrder.getShopName());
            shopEntity.setShop_thumb(mCurOrder.getShopThumb());
        }
        rewardDialog = new RewardDriverDialog(mActivity, driver, shopEntity, mTags, mPresenter.getmDeliveryRewardPayment(), rewardDialogListener);
        rewardDialog.show();
    }

    private RewardDriverDialog.RewardDialogListener rewardDialogListener = new RewardDriverDialog.RewardDialogListener() {
        @Override
        public void onConfirmed(RewardDriverEntity rewardDriver) {
            // Stores the confirmed reward so rewardDriverToPay can read its tip price, then
            // submits the driver review.
            OrderDetailNewFragment.this.rewardDriver = rewardDriver;
            if (mPresenter != null) {
                mPresenter.reviewOrderDriver(OrderDetailNewFragment.this.rewardDriver);
            }

        }
    };

    @Override
    public void rewardDriverToPay() {
        // Does nothing until a reward has been confirmed; otherwise opens the reward payment
        // screen with this order's id and the tip price.
        if (rewardDriver != null) {
            float tipsAmount = rewardDriver.getTipPrice();
            Intent intent = new Intent(mActivity, RewardDriverPayActivity.class);
            intent.putExtra("order_id", mOrderID);
            intent.putExtra("tip_price", tipsAmount);
            startActivity(intent);
            intentAnimationrtl();
        }
    }

    /**
     * BvcPay
     */
    private void initBvcPay() {
        // Its isInstall result decides whether showPaymentMethod offers bvcadt.
        bvcPayHelper = new BvcPayHelper(getActivity());

    }

    @Override
    public void showBvcPay(BvcPayOrderEntity paymentSource) {

        // A null payment source only shows a toast. Otherwise a fresh helper launches the BvcPay
        // app with the app id, order id, signature and timestamp from the source, or shows a toast
        // when the app is missing.
        if (paymentSource == null) {
            showToastMessage("BvcPay null");
        } else {
            bvcPayHelper = new BvcPayHelper(getActivity());
            if (bvcPayHelper.isInstall()) {
                bvcPayHelper.bvcPay(paymentSource.getAppId(), paymentSource.getId(),
                        paymentSource.getOrderSign(), paymentSource.getTs());
            } else {
                showToastMessage("BvcPay not install");
            }
        }
    }

    public void bvcPayPaymentOK() {
        // Asks the presenter to fetch the payment result; bvcPayFetchPaymentSuccess reloads the
        // order and tags when the fetch is reported as successful.
        if (null != mPresenter) {
            mPresenter.bvcpayFetchPaymentOrder();
        }
    }

    @Override
    public void bvcPayFetchPaymentSuccess() {
        reloadData();
    }

    @Override
    public void setWXPath(String userId, int userName) {
        // Builds the mini program page path from query values: userId "42", userName 7 and order
        // id 100 give pages/index/index?userID=42&userName=7&orderID=100. The values are not
        // URL-encoded, so they must not contain & or =.
        this.WXPath = "pages/index/index?userID="+userId+"&userName="+userName+"&orderID="+mOrderID;
    }


}
