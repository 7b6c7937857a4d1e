/*
 * Renders one food order's detail screen and launches its payment, review and support actions. The
 * presenter pushes an OrderEntity into showOrder, which fills the fee, status, shop, QR, product,
 * adjustment and driver views and stores the order in mOrder for later reads. The map is requested
 * in onCreateView and onMapReady creates two markers. Each showOrder moves those markers, asks the
 * presenter for a route, and drawRouteOnMap draws the returned polyline. Paying runs from the pay
 * button through presenter.loadPaymentMethods to showPaymentMethod, the chosen method's presenter
 * call, and then processPaymentMethod. mOrderID, set only by setWXPathSub, is shared by the
 * payment launches, the reward flow and the mini program path.
 */
package com.velvoro.velvoro.food.orderdetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.bvcpay.BvcPayHelper;
import com.velvoro.velvoro.food.data.AdjustPriceEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.DriverInfoBean;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.RedeemInfoEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.payment.PaymentDialog;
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
import com.velvoro.velvoro.food.view.RewardPaymentMethodDialog;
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
import com.hwangjr.rxbus.annotation.Subscribe;
import com.jakewharton.rxbinding.view.RxView;
import com.stripe.android.Stripe;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import razerdp.basepopup.BasePopupWindow;

public class OrderDetailFragment extends BaseFragment<OrderDetailContract.Presenter>
        implements OrderDetailContract.View, OnMapReadyCallback {

    /**
     * Extra key under which showPaymentActivity passes the order id to MyCardsActivity.
     */
    public static final String ARGUMENT_ORDER_ID = "ORDER_ID";
    public static final String ARGUMENT_PARAMS_ORDER_ID = "id";

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.nsv_scrollView)
    NestedScrollView scrollView;
    /**
     * Labels of the four-step tracker; tvShipping's text switches between picking and shipping
     * according to the order's shipping type.
     */
    @BindView(R.id.tv_status_processing)
    TextView tvProcessing;
    @BindView(R.id.tv_status_comfirmed)
    TextView tvComfirmed;
    @BindView(R.id.tv_status_shipping)
    TextView tvShipping;

    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_products)
    @Nullable
    LinearLayout llProducts;
    @BindView(R.id.ll_status_proccess)
    @Nullable
    LinearLayout llProccess;
    @BindView(R.id.ll_status_comfirmed)
    @Nullable
    LinearLayout llComfirmed;
    @BindView(R.id.ll_status_shipping)
    @Nullable
    LinearLayout llShipping;
    @BindView(R.id.ll_status_finish)
    @Nullable
    LinearLayout llFinish;

    /**
     * Whole tracker row; hidden only when the mapped status is 5.
     */
    @BindView(R.id.ll_status_layout)
    LinearLayout ll_status_layout;

    @BindView(R.id.iv_processing)
    @Nullable
    ImageView ivProcessing;
    @BindView(R.id.iv_confirmed)
    @Nullable
    ImageView ivConfirmed;
    @BindView(R.id.iv_shipping)
    @Nullable
    ImageView ivShipping;
    @BindView(R.id.iv_finish)
    @Nullable
    ImageView ivFinish;

    /**
     * Connector bars between the tracker steps; for mapped step n from 1 to 4, the first n-1 bars
     * are drawn active.
     */
    @BindView(R.id.v_status_left)
    @Nullable
    View vLeft;
    @BindView(R.id.v_status_mid)
    @Nullable
    View vMid;
    @BindView(R.id.v_status_right)
    @Nullable
    View vRight;

    /**
     * Order history list, filled by showLogs; initLog hides it together with its header when the
     * app language is "en".
     */
    @BindView(R.id.rv_log_list)
    RecyclerView rvLogList;
    @BindView(R.id.tv_log)
    TextView tvLog;

    /**
     * Coupon history list, filled by showCouponLogs through mCouponLogAdapter.
     */
    @BindView(R.id.rv_coupon_log_list)
    RecyclerView rvCouponmLogList;

    @BindView(R.id.tv_coupon_log)
    TextView tvCouponLog;
    /**
     * Card around the coupon history; showCouponLogs shows it only when there is at least one
     * entry.
     */
    @BindView(R.id.cv_coupon_log)
    CardView cvCouponLog;

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    /**
     * Shown only when the redeem info has both a QR image URL and an expire date.
     */
    @BindView(R.id.expire_time)
    TextView mExpireTime;
    @BindView(R.id.qrcode)
    ImageView mQrCode;
    /**
     * Gets the fragment's onCreate, onResume, onPause, onLowMemory and onDestroy calls forwarded
     * to it so the embedded Google map follows the fragment lifecycle.
     */
    @BindView(R.id.mv_map)
    CustomMapView mapView;
    @BindView(R.id.iv_shop_thumb)
    ImageView ivCardShopThumb;
    /**
     * Despite the prefix this is a TextView; tapping it opens the review dialog, and showOrder
     * shows it only for finished orders whose shop rating is still reviewable.
     */
    @BindView(R.id.tv_shop_review)
    TextView llShopReview;
    @BindView(R.id.ll_infos)
    LinearLayout llInfo;
    @BindView(R.id.tv_instore)
    TextView tvInstore;
    @BindView(R.id.qrcodeLayout)
    LinearLayout qrCodeLayout;
    //order note
    @BindView(R.id.note_layout)
    ConstraintLayout noteLayout;
    @BindView(R.id.order_note)
    TextView orderNote;

    @BindView(R.id.product_list_line)
    ImageView productListLine;

    /**
     * "Order again" entry; its click opens the shop with this order's items and then finishes the
     * host activity.
     */
    @BindView(R.id.tv_order_again)
    TextView llShop;
    @BindView(R.id.fl_gift)
    LinearLayout flGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_etm)
    TextView tvEtm;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_items_fee)
    TextView tvItemFee;
    @BindView(R.id.tv_shipping_fee)
    TextView tvShippingFee;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The payment fee label, value and info icon are shown and hidden together, depending on
     * whether the service fee rounds to a nonzero cent amount.
     */
    @BindView(R.id.tv_payment_fee_lable)
    TextView tvPaymentFeeLable;
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.tv_summary_total_price)
    TextView tvSummaryTotalPrice;
    @BindView(R.id.order_detail_line)
    ImageView orderDetailLine;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.ll_order_status_container)
    LinearLayout llOrderPaymentStatus;

    @BindView(R.id.tv_order_payment_status)
    TextView tvOrderPaymentStatus;

    @BindView(R.id.ll_payment)
    FrameLayout llPayment;
    @BindView(R.id.tv_name)
    TextView tvShopName;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.fl_discount)
    LinearLayout flDiscount;
    /**
     * Shown when the order awaits payment or can be reviewed; hideShopReviewButton hides it along
     * with the review entry.
     */
    @BindView(R.id.fl_right_container)
    FrameLayout llShopCardRightBottomContainer;
    @BindView(R.id.cv_info)
    CardView cvInfo;
    /**
     * Copied from the order at the start of showOrder, because initDialog reads it when building
     * the service fee popup further down that method.
     */
    @Nullable
    private String serviceDesc;

    /**
     * A pull gesture reloads the order and review tags; stopRefresh ends the spinner.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.tv_order_id)
    TextView tvOrderId;//订单id

    @BindView(R.id.service_fee_alert)
    ImageView service_fee_alert;

    /**
     * Hidden at each showOrder and shown again only for mapped status 4; a click asks the
     * presenter to send the invoice.
     */
    @BindView(R.id.btn_invoice)
    TextView btnInvoice;

    /**
     * Last order passed to showOrder; null before the first one. showAdjustData and
     * showOrderDriverData read it, and the alipay and wxpay branches of processPaymentMethod take
     * its total, so those branches need an order already shown.
     */
    private OrderEntity mOrder;
    /**
     * Created in onCreate; reports payment success or failure and is dismissed in onDestroy if
     * still showing.
     */
    private PaymentDialog mPaymentDialog;
    /**
     * Null until onMapReady delivers the map.
     */
    private GoogleMap googleMap;

    /**
     * Origin and destination markers, both created in onMapReady and then moved by each order
     * update; drawRouteOnMap also uses their positions as the route's end points.
     */
    private Marker originMakrer;
    private Marker destMarker;
    /**
     * Holds the bounds camera update built in onRecivedShopLatLngUpdate; it is applied inside the
     * map-loaded callback, not when it is built.
     */
    private CameraUpdate cu;
    private PolylineOptions rectLine;
    /**
     * Route currently on the map; it is removed before a new one is added, so only the newest
     * route is drawn.
     */
    private Polyline routeLine;
    @BindView(R.id.txt_membership_fee)
    TextView txtMembershipFee;
    @BindView(R.id.txt_membership_fee_label)
    TextView txtMembershipFeeLabel;
    /**
     * Both log adapters are created in onCreate by initCouponLog and initLog, before any showLogs
     * or showCouponLogs call can reach them.
     */
    private OrderCouponLogAdapter mCouponLogAdapter;
    private OrderLogAdapter mLogAdapter;
    private Stripe stripe;
    /**
     * Set only by setWXPathSub; read by payment launches, the reward gateways, the payment failure
     * alert and setWXPath.
     */
    private int mOrderID;
    private ReviewDialog mReviewDialog;
    /**
     * Review tags from the presenter via setRatingTags; null until they are loaded and passed
     * as-is into each new ReviewDialog.
     */
    private RatingTagsEntity mTags;

    private GlobalNoticeDialog mGloabalNoticeDialog;


    /**
     * Express order entry; showOrder shows it and wires its click only when the order's express id
     * is above zero.
     */
    @BindView(R.id.cl_express_order)
    ConstraintLayout tvExpressOrder;

    /**
     * Mini program page path with query parameters, built by setWXPath and used by
     * intentToService.
     */
    private String WXPath;

    /**
     * Popups for the service fee and membership fee descriptions; each showOrder that needs one
     * builds a new instance, and onDestroy dismisses whichever is showing.
     */
    private BasePopupWindow serviceAlertDialog;

    private BasePopupWindow membershipAlertDialog;

    private PaymentMethodDialog mPaymentMethodDialog;

    @BindView(R.id.cv_shop_thumb)
    CardView cvShopThumb;

    /**
     * Made visible when the order has no express id; nothing in this class hides it again.
     */
    @BindView(R.id.ll_bottom_container)
    LinearLayout llOrederCardBottomContainer;


    @BindView(R.id.lin_membership_fee)
    LinearLayout linMembershipFee;

    @BindView(R.id.img_membership_fee_alert)
    ImageView imgMembershipFeeAlert;

    /**
     * Price adjustment list; its adapter is attached in onActivityCreated, and showAdjustData
     * hides the list when the order has no adjustments.
     */
    @BindView(R.id.recycler_adjust)
    RecyclerView recyclerViewAdjust;
    private AdjustItemAdapter adjustItemAdapter;

    @BindView(R.id.cv_driver)
    CardView cvDriver;

    @BindView(R.id.txt_driver_nickName)
    TextView txtDriverNickName;
    @BindView(R.id.txt_driver_temperature)
    TextView txtDriverTemperature;
    @BindView(R.id.txt_driver_subTitle)
    TextView txtDriverSubTitle;

    @BindView(R.id.img_driver_avatar)
    ImageView imgDriverAvatar;

    /**
     * Created in onCreate and again in showBvcPay; its isInstall result decides whether "bvcadt"
     * is offered as a payment method.
     */
    private BvcPayHelper bvcPayHelper;

    /**
     * Takes no arguments; the order id reaches this fragment through setWXPathSub.
     */
    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_detail;
    }

    /**
     * Method reference that sends the review dialog's results to onConfirmShopReview, which turns
     * them into a presenter call.
     */
    @Nullable
    private ReviewDialog.DialogListener mReviewDialogListener = this::onConfirmShopReview;
    /**
     * Both onConfirm and onShowOrder reload the order before hiding the dialog, so the screen
     * shows the new payment state; onLookAround closes the screen instead.
     */
    PaymentDialog.DialogListener mDialogListener = new PaymentDialog.DialogListener() {
        @Override
        public void onLookAround(int orderId) {
            dismissActivity();
        }

        @Override
        public void onConfirm(int orderId) {
            mPresenter.loadOrder();
            mPaymentDialog.hide();
        }

        @Override
        public void onShowOrder(int orderId) {
            mPresenter.loadOrder();
            mPaymentDialog.hide();
        }
    };


    /**
     * Passed to the WeChat payment and payment failure flows; its no-argument redirect reloads the
     * order and review tags.
     */
    private GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect(String orderId) {

        }

        @Override
        public void onRedirect() {
            reloadData();
        }
    };
    /**
     * Hands the payment method picked in the dialog to the presenter.
     */
    private PaymentMethodDialog.PaymentMethodListener mPaymentMethodListener = new PaymentMethodDialog.PaymentMethodListener() {
        @Override
        public void onRedirect(String payMethod) {
            mPresenter.changePamentType(payMethod);
        }
    };
    private RewardDriverDialog rewardDialog;
    /**
     * Reward amount that every reward payment branch sends along with mOrderID.
     */
    private float rewardDriver;
    private RewardDriverDialog.RewardDialogListener rewardDialogListener = new RewardDriverDialog.RewardDialogListener() {
        @Override
        public void onConfirmed(RewardDriverEntity driverEntity) {

        }
    };
    private RewardPaymentMethodDialog rewardPaymentMethodDialog;
    private String rewardPaymentGateway;

    /**
     * Routes a driver reward payment by gateway key: "onlinepay" opens the card screen with the
     * amount, while "alipay" and "wxpay" call the base helpers tagged "reward_driver"; any other
     * key does nothing.
     */
    private RewardPaymentMethodDialog.PaymentMethodListener rewardPaymentMethodListener = new
            RewardPaymentMethodDialog.PaymentMethodListener() {

                @Override
                public void onRedirect(String gateway) {
                    switch (gateway) {
                        case "onlinepay":
                            showPaymentActivity(mOrderID, rewardDriver);
                            break;
                        case "alipay":
                            showMyAlipayActivity(rewardDriver, mOrderID, mPresenter.getmUserId(), "reward_driver");
                            break;
                        case "wxpay":
                            createWeChatSource(rewardDriver, mOrderID, mPresenter.getmUserId(), "reward_driver", mNoticeListener);
                            break;

                    }
                }

            };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stripePaymentInit();
        if (mActivity == null) {
            return;
        }
        cvShopThumb.setVisibility(View.GONE);
        mPaymentDialog = new PaymentDialog(mActivity, mDialogListener);
        showActionBar();
        llPayment.setVisibility(View.VISIBLE);

        //监听Swipe落下事件
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.loadOrder();
                mPresenter.loadReviewTags();
            }
        });
        initCouponLog();
        initLog();
        initBvcPay();
        registerRxBus();
    }

    /**
     * Passes the saved state to the MapView and requests the map before BaseFragment creates the
     * view.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        creactMapView(savedInstanceState);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * The adjustment adapter is created here, and showAdjustData needs it before it can fill the
     * list.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnInvoice.setOnClickListener(v -> {
            mPresenter.sendInvoice();
        });
        initAdjustView();
    }


    private void showWXisRuing() {
        showLoading();
    }

    /**
     * Fills in this order's id, the presenter's user id and the notice listener for the base
     * class's WeChat payment.
     */
    @Override
    public void createWeChatSource(float total) {
        super.createWeChatSource(total, mOrderID, mPresenter.getmUserId(), mNoticeListener);
    }

    /**
     * Same for Alipay: the base helper gets the total together with mOrderID and the user id.
     */
    @Override
    public void showMyAlipayActivity(float orderTotal) {
        super.showMyAlipayActivity(orderTotal, mOrderID, mPresenter.getmUserId());
    }


    /**
     * Both markers start at one fixed point with shop and customer icons. Anchor (0.5, 0.75) puts
     * the map position at the icon's horizontal center, three quarters of the way down. Until this
     * runs both markers are null, so order updates leave the map alone.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMinZoomPreference(5);
        LatLng lastLatLng = new LatLng(43.838559, -79.327358);
        originMakrer = googleMap.addMarker(new MarkerOptions()
                .position(lastLatLng)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_shop)));
        destMarker = googleMap.addMarker(new MarkerOptions()
                .position(lastLatLng)
                .title("我")
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_customer)));
    }

    /**
     * Picks the origin marker: the driver's live position and icon when the order has a driver,
     * otherwise the shop position parsed from strings with the shop icon. The destination is the
     * customer. The route request always starts at the shop coordinates, whichever marker is
     * shown.
     */
    private void onRecivedShopLatLngUpdate(OrderEntity orderEntity) {
        DriverInfoBean orderDriver = orderEntity.getmDriver();
        // Double.parseDouble throws NumberFormatException when a shop coordinate string is not
        // numeric.
        LatLng originLatLng = orderDriver == null ? new LatLng(Double.parseDouble(orderEntity.getmShoplat()), Double.parseDouble(orderEntity.getmShopLng())) : new LatLng(orderDriver.getmLat(), orderDriver.getMlng());
        int originIconId = orderDriver == null ? R.mipmap.icon_map_shop : R.mipmap.icon_map_driver;
        LatLng destLatLng = new LatLng(orderEntity.getmCustomerLat(), orderEntity.getmCustomerLng());
        if (originMakrer != null || destMarker != null) {
            originMakrer.setPosition(originLatLng);
            originMakrer.setTitle(orderEntity.getShopName());
            originMakrer.setIcon(BitmapDescriptorFactory.fromResource(originIconId));

            destMarker.setPosition(destLatLng);
            destMarker.setTitle(orderEntity.getmCaddress());

            // Bounds span both markers. For example shop (43.80, -79.30) and customer (43.85,
            // -79.35) give a south-west corner (43.80, -79.35) and a north-east corner (43.85,
            // -79.30), and the camera fits them with 100 px of padding.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(originMakrer.getPosition());
            builder.include(destMarker.getPosition());
            LatLngBounds bounds = builder.build();
            cu = CameraUpdateFactory.newLatLngBounds(bounds, 100);


            // Directions query points are "lat,lng" strings, e.g. "43.80,-79.30".
            String origin = orderEntity.getmShoplat() + "," + orderEntity.getmShopLng();
            String dest = destMarker.getPosition().latitude + "," + destMarker.getPosition().longitude;
            mPresenter.getRoute(origin, dest);

            // The camera move waits for the map-loaded callback because a bounds-with-padding
            // update needs the map view to already have a size.
            googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    googleMap.moveCamera(cu);
                }
            });
        }

    }

    /**
     * Builds the polyline from the origin marker, the decoded points of every step of the first
     * leg, and the destination marker. With no legs it draws a straight two-point line. For
     * example, steps decoding to 3 and 4 points give 1 + 3 + 4 + 1 = 9 vertices.
     */
    @Override
    public void drawRouteOnMap(DirectionResults results) {

        List<LatLng> points = new ArrayList<LatLng>();
        points.add(originMakrer.getPosition());
        if (results.getLegs().size() > 0) {
            List<DirectionResults.Steps> steps = ((DirectionResults.Legs) results.getLegs().get(0)).getSteps();
            for (int i = 0; i < steps.size(); i++) {
                List<LatLng> latLngs = RouteDecode.decodePoly(steps.get(i).getPolyline().getPoints());
                points.addAll(latLngs);
            }
        }
        points.add(destMarker.getPosition());

        if (points.size() > 0) {
            // Line is 10 px wide, drawn in the light orange background color.
            rectLine = new PolylineOptions().width(10).color(
                    ContextCompat.getColor(getViewContext(), R.color.colorBackgroundLightOrange));

            for (int i = 0; i < points.size(); i++) {
                rectLine.add(points.get(i));
            }
            if (routeLine != null) {
                routeLine.remove();
            }
            routeLine = googleMap.addPolyline(rectLine);
        }
    }

    /**
     * MapView requires onCreate before getMapAsync; onMapReady on this fragment receives the map.
     */
    private void creactMapView(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        mapView.setClickable(true);
        mapView.setFocusable(true);
        mapView.setDuplicateParentStateEnabled(false);
    }

    /**
     * Reveals the order-again entry if it is bound.
     */
    @Override
    public void showContainer() {
        if (llShop != null) {
            llShop.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the fee row and rebuilds the explanation popup each time, so the popup text matches
     * the latest serviceDesc.
     */
    private void showPaymentFee() {
        tvPaymentFee.setVisibility(View.VISIBLE);
        tvPaymentFeeLable.setVisibility(View.VISIBLE);
        service_fee_alert.setVisibility(View.VISIBLE);
        initDialog();
    }

    /**
     * The popup shows serviceDesc, its confirm button closes it, and the info icon opens it.
     */
    @SuppressLint("SetTextI18n")
    private void initDialog() {
        serviceAlertDialog = new BasePopupWindows(mActivity);
        TextView success = (TextView) serviceAlertDialog.findViewById(R.id.service_fee_confirm);
        TextView content = (TextView) serviceAlertDialog.findViewById(R.id.tv_desc);
        content.setText(serviceDesc);
        success.setOnClickListener(v -> {
            serviceAlertDialog.dismiss();
        });
        service_fee_alert.setOnClickListener(v -> {
            serviceAlertDialog.showPopupWindow();
        });
    }

    public void hidePaymentFee() {
        tvPaymentFee.setVisibility(View.GONE);
        tvPaymentFeeLable.setVisibility(View.GONE);
        service_fee_alert.setVisibility(View.GONE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderEntity orderEntity) {
        if (orderEntity == null) {
            return;
        }
        serviceDesc = orderEntity.getServiceFeeDesc();
        tvDistance.setVisibility(View.GONE);
        // Each amount goes through the global_price format string.
        tvItemFee.setText(String.format(getResources().getString(R.string.global_price), orderEntity.getOrderSubTotal()));
        tvShippingFee.setText(String.format(getResources().getString(R.string.global_price), orderEntity.getmOnlyShippingFee()));
        tvTaxFee.setText(String.format(getResources().getString(R.string.global_price), orderEntity.getOrderTax()));
        tvTips.setText(String.format(getResources().getString(R.string.global_price), orderEntity.getTipsAmount()));
        orderDetailLine.setVisibility(View.VISIBLE);
        tvSummaryTotalPrice.setText(getResources().getString(R.string.fragment_confirm_total_price_label) + String.format(getResources().getString(R.string.global_price), orderEntity.getOrderTotal()));
        tvSummaryTotalPrice.setVisibility(View.VISIBLE);
        tvSummaryTotalPrice.setBackground(null);
        tvAddress.setText(orderEntity.getmCaddress());
        tvPhone.setText(orderEntity.getmCphone());
        tvEtm.setText(String.format(getResources().getString(R.string.fragment_confirm_etm_time), orderEntity.getEtmTime()));

        // The note block is only made visible here; for an order without a note it keeps whatever
        // visibility it already had.
        if (orderEntity.getmCustomerNote() != null && !orderEntity.getmCustomerNote().equals("")) {
            noteLayout.setVisibility(View.VISIBLE);
            orderNote.setText(orderEntity.getmCustomerNote());
            productListLine.setVisibility(View.VISIBLE);
        }

        tvPrice.setText(String.format(getResources().getString(R.string.global_price), orderEntity.getOrderTotal()));

        mOrder = orderEntity;
        // Moves the markers and requests the route; this does nothing until onMapReady has created
        // the markers.
        onRecivedShopLatLngUpdate(orderEntity);

        // Rounds to cents, e.g. 1.234 gives round(123.4) = 123 and so 1.23; 0.004 rounds to 0 and
        // hides the fee, while 0.005 rounds to 0.01 and shows it.
        float service_fee = Math.round(orderEntity.getServiceFee() * 100) / 100.0F;
        tvPaymentFee.setText("$" + NumberFormatUtil.formatFloat(service_fee));
        // Compares whole cents with zero instead of comparing floats for equality.
        if (Math.round(service_fee * 100) == 0) {
            hidePaymentFee();
        } else {
            showPaymentFee();
        }

        // The membership row shows only for a parsable fee above zero; e.g. "2.50" shows the
        // formatted 2.5, while an empty string, "0", or text that Float.parseFloat rejects (caught
        // below) hides it.
        String membership_fee = orderEntity.getMembership_fee();
        try {
            if (!TextUtils.isEmpty(membership_fee)) {
                float fee = Float.parseFloat(membership_fee);
                if (fee > 0) {
                    txtMembershipFee.setText("$" + NumberFormatUtil.formatFloat(fee));
                    String membershipDesc = orderEntity.getMembership_fee_desc();
                    // The info icon appears only with a description, and a new popup carrying that
                    // text is built on each call.
                    if (TextUtils.isEmpty(membershipDesc)) {
                        imgMembershipFeeAlert.setVisibility(View.GONE);
                    } else {
                        membershipAlertDialog = new BasePopupWindows(mActivity);
                        TextView confirm = (TextView) membershipAlertDialog.findViewById(R.id.service_fee_confirm);
                        TextView content = (TextView) membershipAlertDialog.findViewById(R.id.tv_desc);
                        content.setText(membershipDesc);
                        imgMembershipFeeAlert.setOnClickListener(v -> {
                            membershipAlertDialog.showPopupWindow();
                        });
                        confirm.setOnClickListener(v -> {
                            membershipAlertDialog.dismiss();
                        });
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


        int expressId = orderEntity.getmExpressId();

        if (expressId > 0) {
            tvExpressOrder.setVisibility(View.VISIBLE);
            PushDownAnim.setPushDownAnimTo(tvExpressOrder);
            // throttleFirst(2, SECONDS) passes the first tap and drops any further taps in the
            // next two seconds, so a double tap opens the express screen once.
            RxView.clicks(tvExpressOrder)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe((o) -> {
                        showExpressOrderActivity(expressId, mOrderID);
                    });
        } else {
            llOrederCardBottomContainer.setVisibility(View.VISIBLE);
            tvExpressOrder.setVisibility(View.GONE);
        }

        // Gift text is shown when non-empty; otherwise both the row and its text are hidden.
        if (!orderEntity.getmGift().isEmpty()) {
            flGift.setVisibility(View.VISIBLE);
            tvGift.setText(orderEntity.getmGift());

        } else {
            flGift.setVisibility(View.GONE);
            tvGift.setVisibility(View.GONE);
        }

        // A nonzero discount is shown through the minus-price format string.
        if (orderEntity.getOrderDiscount() != 0) {
            flDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format(getResources().getString(R.string.global_minus_price), orderEntity.getOrderDiscount()));
        } else {
            flDiscount.setVisibility(View.GONE);
        }

        if (mActivity == null) {
            return;
        }
        // Loads the shop thumbnail, or the default image when there is no URL; both are
        // center-cropped and then given 20 px rounded corners.
        if (!TextUtils.isEmpty(orderEntity.getShopThumb())) {
            GlideApp.with(mActivity)
                    .load(orderEntity.getShopThumb())
                    .placeholder(R.mipmap.default_img_small)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(ivCardShopThumb);
        } else {
            GlideApp.with(mActivity)
                    .load(R.mipmap.default_img_small)
                    .placeholder(R.mipmap.default_img_small)
                    .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                    .into(ivCardShopThumb);
        }


        llShopReview.setOnClickListener(v -> {
            showReviewDialog(orderEntity.getShopName(), orderEntity.getShopThumb());
        });
        tvShopName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tvShopName.setText(orderEntity.getShopName());
        llShop.setOnClickListener(view ->
                showShopDetailActivity(orderEntity.getShopId(),
                        checkProductOptions(orderEntity.getOrderItems())));

        tvOrderId.setText(String.format(getResources().getString(R.string.fragment_orders_item_order_id),
                orderEntity.getOrderId()));
        tvOrderTime.setText(String.format(getResources().getString(R.string.fragment_orders_item_order_time),
                orderEntity.getOrderTime()));

        // Hidden first so that only a finished order (mapped step 4) shows the invoice button.
        btnInvoice.setVisibility(View.GONE);
        // Lights the tracker from the mapped step: steps 1 to n and n-1 connectors for n = 1..4,
        // e.g. raw status 12 maps to 3 and lights processing, confirmed and shipping plus the left
        // and middle bars. Step 5 hides the row without touching backgrounds; 0 and anything else
        // reset every step.
        switch (OrderStatusSelection(orderEntity.getStatus())) {

            case 1: {
                llProccess.setBackgroundResource(R.drawable.fragment_order_status_active);
                llComfirmed.setBackgroundResource(R.drawable.fragment_order_status_default);
                llShipping.setBackgroundResource(R.drawable.fragment_order_status_default);
                llFinish.setBackgroundResource(R.drawable.fragment_order_status_default);

                vLeft.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                vMid.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                vRight.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                break;
            }
            case 2: {
                llProccess.setBackgroundResource(R.drawable.fragment_order_status_active);
                llComfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
                llShipping.setBackgroundResource(R.drawable.fragment_order_status_default);
                llFinish.setBackgroundResource(R.drawable.fragment_order_status_default);

                vLeft.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                vMid.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                vRight.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                break;
            }
            case 3: {
                llProccess.setBackgroundResource(R.drawable.fragment_order_status_active);
                llComfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
                llShipping.setBackgroundResource(R.drawable.fragment_order_status_active);
                llFinish.setBackgroundResource(R.drawable.fragment_order_status_default);

                vLeft.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                vMid.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                vRight.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                break;
            }
            case 4: {
                llProccess.setBackgroundResource(R.drawable.fragment_order_status_active);
                llComfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
                llShipping.setBackgroundResource(R.drawable.fragment_order_status_active);
                llFinish.setBackgroundResource(R.drawable.fragment_order_status_active);

                vLeft.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                vMid.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                vRight.setBackgroundResource(R.drawable.fragment_order_detail_item_status_active);
                btnInvoice.setVisibility(View.VISIBLE);
                break;
            }
            case 5: {
                ll_status_layout.setVisibility(View.GONE);
            }
            break;

            default:
                llProccess.setBackgroundResource(R.drawable.fragment_order_status_default);
                llComfirmed.setBackgroundResource(R.drawable.fragment_order_status_default);
                llShipping.setBackgroundResource(R.drawable.fragment_order_status_default);
                llFinish.setBackgroundResource(R.drawable.fragment_order_status_default);

                vLeft.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                vMid.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
                vRight.setBackgroundResource(R.drawable.fragment_order_detail_item_status_defualt);
        }

        if (OrderStatusSelection(orderEntity.getStatus()) == 4) {
            //完成
        } else if (OrderStatusSelection(orderEntity.getStatus()) == 1 || OrderStatusSelection(orderEntity.getStatus()) == 2 || OrderStatusSelection(orderEntity.getStatus()) == 3) {
            if (orderEntity.getHurryUp() != 0) {

            }
            if (orderEntity.getShippingType() != null && orderEntity.getShippingType().equals("delivery")) {
                //配送中

            }
            if (orderEntity.getShippingType() != null && orderEntity.getShippingType().equals("pickup")) {
                //自取
            }
        }

        // "pickup" relabels the third step as picking with the pickup icon; any other type,
        // including null, shows shipping.
        if (orderEntity.getShippingType() != null && orderEntity.getShippingType().equals("pickup")) {
            tvShipping.setText(R.string.fragment_orders_item_picking);
            ivShipping.setImageResource(R.mipmap.icon_status_pickup);

        } else {
            tvShipping.setText(R.string.fragment_orders_item_shipping);
            ivShipping.setImageResource(R.mipmap.icon_status_shipping);
        }

        // review button only for finished orders with a shop rating whose isReview flag is set
        boolean reviewNotAvailable = orderEntity.getmIsRating().getShopRating() == null
                || orderEntity.getmIsRating().getShopRating().getIsReview() == 0 || OrderStatusSelection(orderEntity.getStatus()) != 4;
        if (reviewNotAvailable) {
            llShopReview.setVisibility(View.GONE);
        } else {
            llShopReview.setVisibility(View.VISIBLE);
        }

        // Raw status 1 is the awaiting-payment state; it also maps to tracker step 0, so no step
        // is lit.
        boolean showOnlinePayment = (orderEntity.getStatus() == 1);
        // paying
        showOnlineStatus(showOnlinePayment);
        // pay status
        boolean showOrderPaymentStatus = (showOnlinePayment || orderEntity.getPaymentStatus() == 20 || orderEntity.getPaymentStatus() == 30);

        if (showOrderPaymentStatus) {
            if (showOnlinePayment) {
                tvOrderPaymentStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status));
                if (orderEntity.getPaymentStatus() == 25) {
                    tvOrderPaymentStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_waiting_adjust));
                }
            } else if (orderEntity.getPaymentStatus() == 20) {
                tvOrderPaymentStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_paid));
            } else if (orderEntity.getPaymentStatus() == 30) {
                tvOrderPaymentStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_payment_status_refunded));
            }
            llOrderPaymentStatus.setVisibility(View.VISIBLE);
        } else {
            llOrderPaymentStatus.setVisibility(View.GONE);
        }
        //店铺评论和再订一单

        boolean showShopBottomContainer = (showOnlinePayment || !reviewNotAvailable);

        if (showShopBottomContainer) {
            llShopCardRightBottomContainer.setVisibility(View.VISIBLE);
        } else {
            llShopCardRightBottomContainer.setVisibility(View.GONE);
        }

        // This label and the preorder and redeem labels below are overwritten by the final status
        // switch whenever the raw status is one of its cases. For example, a preorder with status
        // 10 ends up showing the confirmed label.
        if (orderEntity.getStatus() == -1) {
            tvOrderStatus.setText("订单状态：已取消");
        }
        // The QR block needs redeem info with a non-empty image URL; the expire line also needs a
        // date.
        if (orderEntity.getmRedeemInfoEntity() != null) {
            RedeemInfoEntity infoEntity = orderEntity.getmRedeemInfoEntity();
            if (!TextUtils.isEmpty(infoEntity.getmQrUrl())) {
                qrCodeLayout.setVisibility(View.VISIBLE);
                GlideApp.with(mActivity)
                        .load(infoEntity.getmQrUrl())
                        .placeholder(R.mipmap.default_img_small)
                        .into(mQrCode);
                if (!TextUtils.isEmpty(infoEntity.getmExpireDate())) {
                    mExpireTime.setVisibility(View.VISIBLE);
                    mExpireTime.setText("Expire Time: " + infoEntity.getmExpireDate());
                } else {
                    mExpireTime.setVisibility(View.GONE);
                }
            } else {
                qrCodeLayout.setVisibility(View.GONE);
            }
        } else {
            qrCodeLayout.setVisibility(View.GONE);
        }
        if (orderEntity.getOrderItems() != null && orderEntity.getOrderItems().size() > 0) {
            if (llProducts != null) {
                llProducts.setVisibility(View.VISIBLE);
            }

            // A new adapter and layout manager are attached on every order update, then given the
            // order's items.
            OrderItemsAdapter adapter = new OrderItemsAdapter();
            rvProductList.setAdapter(adapter);
            rvProductList.setLayoutManager(new LinearLayoutManager(mActivity));
            adapter.setNewData(orderEntity.getOrderItems());
        } else {
            if (llProducts != null) {
                llProducts.setVisibility(View.GONE);
            }
        }


        if (orderEntity.getOrderType() != null && orderEntity.getOrderType().equals("preorder")) {
            tvOrderStatus.setText("订单状态：预订单");
        }
        if (orderEntity.getOrderType() != null && orderEntity.getOrderType().equals("redeem")) {
            tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                    mActivity.getResources().getString(R.string.fragment_orders_item_redeem));
        }

        // Hides all three shipping badges, then shows the one matching the type; an unknown type
        // leaves all three hidden, and an empty or null type leaves them unchanged.
        if (!TextUtils.isEmpty(orderEntity.getShippingType())) {
            tvDelivery.setVisibility(View.GONE);
            tvPickup.setVisibility(View.GONE);
            tvInstore.setVisibility(View.GONE);
            switch (orderEntity.getShippingType()) {
                case "delivery":
                    tvDelivery.setVisibility(View.VISIBLE);
                    break;
                case "pickup":
                    tvPickup.setVisibility(View.VISIBLE);
                    break;
                case "instore":
                    tvInstore.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // "pin" orders keep their own label and skip the raw-status switch.
        if (orderEntity.getOrderType() != null && orderEntity.getOrderType().equals("pin")) {
            tvOrderStatus.setText("订单状态：拼单");
        } else {
            switch (orderEntity.getStatus()) {
                case -1:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_cancel));
                    break;
                case 0:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_processing));
                    break;
                case 1:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_detail_payment_pending));
                    break;
                case 10:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_confirmed));
                    break;
                case 11:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_driver));
                    break;
                case 12:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_shipping));
                    break;
                case 15:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_shipping));
                    break;
                case 20:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_done));
                    break;
                case 30:
                    tvOrderStatus.setText(mActivity.getResources().getString(R.string.fragment_orders_item_order_status_lable) +
                            mActivity.getResources().getString(R.string.fragment_orders_item_refund));
                    break;

            }
        }
        // Both methods read mOrder, which this call has already updated.
        showAdjustData();

        showOrderDriverData();
    }


    /**
     * When payment is pending, the pay button asks the presenter for payment methods, whose reply
     * arrives in showPaymentMethod. showOrder may then overwrite the status text set here.
     */
    public void showOnlineStatus(boolean showOnlineStatus) {
        if (showOnlineStatus) {
            tvOrderPaymentStatus.setText(getResources().getString(R.string.fragment_orders_payment_status));
            tvPayment.setOnClickListener(view -> {
                mPresenter.loadPaymentMethods();
            });
            tvPayment.setVisibility(View.VISIBLE);
        } else {
            tvOrderPaymentStatus.setText(getResources().getString(R.string.fragment_orders_payment_status_paid));
            tvPayment.setVisibility(View.GONE);
        }
    }


    @Override
    public void showEmptyRating() {
        showToastMessage(R.string.fragment_order_detail_vote);
    }

    /**
     * Hides both the review entry and its container.
     */
    @Override
    public void hideShopReviewButton() {
        llShopReview.setVisibility(View.GONE);
        llShopCardRightBottomContainer.setVisibility(View.GONE);
    }

    /**
     * One fixed shop id opens GiftProductsActivity with only the shop id; any other id opens
     * ShopDetailActivity and also passes the items under "order_list". The cast needs a
     * serializable list implementation. Both paths finish the host activity after starting the new
     * screen.
     */
    @Override
    public void showShopDetailActivity(int shopId, List<ProductEntity> categories) {
        if (mActivity == null) return;
        if (shopId == 12978) {
            Intent intent = new Intent(mActivity, GiftProductsActivity.class);
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, ShopDetailActivity.class);
            intent.putExtra("order_list", (Serializable) categories);
            intent.putExtra("SHOP_ID", shopId);
            startActivity(intent);
        }
        dismissActivity();
    }

    /**
     * Ordinary order payment, sent with a reward amount of 0.
     */
    @Override
    public void showPaymentActivity(int orderId) {
        showPaymentActivity(orderId, 0);
    }

    /**
     * Opens the card screen for result with request code 1, passing the order id and the reward
     * amount.
     */
    public void showPaymentActivity(int orderId, float reward_driver) {
        if (mActivity == null) {
            return;
        }
        Intent intent = new Intent(mActivity, MyCardsActivity.class);
        intent.putExtra(ARGUMENT_ORDER_ID, orderId);
        intent.putExtra("reward_driver", reward_driver);
        startActivityForResult(intent, 1);
    }

    @Override
    public void showPaymentSuccess(int orderId) {
        mPaymentDialog.success(orderId);
    }

    @Override
    public void showPaymentFail(int orderId) {
        mPaymentDialog.fail(orderId);
    }

    /**
     * Built fresh on each call with the current mTags, which may still be null, and stretched to
     * fill the window.
     */
    @Override
    public void showReviewDialog(String shopName, String shopLogo) {
        mReviewDialog = new ReviewDialog(mActivity, shopName, shopLogo, mTags, mReviewDialogListener);
        mReviewDialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mReviewDialog.show();
    }

    /**
     * Fetches both the order and the review tags; used after payment events, notice redirects and
     * BvcPay confirmation.
     */
    private void reloadData() {
        mPresenter.loadOrder();
        mPresenter.loadReviewTags();
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        if (null != mapView) {
            super.onResume();
        }

    }

    /**
     * Forwards the pause to the map after the fragment's own pause, skipping it when the map is
     * not bound.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView == null) {
            return;
        }
        mapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView == null) {
            return;
        }
        mapView.onLowMemory();
    }

    /**
     * Tears down the map and dismisses any dialog still showing, so none outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mapView) {
            mapView.onDestroy();
        }
        if (mPaymentDialog.isShowing()) {
            mPaymentDialog.dismiss();
        }

        if (serviceAlertDialog != null && serviceAlertDialog.isShowing()) {
            serviceAlertDialog.dismiss();
        }


        if (membershipAlertDialog != null && membershipAlertDialog.isShowing()) {
            membershipAlertDialog.dismiss();
        }

        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }

        if (rewardPaymentMethodDialog != null && rewardPaymentMethodDialog.isShowing()) {
            rewardPaymentMethodDialog.dismiss();
        }
    }

    /**
     * Builds the mini program path from mOrderID, so setWXPathSub must run first; e.g. userID
     * "u1", userName 7, order 42 give "pages/index/index?userID=u1&userName=7&orderID=42".
     */
    @Override
    public void setWXPath(String userID, int userName) {
        WXPath = "pages/index/index" + "?" + "userID=" + userID + "&userName=" + userName + "&orderID=" + mOrderID;
    }

    /**
     * The only setter of mOrderID, which payment, reward and support paths all read.
     */
    @Override
    public void setWXPathSub(int orderID) {
        this.mOrderID = orderID;
    }


    /**
     * Joins each tag list into one comma string, then calls the presenter with the driver values
     * first and the shop values second.
     */
    @Override
    public void onConfirmShopReview(List<String> shopTagsList, String mShopMessage, int mShopStar, List<String> driverTagList,
                                    String mDriverMessage, int mDriverStar) {
        String shopTags = tagsToString(shopTagsList);
        String driverTags = tagsToString(driverTagList);
        mPresenter.reviewOrderV2(mDriverStar, mDriverMessage, driverTags, mShopStar, mShopMessage, shopTags);
    }

    /**
     * Comma-joins tags: an empty list gives null, ["a"] gives "a", and ["a","b","c"] gives
     * "a,b,c". A null list throws.
     */
    @Override
    public String tagsToString(List<String> tags) {
        if (tags.isEmpty()) {
            return null;
        }
        if (tags.size() == 1) {
            return tags.get(0);
        }
        String result = tags.get(0) + ",";

        for (int i = 1; i < tags.size(); i++) {
            if (i == tags.size() - 1) {
                result += tags.get(i);
            } else {
                result += tags.get(i) + ",";
            }
        }
        return result;
    }

    @Override
    public void setRatingTags(RatingTagsEntity mTags) {
        this.mTags = mTags;
    }

    /**
     * Registers with WeChat through regToWx, then opens the release mini program at WXPath if
     * WeChat is installed. Without WeChat it shows a toast and opens the service web page instead.
     */
    @Override
    public void intentToService() {
        regToWx();
        if (mWXApi.isWXAppInstalled()) {
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity,
                    "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.path = WXPath;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        } else {
            Toast.makeText(mActivity, "You don not have Wechat", Toast.LENGTH_LONG).show();
            showWebView("http://service.example");

        }
    }

    /**
     * Opens WebViewActivity with the URL under the "url" extra and plays the right-to-left
     * transition.
     */
    private void showWebView(String url) {
        if (mActivity == null || url == null || url == "") {
            return;
        }
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        super.intentAnimationrtl();
    }


    /**
     * Uses the custom title view, so the default action bar title is turned off. The casts require
     * the host activity to be an OrderDetailActivity.
     */
    @Override
    public void showActionBar() {
        TextView tvTitle = (TextView) tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.fragment_order_detail_title);
        tb.findViewById(R.id.iv_wechat_customer_service).setVisibility(View.VISIBLE);
        tb.findViewById(R.id.iv_wechat_customer_service).setOnClickListener(v -> {
            intentToService();
        });
        ((OrderDetailActivity) mActivity).setSupportActionBar(tb);
        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> dismissActivity());
        ActionBar actionBar = ((OrderDetailActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }


    /**
     * Replaces the order history entries.
     */
    @Override
    public void showLogs(List<OrderEntity.Logs> logs) {
        mLogAdapter.setNewData(logs);
    }

    /**
     * When the language is "en", both the header and the list are hidden; otherwise only the list
     * is made visible, and the card's visibility is left to showCouponLogs.
     */
    private void initCouponLog() {
        mCouponLogAdapter = new OrderCouponLogAdapter();
        rvCouponmLogList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCouponmLogList.setAdapter(mCouponLogAdapter);

        if (LanguageUtil.getCurrentLanguage().equals("en")) {
            tvCouponLog.setVisibility(View.GONE);
            rvCouponmLogList.setVisibility(View.GONE);
        } else {
            rvCouponmLogList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Same language rule as the coupon log, applied to the order history list and its header.
     */
    private void initLog() {
        mLogAdapter = new OrderLogAdapter();
        rvLogList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvLogList.setAdapter(mLogAdapter);

        if (LanguageUtil.getCurrentLanguage().equals("en")) {
            tvLog.setVisibility(View.GONE);
            rvLogList.setVisibility(View.GONE);
        } else {
            rvLogList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty list hides the whole card and leaves the adapter's old data unchanged.
     */
    @Override
    public void showCouponLogs(List<String> logs) {
        if (logs == null || logs.size() == 0) {
            hideCouponLogView();
            return;
        }
        showCouponLogView();
        mCouponLogAdapter.setNewData(logs);
    }

    private void showCouponLogView() {
        cvCouponLog.setVisibility(View.VISIBLE);

    }

    private void hideCouponLogView() {
        cvCouponLog.setVisibility(View.GONE);
    }

    /**
     * Both subscribers take a String, so each posted String reaches both and each acts only on its
     * own exact text; here "payment_ok" triggers a reload.
     */
    @Subscribe
    public void getPaymentOkAction(String message) {
        if (mActivity == null) {
            return;
        }
        if (message.equals("payment_ok")) {
            reloadData();
        }
    }

    /**
     * "payment_failed" opens the failure alert for mOrderID, whose redirect reloads the order.
     */
    @Subscribe
    public void getPaymentFailed(String message) {
        if (mActivity == null) {
            return;
        }
        if (message.equals("payment_failed")) {
            showPaymentFailAlert(mOrderID, mNoticeListener);
        }
    }

    @Override
    public void stopRefresh() {
        if (srlRefresh != null && srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
    }

    /**
     * Appends to the passed list in place, so it must be mutable; e.g. ["onlinepay"] with payments
     * enabled and BvcPay installed becomes ["onlinepay", "wxpay", "alipay", "bvcadt"].
     */
    @Override
    public void showPaymentMethod(List<String> list, boolean isEnable) {
        if (isEnable) {
            list.add("wxpay");
            list.add("alipay");
            if (bvcPayHelper.isInstall()) {
                list.add("bvcadt");
            }
        }
        mPaymentMethodDialog = new PaymentMethodDialog(mActivity, list, mPaymentMethodListener);
        mPaymentMethodDialog.show();
    }

    public void showAlerDialog(String title, String content) {
        super.showGlobalNotificationDialog(title, content, null, mGloabalNoticeDialog, mNoticeListener, false);
    }

    /**
     * Starts the flow for the chosen method: a card needs mOrderID, Alipay and WeChat need
     * mOrder's total, and BvcPay first needs a presenter pre-order. "applepay" does nothing, and
     * any unknown key reloads the order.
     */
    @Override
    public void processPaymentMethod(String payMethod) {
        switch (payMethod) {
            case "onlinepay": //刷卡支付
                showPaymentActivity(mOrderID);
                break;
            case "alipay": //支付宝支付
                showMyAlipayActivity(mOrder.getOrderTotal());
                break;
            case "wxpay"://微信支付
                createWeChatSource(mOrder.getOrderTotal());
                break;
            case "applepay":
                break;
            case "bvcadt":
                mPresenter.bvcadtPreOrder();
                break;
            default://其他方式重新加载订单
                reloadData();
        }
    }

    /**
     * Prefills the saved email or shows a hint. Confirm checks the input with
     * ValidatorUtils.isEmail: a valid address hides the keyboard, asks the presenter for the
     * receipt and closes the dialog, while an invalid one shows an error and a toast and keeps the
     * dialog open.
     */
    @Override
    public void showEnterEmailDialog(String email) {
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_email_binding, null);
        final Dialog dialog = new Dialog(mActivity, R.style.common_dialog);
        dialog.setContentView(dialogView);
        dialog.show();
        EditText emailEdit = (EditText) dialogView.findViewById(R.id.edit_email);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
        title.setText(R.string.email_change_dialog_title);
        emailEdit.setBackground(null);
        if (email != null) {
            emailEdit.setText(email);
        } else {
            emailEdit.setText(null);
            emailEdit.setHint(R.string.email_address_hint);
        }
        FrameLayout confirm = (FrameLayout) dialogView.findViewById(R.id.fl_confirm);
        TextView confirmBtn = (TextView) dialogView.findViewById(R.id.tv_confirm);
        confirmBtn.setText(R.string.send);
        confirm.setOnClickListener(v -> {
            String article = emailEdit.getText().toString();
            boolean addressCheck = ValidatorUtils.isEmail(article);
            if (addressCheck) {
                hideKeyboard(emailEdit);
                mPresenter.receipt(article);
                dialog.dismiss();
            } else {
                emailEdit.setError("Enter a valid address");
                showToastMessage(R.string.email_error);
            }
        });
        showKeyboard(emailEdit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void initAdjustView() {
        recyclerViewAdjust.setLayoutManager(new LinearLayoutManager(mActivity));
        adjustItemAdapter = new AdjustItemAdapter();
        recyclerViewAdjust.setAdapter(adjustItemAdapter);
    }


    /**
     * Shows the adjustment list only when the order has at least one entry; null or empty hides
     * it.
     */
    private void showAdjustData() {
        if (mOrder == null) {
            return;
        }
        List<AdjustPriceEntity> adjusts = mOrder.getAdjust_price();
        if (adjusts != null && adjusts.size() > 0) {
            adjustItemAdapter.setNewData(adjusts);
            recyclerViewAdjust.setVisibility(View.VISIBLE);
        } else {
            recyclerViewAdjust.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the driver card when the order has no driver. Otherwise it loads the avatar, sets the
     * nickname, shows the temperature line only for a non-empty value, and reveals the card.
     */
    private void showOrderDriverData() {
        if (mOrder == null) {
            return;
        }

        DriverInfoBean driverInfoBean = mOrder.getmDriver();

        if (driverInfoBean == null) {
            cvDriver.setVisibility(View.GONE);
            return;
        }

        GlideApp.with(mActivity).
                load(driverInfoBean.getmAvatar()).
                placeholder(R.mipmap.default_img_small).
                into(imgDriverAvatar);

        txtDriverNickName.setText(driverInfoBean.getNickName());

        String temperature = driverInfoBean.getTemperature();

        if (TextUtils.isEmpty(temperature)) {
            txtDriverTemperature.setVisibility(View.GONE);
        } else {
            txtDriverTemperature.setText(String.format(mActivity.getResources().getString(R.string.order_driver_temperature), temperature));
            txtDriverTemperature.setVisibility(View.VISIBLE);
        }

        String subtitle = "";

        if (!TextUtils.isEmpty(subtitle)) {
            txtDriverSubTitle.setText(subtitle);
        }

        cvDriver.setVisibility(View.VISIBLE);
    }

    private void initBvcPay() {
        bvcPayHelper = new BvcPayHelper(getActivity());
    }

    /**
     * A null order shows a toast. Otherwise a fresh helper is built, and if the BvcPay app is
     * installed it starts a payment with the app id, order id, signature and timestamp.
     */
    @Override
    public void showBvcPay(BvcPayOrderEntity bvcPayOrderEntity) {
        if (bvcPayOrderEntity == null) {
            showToastMessage("BvcPay null");
            return;
        }

        bvcPayHelper = new BvcPayHelper(getActivity());
        if (bvcPayHelper.isInstall()) {

            bvcPayHelper.bvcPay(bvcPayOrderEntity.getAppId(), bvcPayOrderEntity.getId(), bvcPayOrderEntity.getOrderSign(), bvcPayOrderEntity.getTs());
        } else {
            showToastMessage("BvcPay not install");
        }
    }

    /**
     * Asks the presenter to fetch the BvcPay payment order; it does nothing before a presenter is
     * attached.
     */
    public void bvcPayPaymentOK() {
        if (mPresenter != null) {
            mPresenter.bvcpayFetchPaymentOrder();
        }
    }

    /**
     * Reloads the order and tags so the screen shows the confirmed payment.
     */
    @Override
    public void bvcPayFetchPaymentSuccess() {
        reloadData();
    }

    /**
     * Saves the current gateway, which showRewardPaymentTypeDialog later passes to the reward
     * method dialog.
     */
    @Override
    public void showRewardDialog(ReviewOrderV2Response.ExtraInfoBean extraInfoBean) {
        rewardPaymentGateway = extraInfoBean.getCurrent_gateway();
        rewardDialog = new RewardDriverDialog(mActivity, null, null, null, 0, rewardDialogListener);
        rewardDialog.show();
    }

    /**
     * The dialog's choice goes to rewardPaymentMethodListener.
     */
    public void showRewardPaymentTypeDialog() {
        rewardPaymentMethodDialog = new RewardPaymentMethodDialog(mActivity, rewardPaymentGateway, rewardPaymentMethodListener);
        rewardPaymentMethodDialog.show();
    }

    /**
     * order status
     */
    private int OrderStatusSelection(int orderStatus) {
        // Maps raw order status to tracker step: 0 gives 1; 10, 11 and 15 give 2; 12 gives 3; 20
        // gives 4; -10 gives 5 (tracker hidden); every other value, including 1 and -1, gives 0.
        switch (orderStatus) {
            case 0://processing
                return 1;
            case 10:
            case 11://comfirm/driver
                return 2;
            case 12://shipping
                return 3;
            case 15:
                return 2;
            case 20:
                return 4;
            case -10:
                return 5;
            case -1: //订单取消
            case -9:
            case 1:
            case -99:
                return 0;
            default:
                return 0;
        }
    }

    /**
     * Returns the item list unchanged, and null for null.
     */
    private List<ProductEntity> checkProductOptions(List<ProductEntity> productEntityList) {
        if (productEntityList == null) {
            return null;
        }
        return productEntityList;
    }

    @Override
    public void hideReminderButton() {
    }

    @Override
    public void hideReviewLayout() {
    }
}
