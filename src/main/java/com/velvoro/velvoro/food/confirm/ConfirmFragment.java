/*
 * Runs the order confirmation screen for one shop's cart. The presenter pushes shop info, cart
 * products, prices, payment types, promos, memberships and preorder slots into the view methods
 * here. The fragment keeps the user's choices (shipping type, tip, payment method, card, driver
 * remark, preorder day and time) in fields and passes them back to the presenter. Each time
 * grandTotal, mTips or paymentFee changes, calFinalPrice rebuilds the shown total from those
 * three. The confirm button is bound again on each showPrice and runs validate, then a
 * ConfirmOrderDialog whose confirm calls the presenter; payment results arrive through
 * onActivityResult, RxBus string posts and the success or failure callbacks, which open the next
 * screen and finish the host activity.
 */
package com.velvoro.velvoro.food.confirm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.binaryfork.spanny.Spanny;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.bvcpay.BvcPayHelper;
import com.velvoro.velvoro.food.couponcode.CouponActivity;
import com.velvoro.velvoro.food.couponmulti.CouponMultiActivity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreOrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.PromoEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.facebooklog.FacebookLogHelper;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;
import com.velvoro.velvoro.food.payment.PaymentDialog;
import com.velvoro.velvoro.food.productdetail.ProductDetailActivity;
import com.velvoro.velvoro.food.utils.BankCardNoUtil;
import com.velvoro.velvoro.food.utils.BasePopupWindows;
import com.velvoro.velvoro.food.utils.LocationUtil;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.RouteDecode;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.velvoro.velvoro.food.view.TipsAmountDialog;
import com.velvoro.velvoro.food.view.UserNoteDialog;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jakewharton.rxbinding.view.RxView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmFragment extends BaseFragment<ConfirmContract.Presenter> implements ConfirmContract.View, OnMapReadyCallback {
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.iv_shop_thumb)
    ImageView ivShopThum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;
    @BindView(R.id.fl_phone_button)
    FrameLayout flPhonebutton;
    @BindView(R.id.fl_navigation_button)
    FrameLayout flNavigationButton;
    @BindView(R.id.fl_address_hint)
    FrameLayout flAddressHint;
    @BindView(R.id.iv_address_hint_dissmiss)
    ImageView ivAddressHintDissmiss;
    @BindView(R.id.tv_pickup)
    TextView tvPickup;
    @BindView(R.id.tv_delivery)
    TextView tvDelivery;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_etm)
    TextView tvEtm;
    @BindView(R.id.tv_org_price)
    TextView tvOrgPrice;
    @BindView(R.id.tv_promo_price) TextView tvPromoPrice;
    @BindView(R.id.btn_pickup_by_myself) TextView btnPickUpByMySelf;
    @BindView(R.id.tv_distance) TextView tvDistance;
    @BindView(R.id.iv_shipping_fee_q) ImageView ivShippingFeeQ;
    @BindView(R.id.tv_payment_desc) TextView tvPaymentDesc;
    @BindView(R.id.tv_items_fee)
    TextView tvItemsFee;
    @BindView(R.id.org_items_fee)
    TextView orgItemFee;
    @BindView(R.id.fl_confirm)
    FrameLayout flConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.fl_payment_online)
    FrameLayout flPaymentOnline;
    @BindView(R.id.iv_payment_online)
    ImageView ivPaymentOnline;
    @BindView(R.id.iv_onlinePay)
    ImageView ivOnlinePay;
    @BindView(R.id.tv_onlinePay)
    TextView tvOnlinePay;
    @BindView(R.id.fl_payment_cash)
    FrameLayout flPaymentCash;
    @BindView(R.id.iv_payment_cash)
    ImageView ivPaymentCash;
    @BindView(R.id.iv_cashPay)
    ImageView ivCashPay;
    @BindView(R.id.tv_cashPay)
    TextView tvCashPay;
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;
    @BindView(R.id.tv_payment_fee_lable)
    TextView tvPaymentFeeLable;

    @BindView(R.id.fl_payment_alipay)
    ConstraintLayout flPaymentAlipay;
    @BindView(R.id.iv_payment_alipay)
    ImageView ivPaymentAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.fl_payment_alipay_en)
    FrameLayout flPaymentAlipayEn;
    @BindView(R.id.iv_payment_alipay_en)
    ImageView ivPaymentAlipayEn;
    @BindView(R.id.iv_alipay_en)
    ImageView ivAlipayEn;
    @BindView(R.id.tv_alipay_en)
    TextView tvAlipayEn;
    @BindView(R.id.fl_payment_wechatpay)
    FrameLayout flPaymentwechatpay;
    @BindView(R.id.iv_payment_wechatPay)
    ImageView ivPaymentWechatPay;
    @BindView(R.id.iv_wechatPay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_wechatPay)
    TextView tvWechatPay;
    @BindView(R.id.fl_payment_wechatpay_en)
    FrameLayout flPaymentwechatpayEn;
    @BindView(R.id.iv_payment_wechatPay_en)
    ImageView ivPaymentWechatPayEn;
    @BindView(R.id.iv_wechatPay_en)
    ImageView ivWechatPayEn;
    @BindView(R.id.tv_wechatPay_en)
    TextView tvWechatPayEn;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_delivery_tips)
    TextView tvTips0;
    @BindView(R.id.tv_tips_10)
    TextView tvTips10;
    @BindView(R.id.tv_tips_15)
    TextView tvTips15;
    @BindView(R.id.tv_tips_20)
    TextView tvTips20;
    @BindView(R.id.tv_summary_total_price)
    carbon.widget.TextView tvSummaryTotalPrice;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_label)
    TextView tvTipsLabel;
    @BindView(R.id.fl_tips_tips)
    FrameLayout flTipsTips;
    @BindView(R.id.fl_delivery_option_cotainer)
    FrameLayout flDeliveryOptionContainer;

    @BindView(R.id.fl_tips_cell)
    LinearLayout flTipsCell;
    @BindView(R.id.ll_driver_comment)
    LinearLayout llDriverComment;
    @BindView(R.id.ll_pickup_shop_info)
    LinearLayout llpickupShopInfo;
    @BindView(R.id.ll_self_pickup_button)
    LinearLayout llSelfPickupButtons;
    @BindView(R.id.ll_payment_type_options_title)
    LinearLayout linOutPaymentTypeOptionsTitle;
    @BindView(R.id.linOut_payment_types_container)
    LinearLayout linOutPaymentTypesContainer;
    @BindView(R.id.fl_payment_emt)
    FrameLayout flPaymentEmt;
    @BindView(R.id.iv_payment_emt)
    ImageView ivPaymentEmt;
    @BindView(R.id.iv_emtPay)
    ImageView ivEmtPay;
    @BindView(R.id.tv_emtPay)
    TextView tvEmtPay;
    @BindView(R.id.fl_payment_bvcpay)
    FrameLayout flPaymentBvcPay;
    @BindView(R.id.iv_payment_bvcpay)
    ImageView ivPaymentBvcPay;
    @BindView(R.id.iv_bvcpay)
    ImageView ivBvcPay;
    @BindView(R.id.tv_bvcpay)
    TextView tvBvcPay;
    @BindView(R.id.ll_order_type)
    LinearLayout llOrderType;
    @BindView(R.id.iv_order_type_normal)
    ImageView ivOrderTypeNormal;
    @BindView(R.id.iv_order_type_preorder)
    ImageView ivOrderTypePreOrder;
    @BindView(R.id.fl_order_type_normal)
    FrameLayout flOrderTypeNormal;
    @BindView(R.id.fl_order_type_preorder)
    FrameLayout flOrderTypePreOrder;
    @BindView(R.id.ll_preorder_select_option)
    LinearLayout llPreorderSelectOption;
    @BindView(R.id.fl_preorder_select_time)
    FrameLayout flPreorderSelectTime;
    @BindView(R.id.tv_preorder_Selected_Time)
    TextView tvPreOrderSelectedTime;
    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;
    @BindView(R.id.ll_product_container)
    LinearLayout llProductContainer;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.tv_tax_fee)
    TextView tvTaxFee;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.tv_shipping_fee)
    TextView tvShippingFee;
    @BindView(R.id.tv_org_shipping_fee)
    TextView tvOrgShippingFee;

    @BindView(R.id.tv_buzz)
    TextView tvbuzz;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitil;
    @BindView(R.id.iv_product_title_thumb)
    ImageView ivProductTitleThumb;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.fl_discount)
    LinearLayout flDiscount;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.fl_gift)
    LinearLayout flGift;

    @BindView(R.id.lin_shipping_fee)
    LinearLayout shippingFeeLayout;

    @BindView(R.id.nsl_main_scrollView)
    NestedScrollView nslMainScrollView;
    @BindView(R.id.cv_member_ship_old)
    CardView cvMemberShip;
    @BindView(R.id.img_confirm_member_check)
    ImageView imgConfirmMemberCheck;
    @BindView(R.id.txt_confirm_member_title)
    TextView txtConfirmMemberTitle;
    @BindView(R.id.txt_confirm_member_content)
    TextView txtConfirmMemberContent;
    @BindView(R.id.txt_confirm_member_desc)
    TextView txtConfirmMemberDesc;
    @BindView(R.id.txt_confirm_member_price)
    TextView txtConfirmMemberPrice;
    @BindView(R.id.txt_confirm_member_org_price)
    TextView txtConfirmMemberOrgPrice;
    @BindView(R.id.txt_confirm_member_price_desc)
    TextView txtConfirmMemberPriceDesc;
    @BindView(R.id.txt_confirm_member_hint)
    TextView txtConfirmMemberHint;
    @BindView(R.id.txt_confirm_member_detail)
    TextView txtConfirmMemberDetail;
    @BindView(R.id.txt_confirm_member_multi_detail)
    TextView txtConfirmMemberMultiDetail;

    @BindView(R.id.txt_membership_desc)
    TextView txtMembershipDesc;
    @BindView(R.id.mv_map)
    CustomMapView mapView;
    @BindView(R.id.total_discount)
    TextView totalDiscount;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.service_fee_alert)
    ImageView service_fee_alert;
    @BindView(R.id.cv_member_ship_new)
    CardView cvMemberShipNew;
    @BindView(R.id.recycler_vip)
    RecyclerView recyclerVip;
    //全额抵扣
    @BindView(R.id.fl_full_discount)
    FrameLayout flFullDiscount;
    @BindView(R.id.tv_full_discount)
    TextView tvFullAmount;
    @BindView(R.id.tv_shipping_fee_label)
    TextView tvShippingFeeLabel;

    @BindView(R.id.cv_payment_method_new)
    CardView cvPaymentMethodNew;
    @BindView(R.id.img_payment_method_icon)
    ImageView imgPaymentMethodIcon;
    @BindView(R.id.txt_payment_method_name)
    TextView txtPaymentMethodName;
    @BindView(R.id.txt_payment_method_change)
    TextView txtPaymentMethodChange;
    @BindView(R.id.iv_online_card)
    ImageView imgOnLineCard;
    @BindView(R.id.tv_online_card)
    TextView txtOnLineCard;

    /**
     * Leave at door
     */
    private ImageView imgLeaveAtDoor;
    /**
     * These driver-remark views live in the ConfirmDriverComment popup and are found by
     * findViewById in initDriverComment. They stay null until onCreate has run that method, so the
     * click handlers and resetDriverCommentView depend on it having run first.
     */
    private FrameLayout fl_leaveAtDoor;

    /**
     * Leave at door-front
     */
    private ImageView imgLeaveAtDoorFront;
    private TextView txtLeaveAtDoorFront;
    private FrameLayout fl_leaveAtDoorFront;

    /**
     * Leave at door-side
     */
    private ImageView imgLeaveAtDoorSide;
    private TextView txtLeaveAtDoorSide;
    private FrameLayout fl_leaveAtDoorSide;

    /**
     * Leave at door-garage
     */
    private ImageView imgLeaveAtDoorGarage;
    private TextView txtLeaveAtDoorGarage;
    private FrameLayout fl_leaveAtDoorGarage;

    /**
     * Hand-to-me
     */
    private ImageView imgHandToMe;
    private FrameLayout fl_handToMe;

    /**
     * Leave at concierge
     */
    private ImageView imgLeaveAtConcierge;
    private FrameLayout fl_leaveAtConcierge;

    /**
     * Driver comment
     */

    @BindView(R.id.iv_driver_comment_icon)
    ImageView ivDriverComment;
    @BindView(R.id.tv_driver_comment)
    TextView tvDriverComment;

    @BindView(R.id.tv_add_prodcut)
    TextView tvAddProduct;

    /**
     * Built in initPromo; showPromo replaces its data with the promotions the presenter sends.
     */
    private ConfirmCouponAdapter confirmCouponAdapter;
    @BindView(R.id.ll_coupon_aplied)
    LinearLayout coupon_applied;
    @BindView(R.id.applied_coupon_list)
    RecyclerView coupon_list;
    @BindView(R.id.no_available_coupon)
    ConstraintLayout noAvailabelCoupon;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout conLinCouponsTitle;
    private ProductOrderListAdapter confirmProductListAdapter;
    /**
     * Tapping a product row opens ProductDetailActivity in update mode for the current shopId. The
     * result comes back as PRODUCT_REQUEST_CODE, and onActivityResult then reloads the cart from
     * the presenter.
     */
    private ProductOrderListAdapter.ProductItemListener mItemListener = new ProductOrderListAdapter.ProductItemListener() {
        @Override
        public void onItemClick(ProductEntity product) {
            // prefer the cart's copy of the product when it is found
            if (mCurSelectedProducts != null && mCurSelectedProducts.size() > 0) {
                // indexOf relies on ProductEntity equality. The list position is reused as the
                // cart index for shopId, so the shown list must keep the same order as the cart.
                int index = mCurSelectedProducts.indexOf(product);
                if (index != -1) {
                    ProductEntity cartProduct = CartHelperEntity.getProductByIndexAndShopId(shopId, index);
                    if (cartProduct != null) {
                        product = cartProduct;
                    }
                }
            }
            showProductDetailActivity(shopId, product);
        }
    };
    @BindView(R.id.v_strike)
    View vStrike;

    private String mShopPhone;
    private String mShopAddress;
    /**
     * Set to the end of the last route step in parseRoute.
     */
    private LatLng mCustomerLoaction;
    private String mCustomerAddress;
    /**
     * Built as "latitude,longitude" in setShopInfo. It is handed to the address screen when the
     * user has no saved address yet, and stays null until the shop has been loaded.
     */
    private String curShopLoactionStr;
    private String mShopName;
    /**
     * Starts as the "delivery_setting_id" intent extra. setShopInfo replaces it with the shop's
     * own value whenever that value is neither null nor empty.
     */
    private String mDsId;
    private TextView serviceFeeAlert;
    private TextView confirmButton;
    private UserNoteDialog mUsernoteDalog;
    /**
     * Receives the text from UserNoteDialog; setUserNote shows it in tvComment and sends it to the
     * presenter.
     */
    private UserNoteDialog.UserNoteDialogListner mUserNoteListener = this::setUserNote;
    /**
     * Formatted total written by calFinalPrice. confirmV2 passes it to ConfirmOrderDialog, so it
     * must be refreshed before the confirm dialog opens.
     */
    private String mTotalPrice;
    private PaymentDialog mPaymentDialog;
    /**
     * Holds the payment type chosen in the new payment card, for example "onlinepay" or "bvcadt".
     * An empty string means nothing is chosen, and validate then refuses to confirm.
     */
    private String mPaymentMethodNew = "";
    private TipsAmountDialog mTipsDialog;
    /**
     * Promo codes reported by the last price result. showCouponMultiActivity forwards them to the
     * coupon screen.
     */
    private String mCurPromoCodes;
    private FrameLayout flBackground;
    /**
     * Payment type names from the last showPaymentMethod call; showPaymentMethodV2 does not fill
     * it. setPickup refuses to switch while this is still null.
     */
    private List<String> mPaymentMethods;
    private String memberShipMultiDescUrl;
    //用于确认切换Pickup Delivery
    private int mEnableCustermerPickup;
    /**
     * Preset remark text chosen in the driver popup. It is merged with the free-text note only
     * when the complete button is pressed.
     */
    private String driverComment;
    private EditText etNote;
    /**
     * Day and time slot picked in the preorder picker. validate requires both when the order type
     * is "preorder".
     */
    private String preOrderTime;
    private PreOrderEntity.PreOrderDayEntity preOrderDay;
    /**
     * Same list that is handed to the product adapter. mItemListener uses it to map a tapped
     * product back to its cart position.
     */
    private List<ProductEntity> mCurSelectedProducts;
    /**
     * Card shown and sent for onlinepay. It is built from the server's default card in
     * showPaymentMethodV2, or replaced through the RxBus tag "set_payment_method_popup_card".
     */
    private CardEntity selectCard;
    /**
     * Default card as reported by the server. setPaymentMethodPopupCard compares a newly chosen
     * card against it.
     */
    private ConfirmCartPriceEntity.ConfirmPaymentTypes.CardBean cardBean;
    private BvcPayHelper bvcPayHelper;

    private final int DELIVERY = 1;
    private final int PICKUP = 2;
    /**
     * Prices from the last showPrice. paymentFee holds only the chosen method's fee, and mTips is
     * derived in updateTips. checkPrice is what confirmV2 and the coupon screen receive as the
     * subtotal.
     */
    private float grandTotal, orgSubTotal, subTotal, paymentFee, checkPrice, mTips, shippingFee;
    /**
     * 确认付款手续费 /不算在grandTotal里
     */
    private float serviceFee;
    private String serviceDesc;
    private PaymentMethodPopupWindow paymentMethodPopupWindow;
    /**
     * 标记下当前选中的card是否支持快速支付
     */
    private int isSupportExpressPayment;
    private OrderVipItemsAdapter orderVipItemsAdapter;
    /**
     * Stays 0 until setShopInfo. The coupon screens and product detail receive it as "shop_id" or
     * "SHOP_ID".
     */
    private int shopId = 0;
    private ShopEntity mShop;
    private GoogleMap googleMap;
    private Marker originMakrer;
    private Marker destMarker;
    /**
     * Points decoded from all route steps, in step order, for drawPolyline.
     */
    private ArrayList<LatLng> routelist;
    private LatLng userLatLng;
    private LatLng shopLagLng;
    /**
     * Discount from the last showPrice, or 0 when there is no discount description. calFinalPrice
     * adds it back to show the struck original total.
     */
    private float mDiscount;
    /**
     * Camera move prepared by the draw methods. The map-loaded callback applies it, since it can
     * only run after the map has laid out.
     */
    private CameraUpdate cu;
    private LatLng mShopLocation;
    /**
     * Preorder settings from the shop. intTimeFilter narrows its days and shifts before the picker
     * is built.
     */
    private PreOrderEntity mPreOrder;
    /**
     * Tags offered in UserNoteDialog. When the shop sends none, setShopInfo supplies five local
     * defaults.
     */
    private List<String> userNoteTags;
    /**
     * Each PaymentDialog outcome returns the order id to the caller as RESULT_OK and finishes the
     * screen. onShowOrder also opens the order detail.
     */
    private PaymentDialog.DialogListener mDialogListener = new PaymentDialog.DialogListener() {
        @Override
        public void onLookAround(int id) {
            dismissActivityWithResult(id);
        }

        @Override
        public void onConfirm(int id) {
            dismissActivityWithResult(id);
        }

        @Override
        public void onShowOrder(int id) {
            dismissActivityWithResult(id);
            showOrder(id);
        }
    };
    GlobalNoticeDialog mGloabalNoticeDialog;
    /**
     * onRedirect(String) treats the message as a URI and reads its "id" query parameter. With no
     * id it only closes the screen; otherwise, for a query such as id=42, it calls
     * showPaymentFail(42).
     */
    GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect(String message) {
            Uri uri = Uri.parse(message);
            String orderId = uri.getQueryParameter("id");
            if (TextUtils.isEmpty(orderId)) {
                dismissActivity();
            } else {
                // The id must be plain decimal digits, because Integer.parseInt throws
                // NumberFormatException on anything else.
                int order_id = Integer.parseInt(orderId);
                showPaymentFail(order_id);
            }
        }

        @Override
        public void onRedirect() {
            dismissActivity();
        }
    };


    /**
     * ARGUMENT_ORDER_ID is the extra key used for the order id in results and in the order
     * screens; SHIPPING_TYPE is read from the incoming intent and forwarded to the coupon screens.
     */
    public static final String ARGUMENT_SHOP_ID = "SHOP_ID";
    public static final String ARGUMENT_ORDER_ID = "ORDER_ID";
    public static final String SHIPPING_TYPE = "shipping_type";

    /**
     * Request codes checked in onActivityResult. Every code, handled or not, is also passed on to
     * mPresenter.result.
     */
    public static final int COUPON_REQUEST_CODE = 101;
    public static final int ADDRESS_REQUEST_CODE = 102;
    public static final int PRODUCT_REQUEST_CODE = 103;
    public static final int WX_REQUEST_CODE = 104;
    public static final int ALI_REQUEST_CODE = 105;
    public static final int CARD_REQUEST_CODE = 106;
    public static final String WX_KEY = "wx";
    /**
     * pageType is FREESHIPPING when the intent carries a non-empty "free_shipping_address", and
     * NORMAL otherwise.
     */
    public static final String FREESHIPPING = "free";
    public static final String NORMAL = "normal";
    /**
     * Sent as "type" to AddressManagementActivity.
     */
    public static final int SELECT = 3;
    private String pageType;
    public static final String COUPON_CODE = "coupon_code";
    /**
     * Fee per payment type, cached from the server list. When a type is selected,
     * setConfirmPaymentType copies the matching value into paymentFee.
     */
    private float onlinePaymentFee = 0;
    private float wechatPaymentFee = 0;
    private float alipayPaymentFee = 0;
    private float cashPaymentFee = 0;
    private float emtPaymentFee = 0;
    private float bvcPaymentFee = 0;
    /**
     * Either "delivery" or "pickup". The intent may override the default in getIntentParams, and
     * setDelivery or setPickup change it later.
     */
    private String mShippingType = "delivery";
    /**
     * Starting amount offered in the custom tip dialog; setTips overwrites it with each amount
     * entered.
     */
    private float mDefaultTips = 1;
    private TipsAmountDialog.TipsDialogListener tipsDialogListener = this::setTips;
    /**
     * mTipType 1 means mTipsChoose is a percentage and 2 means it is a fixed amount. The defaults,
     * 1 and 15, match the 15 tab that initTips highlights.
     */
    private int mTipType = 1;
    private float mTipsChoose = 15;
    private ConfirmDriverComment confirmDriverComment;
    private ConfirmOrderDialog confirmOrderDialog;
    private BasePopupWindow serviceAlertDialog;
    /**
     * Product summary string from the presenter, sent to CouponMultiActivity as "product_items".
     */
    String productItems = "";
    private OptionsPickerView mOptionsPickerView;
    /**
     * True when the picker's first day has no usable time slot. showPreOrderPicker then starts on
     * the second day.
     */
    boolean firstDayNotValid = false;
    /**
     * Shipping type for which the shop's product sale applies. The product adapter flags sale
     * items only while mShippingType equals it.
     */
    private String shopProductSaleShippingType = "delivery";

    public ConfirmFragment() {
        // Required empty public constructor
    }

    public static ConfirmFragment newInstance() {
        ConfirmFragment fragment = new ConfirmFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before touching any view when there is no host activity. Everything below needs
        // mActivity and the bound views.
        if(mActivity == null){
            return;
        }
        // Both shipping tabs stay unclickable until onRecivedShopLatLngUpdate turns them back on,
        // so setDelivery and setPickup cannot run before that callback.
        tvPickup.setClickable(false);
        tvDelivery.setClickable(false);
        service_fee_alert.setClickable(false);
        stripePaymentInit();
        // Intent values are read first so that mShippingType, mDsId and any free-shipping user are
        // in place before loadData and onActivityCreated use them.
        getIntentParams();
        getIntentFromFreeShipping();
        loadData();

        if (tb != null) {
            flBackground = tb.findViewById(R.id.fl_background);
            flBackground.setAlpha(0);
        }
        Spanny bleed = new Spanny(mActivity.getString(R.string.confirm_restaurant_note), new StyleSpan(android.graphics.Typeface.BOLD))
                .append(mActivity.getString(R.string.confirm_restaurant_note_extend), new ForegroundColorSpan(mActivity.getColor(R.color.colorTextBlack)));
        tvComment.setHint(bleed);
        // Created here so showProductOrder can call hideOptions on it for "pin" orders.
        mPaymentDialog = new PaymentDialog(mActivity, mDialogListener);
        initProductsList();
        registerRxBus();
        // A fee of 0 rounds to 0 cents, so the fee row, its label and the info icon start hidden.
        setPaymentFee(0);
        initTips();
        initPromo();
        initDialog();
        // Must run before initPaymentMethodPopupWindow, which calls bvcPayHelper.isInstall().
        // showPaymentMethod also reads the helper when a "bvcadt" type arrives.
        initBvcPay();

        initVipMultiView();
        initDriverComment();
        initPaymentMethodPopupWindow();//进入ConfirmActivity即初始化PaymentMethodPopupWindow
        initLoadingIndicator(ivLoading, nslMainScrollView);
    }

    /**
     * Finds the popup's option rows and wires each one. Every option first calls
     * resetDriverCommentView, then marks its icon and sets driverComment to a localized label; the
     * complete button copies the result into tvDriverComment.
     */
    @SuppressLint("SetTextI18n")
    private void initDriverComment() {
        confirmDriverComment = new ConfirmDriverComment(mActivity);

        WindowManager wm = mActivity.getWindowManager();
        Display display = wm.getDefaultDisplay();

        Point point = new Point();
        display.getSize(point);

        FrameLayout fl_close = confirmDriverComment.findViewById(R.id.fl_close);

        imgLeaveAtDoor = confirmDriverComment.findViewById(R.id.iv_leave_at_door);
        imgLeaveAtDoorFront = confirmDriverComment.findViewById(R.id.iv_leave_at_door_front);
        imgLeaveAtDoorSide = confirmDriverComment.findViewById(R.id.iv_leave_at_door_side);
        imgLeaveAtDoorGarage = confirmDriverComment.findViewById(R.id.iv_leave_at_door_garage);
        imgHandToMe = confirmDriverComment.findViewById(R.id.iv_hand_to_me);
        imgLeaveAtConcierge = confirmDriverComment.findViewById(R.id.iv_leave_at_concierge);

        txtLeaveAtDoorFront = confirmDriverComment.findViewById(R.id.tv_leave_at_door_front);
        txtLeaveAtDoorSide = confirmDriverComment.findViewById(R.id.tv_leave_at_door_side);
        txtLeaveAtDoorGarage = confirmDriverComment.findViewById(R.id.tv_leave_at_door_garage);

        fl_leaveAtDoor = confirmDriverComment.findViewById(R.id.fl_leave_at_door);
        fl_leaveAtDoorFront = confirmDriverComment.findViewById(R.id.fl_leave_at_door_front);
        fl_leaveAtDoorSide = confirmDriverComment.findViewById(R.id.fl_leave_at_door_side);
        fl_leaveAtDoorGarage = confirmDriverComment.findViewById(R.id.fl_leave_at_door_garage);
        fl_handToMe = confirmDriverComment.findViewById(R.id.fl_hand_to_me);
        fl_leaveAtConcierge = confirmDriverComment.findViewById(R.id.fl_leave_at_concierge);

        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDriverComment.dismiss();
            }
        });

        FrameLayout fl_complete = confirmDriverComment.findViewById(R.id.fl_complete);
        fl_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The free-text note is trimmed. If both the note and the remark are empty,
                // tvDriverComment keeps its earlier text.
                String note = etNote.getText().toString().trim();

                // Joins the preset remark and the note with a comma, so remark "A" and note "B"
                // give "A,B".
                if (!TextUtils.isEmpty(driverComment) && !TextUtils.isEmpty(note)) {
                    tvDriverComment.setText(driverComment + "," + note);
                } else if (!TextUtils.isEmpty(driverComment)) {
                    tvDriverComment.setText(driverComment);
                } else if (!TextUtils.isEmpty(note)) {
                    tvDriverComment.setText(note);
                }

                confirmDriverComment.dismiss();
            }
        });

        // The parent leave-at-door row and its front sub-row do the same thing: both select the
        // front variant through leaveAtDoorClick.
        fl_leaveAtDoor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveAtDoorClick();
            }
        });

        fl_leaveAtDoorFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leaveAtDoorClick();
            }
        });

        fl_leaveAtDoorSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The side and garage options highlight both the parent leave-at-door icon and
                // their own radio and label, and the remark reads "<leave at door> - <variant>".
                resetDriverCommentView();

                imgLeaveAtDoor.setImageResource(R.mipmap.icon_item_select_active);
                imgLeaveAtDoorSide.setImageResource(R.mipmap.icon_radio_active);

                txtLeaveAtDoorSide.setTextColor(mActivity.getResources().getColor(R.color.colorOrangeFF6348));

                driverComment = mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor) + " - "
                        + mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor_side);
            }
        });

        fl_leaveAtDoorGarage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDriverCommentView();

                imgLeaveAtDoor.setImageResource(R.mipmap.icon_item_select_active);
                imgLeaveAtDoorGarage.setImageResource(R.mipmap.icon_radio_active);

                txtLeaveAtDoorGarage.setTextColor(mActivity.getResources().getColor(R.color.colorOrangeFF6348));

                driverComment = mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor) + " - "
                        + mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor_garage);
            }
        });

        fl_handToMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand-to-me and concierge have no sub-options, so only their own icon is lit and
                // the remark is a single label.
                resetDriverCommentView();

                imgHandToMe.setImageResource(R.mipmap.icon_item_select_active);

                driverComment = mActivity.getString(R.string.order_detail_driver_comment_hand);
            }
        });

        fl_leaveAtConcierge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDriverCommentView();

                imgLeaveAtConcierge.setImageResource(R.mipmap.icon_item_select_active);

                driverComment = mActivity.getString(R.string.order_detail_driver_comment_leave_concierge);
            }
        });

        etNote = confirmDriverComment.findViewById(R.id.et_note2);
        etNote.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Hides the keyboard on Enter. Returning false lets the EditText still handle the
                // key itself.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hideKeyboard(etNote);
                }
                return false;
            }
        });
    }

    /**
     * Default choice for the driver popup. showCommentDialog calls it when no remark has been
     * picked yet, and both leave-at-door rows call it when tapped.
     */
    private void leaveAtDoorClick() {
        resetDriverCommentView();

        imgLeaveAtDoor.setImageResource(R.mipmap.icon_item_select_active);
        imgLeaveAtDoorFront.setImageResource(R.mipmap.icon_radio_active);

        txtLeaveAtDoorFront.setTextColor(mActivity.getResources().getColor(R.color.colorOrangeFF6348));

        driverComment = mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor) + " - "
                + mActivity.getString(R.string.order_detail_driver_comment_leaveatdoor_front);
    }

    /**
     * Clears driverComment and returns every option icon and sub-label to its unselected look, so
     * only one option can be shown as chosen.
     */
    private void resetDriverCommentView() {
        driverComment = "";

        imgLeaveAtDoor.setImageResource(R.mipmap.icon_radio);
        imgLeaveAtDoorFront.setImageResource(R.mipmap.icon_radio);
        imgLeaveAtDoorSide.setImageResource(R.mipmap.icon_radio);
        imgLeaveAtDoorGarage.setImageResource(R.mipmap.icon_radio);
        imgHandToMe.setImageResource(R.mipmap.icon_radio);
        imgLeaveAtConcierge.setImageResource(R.mipmap.icon_radio);

        txtLeaveAtDoorFront.setTextColor(mActivity.getResources().getColor(R.color.colorTextPureBlack));
        txtLeaveAtDoorSide.setTextColor(mActivity.getResources().getColor(R.color.colorTextPureBlack));
        txtLeaveAtDoorGarage.setTextColor(mActivity.getResources().getColor(R.color.colorTextPureBlack));
    }

    /**
     * Returns the text shown on the screen, not driverComment. What the presenter sends is
     * therefore the merged text written by the complete button.
     */
    @Override
    public String getDriverRemarks() {
        return tvDriverComment.getText().toString();
    }

    /**
     * The popup's confirm button just closes it. The info icon next to the fee opens it; that icon
     * is visible only while setPaymentFee shows a non-zero fee.
     */
    @SuppressLint("SetTextI18n")
    private void initDialog() {
        serviceAlertDialog = new BasePopupWindows(mActivity);
        confirmButton = serviceAlertDialog.findViewById(R.id.service_fee_confirm);
        serviceFeeAlert = serviceAlertDialog.findViewById(R.id.tv_desc);
        confirmButton.setOnClickListener(view -> {
            serviceAlertDialog.dismiss();
        });
        service_fee_alert.setOnClickListener(view ->
                serviceAlertDialog.showPopupWindow()
        );
    }

    /**
     * Builds the fee explanation. With a payment fee and a description, it shows label plus
     * formatted fee, a newline, then the description. With only a fee it drops the description;
     * with only a description it shows that alone; with neither it leaves the earlier text.
     */
    private void serviceFeeAlertDialogData(String string) {
        if (paymentFee != 0 && !(serviceDesc == null) && !serviceDesc.equals("")) {
            serviceFeeAlert.setText(string + String.format(mActivity.getResources().getString(R.string.fragment_confirm_payment_fee), paymentFee) + "\n" + serviceDesc);
        } else if (paymentFee != 0) {
            serviceFeeAlert.setText(string + String.format(mActivity.getResources().getString(R.string.fragment_confirm_payment_fee), paymentFee));
        } else if (!(serviceDesc == null) && !serviceDesc.equals("")) {
            serviceFeeAlert.setText(serviceDesc);
        }
    }

    /**
     * Both wallet payments take the order and user ids from the presenter, so they only make sense
     * after the presenter has created the order.
     */
    @Override
    public void createWeChatSource(float price) {
        super.createWeChatSource(price, mPresenter.getmOrderId(), mPresenter.getmUserId(), mNoticeListener);
    }

    @Override
    public void showMyAlipayActivity(float price) {
        super.showMyAlipayActivity(price, mPresenter.getmOrderId(), mPresenter.getmUserId());
    }

    /**
     * Runs after onCreate, so mShippingType already holds the intent value. The presenter is told
     * the shipping type before the matching view is drawn.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initNewEvents();
        createMapView(savedInstanceState);
        showActionBar();
        initEvent();
        if (mPresenter != null) {
            mPresenter.setShippingType(mShippingType);
        }

        if (mShippingType.equals("delivery")) {
            showDeliveryView();
        } else {
            showPickUpView();
        }
    }

    /**
     * The intent's shipping type replaces the "delivery" default only when it is present and
     * non-empty.
     */
    private void getIntentParams() {
        Intent intent = mActivity.getIntent();
        mDsId = intent.getStringExtra("delivery_setting_id");
        StringBuilderUntil.checkNullString(mDsId);
        if (intent.hasExtra(SHIPPING_TYPE)) {
            if (!TextUtils.isEmpty(intent.getStringExtra(SHIPPING_TYPE))) {
                mShippingType = intent.getStringExtra(SHIPPING_TYPE);
            }
        }
    }

    /**
     * A non-empty "free_shipping_address" switches the page to FREESHIPPING. The receiver name,
     * phone and that address are then handed to the presenter as a UserEntity, and the add-address
     * row is hidden.
     */
    private void getIntentFromFreeShipping() {
        Intent intent = mActivity.getIntent();
        String mFreeshippingAddress = null;
        if (intent.getStringExtra("free_shipping_address") != null) {
            mFreeshippingAddress = intent.getStringExtra("free_shipping_address");
        }
        if (mFreeshippingAddress == null) {
            mFreeshippingAddress = "";
        }
        pageType = mFreeshippingAddress.equals("") ? NORMAL : FREESHIPPING;
        String receiverName = "";
        String receiverPhone = "";
        if (pageType.equals(FREESHIPPING)) {
            receiverName = intent.getStringExtra("free_shipping_name");
        }

        if (pageType.equals(FREESHIPPING)) {
            receiverPhone = intent.getStringExtra("free_shipping_phone");
        }

        if (pageType.equals(FREESHIPPING)) {
            llAddAddress.setVisibility(View.GONE);
            UserEntity userEntity = new UserEntity();
            userEntity.setName(receiverName);
            userEntity.setPhone(receiverPhone);
            userEntity.setAddress(mFreeshippingAddress);
            mPresenter.setFreeShippingUser(userEntity);
        }
    }

    private void initEvent() {
        tvComment.setOnClickListener(v -> showUserNoteDialog());
        nslMainScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, final int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {
                nslMainScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Fades the toolbar background in as the page scrolls. alpha = (scrollY -
                        // 110) / 50, clamped to 0..1, so scrollY 135 gives 0.5, anything up to 110
                        // gives 0 and 160 or more gives 1.
                        float alpha;
                        try{
                            alpha = (scrollY - 110) / 50F;
                            if (alpha > 1) {
                                alpha = 1;
                            } else if (alpha < 0) {
                                alpha = 0;
                            }
                            flBackground.setAlpha(alpha);
                        }catch (NullPointerException e){
                            Log.d("debug", "run: " + e);
                        }

                    }
                });

            }
        });
        ivAddressHintDissmiss.setOnClickListener(view -> {
            hideAddressHint();
        });
        flPhonebutton.setOnClickListener(view -> {
            makePhoneCall();
        });
        flNavigationButton.setOnClickListener(view -> {
            goToGoogleMap();
        });
        txtConfirmMemberMultiDetail.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(memberShipMultiDescUrl)) {
                parseActionUrl(memberShipMultiDescUrl);
            }
        });
    }

    private void hideAddressHint() {
        flAddressHint.setVisibility(View.GONE);
    }

    /**
     * The hint is shown only when the presenter reports pickupDelivery 1. checkCustomerLocation
     * decides when to call this.
     */
    private void showAddressHint() {
        if (mPresenter.getPickupDelivery() == 1) {
            flAddressHint.setVisibility(View.VISIBLE);
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; no call is placed and no call
     * permission is needed.
     */
    private void makePhoneCall() {
        if(mActivity == null){
            return;
        }
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + mShopPhone));
        startActivity(callIntent);
    }

    /**
     * Each untagged String subscriber here tests the message text itself and ignores posts meant
     * for the others.
     */
    @Subscribe
    public void dismissFromAction(String message) {
        if(mActivity == null){
            return;
        }
        if (message.equals("payment_failed")) {
            showPaymentFailAlert(mPresenter.getmOrderId(), mNoticeListener);
        }
    }

    @Subscribe
    public void dismissFromActionOK(String message) {
        if(mActivity == null){
            return;
        }
        // A "payment_ok" post simply finishes the host activity, without setting a result.
        if (message.equals("payment_ok")) {
            mActivity.finish();
        }
    }
    /**
     * 接受BvcPay支付结果通知
     */
    @Subscribe
    public void bvcPayPaymentOK(String message) {
        if(mActivity == null){
            return;
        }
        if (message.equals("bvcpay_payment_ok")) {
            // Asks the presenter for the order's payment state; bvcpayPaymentSuccess is its
            // success callback.
            mPresenter.bvcpayFetchPaymentOrder();
        }
    }

    /**
     * 处理BvcPay 支付结果
     */
    @Override
    public void bvcpayPaymentSuccess(int order_id,float credit,String imageUrl,String adUrl) {
        // Same extras as showPaymentSuccess. This path finishes the activity directly instead of
        // going through dismissActivity.
        Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
        intent.putExtra("id", order_id);
        intent.putExtra("credit", credit);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("adUrl", adUrl);
        startActivity(intent);
        mActivity.finish();
    }

    @Override
    public void dismissActivity() {
        if(mActivity == null){
            return;
        }
        // sideDismissActivity runs after finish so the exit transition from BaseFragment applies
        // to the closing activity.
        mActivity.finish();
        sideDismissActivity();
    }

    @Override
    public void getIntentFromCoupon(Intent intent) {
        String code = intent.getStringExtra("code");
        String code_type = intent.getStringExtra("code_type");
        // Re-reads the shipping type from the presenter, so the coupon is applied for the type
        // that is actually in effect.
        mShippingType = mPresenter.getShippingType();
        mPresenter.applyPromo(code, code_type, false, mShippingType);
    }

    @Override
    public void dismissActivityWithResult(int id) {
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(ARGUMENT_ORDER_ID, id);
        // setResult must come before finish, or the caller never receives the order id.
        mActivity.setResult(Activity.RESULT_OK, intent);
        dismissActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
        // The MapView has to receive onDestroy from its host to release the map.
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    /**
     * Pickup layout: the address section is hidden, and the shop info and self-pickup buttons are
     * shown. showAddressLayout is the delivery opposite.
     */
    @Override
    public void hideAddressLayout() {
        llAddress.setVisibility(View.GONE);
        llpickupShopInfo.setVisibility(View.VISIBLE);
        llSelfPickupButtons.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddressLayout() {
        llAddress.setVisibility(View.VISIBLE);
        llpickupShopInfo.setVisibility(View.GONE);
        llSelfPickupButtons.setVisibility(View.GONE);
    }

    @Override
    public void showAddress(String address) {
        tvAddress.setText(address);
    }

    @Override
    public void setmCustomerAddress(String mCustomerAddress) {
        this.mCustomerAddress = mCustomerAddress;
    }

    @Override
    public void showPhone(String phone) {
        tvPhone.setText(phone);
    }

    /**
     * An empty buzz code leaves the current label unchanged.
     */
    @Override
    public void showBuzz(String buzz) {
        if (!buzz.isEmpty())
            tvbuzz.setText("Buzz: " + buzz);
    }

    /**
     * Restores saved choices from the presenter's order. Tips are first reset to none highlighted;
     * order type is then applied, and a saved comment is copied into tvComment.
     */
    @Override
    public void showProductOrder(ProductOrderEntity productOrder) {
        if(mActivity == null){
            return;
        }

        tipsDefaultStatus();
        // Tip type 1 highlights the 10, 15 or 20 tab. Any type other than 1 or 2 highlights the
        // custom tab, and type 2 leaves every tab plain.
        if (productOrder.getTipsType() != 2) {
            if (productOrder.getTipsType() == 1) {
                // The cast truncates, so 15.0 selects the 15 tab, while 12.5 becomes 12 and falls
                // to the default case.
                int tips = (int) productOrder.getTips();
                switch (tips) {
                    case 10:
                        tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left_active);
                        tvTips10.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                        break;
                    case 15:
                        tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle_active);
                        tvTips15.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                        break;
                    case 20:
                        tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right_active);
                        tvTips20.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                        break;
                    default:
                        tipsDefaultStatus();
                        break;
                }
            } else {
                tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_others_selected);
                tvTips0.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
            }
        }

        if (productOrder.getOrderType() != null) {
            switch (productOrder.getOrderType()) {
                case "normal":
                    // A saved type is only marked when its row is visible. If showOrderType has
                    // hidden the row, both icons stay unselected.
                    if (flOrderTypeNormal.getVisibility() == View.GONE) {
                        ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
                        ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
                    } else {
                        ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select_active);
                        ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
                    }
                    break;
                case "preorder":
                    if (flOrderTypePreOrder.getVisibility() == View.GONE) {
                        ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
                        ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
                    } else {
                        ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
                        ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select_active);
                    }
                    break;
                case "pin":
                    // "pin" orders are forced to delivery, the payment dialog options are hidden,
                    // and the order type row is removed.
                    mPresenter.setShippingType("delivery");
                    mPaymentDialog.hideOptions();
                    llOrderType.setVisibility(View.GONE);
                    break;
                default:
                    ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
                    ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
                    break;
            }
        } else {
            ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
            ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
        }

        if (!TextUtils.isEmpty(productOrder.getComment())) {
            tvComment.setText(productOrder.getComment());
        }
    }

    /**
     * clickEnable makes rows tappable so mItemListener can open product details.
     */
    private void initProductsList() {
        confirmProductListAdapter = new ProductOrderListAdapter(mItemListener);
        confirmProductListAdapter.clickEnable();
        rvProductList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvProductList.setAdapter(confirmProductListAdapter);
    }

    @Override
    public void addSelectedProduct(List<ProductEntity> mCurSelectedProducts) {
        // The same list is kept so mItemListener can look up a tapped product's position.
        this.mCurSelectedProducts = mCurSelectedProducts;
        confirmProductListAdapter.setNewData(mCurSelectedProducts);
    }

    @Override
    public void addGiftProduct(String gift) {
        flGift.setVisibility(View.VISIBLE);
        tvGift.setText(gift);
    }

    @Override
    public void showNoneSelectedProducts() {
        llProductContainer.setVisibility(View.GONE);
    }


    /**
     * Rebuilds the old payment rows from the server list. Every row is hidden first, then each
     * known type shows its row and caches its fee; unknown types are still recorded in PAYMENTS
     * but show nothing.
     */
    @Override
    public void showPaymentMethod(List<ConfirmCartPriceEntity.ConfirmPaymentTypes> paymentTypes) {
        mPaymentMethods = paymentTypes.stream().map(ConfirmCartPriceEntity.ConfirmPaymentTypes::getPayment_type).collect(Collectors.toList());
        hidePaymentMethods();
        for (ConfirmCartPriceEntity.ConfirmPaymentTypes paymentType : paymentTypes) {
            String payment_type = paymentType.getPayment_type();
            // PAYMENTS is a static list on ProductOrderEntity, so other screens see the types
            // recorded here. hidePaymentMethods clears it beforehand so it never keeps types from
            // an earlier call.
            ProductOrderEntity.PAYMENTS.add(payment_type);
            switch (payment_type) {
                case "onlinepay":
                    flPaymentOnline.setVisibility(View.VISIBLE);
                    onlinePaymentFee = paymentType.getPayment_fee();
                    break;
                case "cashpay":
                    flPaymentCash.setVisibility(View.VISIBLE);
                    cashPaymentFee = paymentType.getPayment_fee();
                    break;
                case "alipay":
                    flPaymentAlipay.setVisibility(View.VISIBLE);
                    alipayPaymentFee = paymentType.getPayment_fee();
                    break;
                case "wxpay":
                    flPaymentwechatpay.setVisibility(View.VISIBLE);
                    wechatPaymentFee = paymentType.getPayment_fee();
                    break;
                case "emtpay":
                    flPaymentEmt.setVisibility(View.VISIBLE);
                    emtPaymentFee = paymentType.getPayment_fee();
                    break;
                case "bvcadt":
                    // The "bvcadt" row appears only when BvcPayHelper reports its app installed.
                    // Otherwise it stays hidden and bvcPaymentFee keeps its earlier value.
                    if (bvcPayHelper.isInstall()) {
                        flPaymentBvcPay.setVisibility(View.VISIBLE);
                        bvcPaymentFee = paymentType.getPayment_fee();
                    } else {
                        flPaymentBvcPay.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    private void hidePaymentMethods() {
        ProductOrderEntity.PAYMENTS.clear();
        flPaymentOnline.setVisibility(View.GONE);
        flPaymentCash.setVisibility(View.GONE);
        flPaymentAlipay.setVisibility(View.GONE);
        flPaymentEmt.setVisibility(View.GONE);
        flPaymentwechatpay.setVisibility(View.GONE);
        flPaymentOnline.setVisibility(View.GONE);
        flPaymentBvcPay.setVisibility(View.GONE);
    }

    @OnClick({R.id.fl_payment_online, R.id.fl_payment_alipay, R.id.fl_payment_alipay_en, R.id.fl_payment_cash,
            R.id.fl_payment_wechatpay, R.id.fl_payment_wechatpay_en, R.id.fl_payment_emt, R.id.fl_payment_bvcpay})
    public void onPaymentTypeClick(View view) {
        if(mActivity == null){
            return;
        }
        resetPaymentView();
        switch (view.getId()) {
            case R.id.fl_payment_online:
                ivPaymentOnline.setImageResource(R.mipmap.icon_item_select_active);
                ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card_active);
                tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("onlinepay", onlinePaymentFee);
                break;
            case R.id.fl_payment_cash:
                ivPaymentCash.setImageResource(R.mipmap.icon_item_select_active);
                ivCashPay.setImageResource(R.mipmap.icon_paytype_cash_active);
                tvCashPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("cashpay", cashPaymentFee);
                break;
            case R.id.fl_payment_alipay:
                ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipayEn.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("alipay", alipayPaymentFee);
                break;
            case R.id.fl_payment_alipay_en:
                ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipayEn.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("alipay", alipayPaymentFee);
                break;
            case R.id.fl_payment_wechatpay:
                ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("wxpay", wechatPaymentFee);
                break;
            case R.id.fl_payment_wechatpay_en:
                ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("wxpay", wechatPaymentFee);
                break;
            case R.id.fl_payment_emt:
                ivPaymentEmt.setImageResource(R.mipmap.icon_item_select_active);
                ivEmtPay.setImageResource(R.mipmap.emt_icon_active);
                tvEmtPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("emtpay", emtPaymentFee);
                break;
            case R.id.fl_payment_bvcpay:
                ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select_active);
                ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
                ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                tvBvcPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("bvcadt", bvcPaymentFee);
                break;
        }
    }

    /**
     * Returns every payment row to its unselected look. onPaymentTypeClick and the shipping-type
     * switches call it before marking a choice.
     */
    private void resetPaymentView() {
        ivPaymentOnline.setImageResource(R.mipmap.icon_item_select);
        ivPaymentEmt.setImageResource(R.mipmap.icon_item_select);
        ivPaymentCash.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select);

        ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card);
        tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivCashPay.setImageResource(R.mipmap.icon_paytype_cash);
        tvCashPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivEmtPay.setImageResource(R.mipmap.emt_icon);
        tvEmtPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivAlipay.setImageResource(R.mipmap.icon_alipay);
        tvAlipay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
        ivAlipayEn.setImageResource(R.mipmap.icon_alipay);
        tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
        ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select);
        ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
        ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
        tvBvcPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
    }

    @SuppressLint("SetTextI18n")
    private void setConfirmPaymentType(String type, float fee) {
        mPresenter.setPaymentType(type);
        setPaymentFee(serviceFee + fee);
        paymentFee = fee;
        String message = "";
        // "cashpay" has no case, so its message stays empty and the fee popup gets no payment
        // label.
        switch (type) {
            case "wxpay":
                message = mActivity.getResources().getString(R.string.fragment_confirm_payment_wechatPay_label);
                break;
            case "alipay":
                message = mActivity.getResources().getString(R.string.fragment_confirm_payment_aplipay_label);
                break;
            case "onlinepay":
                message = mActivity.getResources().getString(R.string.fragment_confirm_payment_online_label);
                break;
            case "emtpay":
                message = mActivity.getResources().getString(R.string.fragment_confirm_payment_emt_label);
                break;
            case "bvcadt":
                message = mActivity.getResources().getString(R.string.fragment_confirm_payment_bvcpay_label);
                break;
        }
        serviceFeeAlertDialogData(message);
        calFinalPrice();

    }

    /**
     * Total = grandTotal + mTips + paymentFee. For 50 + 6.75 + 0.50 the screen shows 57.25; with
     * mDiscount 5 the struck original reads 62.25. The struck line is not hidden here when
     * mDiscount is 0; showPrice hides it in that case.
     */
    private void calFinalPrice() {
        tvSummaryTotalPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), grandTotal + mTips + paymentFee));
        if (!(mDiscount == 0)) {
            tvOrgPrice.setVisibility(View.VISIBLE);
            tvOrgPrice.setText(String.format(mActivity.getResources().getString(R.string.global_price), grandTotal + mTips + paymentFee + mDiscount));
            //加中划线
            tvOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        mTotalPrice = String.format(mActivity.getResources().getString(R.string.global_price), grandTotal + mTips + paymentFee);
        tvPrice.setText(mTotalPrice);
    }

    /**
     * Uses 106, the value of CARD_REQUEST_CODE. onActivityResult has no branch for it and only
     * passes it to mPresenter.result.
     */
    @Override
    public void showPaymentActivity(int id) {
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity, MyCardsActivity.class);
        intent.putExtra(ARGUMENT_ORDER_ID, id);
        startActivityForResult(intent, 106);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showPrice(ConfirmCartPriceEntity.Delivery delivery, ConfirmCartPriceEntity.ConfirmSummary summary, ConfirmCartPriceEntity.ConfirmPlace place) {
        subTotal = summary.getSubtotal();
        orgSubTotal = summary.getOrg_subtotal();
        grandTotal = summary.getGrand_total();
        checkPrice = place.getCheck_price();
        serviceFee = summary.getService_fee();
        // Uses the paymentFee of the method already chosen, so the shown fee stays right after a
        // price refresh.
        setPaymentFee(paymentFee + serviceFee);//初始化总手续费
        serviceDesc = summary.getService_fee_desc();
        serviceFeeAlertDialogData("");

        tvTaxFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getTax()));
        tvItemsFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getSubtotal()));
        // The original items price is struck through only when it is higher than the subtotal.
        if (orgSubTotal > subTotal) {
            orgItemFee.setVisibility(View.VISIBLE);
            orgItemFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getOrg_subtotal()));
            orgItemFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            orgItemFee.setVisibility(View.GONE);
        }

        // Exact float comparison: the struck original shipping fee hides only when both values are
        // identical.
        if (summary.getOrg_shipping_fee() == summary.getShipping_fee()) {
            tvOrgShippingFee.setVisibility(View.GONE);
        } else {
            tvOrgShippingFee.setVisibility(View.VISIBLE);
            tvOrgShippingFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getOrg_shipping_fee()));
            tvOrgShippingFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // A non-zero distance is appended to the fee, for example the formatted price followed by
        // "(3.2km)".
        if (summary.getDistance() != 0) {
            tvShippingFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getShipping_fee()) + "(" + summary.getDistance() + "km)");
        } else {
            tvShippingFee.setText(String.format(mActivity.getResources().getString(R.string.global_price), summary.getShipping_fee()));
        }
        // shippingFee must be stored before calTips below, because percentage tips are computed
        // from orgSubTotal plus shippingFee.
        shippingFee = summary.getShipping_fee();
        if (mPresenter.getShippingType().equals("pickup")) {
            shippingFeeLayout.setVisibility(View.GONE);
        } else {
            shippingFeeLayout.setVisibility(View.VISIBLE);
        }
        // The discount row and mDiscount are updated from the server's discount description, and
        // cleared when it is missing.
        if (summary.getDiscount_desc() == null || summary.getDiscount_desc().equals("")) {
            mDiscount = 0;
            tvOrgPrice.setVisibility(View.GONE);
            totalDiscount.setVisibility(View.GONE);
            flDiscount.setVisibility(View.GONE);
        } else {
            mDiscount = summary.getDiscount();
            flDiscount.setVisibility(View.VISIBLE);
            tvDiscount.setText(String.format(mActivity.getResources().getString(R.string.global_minus_price), summary.getDiscount()));
            totalDiscount.setText(summary.getDiscount_desc());
        }
        tvEtm.setText(String.format(mActivity.getResources().getString(R.string.fragment_confirm_etm_time), delivery.getExpectant_delivered_at()));
        // calTips recomputes the tip from the new prices, then calFinalPrice redraws the total
        // with it.
        calTips();
        calFinalPrice();
        if (place != null) {
            mCurPromoCodes = place.getCodes();
        }
        // Status 1 allows ordering. Any other status shows place.getError() in the error bar, and
        // a tap on confirm only repeats it as a toast.
        if (place.getStatus() == 1) {
            flConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.mipmap.fragment_confirm_place_order_backgroud));
            tvConfirm.setText(mActivity.getResources().getString(R.string.fragment_confirm_confirm_label));
            hideError();
            // throttleFirst drops further taps for 2 seconds after one goes through. Each
            // showPrice call adds a new subscription on flConfirm.
            RxView.clicks(flConfirm)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        // Passes the check price and the shipping fee from this summary; confirmV2
                        // reads the current tip and payment fee itself later.
                        confirmV2(place.getCheck_price(), summary.getShipping_fee());
                    });
        } else {
            flConfirm.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.fragment_shop_detail_bottom_bar_right_background));
            tvConfirm.setText(mActivity.getResources().getString(R.string.fragment_confirm_confirm_label));
            tvConfirm.setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextDarkGrey));
            showError(place.getError());
            RxView.clicks(flConfirm)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> showToastMessage(place.getError()));
        }

        // The membership line shows only when the server sends a non-empty description.
        String membership_desc = summary.getMembership_desc();
        if (TextUtils.isEmpty(membership_desc)) {
            txtMembershipDesc.setVisibility(View.GONE);
        } else {
            txtMembershipDesc.setText(membership_desc);
            txtMembershipDesc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void logPurchaseEvent(OrderEntity order) {
        // The order id goes to FacebookLogHelper as a decimal string together with the order
        // total.
        FacebookLogHelper.logPurchasedEvent(mActivity, Integer.toString(order.getOrderId()), order.getOrderTotal());
    }


    private void initTips() {
        flTipsTips.setVisibility(View.GONE);
        tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left);
        tvTips10.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle_active);
        tvTips15.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
        tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right);
        tvTips20.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_selecte_background);
        tvTips0.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkGrey));
        RxView.clicks(tvTips0)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> clickTips0());
    }

    /**
     * Marks the custom tab and opens the amount dialog. The tip itself changes only when the
     * dialog calls setTips.
     */
    private void clickTips0() {
        tipsDefaultStatus();
        tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_others_selected);
        tvTips0.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
        showTipsDialog();
    }

    /**
     * Puts all four tip tabs back to their unselected look before one is marked.
     */
    private void tipsDefaultStatus() {
        tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left);
        tvTips10.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle);
        tvTips15.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right);
        tvTips20.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_selecte_background);
        tvTips0.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkGrey));
    }

    /**
     * Selects a percentage tip. The custom tab text returns to its plain label, so an amount shown
     * there earlier disappears.
     */
    @OnClick({R.id.tv_tips_20, R.id.tv_tips_15, R.id.tv_tips_10})
    public void onTipClick(View view) {
        if(mActivity == null){
            return;
        }
        tipsDefaultStatus();
        switch (view.getId()) {
            case R.id.tv_tips_20:
                flTipsTips.setVisibility(View.GONE);
                tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right_active);
                tvTips20.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
                updateTips(1, 20);
                break;
            case R.id.tv_tips_15:
                flTipsTips.setVisibility(View.GONE);
                tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle_active);
                tvTips15.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
                updateTips(1, 15);
                break;
            case R.id.tv_tips_10:
                flTipsTips.setVisibility(View.GONE);
                tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left_active);
                tvTips10.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextWhite));
                tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
                updateTips(1, 10);
                break;
        }
    }

    /**
     * Stores a fixed tip. The amount becomes the dialog's next default and is written on the
     * custom tab; setTips(0) is also how pickup and enableTips(0) clear the tip.
     */
    private void setTips(float tips) {
        mDefaultTips = tips;
        showTipsAmountAtTip0(tips);
        updateTips(2, tips);
    }

    @SuppressLint("DefaultLocale")
    private void showTipsAmountAtTip0(float tips) {
        // Two decimals, so 2.5 shows as "$2.50".
        tvTips0.setText(String.format("$%1$.2f", tips));
    }

    private void showTipsDialog() {
        // The dialog gets the last custom amount and grandTotal and reports back through
        // tipsDialogListener, which calls setTips.
        mTipsDialog = new TipsAmountDialog(mActivity, tipsDialogListener, mDefaultTips, grandTotal, false);
        mTipsDialog.show();
    }

    /**
     * Type 1 treats tips as a percentage of orgSubTotal plus shippingFee: 40 + 5 at 15 gives 45 ×
     * 0.15 = 6.75. Type 2 uses tips as the amount. Any other type leaves mTips unchanged and
     * clears the label.
     */
    private void updateTips(int typeOfTips, float tips) {
        mTipType = typeOfTips;
        mTipsChoose = tips;
        String tipsString = "";
        switch (mTipType) {
            case 1:
                mTips = (orgSubTotal + shippingFee) * (tips / 100);
                tipsString = "$" + NumberFormatUtil.formatFloat((orgSubTotal + shippingFee) * (tips / 100));
                break;
            case 2:
                mTips = tips;
                tipsString = "$" + NumberFormatUtil.formatFloat((tips));
                break;
            default:
                break;
        }
        calFinalPrice();
        tvTips.setText(tipsString);
    }

    /**
     * Recomputes the tip with the current type and value, so a percentage tip follows new prices
     * from showPrice.
     */
    private void calTips() {
        updateTips(mTipType, mTipsChoose);
    }

    /**
     * 0 hides the tip row and zeroes the tip. Any other value only shows the row, leaving the
     * current tip as it is.
     */
    @Override
    public void enableTips(int enablePickup) {
        if (enablePickup == 0) {
            flTipsCell.setVisibility(View.GONE);
            setTips(0);
        } else {
            flTipsCell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the single-coupon list for this shop and shipping type. The pick comes back as
     * COUPON_REQUEST_CODE with a "code" extra.
     */
    @Override
    public void showCouponActivity() {
        if(mActivity != null){
            Intent intent = new Intent(mActivity, CouponActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("shop_id", shopId);
            bundle.putInt("boolean", 1);
            bundle.putString(SHIPPING_TYPE, mShippingType);
            intent.putExtras(bundle);
            startActivityForResult(intent, COUPON_REQUEST_CODE);
        }
    }

    @Override
    public void setProduct(String mProducts) {
        productItems = mProducts;
    }

    /**
     * Opens the multi-coupon screen with the check price as "subtotal" and the current codes. Its
     * result carries "promoCodes", handled in onActivityResult.
     */
    @Override
    public void showCouponMultiActivity() {
        if(mActivity != null){
            Intent intent = new Intent(mActivity, CouponMultiActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("shop_id", shopId);
            bundle.putString(SHIPPING_TYPE, mShippingType);
            bundle.putFloat("subtotal", checkPrice);
            bundle.putString("promo_codes", mCurPromoCodes);
            bundle.putString("product_items", productItems);
            intent.putExtras(bundle);
            startActivityForResult(intent, COUPON_REQUEST_CODE);
        }
    }

    /**
     * showCoupon and hideCoupon switch between the applied-coupon list with its discount line and
     * the no-coupon row.
     */
    @Override
    public void showCoupon() {
        coupon_list.setVisibility(View.VISIBLE);
        totalDiscount.setVisibility(View.VISIBLE);
        noAvailabelCoupon.setVisibility(View.GONE);
    }

    @Override
    public void hideCoupon() {
        coupon_list.setVisibility(View.GONE);
        totalDiscount.setVisibility(View.GONE);
        noAvailabelCoupon.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPromo(List<PromoEntity> promotions) {
        coupon_applied.setVisibility(View.VISIBLE);
        confirmCouponAdapter.setNewData(promotions);
        confirmCouponAdapter.notifyDataSetChanged();
    }

    private void initPromo() {
        confirmCouponAdapter = new ConfirmCouponAdapter();
        coupon_list.setLayoutManager(new LinearLayoutManager(mActivity));
        coupon_list.setAdapter(confirmCouponAdapter);
    }

    /**
     * Pickup view: hides the address, ETA, tips and driver remark, resets the payment choice and
     * fee, and zeroes the tip. A new payment method must therefore be chosen after each switch.
     */
    private void showPickUpView() {
        confirmProductListAdapter.setmHasProductSale(shopProductSaleShippingType.equals(mShippingType));
        tvDelivery.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextPureBlack));
        tvPickup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        flDeliveryOptionContainer.setBackgroundResource(R.mipmap.background_pickup_selected);
        hideAddressLayout();
        tvEtm.setVisibility(View.GONE);
        hideAddressHint();
        resetPaymentView();
        paymentFee = 0;
        setTips(0);
        hiddenViewByPickUp();
        flGift.setVisibility(View.GONE);
        flTipsCell.setVisibility(View.GONE);
        llOrderType.setVisibility(View.GONE);
        defaultPaymentMethodView();
    }

    /**
     * Delivery view: shows the address and ETA, resets the payment choice and fee, and restores a
     * 15 percent tip. Preorder rows are shown again when the shop allows them.
     */
    private void showDeliveryView() {
        confirmProductListAdapter.setmHasProductSale(shopProductSaleShippingType.equals(mShippingType));
        tvDelivery.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextBlack));
        tvPickup.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextPureBlack));
        flDeliveryOptionContainer.setBackgroundResource(R.mipmap.background_delivery_selected);
        showAddressLayout();
        tvEtm.setVisibility(View.VISIBLE);
        resetPaymentView();
        paymentFee = 0;
        updateTips(1, 15);
        showViewByDelivery();
        setPaymentFee(0);
        flTipsCell.setVisibility(View.VISIBLE);
        showOrHiddenPreOrder();
        defaultPaymentMethodView();
    }

    /**
     * Only stores the flag; setDelivery and setPickup read it on the next tab tap.
     */
    @Override
    public void showShippingTypes(Integer customerPickup) {
        mEnableCustermerPickup = customerPickup;
    }

    @OnClick({R.id.ll_add_address, R.id.fl_order_type_normal, R.id.fl_order_type_preorder, R.id.tv_delivery,
            R.id.fl_preorder_select_time, R.id.tv_pickup, R.id.tv_add_prodcut, R.id.iv_driver_comment_icon})
    public void onClick(View view) {
        if(mActivity == null){
            return;
        }
        switch (view.getId()) {
            case R.id.tv_delivery:
                mPresenter.clearPromo();
                PreferenceEntity.autoMatch = 1;
                setDelivery();
                break;
            case R.id.tv_pickup:
                mPresenter.clearPromo();
                PreferenceEntity.autoMatch = 1;
                setPickup();
                break;
            case R.id.fl_preorder_select_time:
                if (llPreorderSelectOption.getVisibility() == View.GONE) {
                    llPreorderSelectOption.setVisibility(View.VISIBLE);
                } else if (llPreorderSelectOption.getVisibility() == View.VISIBLE) {
                    llPreorderSelectOption.setVisibility(View.GONE);
                }
                break;
            case R.id.fl_order_type_normal:
                ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select_active);
                ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select);
                // Choosing normal resets the time label to its placeholder, but keeps preOrderDay
                // and preOrderTime; validate only checks those for "preorder".
                mPresenter.setOrderType("normal");
                tvPreOrderSelectedTime.setText(getResources().getText(R.string.fragment_confirm_order_type_preorder_label));
                break;
            case R.id.fl_order_type_preorder:
                mPresenter.setOrderType("preorder");
                // The presenter is expected to call showPreOrderPicker next; the picker was built
                // earlier by initPreOrderPicker.
                mPresenter.loadSelectPreOrder(mPreOrder);
                break;
            case R.id.ll_add_address:
                // Without a saved address, the address screen centres on the shop string from
                // setShopInfo. With one, it needs shopLagLng and shows a toast while that is still
                // null.
                if (TextUtils.isEmpty(mPresenter.getUserAddress())) {
                    showAddressManagementActivity(curShopLoactionStr);
                    return;
                } else {
                    if (shopLagLng == null) {
                        showToastMessage("Please Try again later");
                        return;
                    }
                    String str = shopLagLng.latitude + "," + shopLagLng.longitude;
                    showAddressManagementActivity(str);
                }
                break;
            case R.id.tv_add_prodcut:
                // Adding more products just closes this screen.
                dismissActivity();
                break;
            case R.id.iv_driver_comment_icon:
                // Opens the driver popup; showCommentDialog preselects leave at door when nothing
                // is chosen yet.
                showCommentDialog();
                break;
            default:
                break;
        }
    }


    /**
     * The coupons title opens the multi-coupon flow through the presenter.
     */
    private void initNewEvents(){
        conLinCouponsTitle.setOnClickListener(v -> {
            mPresenter.showCouponMulti();
        });
        // With no coupon applied, the row opens the coupon list to pick one.
        noAvailabelCoupon.setOnClickListener(v -> showCouponActivity());
    }

    private void showProductDetailActivity(int id, ProductEntity product) {
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        intent.putExtra("SHOP_ID", id);
        intent.putExtra("PRODUCT_ID", product.getProductId());
        intent.putExtra("action", "update");
        intent.putExtra("product", product);
        startActivityForResult(intent, PRODUCT_REQUEST_CODE);
        // The transition helper is inherited from BaseFragment and runs after the launch.
        intentAnimationbtt();
    }

    /**
     * Opens address selection in SELECT mode with the delivery setting id and a "lat,lng" string;
     * onActivityResult reloads the user when it returns.
     */
    private void showAddressManagementActivity(String shopLoacation) {
        Intent intent = new Intent(mActivity, AddressManagementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", SELECT);
        bundle.putString("delivery_setting_id", mDsId);
        bundle.putString("shop_location", shopLoacation);
        intent.putExtras(bundle);
        startActivityForResult(intent, ADDRESS_REQUEST_CODE);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public void showAlerDialog(String title, String message, String buttonMessage) {
        super.showGlobalNotificationDialog(title, message, buttonMessage, mGloabalNoticeDialog, mNoticeListener, false);
    }


    private void createMapView(Bundle savedInstanceState) {
        try {
            // getMapAsync later calls onMapReady, which stores googleMap. Until then the draw
            // methods return early.
            mapView.onCreate(savedInstanceState);
            mapView.getMapAsync(this);
            mapView.setClickable(true);
            mapView.setFocusable(true);
            mapView.setDuplicateParentStateEnabled(false);
        } catch (ArrayIndexOutOfBoundsException e) {
            Log.d("debug", "creactMapView: " + e);
        }

    }

    private void goToGoogleMap() {
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        // The geo URI with 0,0 and an encoded query asks a maps app to search for the shop address
        // text.
        intent.setData(Uri.parse("geo:0,0?q=" + Uri.encode(mShopAddress)));
        startActivity(intent);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Keeps the camera from zooming out below level 4.
        this.googleMap.setMinZoomPreference(4);

    }

    /**
     * MapView needs its host's lifecycle calls forwarded; onStart, onResume, onPause and
     * onLowMemory each do so when the view exists.
     */
    @Override
    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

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

    private void checkCustomerLocation(Marker endMarker) {
        // Measures the phone's last location against the given marker in kilometres. A distance of
        // 1500 m gives 1.5, which is over 1 and shows the address hint; within 1 km the hint is
        // hidden. With no known location nothing changes.
        if (LocationUtil.getInstance(mActivity).showLocation() != null) {
            Location curLocation = LocationUtil.getInstance(mActivity).showLocation();
            Location mShopLoaction1 = new Location("shop");
            mShopLoaction1.setLatitude(endMarker.getPosition().latitude);
            mShopLoaction1.setLongitude(endMarker.getPosition().longitude);
            float distance = curLocation.distanceTo(mShopLoaction1) / 1000;
            if (distance > 1) {
                showAddressHint();
            } else {
                hideAddressHint();
            }
        }
    }


    private void drawPickUpPostion() {
        if (googleMap == null) {
            return;
        }
        googleMap.clear();
        if (mShopLocation == null) {
            return;
        }
        originMakrer = googleMap.addMarker(new MarkerOptions()
                .position(mShopLocation)
                .anchor(0.5f, 0.75f)
                .title(mShopName)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_shop)));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(originMakrer.getPosition());
        cu = CameraUpdateFactory.newLatLng(originMakrer.getPosition());
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                googleMap.moveCamera(cu);
            }
        });
    }

    /**
     * Redraws the map from scratch. The shop marker needs shopLagLng and the customer marker needs
     * userLatLng; when either is missing the method stops at that point, and without the customer
     * the camera is not moved.
     */
    private void drawStartEndMarker() {
        if (googleMap == null) {
            return;
        }
        googleMap.clear();
        if (shopLagLng == null) {
            return;
        }

        originMakrer = googleMap.addMarker(new MarkerOptions()
                .position(shopLagLng)
                .title(mShopName)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_shop)));

        if (userLatLng == null) {
            return;
        }

        destMarker = googleMap.addMarker(new MarkerOptions()
                .position(userLatLng)
                .title(mCustomerAddress)
                .anchor(0.5f, 0.75f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_customer)));
        // Compares the phone's location with the customer marker to decide on the address hint.
        checkCustomerLocation(destMarker);
        //构建Marker包围盒
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(originMakrer.getPosition());
        builder.include(destMarker.getPosition());
        // Fits both markers with 100 px padding. Bounds need a measured map, so the camera move
        // waits for the map-loaded callback.
        cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 100);
        googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                googleMap.moveCamera(cu);
            }
        });
    }

    @Override
    public void onRecivedShopLatLngUpdate() {
        // Enables the delivery and pickup tabs that onCreate disabled.
        tvPickup.setClickable(true);
        tvDelivery.setClickable(true);

    }

    @Override
    public void setUserLatLng(String userLatLngStr) {
        // Expects "latitude,longitude", for example "1.5,2.5" becomes LatLng(1.5, 2.5), then
        // redraws the markers.
        String latlngLat = userLatLngStr.split(",")[0];
        String latlngLng = userLatLngStr.split(",")[1];
        userLatLng = new LatLng(Double.parseDouble(latlngLat), Double.parseDouble(latlngLng));
        drawStartEndMarker();
    }

    @Override
    public void parseRoute(DirectionResults routes) {
        routelist = new ArrayList<>();
        List<DirectionResults.Steps> routeSteps = routes.getLegs().get(0).getSteps();
        double startLatitude = routeSteps.get(0).getStart_location().getmLat();
        double startLongitude = routeSteps.get(0).getStart_location().getmLng();
        double endLatitude = routeSteps.get(routeSteps.size() - 1).getEnd_location().getmLat();
        double endLongitude = routeSteps.get(routeSteps.size() - 1).getEnd_location().getmLng();
        LatLng startPosi = new LatLng(startLatitude, startLongitude);
        LatLng endPosi = new LatLng(endLatitude, endLongitude);
        mShopLocation = startPosi;
        mCustomerLoaction = endPosi;
        drawStartEndMarker();
        if (routes.getLegs().size() > 0) {
            for (int i = 0; i < routeSteps.size(); i++) {
                String polylineStr = routeSteps.get(i).getPolyline().getPoints();
                ArrayList<LatLng> latlns1 = RouteDecode.decodePoly(polylineStr);
                routelist.addAll(latlns1);
            }
        }
        drawPolyline();
    }


    /**
     * Draws routelist as one 10 px line in the light orange colour. Nothing is drawn while the
     * list is empty or the map is not ready.
     */
    private void drawPolyline() {
        if (routelist.size() == 0) {
            return;
        }
        PolylineOptions lineOpt = new PolylineOptions();
        lineOpt.width(10);
        lineOpt.color(ContextCompat.getColor(getViewContext(), R.color.colorBackgroundLightOrange));
        for (int i = 0; i < routelist.size(); i++) {
            lineOpt.add(routelist.get(i));
        }
        if (googleMap != null) {
            googleMap.addPolyline(lineOpt);
        }
    }

    private void showPreOrderView() {
        // The order type row is shown only for delivery.
        if (mShippingType.equals("delivery")) {
            llOrderType.setVisibility(View.VISIBLE);
        }
    }

    private void hidePreOrderView() {
        llOrderType.setVisibility(View.GONE);
    }

    @Override
    public void showPreOrderPicker(int typeDay, int typeTime) {
        // When the first column's first slot is the empty placeholder, the picker starts on the
        // second day instead.
        if (typeDay == 0 && typeTime == 0 && firstDayNotValid) {
            mOptionsPickerView.setSelectOptions(typeDay + 1, typeTime);
        } else {
            mOptionsPickerView.setSelectOptions(typeDay, typeTime);
        }
        mOptionsPickerView.show();
    }

    /**
     * 根据 提前时间和当前时间，把当前时间刚好大于的那天时间和第一个可选的时间段返回
     */
    private PreOrderEntity intTimeFilter(PreOrderEntity mPreOrder) throws ParseException {
        // Works on the entity it was given: it narrows its days and sets its valid shifts, and
        // returns that same entity, or null when inputs are missing.
        if (mActivity == null || mPreOrder == null) {
            return null;
        }
        int aheadMin = mPreOrder.getmAheadMin();
        int aheadDays = mPreOrder.getAheadDays();
        List<PreOrderEntity.PreOrderDayEntity> days1 = mPreOrder.getDays();
        List<PreOrderEntity.PreOrderDayEntity> days = new ArrayList<>();
        List<String> shifts = mPreOrder.getShifts();
        List<String> validShifts = new ArrayList<>();
        if (days1 == null || shifts == null) {
            return null;
        }
        Date curDate = Calendar.getInstance().getTime();
        Long aheadDaysLong = TimeUnit.MINUTES.toMillis(aheadMin);
        Long aheadDaysLong1 = TimeUnit.DAYS.toMillis(aheadDays);
        // The earliest allowed moment is now plus aheadMin minutes plus aheadDays days; aheadMin
        // 30 and aheadDays 1 give 24 h 30 min from now.
        long plusMill = curDate.getTime() + aheadDaysLong + aheadDaysLong1;
        Date plusDate = new Date();
        plusDate.setTime(plusMill);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String pDate = simpleDateFormat.format(plusDate);

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm");
        String pTime = simpleDateFormat2.format(plusDate);
        for (PreOrderEntity.PreOrderDayEntity mday : days1) {
            // Keeps days whose yyyy-MM-dd date is on or after the earliest allowed date. If none
            // remain, the full list is left in place.
            if (simpleDateFormat.parse(mday.getDay()).compareTo(simpleDateFormat.parse(pDate)) >= 0) {
                days.add(mday);
            }
        }
        if (days.size() > 0) {
            mPreOrder.setDays(days);
        }


        for (String shift : shifts) {
            // A shift counts as valid only when it parses into exactly two times and its start
            // time of day is after the earliest allowed time of day. The end time is parsed but
            // not compared.
            List<String> timeSlot = StringBuilderUntil.parseTimeShifts(shift);
            if (timeSlot.size() == 2) {
                String FrTime = timeSlot.get(0);
                String EndTime = timeSlot.get(1);
                Date dateFr = simpleDateFormat2.parse(FrTime);
                Date dataEnd = simpleDateFormat2.parse(EndTime);
                if (dateFr.compareTo(simpleDateFormat2.parse(pTime)) > 0) {
                    validShifts.add(shift);
                }
            }
        }
        if (validShifts.size() > 0) {
            // With no valid shift the entity's valid list is left unchanged, and
            // initPreOrderPicker replaces a null list with one empty entry.
            mPreOrder.setmValidShifts(validShifts);
        }
        return mPreOrder;
    }

    @Override
    public void initPreOrderPicker(PreOrderEntity mPreOrder1) {
        try {
            PreOrderEntity mPreOrder = intTimeFilter(mPreOrder1);
            if (mOptionsPickerView != null) {
                return;
            }
            if (mActivity == null || mPreOrder == null || mPreOrder.getDays() == null) {
                return;
            }
            List<PreOrderEntity.PreOrderDayEntity> days = mPreOrder.getDays();
            List<String> shifts = mPreOrder.getShifts();
            List<String> validShifts = mPreOrder.getmValidShifts();
            if (validShifts == null) {
                // A single empty slot marks a first day with no usable time; the change listener
                // and firstDayNotValid both test for it.
                validShifts = new ArrayList<String>() {{
                    add("");
                }};
            }
            if (shifts == null) {
                shifts = new ArrayList<>();
            }
            List<String> options1Items = new ArrayList<>();
            List<List<String>> options2Items = new ArrayList<>();
            for (PreOrderEntity.PreOrderDayEntity preOrderDay : days) {
                String suffixDayOfWeek = "";
                if (preOrderDay.getDay() != null) {
                    // The label drops everything up to the first hyphen, so a yyyy-MM-dd day
                    // becomes "MM-dd " followed by the day-of-week text.
                    suffixDayOfWeek = preOrderDay.getDay().substring(preOrderDay.getDay().indexOf("-") + 1) + " ";

                }
                if (preOrderDay.getDayOfWeek() != null) {
                    suffixDayOfWeek += preOrderDay.getDayOfWeek();
                }
                options1Items.add(suffixDayOfWeek);
                int index = days.indexOf(preOrderDay);
                // Only the first day, and only if it is today, is limited to the filtered shifts;
                // other days offer every shift.
                if (index == 0) {
                    Date curDate = Calendar.getInstance().getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String pDate = simpleDateFormat.format(curDate);
                    if (pDate.equals(preOrderDay.getDay())) {
                        options2Items.add(validShifts);
                    } else {
                        options2Items.add(shifts);
                    }
                } else {
                    options2Items.add(shifts);
                }
            }

             mOptionsPickerView = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    preOrderDay = days.get(options1);
                    // Stores the chosen day and time both here, for validate, and in the
                    // presenter, for the order.
                    preOrderTime = options2Items.get(options1).get(options2);
                    mPresenter.setPreOrderDay(days.get(options1));
                    mPresenter.setPreOrderTime(options2Items.get(options1).get(options2));
                    // The label shows the full date, the day of week and the chosen slot.
                    String prederInteger = days.get(options1).getDay() + " " + days.get(options1).getDayOfWeek() + " " + options2Items.get(options1).get(options2);
                    setPreOrderTime(prederInteger);

                    ivOrderTypeNormal.setImageResource(R.mipmap.icon_item_select);
                    ivOrderTypePreOrder.setImageResource(R.mipmap.icon_item_select_active);
                }
            })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            // Picking the empty slot on the first day shows a toast and moves the
                            // day selection to the second day.
                            if (options1 == 0 && options2Items.get(options1).get(options2).equals("")) {
                                showToastMessage("此日期不可选");
                                mOptionsPickerView.setSelectOptions(options1 + 1);
                            }
                        }
                    })
                    .build();
            // Computed after the columns are built, for showPreOrderPicker to use.
            firstDayNotValid = !options2Items.isEmpty() && !options2Items.get(0).isEmpty() && options2Items.get(0).get(0).equals("");
            mOptionsPickerView.setPicker(options1Items, options2Items);
        } catch (ParseException e) {
            Log.d("debug", "initPreOrderPicker: " + e.getMessage());
        }
    }

    private void setPreOrderTime(String preOrderTime) {
        tvPreOrderSelectedTime.setText(preOrderTime);
    }

    @Override
    public void showOrderType(String type) {
        // Shows the row for the given type and hides the other; any other value hides both.
        flOrderTypeNormal.setVisibility(View.GONE);
        flOrderTypePreOrder.setVisibility(View.GONE);
        if (type.equals("normal")) {
            flOrderTypeNormal.setVisibility(View.VISIBLE);
        }
        if (type.equals("preorder")) {
            flOrderTypePreOrder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    /**
     * Opens the order detail for id without closing this screen.
     */
    @Override
    public void showOrder(int id) {
        if(mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity, OrderDetailNewActivity.class);
        intent.putExtra(ARGUMENT_ORDER_ID, id);
        startActivity(intent);
    }

    @Override
    public void showPaymentSuccess(int id, float credit, String imageURL, String adURL) {
        // Opens the success screen with the credit and banner extras, then closes this one.
        Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("credit", credit);
        intent.putExtra("imageUrl", imageURL);
        intent.putExtra("adUrl", adURL);
        startActivity(intent);
        dismissActivity();
    }

    @Override
    public void setShopInfo(ShopEntity shop) {
        mShop = shop;
        mShopAddress = mShop.getAddress();
        mShopName = mShop.getName();
        tvShopName.setText(mShop.getName());
        tvShopAddress.setText(mShop.getAddress());
        tvShopPhone.setText(mShop.getTelephone());
        this.mShopPhone = mShop.getTelephone();
        shopId = mShop.getShopId();
        mPreOrder = mShop.getPreOrder();
        mEnableCustermerPickup = mShop.getCustomerPickup();
        showOrHiddenPreOrder();
        // curShopLoactionStr and shopLagLng hold the same position, one as "lat,lng" text and one
        // as LatLng.
        curShopLoactionStr = mShop.getLatitude() + "," + mShop.getLongitude();
        shopLagLng = new LatLng(mShop.getLatitude(), mShop.getLongitude());
        mDsId = mShop.getmDeliverySettingId() == null || mShop.getmDeliverySettingId().equals("") ? mDsId : mShop.getmDeliverySettingId();
        GlideRequest<Drawable> thumbnailRequest = GlideApp
                .with(mActivity)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)));

        GlideApp
                .with(mActivity)
                .load(mShop.getmThumbSmall())
                .thumbnail(thumbnailRequest)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivShopThum);

        tvProductTitil.setText(mShop.getName());
        GlideApp
                .with(mActivity)
                .load(mShop.getmThumbSmall())
                .thumbnail(thumbnailRequest)
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivProductTitleThumb);
        userNoteTags = mShop.getUserNote();
        // With no shop tags, five local defaults are offered instead.
        if (userNoteTags == null || userNoteTags.size() == 0) {
            userNoteTags = new ArrayList<>();
            userNoteTags.add(getResources().getString(R.string.user_note_not_too_spicy));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_spicy));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_sauce));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_no_utensils));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_untensils));
        }
    }

    /**
     * Decides on the order type row from the shop's types and preorder setting. With "preorder"
     * listed, the picker is built and "normal" stays available only if it is also listed; without
     * it the type is forced to normal. A disabled preorder setting then hides the row and forces
     * normal in any case.
     */
    private void showOrHiddenPreOrder() {
        if (mShop != null) {
            List<String> orderTypes = mShop.getOrderTypes();
            if (orderTypes != null && orderTypes.size() > 0) {
                if (orderTypes.contains("preorder")) {
                    showPreOrderView();
                    initPreOrderPicker(mPreOrder);
                    if (orderTypes.contains("normal")) {
                        flOrderTypeNormal.setVisibility(View.VISIBLE);
                    } else {
                        flOrderTypeNormal.setVisibility(View.GONE);
                        mPresenter.setOrderType("preorder");
                    }
                } else {
                    hidePreOrderView();
                    mPresenter.setOrderType("normal");
                }
            }
            if (mShop.getPreOrder().getEnabled() == 0) {
                llOrderType.setVisibility(View.GONE);
                mPresenter.setOrderType("normal");
            } else {
                if (mShippingType.equals("delivery")) {
                    llOrderType.setVisibility(View.VISIBLE);
                } else {
                    llOrderType.setVisibility(View.GONE);
                }
            }
        }
    }

    private void showUserNoteDialog() {
        if(mActivity == null){
            return;
        }
        // Does nothing until setShopInfo has filled userNoteTags.
        if (userNoteTags == null) {
            return;
        }
        String note = tvComment.getText().toString() == null ? "" : tvComment.getText().toString();
        // The dialog is built once with the tags and the note at that moment; later opens reuse
        // it.
        if (mUsernoteDalog == null) {
            mUsernoteDalog = new UserNoteDialog(mActivity, mUserNoteListener, userNoteTags, note);
        }
        mUsernoteDalog.show();
    }

    private void showCommentDialog() {
        confirmDriverComment.showPopupWindow();

        // Preselects leave at door, front, when no remark is chosen yet.
        if (TextUtils.isEmpty(driverComment)) {
            leaveAtDoorClick();
        }
    }

    /**
     * Shows the note and sends it to the presenter as the order comment.
     */
    public void setUserNote(String userNote) {
        tvComment.setText(userNote);
        mPresenter.setComment(userNote);
    }

    @Override
    public void showPaymentFail(int id) {
        // Opens the order detail, posts "close_shop_detail" on RxBus for other screens, then
        // closes this one.
        showOrderDetailActivity(id);
        RxBus.get().post("close_shop_detail");
        dismissActivity();
    }

    @Override
    public void clearPromoFocus() {
        if(mActivity == null){
            return;
        }
        // Hides the soft keyboard only when some view currently has focus.
        InputMethodManager imm = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
        if (imm != null && mActivity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PRODUCT_REQUEST_CODE) {
            mPresenter.getProductOrderByCart();
        } else if (requestCode == ADDRESS_REQUEST_CODE) {
            mPresenter.loadUser();
        } else if (requestCode == COUPON_REQUEST_CODE && resultCode == Activity.RESULT_OK && data.hasExtra("code")) {
            // A coupon picked in CouponActivity is checked as a promo code.
            getIntentFromCoupon(data);
        } else if (requestCode == COUPON_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String promo = data.getStringExtra("promoCodes");
            mPresenter.setPromoCodes(promo);
            mPresenter.calPrice();
        }
        //将支付宝和wx支付结果返回presenter
        mPresenter.result(requestCode, resultCode);
    }

    @Override
    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm;
    }

    private void loadData() {
        // Needs both the activity and the presenter; the promo is cleared before order types are
        // loaded.
        if(mActivity == null || mPresenter == null){
            return;
        }

        mPresenter.clearPromo();
        mPresenter.loadOrderTypes();//先获取orderType列表
    }

    @Override
    public void showActionBar() {
        if(mActivity == null){
            return;
        }
        // The toolbar's back area closes the screen. The host must be a ConfirmActivity, or the
        // casts below throw ClassCastException.
        TextView title = tb.findViewById(R.id.tv_title);
        title.setText(R.string.fragment_confirm_title);
        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> dismissActivity());
        ((ConfirmActivity) mActivity).setSupportActionBar(tb);
        ActionBar actionBar = ((ConfirmActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private void setDelivery() {
        // Value 2 blocks delivery with a notice. Otherwise the view is switched first, the
        // presenter gets the new type and a recalculation, and the payment type is cleared so one
        // must be chosen again.
        if (mEnableCustermerPickup == 2) {
            showGlobalNotificationDialog("", getResources().getString(R.string.fragment_confirm_nd_hint), "", null, null, false);
        } else {
            mShippingType = "delivery";
            showDeliveryView();
            upShipingType("delivery");
            mPresenter.setPaymentType(null);
            mPresenter.setDelivery();
            mPresenter.setOrderType("normal");
        }
    }


    private void setPickup() {
        // Needs the payment list from showPaymentMethod. Pickup is allowed only with a pickup flag
        // of 1 or more and "onlinepay" among the types; otherwise a notice is shown.
        if (mPaymentMethods == null) {
            showToastMessage("Please try again later");
            return;
        }
        boolean hasOnlinePay = mPaymentMethods.contains("onlinepay");
        if (mEnableCustermerPickup >= 1 && hasOnlinePay) {
            mShippingType = "pickup";
            showPickUpView();
            upShipingType("pickup");
            mPresenter.setPaymentType(null);
            mPresenter.setPickup();
            mPresenter.setOrderType("normal");
        } else {
            showGlobalNotificationDialog("", getResources().getString(R.string.fragment_confirm_np_hint), "", null, null, false);
        }
    }

    /**
     * Tells the presenter the type, then asks it to recalculate prices.
     */
    private void upShipingType(String type) {
        mPresenter.setShippingType(type);
        mPresenter.calPrice();
    }

    @Override
    public void setPaymentFee(float fee) {
        // Hides the fee rows when the fee rounds to 0 cents: 0.004 gives round(0.4) = 0 and hides
        // them, while 0.005 gives 1 and shows them.
        String resultFee = "$" + NumberFormatUtil.formatFloat(fee);
        tvPaymentFee.setText(resultFee);
        if (Math.round(fee * 100) == 0) {
            hidePaymentFee();
        } else {
            showPaymentFee();
        }
    }

    public void showPaymentFee() {
        tvPaymentFee.setVisibility(View.VISIBLE);
        tvPaymentFeeLable.setVisibility(View.VISIBLE);
        service_fee_alert.setVisibility(View.VISIBLE);
    }

    public void hidePaymentFee() {
        tvPaymentFee.setVisibility(View.GONE);
        tvPaymentFeeLable.setVisibility(View.GONE);
        service_fee_alert.setVisibility(View.GONE);
    }

    /**
     * Tips and the driver remark are shown for delivery only; hiddenViewByPickUp removes them for
     * pickup.
     */
    private void showViewByDelivery() {
        tvTips.setVisibility(View.VISIBLE);
        tvTipsLabel.setVisibility(View.VISIBLE);
        llDriverComment.setVisibility(View.VISIBLE);
    }

    private void hiddenViewByPickUp() {
        tvTips.setVisibility(View.GONE);
        tvTipsLabel.setVisibility(View.GONE);
        llDriverComment.setVisibility(View.GONE);
    }

    @Override
    public void setShopProductSaleShippingType(String shippingType) {
        shopProductSaleShippingType = shippingType;
    }

    @Override
    public void showMemberView(ConfirmCartPriceEntity.MembershipBean actVipBean) {
        if (actVipBean != null) {
            txtConfirmMemberTitle.setText(actVipBean.getTitle());
            txtConfirmMemberContent.setText(actVipBean.getContent());
            txtConfirmMemberDesc.setText(actVipBean.getDesc());
            float curFee = actVipBean.getPrice();
            txtConfirmMemberPrice.setText("$" + NumberFormatUtil.formatFloat(curFee));
            String orgPriceStr = actVipBean.getOrg_price();
            if (TextUtils.isEmpty(orgPriceStr)) {
                txtConfirmMemberOrgPrice.setVisibility(View.GONE);
            } else {
                try {
                    float orgPrice = Float.parseFloat(orgPriceStr);
                    if (orgPrice > 0 && orgPrice > curFee) {
                        txtConfirmMemberOrgPrice.setText("$" + NumberFormatUtil.formatFloat(orgPrice));
                        //加中划线
                        txtConfirmMemberOrgPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        txtConfirmMemberOrgPrice.setVisibility(View.VISIBLE);
                    } else {
                        txtConfirmMemberOrgPrice.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    txtConfirmMemberOrgPrice.setVisibility(View.GONE);
                }

            }
            String priceDesc = actVipBean.getPrice_desc();
            if (TextUtils.isEmpty(priceDesc)) {
                txtConfirmMemberPriceDesc.setVisibility(View.GONE);
            } else {
                txtConfirmMemberPriceDesc.setText(priceDesc);
                txtConfirmMemberPriceDesc.setVisibility(View.VISIBLE);
            }

            // The open state is captured when the card is drawn, so a tap asks for the opposite
            // state and then a recalculation.
            final int curState = actVipBean.getOpen();
            if (curState == 0) {
                imgConfirmMemberCheck.setImageResource(R.mipmap.icon_confirm_member_coupon_uncheck);
            } else {
                imgConfirmMemberCheck.setImageResource(R.mipmap.icon_confirm_member_coupon_check);
            }
            RxView.clicks(txtConfirmMemberDetail)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        String memberShipDescUrl = actVipBean.getDescUrl();
                        parseActionUrl(memberShipDescUrl);
                    });
            RxView.clicks(imgConfirmMemberCheck)
                    .throttleFirst(2, TimeUnit.SECONDS)
                    .subscribe(v -> {
                        mPresenter.setOpen_membership(curState == 0 ? 1 : 0);
                        mPresenter.calPrice();
                    });
            cvMemberShip.setVisibility(View.VISIBLE);
        } else {
            cvMemberShip.setVisibility(View.GONE);
        }
    }

    private void initBvcPay() {
        // Marks support for this payment in the presenter only when its app is installed and the
        // presenter exists.
        bvcPayHelper = new BvcPayHelper(getActivity());
        if (bvcPayHelper.isInstall()) {
            if(mPresenter != null){
                mPresenter.setBvc_spt(1);
            }
        }
    }

    @Override
    public void showBvcPay(BvcPayOrderEntity order) {
        // A null order only shows a toast. Otherwise a fresh helper checks the install again and
        // starts the payment with the order's app id, id, signature and timestamp.
        if (order == null) showToastMessage("BvcPay null");
        else {
            bvcPayHelper = new BvcPayHelper(mActivity);
            if(bvcPayHelper.isInstall()){
                bvcPayHelper.bvcPay(order.getAppId(), order.getId(), order.getOrderSign(), order.getTs());
            }else{
                showToastMessage("BvcPay not install");
            }
        }
    }

    @Override
    public void showMemberCouponView(List<ConfirmCartPriceEntity.MembershipBean> vipList) {
        // Uses the first item's description URL for the shared details link; an empty list hides
        // the card.
        if (vipList != null && vipList.size() > 0) {
            memberShipMultiDescUrl = vipList.get(0).getDescUrl();
            orderVipItemsAdapter.setNewData(vipList);
            cvMemberShipNew.setVisibility(View.VISIBLE);
        } else {
            cvMemberShipNew.setVisibility(View.GONE);
        }
    }

    private void initVipMultiView() {
        // Horizontal list through LinearLayoutManagerWrap; items report taps to
        // iMembershipCouponClickListener.
        recyclerVip.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        orderVipItemsAdapter = new OrderVipItemsAdapter(iMembershipCouponClickListener);
        recyclerVip.setAdapter(orderVipItemsAdapter);
    }

    private final OrderVipItemsAdapter.IMembershipCouponClickListener iMembershipCouponClickListener = new OrderVipItemsAdapter.IMembershipCouponClickListener() {
        @Override
        public void memberShipClick(ConfirmCartPriceEntity.MembershipBean membershipBean) {
            // Tapping an unopened item selects its membership product, tapping an opened one sends
            // 0 to deselect, and either way prices are recalculated.
            if (membershipBean.getOpen() == 0) {
                mPresenter.setMembershipProductId(membershipBean.getMembership_product_id());
            } else {
                mPresenter.setMembershipProductId(0);
            }
            mPresenter.calPrice();
        }
    };

    /**
     * Reuses the full-discount bar to show the place error; hideError removes it.
     */
    public void showError(String message) {
        flFullDiscount.setVisibility(View.VISIBLE);
        tvFullAmount.setText(message);
    }

    public void hideError() {
        flFullDiscount.setVisibility(View.GONE);
    }

    private void initPaymentMethodPopupWindow() {
        // A plain method pick stores the type, clears the warning highlight and redraws the
        // choice. A card tap opens MyCardsActivity without a result; chosen cards come back
        // through setPaymentMethodPopupCard.
        paymentMethodPopupWindow = new PaymentMethodPopupWindow(mActivity, new PaymentMethodPopupWindow.IPaymentMethodItemClickListener() {
            @Override
            public void onItemClick(String method) {
                mPaymentMethodNew = method;
                setLinOutPaymentMargins(false);
                paymentMethodCheckedByType(false);
            }

            @Override
            public void onCardItemClick(CardEntity card) {
                Intent intent = new Intent(mActivity, MyCardsActivity.class);
                intent.putExtra("is_from", true);
                if (selectCard != null) {
                    intent.putExtra("confirm_card_no", selectCard.getmCardNo());//记传当前选中卡的no
                }
                startActivity(intent);
            }
        });
        // The popup offers this payment only when its app is installed.
        paymentMethodPopupWindow.setBvcPayShow(bvcPayHelper.isInstall());
        cvPaymentMethodNew.setOnClickListener(v -> showPaymentMethodPopupWindow());
        imgOnLineCard.setVisibility(View.GONE);
        txtOnLineCard.setText("");
    }

    private void showPaymentMethodPopupWindow() {
        // Opens the popup with the current choice marked, or its default look when none is chosen.
        paymentMethodPopupWindow.showPopupWindow();
        if (TextUtils.isEmpty(mPaymentMethodNew)) {
            paymentMethodPopupWindow.defaultItemView();
        } else {
            paymentMethodPopupWindow.changePaymentMethod(mPaymentMethodNew);
        }
    }

    /**
     * 切换PaymentMethod
     */
    private void paymentMethodCheckedByType(boolean isFirst) {
        // Clears the card row first, then draws the chosen type and records it through
        // setConfirmPaymentType. On the first pass onlinepay shows the card only with express
        // support; without it the choose hint is shown, yet onlinepay is still recorded by the
        // call after the if.
        setCardInfo(null);
        switch (mPaymentMethodNew) {
            case "onlinepay":
                imgPaymentMethodIcon.setImageResource(R.mipmap.icon_paytype_card);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_online_label));
                paymentMethodChangeHintShow();
                if (isFirst) {
                    if (isSupportExpressPayment == 1) {
                        imgPaymentMethodIcon.setImageResource(R.mipmap.icon_paytype_card);
                        txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_online_label));
                        paymentMethodChangeHintShow();
                        setCardInfo(selectCard);
                        setConfirmPaymentType("onlinepay", onlinePaymentFee);
                    } else {
                        imgPaymentMethodIcon.setImageResource(R.mipmap.icon_confrim_payment_wallet);
                        txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.payment_method_new_hint));
                        txtPaymentMethodChange.setText(mActivity.getResources().getString(R.string.payment_method_new_choose));
                    }
                } else {
                    setCardInfo(selectCard);
                }
                setConfirmPaymentType("onlinepay", onlinePaymentFee);
                break;
            case "cashpay":
                imgPaymentMethodIcon.setImageResource(R.mipmap.icon_paytype_cash);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_cash_label));
                paymentMethodChangeHintShow();
                setConfirmPaymentType("cashpay", cashPaymentFee);
                break;
            case "alipay":
                imgPaymentMethodIcon.setImageResource(R.mipmap.icon_alipay);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_aplipay_label));
                paymentMethodChangeHintShow();
                setConfirmPaymentType("alipay", alipayPaymentFee);
                break;
            case "wxpay":
                imgPaymentMethodIcon.setImageResource(R.mipmap.icon_wechatpay);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_wechatPay_label));
                paymentMethodChangeHintShow();
                setConfirmPaymentType("wxpay", wechatPaymentFee);
                break;
            case "emtpay":
                imgPaymentMethodIcon.setImageResource(R.mipmap.emt_icon);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_emt_label));
                paymentMethodChangeHintShow();
                setConfirmPaymentType("emtpay", emtPaymentFee);
                break;
            case "bvcadt":
                imgPaymentMethodIcon.setImageResource(R.mipmap.img_bvc_logo);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.fragment_confirm_payment_bvcpay_label));
                paymentMethodChangeHintShow();
                setConfirmPaymentType("bvcadt", bvcPaymentFee);
                break;
            default:
                imgPaymentMethodIcon.setImageResource(R.mipmap.icon_confrim_payment_wallet);
                txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.payment_method_new_hint));
                txtPaymentMethodChange.setText(mActivity.getResources().getString(R.string.payment_method_new_choose));
                break;
        }
    }

    private void paymentMethodChangeHintShow() {
        txtPaymentMethodChange.setText(mActivity.getResources().getString(R.string.payment_method_new_change));
    }

    @Override
    public void showPaymentMethodV2(List<ConfirmCartPriceEntity.ConfirmPaymentTypes> paymentTypes) {
        // Reads fees, the express flag and the default card from the server list without changing
        // row visibility. The last type marked is_default 1 becomes mPaymentMethodNew, and the
        // choice is then drawn with isFirst true.
        ProductOrderEntity.PAYMENTS.clear();
        for (ConfirmCartPriceEntity.ConfirmPaymentTypes paymentType : paymentTypes) {
            String payment_type = paymentType.getPayment_type();
            ProductOrderEntity.PAYMENTS.add(payment_type);
            switch (payment_type) {
                case "onlinepay":
                    onlinePaymentFee = paymentType.getPayment_fee();
                    isSupportExpressPayment = paymentType.getIs_support_express_payment();
                    mPresenter.setIsSupportExpressPayment(isSupportExpressPayment);
                    //获取默认卡，并处理为cardEntity
                    cardBean = paymentType.getCard();
                    if (cardBean != null) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        int yearNow = calendar.get(java.util.Calendar.YEAR);
                        int monthNow = calendar.get(java.util.Calendar.MONTH) + 1;
                        int defaultCardOutYear = cardBean.getExp_year();
                        int defaultCardOutMonth = cardBean.getExp_month();
                        //如果当前年大于defaultCardOutYear 或者 年相等 月大于defaultCardOutMonth 不支持快速支付
                        if ((yearNow < defaultCardOutYear) || (yearNow == defaultCardOutYear && monthNow <= defaultCardOutMonth)) {
                            selectCard = new CardEntity();
                            selectCard.setmCardNo(cardBean.getLast4() + "");
                            selectCard.setmType(cardBean.getBrand());
                            selectCard.setmExpirMonth(cardBean.getExp_month() + "");
                            selectCard.setmExpirYear(cardBean.getExp_year() + "");
                        } else {
                            // An expired default card turns off express payment and clears
                            // is_default on the entity, so the check below cannot pick onlinepay
                            // as the default.
                            isSupportExpressPayment = 0;
                            mPresenter.setIsSupportExpressPayment(isSupportExpressPayment);
                            paymentType.setIs_default(0);//没有有效卡，不选中card支付
                        }
                    }
                    break;
                case "cashpay":
                    cashPaymentFee = paymentType.getPayment_fee();
                    break;
                case "alipay":
                    alipayPaymentFee = paymentType.getPayment_fee();
                    break;
                case "wxpay":
                    wechatPaymentFee = paymentType.getPayment_fee();
                    break;
                case "emtpay":
                    emtPaymentFee = paymentType.getPayment_fee();
                    break;
                case "bvcadt":
                    bvcPaymentFee = paymentType.getPayment_fee();
                    break;
                default:
                    imgPaymentMethodIcon.setImageResource(R.mipmap.icon_confrim_payment_wallet);
                    txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.payment_method_new_hint));
                    txtPaymentMethodChange.setText(mActivity.getResources().getString(R.string.payment_method_new_choose));
                    break;
            }
            if (paymentType.getIs_default() == 1) {//获取默认的支付方式
                mPaymentMethodNew = payment_type;
            }
        }
        // The popup receives the list after these changes, so an expired card's type is not shown
        // as default there either.
        paymentMethodPopupWindow.setPaymentShowByConfirmCalApi(paymentTypes);
        paymentMethodCheckedByType(true);
    }

    /**
     * 设置目前选中的card的信息
     */
    public void setCardInfo(CardEntity cardEntity) {
        // Null clears the card row. Otherwise the icon shows only for a positive image id, and a
        // number longer than four characters is cut to its last four, so "123456" shows as "****
        // 3456".
        if (cardEntity == null) {
            imgOnLineCard.setVisibility(View.GONE);
            txtOnLineCard.setText("");
        } else {
            int imageId = BankCardNoUtil.cardTypeImage(cardEntity.getmTpye());
            if (imageId > 0) {
                imgOnLineCard.setImageResource(imageId);
                imgOnLineCard.setVisibility(View.VISIBLE);
            } else {
                imgOnLineCard.setVisibility(View.GONE);
            }
            String cardNo = cardEntity.getmCardNo();
            if (cardNo.length() > 4) {
                cardNo = cardNo.substring(cardNo.length() - 4);
            }
            txtOnLineCard.setText("**** " + cardNo);
        }
    }

    @Subscribe(tags = {@Tag("set_payment_method_popup_card")})
    public void setPaymentMethodPopupCard(Object mCardSo) {
        // Receives cards posted under this tag. A matching default card keeps its express flag,
        // while any other card sends 0, and the card is handed to the presenter.
        selectCard = (CardEntity) mCardSo;
        if (selectCard != null) {
            paymentMethodPopupWindow.setCardInfo(selectCard);
            paymentMethodPopupWindow.setOnlinePaymentView();
            //判断点击onlinePayment 要传的isSupportExpressPayment  判断逻辑 如果当前切换的卡和默认是一样的 那么为默认的值 否则一定为0
            if (cardBean != null && (cardBean.getLast4() + "").endsWith(selectCard.getmCardNo())) {
                mPresenter.setIsSupportExpressPayment(isSupportExpressPayment);
            } else {
                mPresenter.setIsSupportExpressPayment(0);
            }
            mPresenter.setmCard(selectCard);
        }
    }

    /**
     * Called by the presenter when no payment type is chosen; it draws the orange warning state.
     */
    @Override
    public void warningPaymentTypeMustSelect() {
        setLinOutPaymentMargins(true);
    }

    private void setLinOutPaymentMargins(final boolean isHasMargin) {
        // Posted to the UI thread so callers off it can use it. true adds a 1 px margin with
        // orange header, icon and text; false restores the plain look.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linOutPaymentTypesContainer.getLayoutParams();
                if (isHasMargin) {
                    layoutParams.setMargins(1, 1, 1, 1);
                    linOutPaymentTypeOptionsTitle.setBackgroundResource(R.drawable.fragment_order_process_cell_header_bg_orange);
                    imgPaymentMethodIcon.setColorFilter(mActivity.getResources().getColor(R.color.colorOrangeFF6348));
                    txtPaymentMethodName.setTextColor(mActivity.getResources().getColor(R.color.colorOrangeFF6348));
                    txtPaymentMethodChange.setTextColor(mActivity.getResources().getColor(R.color.colorOrangeFF6348));
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                    linOutPaymentTypeOptionsTitle.setBackgroundResource(R.drawable.fragment_order_process_cell_header_background);
                    imgPaymentMethodIcon.setColorFilter(mActivity.getResources().getColor(R.color.colorTextPureBlack));
                    txtPaymentMethodName.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkBlack));
                    txtPaymentMethodChange.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkBlack));
                }
                linOutPaymentTypesContainer.setLayoutParams(layoutParams);
            }
        });
    }

    private void defaultPaymentMethodView() {
        // Clears the choice so validate will require a new method, and draws the plain wallet hint
        // with no card.
        mPaymentMethodNew = "";
        imgPaymentMethodIcon.setImageResource(R.mipmap.icon_confrim_payment_wallet);
        txtPaymentMethodName.setText(mActivity.getResources().getString(R.string.payment_method_new_hint));
        txtPaymentMethodChange.setText(mActivity.getResources().getString(R.string.payment_method_new_choose));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linOutPaymentTypesContainer.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        linOutPaymentTypeOptionsTitle.setBackgroundResource(R.drawable.fragment_order_process_cell_header_background);
        linOutPaymentTypesContainer.setLayoutParams(layoutParams);
        imgPaymentMethodIcon.setColorFilter(mActivity.getResources().getColor(R.color.colorTextPureBlack));
        txtPaymentMethodName.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkBlack));
        txtPaymentMethodChange.setTextColor(mActivity.getResources().getColor(R.color.colorTextDarkBlack));
        imgOnLineCard.setVisibility(View.GONE);
        txtOnLineCard.setText("");
    }

    @Override
    public void showPaymentSuccess(int id, float credit, String imageURL, String adURL, int express_id) {
        if(mActivity == null){
            return;
        }
        // RESULT_OK is set before the success screen opens and this screen closes, with express_id
        // passed on.
        mActivity.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("credit", credit);
        intent.putExtra("imageUrl", imageURL);
        intent.putExtra("adUrl", adURL);
        intent.putExtra("express_id", express_id);
        startActivity(intent);
        dismissActivity();
    }

    private void confirmV2(float subtotal, float shippingFee) {
        // Stops when validate fails. The dialog shows the total, method, address and card, and its
        // confirm sends the tip and payment fee current at that moment together with the subtotal
        // and shipping fee captured by showPrice.
        if (!validate()) {
            return;
        }
        confirmOrderDialog = new ConfirmOrderDialog(mActivity, mTotalPrice, mPaymentMethodNew, tvAddress.getText().toString().trim(), selectCard != null ? selectCard.getmCardNo() : "", selectCard != null ? selectCard.getmTpye() : "", new ConfirmOrderDialog.IConfirmOrderConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                mPresenter.confirm(subtotal, mTips, paymentFee, shippingFee);
            }
        });
        confirmOrderDialog.show();
    }

    private boolean validate() {
        // Checks, in order: a non-empty address for delivery, then day and time for a preorder,
        // then a payment method. The first failure shows its message and returns false; a missing
        // method opens the popup and turns on the warning state.
        if (mShippingType.equals("delivery")) {
            String address = tvAddress.getText().toString().trim();
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort(R.string.msg_choose_delivery_address);
                return false;
            }
        }
        // The order type is null until one is chosen; the presenter's confirm then asks for it.
        if ("preorder".equals(mPresenter.getOrderType())) {
            if (preOrderDay == null) {
                ToastUtils.showShort(R.string.msg_choose_schedule_order_date);
                return false;
            }
            if (TextUtils.isEmpty(preOrderTime)) {
                ToastUtils.showShort(R.string.msg_choose_schedule_order_time);
                return false;
            }
        }
        if (TextUtils.isEmpty(mPaymentMethodNew)) {
            showPaymentMethodPopupWindow();
            setLinOutPaymentMargins(true);
            return false;
        }
        return true;
    }

    @Override
    public void hideSegmentView(int segmentId) {
        // Only segment id 1730 has an effect: it hides the expected time row.
        if (segmentId == 1730) {
            tvEtm.setVisibility(View.GONE);
        }
    }


}
