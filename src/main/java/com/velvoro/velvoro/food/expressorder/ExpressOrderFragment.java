/*
 * Drives a screen for one preset order, both before and after it is placed: the shop, the
 * products, delivery or pickup, the address, tips, the payment method and the price summary, and
 * then the order status, the QR code and payment actions. It acts as the view of a presenter,
 * which calls the load and show callbacks here. In return the fragment pushes tips, the note and
 * the payment type back to the presenter and asks it to place the order. The fields mGrandTotal,
 * mTax, mShippingFee and mTips are the shared state that calTotalPrice reads, so every tip,
 * payment or shipping change ends by re-rendering both total labels. Payment outcomes come back
 * through onActivityResult and RxBus string events, and both reload through the presenter's
 * checkUser. onCreate must create the BvcPay helper before any rendering of payment rows, and
 * onActivityCreated then reads the launching intent and starts the first load.
 */
package com.velvoro.velvoro.food.expressorder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.common.utils.glide.GlideRequest;
import com.velvoro.velvoro.common.utils.glide.LengthUntilConverter;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.bvcpay.BvcPayHelper;
import com.velvoro.velvoro.food.confirm.ProductOrderListAdapter;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.CartHelperEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;
import com.velvoro.velvoro.food.productdetail.ProductDetailActivity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.utils.PaymentMethodHelper;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.velvoro.velvoro.food.view.LinearLayoutManagerWrap;
import com.velvoro.velvoro.food.view.PaymentMethodDialog;
import com.velvoro.velvoro.food.view.TipsAmountDialog;
import com.velvoro.velvoro.food.view.UserNoteDialog;
import com.google.android.gms.maps.model.LatLng;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.stripe.android.Stripe;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ExpressOrderFragment extends BaseFragment<ExpressOrderContract.Presenter> implements ExpressOrderContract.View {

    private ProductOrderListAdapter confirmProductListAdapter;

    /**
     * Set to 1 by showCashPayMethod and to 0 by hideCashPayMethod, so it mirrors whether the cash
     * row is visible; it is public, so other classes can read it.
     */
    public int SUPPORCASH = 0;

    /**
     * True when the order is for pickup; placeOrder skips the address check only when it is set.
     * Only showStatus0 writes it, from mDeliveryType, so setPikcup's visual switch alone does not
     * change it.
     */
    private boolean pickUp = false;
    /**
     * Receives the custom amount typed into the tips dialog.
     */
    private TipsAmountDialog.TipsDialogListener tipsDialogListener = arg -> setTips(arg);
    /**
     * Passed to the base class's WeChat flow; both redirect callbacks do nothing, so the notice
     * dialog only closes.
     */
    private GlobalNoticeDialog.NoticeDialogListener mNoticeListener= new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {
        }
        @Override
        public void onRedirect(String url) {

        }
    };

    /**
     * Used by onInvalidExpressOrder: the no-argument redirect closes the screen, so an invalid
     * order cannot be worked on further.
     */
    private GlobalNoticeDialog.NoticeDialogListener mInvalidNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {
            dismissActivity();
        }
        @Override
        public void onRedirect(String url) {

        }
    };
    /**
     * Forwards the method picked in the pay-later dialog to the presenter, which decides what
     * happens next, for example by calling processPaymentMethod.
     */
    private PaymentMethodDialog.PaymentMethodListener mPaymentMethodListener = new PaymentMethodDialog.PaymentMethodListener() {
        @Override
        public void onRedirect(String paymentmethod) {
            mPresenter.changePamentType(paymentmethod);
        }

    };

    /**
     * Returns a new fragment with no arguments; its inputs come from the host activity's intent in
     * onActivityCreated.
     */
    public static ExpressOrderFragment newInatance() {
        return new ExpressOrderFragment();
    }

    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.iv_after_placed_order)
    ImageView ivAfterOrder;

    @BindView(R.id.tv_hint_after_placed_order)
    TextView tvAfterOrderTips;

    @BindView(R.id.tv_order_number)
    TextView orderId;

    @BindView(R.id.tv_order_des_title)
    TextView tvOrderDesTitle;

    @BindView(R.id.tv_order_des_content)
    TextView tvOrderDesContent;


    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.v_tv_alpha)
    View vTvAlpha;


    @BindView(R.id.tv_expire_time)
    TextView tvExpire;

    @BindView(R.id.tv_paid)
    TextView tvPaid;

    @BindView(R.id.tv_make_payment)
    carbon.widget.TextView tvMakePayment;

    @BindView(R.id.tv_place_order)
    TextView tvPlaceOrder;

    @BindView(R.id.tb)
    Toolbar tb;

    private TextView tvTitle;

    @BindView(R.id.ll_pickup_shop_info)
    LinearLayout llpickupShopInfo;

    @BindView(R.id.ll_shop_and_address_container)
    LinearLayout llShopAndAddress;

    @BindView(R.id.ll_address)
    LinearLayout llAddressContainer;

    @BindView(R.id.fl_address_hint)
    FrameLayout flAddressHint;

    @BindView(R.id.fl_tips)
    FrameLayout flTipsContainer;

    @BindView(R.id.ll_qr_code_container)
    LinearLayout llQrCodeContainer;

    @BindView(R.id.iv_shop_thumb)
    ImageView ivShopThumb;

    @BindView(R.id.rv_product_list)
    RecyclerView rvProductList;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;

    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;

    @BindView(R.id.tv_shop_phone)
    TextView tvShopPhone;

    @BindView(R.id.fl_delivery_method_view)
    FrameLayout flDeliveryMethodView;

    @BindView(R.id.tv_delivery)
    TextView tvDelivery;

    @BindView(R.id.tv_pickup)
    TextView tvPickup;

    @BindView(R.id.fl_delivery_option_cotainer)
    FrameLayout flDeliveryOptionContainer;

    @BindView(R.id.fl_payment_method)
    FrameLayout flPaymentMethod;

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

    @BindView(R.id.fl_payment_emt)
    FrameLayout flPaymentEmt;

    @BindView(R.id.iv_payment_emt)
    ImageView ivPaymentEmt;

    @BindView(R.id.iv_emtPay)
    ImageView ivEmtPay;
    @BindView(R.id.tv_emtPay)
    TextView tvEmtPay;

    @BindView(R.id.fl_payment_wechatpay)
    FrameLayout flPaymentwechatpay;
    @BindView(R.id.iv_payment_wechatPay)
    ImageView ivPaymentWechatPay;
    @BindView(R.id.iv_wechatPay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_wechatPay)
    TextView tvWechatPay;

    @BindView(R.id.iv_wechatPay_en)
    ImageView ivWechatPayEn;
    @BindView(R.id.iv_payment_wechatPay_en)
    ImageView ivPaymentWechatPayEn;
    @BindView(R.id.tv_wechatPay_en)
    TextView tvWechatPayEn;

    @BindView(R.id.fl_payment_alipay)
    ConstraintLayout flPaymentAlipay;
    @BindView(R.id.iv_payment_alipay)
    ImageView ivPaymentAlipay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;


    @BindView(R.id.iv_payment_alipay_en)
    ImageView ivPaymentAlipayEn;
    @BindView(R.id.iv_alipay_en)
    ImageView ivAlipayEn;
    @BindView(R.id.tv_alipay_en)
    TextView tvAlipayEn;

    @BindView(R.id.fl_payment_bvcpay)
    FrameLayout flPaymentBvcPay;
    @BindView(R.id.iv_payment_bvcpay)
    ImageView ivPaymentBvcPay;
    @BindView(R.id.iv_bvcpay)
    ImageView ivBvcPay;
    @BindView(R.id.tv_bvcpay)
    TextView tvBvcPay;


    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_payment_fee)
    TextView tvPaymentFee;

    @BindView(R.id.tv_payment_fee_lable)
    TextView payment_fee_lable;

    @BindView(R.id.tv_summary_total_price)
    TextView tvTotal;

    @BindView(R.id.tv_shipping_fee)
    TextView tvDeliveryFee;

    @BindView(R.id.ll_self_pickup_button)
    LinearLayout llSelfPickupButtons;

    @BindView(R.id.tv_order_number_under_qr_code)
    TextView qr_orderId;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_items_fee)
    TextView tvSubtotal;

    @BindView(R.id.tv_tax_fee)
    TextView tvTax;

    @BindView(R.id.tv_phone)
    TextView tvPhone;


    @BindView(R.id.tv_delivery_tips)
    TextView tvTips0;

    @BindView(R.id.tv_tips_10)
    TextView tvTips10;
    @BindView(R.id.tv_tips_15)
    TextView tvTips15;
    @BindView(R.id.tv_tips_20)
    TextView tvTips20;


    @BindView(R.id.tv_distance)
    TextView tvDistance;

    @BindView(R.id.tv_org_shipping_fee)
    TextView tvOrgShippingFee;

    @BindView(R.id.tv_discount)
    TextView tvDiscount;

    @BindView(R.id.fl_discount)
    LinearLayout flDiscount;

    @BindView(R.id.ll_status_comfirmed)
    LinearLayout llStatusConfirmed;

    @BindView(R.id.ll_status_proccess)
    LinearLayout llStatusProcess;

    @BindView(R.id.ll_status_finish)
    LinearLayout llStatusFinish;

    @BindView(R.id.tv_status_comfirmed)
    TextView tv_status_comfirmed;

    @BindView(R.id.tv_status_processing)
    TextView tvStatusProcessing;

    @BindView(R.id.v_status_left)
    View vStatusLeft;

    @BindView(R.id.v_status_right)
    View vStatusRight;

    @BindView(R.id.tv_etm)
    TextView tvEtm;

    @BindView(R.id.ll_order_status_graph)
    LinearLayout llOrderStatusGraph;

    @BindView(R.id.tv_comment)
    TextView tvNote;

    @BindView(R.id.fl_order_type_preorder)
    FrameLayout flOrderTypePreOrder;

    private UserNoteDialog mUsernoteDalog;

    /**
     * Request code for the user screen; onActivityResult closes this screen when that screen is
     * cancelled and reloads otherwise.
     */
    public static final int USER_REQUEST_CODE = 111;

    private  List<String> mPaymentType;

    private String mDetailUrl;

    /**
     * Id of the order template shown. It comes from the intent and is replaced when another group
     * entry is picked in freshExpressData.
     */
    private  int mExpressId;

    /**
     * Id of an order that already exists, or 0 when none was passed; a non-zero value makes the
     * order-number labels visible.
     */
    private  int mOrderId;

    private  String mType;

    /**
     * Subtotal rounded to cents. The tips dialog receives it, and calTips multiplies it by the
     * percentage.
     */
    private float mSubtotal;

    /**
     * Server total before tips, shipping and tax; calTotalPrice adds those three to it.
     */
    private float mGrandTotal;

    /**
     * Current tip in dollars. A value of 0 cents, unless the user chose it, lets loadOrderSummary
     * apply a default.
     */
    private float mTips;

    private float mPaymentFee;

    private String mPaymentMethod;

    private float mTax;

    /**
     * "delivery" or another value, set by the presenter through setmDeliveryType; it decides
     * default tips, shipping fee use and pickUp.
     */
    private String mDeliveryType;

    public OrderEntity mOrder;

    private  int mShopId;

    private LatLng mShopLoaction;

    private String mAddress;

    /**
     * Order status from loadOrderInfo; 0 makes loadOrderSummary show a locally computed total, and
     * any other value makes it show the server total.
     */
    public int mStauts;

    /**
     * Shipping amount used in calTotalPrice. loadOrderSummary keeps it equal to shippingFee, and
     * it is 0 unless the order is a delivery with a fee response.
     */
    private float mShippingFee;

    private float mShippingFeeTax;

    private String mDeliverySettingIds;

    /**
     * Opens product detail for a tapped line so the product can be edited for this order.
     */
    private ProductOrderListAdapter.ProductItemListener mItemListener = new ProductOrderListAdapter.ProductItemListener() {
        @Override
        public void onItemClick(ProductEntity productItem) {
            showProductDetailActivity(mShopId,productItem.getProductId(),productItem);
        }
    };

    /**
     * Last chosen tip percentage, or 0 for a custom amount; when it is above 0, loadOrderSummary
     * recomputes the tip from it after every shipping update.
     */
    private float mTipsPer;

    private BvcPayHelper bvcPayHelper;

    private Stripe stripe;

    private List<ExpressOrderResponse> mExpressList;

    /**
     * Fee passed to the presenter by placeOrder; it is set in the same branches of
     * loadOrderSummary as mShippingFee.
     */
    private  float shippingFee = 0 ;

    @BindView(R.id.recycler_group_expresses)
    RecyclerView recyclerGroupExpresses;

    private  GroupExpressItemAdapter groupExpressItemAdapter;

    /**
     * Set once the user enters a custom tip, after which loadOrderSummary no longer applies a
     * default tip, even if the amount is zero.
     */
    boolean setByUser =  false;

    /**
     * Starting amount offered by the tips dialog: 1 at first, then the last custom amount entered.
     */
    private float mDefaultTips = 1;

    /**
     * Switching to another order in the horizontal group list reloads the whole screen for it.
     */
    private GroupExpressItemAdapter.GroupExpressItemListener groupExpressItemListener = new GroupExpressItemAdapter.GroupExpressItemListener() {
        @Override
        public void selectGroupExpressItem(ExpressOrderResponse item) {
            freshExpressData(item);
        }
    };

    private List<String> userNoteTags;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_express_order;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity the helper cannot be built, and later calls to
        // bvcPayHelper.isInstall would then fail on null.
        if (mActivity == null){
            return;
        }
        initBvcPay();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading indicator covers the scroll view until the presenter has delivered data.
        initLoadingIndicator(ivLoading,scrollView);
        showLoadingIndicator();
        // The order template id comes from the launching intent, with 106 as the fallback when it
        // is absent.
        mExpressId = mActivity.getIntent().getIntExtra("express_id",106);
        mOrderId = mActivity.getIntent().getIntExtra("order_id",0);
        if(mOrderId != 0){
            orderId.setVisibility(View.VISIBLE);
            orderId.setText(getResources().getString(R.string.order_id) + mOrderId);
            qr_orderId.setVisibility(View.VISIBLE);
            qr_orderId.setText(getResources().getString(R.string.order_id) + mOrderId);
        }


        // The delivery setting ids are handed on to the address screen in
        // showAddressManagementActivity.
        mDeliverySettingIds = mActivity.getIntent().getStringExtra("delivery_setting_id");
        mDeliverySettingIds = StringBuilderUntil.checkNullString(mDeliverySettingIds);
        loadAllData();
        initViewGroupExpresses();
        // The group list is fetched once here; freshExpressData reuses the cached mExpressList
        // rather than fetching it again.
        if (mPresenter != null){
            mPresenter.getGroupExpresses();
        }

    }


    /**
     * Rebuilds the screen state for the current mExpressId. The phone is cleared to "--" and the
     * view is set to address layout, pickup styling and no payment highlight before the presenter
     * answers.
     */
    private void loadAllData(){

        // A placeholder phone value shows until the presenter calls showTel with real data.
        showTel("--");
        showAddressLayout();
        // Starts the presenter's checks for the current ids; the data returns through the view
        // callbacks.
        loadData();
        stripePaymentInit();
        showActionBar();
        tvShowAll.setOnClickListener(v->{
            showOrderDesAll();
        });


        // Binds the pay-later and place-order buttons, each with a press animation.
        setClickedButton();
        initProductsList();
        // Applies pickup styling first; showShippingType switches to delivery once the presenter
        // reports it.
        setPikcup();
        // Subscribes loadDataFromSuccess and bvcPayPaymentOK to RxBus events.
        registerRxBus();

        flOrderTypePreOrder.setVisibility(View.GONE);

        tvNote.setOnClickListener(v -> showUserNoteDialog());

        defaultPaymentSelection();
    }

    /**
     * Does nothing when the tapped entry is the one already shown. Otherwise it reloads, then
     * rebuilds the adapter with the new id so the right item is highlighted, and refills it from
     * the cached list.
     */
    private void freshExpressData( ExpressOrderResponse item ){
        if (item.getmId() != mExpressId){
            mExpressId = item.getmId();
            loadAllData();
            initViewGroupExpresses();
            showGroupExpressesViewAndData(mExpressList);
        }
    }

    /**
     * Receives every String posted on RxBus, as bvcPayPaymentOK does; only the two payment result
     * strings trigger a reload.
     */
    @Subscribe
    public void loadDataFromSuccess(String result) {
        if (mActivity == null || mPresenter == null) return;
        if(result.equals("payment_ok")||result.equals("payment_failed")){
            loadData();
        }
    }

    private void loadData() {

        // With mOrderId 0 the presenter is checked against the template alone; a non-zero id also
        // identifies an existing order.
        mPresenter.checkUser(mExpressId,mOrderId);

    }

    private void setClickedButton(){
        PushDownAnim.setPushDownAnimTo(tvMakePayment)
                .setOnClickListener( v->
                        showPaymentMethodDiaglog(new ArrayList<>())

                );

        PushDownAnim.setPushDownAnimTo(tvPlaceOrder)
                .setOnClickListener( v-> placeOrder());
    }

    @Override
    public void showUserActivityWithResult() {
        if (mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity,UserActivity.class);
        startActivityForResult(intent,USER_REQUEST_CODE);

    }

    /**
     * A delivery needs a non-empty address before the presenter is called; pickup goes straight
     * through. The tip, subtotal and shipping values are the ones last computed by
     * loadOrderSummary or the tip handlers.
     */
    private void placeOrder() {
        if(!pickUp && (mAddress == null||mAddress .equals(""))){
            showToastMessage("Please select your address");
            return;
        }
        mPresenter.placeOrder(mTips,mSubtotal,shippingFee);
    }

    /**
     * Whether the description web view is expanded; showOrderDesAll toggles it.
     */
    private boolean isShowAll;

    private void showOrderDesAll() {

        if (isShowAll){
            // Collapsing scrolls back to the top so the shortened description stays in view.
            pullUpText();
            tvShowAll.setText(getResources().getString(R.string.fragment_express_order_show_all));
            isShowAll = false;
            scrollView.smoothScrollTo(0, 0);
        }else {
            showAllText();
            tvShowAll.setText(getResources().getString(R.string.fragment_express_order_pull_up));
            isShowAll = true;

        }
    }

    private void initProductsList() {
        confirmProductListAdapter = new ProductOrderListAdapter(mItemListener);
        // The adapter is switched to express-order mode before it is attached to the list.
        confirmProductListAdapter.isExpressOrder();        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rvProductList.setLayoutManager(layoutManager);
        rvProductList.setAdapter(confirmProductListAdapter);
    }

    @Override
    public void showProductDetailActivity(int shopId, int productId, ProductEntity item){
        if (mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity, ProductDetailActivity.class);
        intent.putExtra("SHOP_ID",shopId);
        intent.putExtra("PRODUCT_ID",productId);
        intent.putExtra("action","exp_update");
        intent.putExtra("express_product",item);
        intent.putExtra("product",item);
        // Request code 103; on return onActivityResult reloads the product order and the user
        // whatever the result.
        startActivityForResult(intent,103);
        intentAnimationbtt();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 103 ){
            mPresenter.loadProductOrder();
            mPresenter.loadUser();
        }else if ((requestCode == 105 || requestCode == 106) && resultCode == 0){
            // Posting also wakes loadDataFromSuccess, which reloads when this fragment is
            // subscribed.
            RxBus.get().post("payment_failed");
            loadData();
        }else if (requestCode == 102 && resultCode == -1){

            mPresenter.loadUser();
        }else if (resultCode == 0 && requestCode == USER_REQUEST_CODE){
            dismissActivity();
        }else if (requestCode == USER_REQUEST_CODE){
            loadData();
        }
    }

    @Override
    public void onInvalidExpressOrder(String message){
        // Shows a notice that cannot be handled here; confirming it closes the screen through
        // mInvalidNoticeListener.
        Log.d("expressOrder error", "error message is "+ message );
        if (mActivity != null){
            super.showGlobalNotificationDialog(
                    mActivity.getResources().getString(R.string.dialog_system_notice_title),
                    message,
                    null,
                    null,
                    mInvalidNoticeListener,
                    false
            );
        }
    }

    private void showAllText() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the web view grows to its full content
        // height and the fade overlay is removed.
        webViewDesc.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        vTvAlpha.setVisibility(View.GONE);
    }

    private void pullUpText() {
        // Collapses the description to 50 dp, converted to pixels, and shows the fade overlay
        // again.
        int lines = LengthUntilConverter.convertDpToPx(mActivity, 50);
        webViewDesc.setLayoutParams(new FrameLayout.LayoutParams(-1, lines));
        vTvAlpha.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the address picker with request code 102. It receives the shop's "lat,lng" string and
     * the delivery setting ids, and onActivityResult reloads the user on RESULT_OK.
     */
    private void showAddressManagementActivity(String loaction) {
        Intent intent = new Intent(mActivity, AddressManagementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 3);
        bundle.putString("delivery_setting_id",mDeliverySettingIds);
        bundle.putString("express_order","express_order");
        bundle.putString("shop_location",loaction);
        intent.putExtras(bundle);
        startActivityForResult(intent, 102);
        mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }


    @Override
    public void dismissActivity() {
        if (mActivity == null){
            return;
        }
        // Products held by the presenter are cleared before the slide-out so they do not remain
        // after the screen closes.
        mPresenter.clearProducts();
        super.sideDismissActivity();
    }

    private void showActionBar() {
        if (mActivity == null){
            return;
        }
        // setFragmentTitle relies on tvTitle being found here, so showActionBar has to run before
        // any showStatus call.
        tvTitle = tb.findViewById(R.id.tv_title);
        ((ExpressOrderActivity)mActivity).setSupportActionBar(tb);
        View backButton = tb.findViewById(R.id.fl_navigation);
        backButton.setOnClickListener(v->{
            dismissActivity();
        });

        ActionBar actionBar = ((ExpressOrderActivity)mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false); // disable the default title
        }
    }

    @Override
    public void loadOrderInfo(ExpressOrderResponse expressOrderResponse){

        String title = expressOrderResponse.getmTitle();
        String des = expressOrderResponse.getmDesc();
        String url = expressOrderResponse.getmDetailUrl();
        String type = expressOrderResponse.getMtype();
        String imageUrl = expressOrderResponse.getmPurchaseUrl();
        String expireTime = expressOrderResponse.getmExpiredAt();
        String purchasedTips = expressOrderResponse.getmPurchasedTips();
        String purchaseUrl = expressOrderResponse.getmPurchaseUrl();
        int productId = expressOrderResponse.getmId();
        if(expressOrderResponse.getmOrder() != null && expressOrderResponse.getmOrder().getmRedeemInfoEntity() != null && expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmQrUrl() != null && !expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmQrUrl().equals("")) {
            imageUrl = expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmQrUrl();
        }

        if(expressOrderResponse.getmOrder() != null && expressOrderResponse.getmOrder().getmRedeemInfoEntity() != null && expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmExpireDate() != null && !expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmExpireDate().equals("")){
            expireTime = expressOrderResponse.getmOrder().getmRedeemInfoEntity().getmExpireDate();
        }

        if (expireTime == null || expireTime.equals("")){
            expireTime = "--";
        }
        tvAfterOrderTips.setText(purchasedTips);

        if(mOrderId != 0){
            orderId.setVisibility(View.VISIBLE);
            orderId.setText(getResources().getString(R.string.order_id) + mOrderId);
            qr_orderId.setVisibility(View.VISIBLE);
            qr_orderId.setText(getResources().getString(R.string.order_id) + mOrderId);
        }
        // Stored for loadOrderSummary, which uses it to choose between the local and server
        // totals.
        mStauts = expressOrderResponse.getmStauts();

        tvOrderDesTitle.setText(title);
        tvOrderDesContent.setText(des);
        showDescWebView(expressOrderResponse.getProduct_description_url());

        // The format uses a full-width colon between the label and the time.
        tvExpire.setText(String.format("%s：%s",getResources().getString(R.string.fragment_express_order_expire_time),expireTime));
        mType = type;

        // A local placeholder image with the same crop and 20-pixel rounded corners shows while
        // the remote image loads.
        GlideRequest<Drawable> dablur = GlideApp
                .with(mActivity)
                .load(R.mipmap.default_img_large)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)));

        GlideApp.with(mActivity)
                .load(imageUrl)
                .thumbnail(dablur)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivAfterOrder);

    }

    @Override
    public void loadOrderSummary(Map<String,Float> summaryData, CalShippingFeeResponse calShippingFeeResponse) {

        // Anything other than exactly four entries is ignored. The four keys read below must all
        // be present, because unboxing a missing one throws.
        if (summaryData == null || summaryData.size() != 4){
            return;
        }
        float orgsubTotalPrice = summaryData.get("orgsubTotalPrice");
        // Rounds half up to cents through BigDecimal; for example 18.996 becomes 19.00, which
        // shows as "$19.0" because the float loses the trailing zero.
        float subTotalPrice = new BigDecimal(orgsubTotalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        float grandTotal = summaryData.get("grandTotal");
        float discountTotal = summaryData.get("discountTotal");
        float tax = summaryData.get("tax");

        mSubtotal = subTotalPrice;
        mGrandTotal = (float) grandTotal;
        mTax = tax;

        // The struck-through fee and the payment fee rows start hidden; the delivery branch below
        // may show the struck-through fee again.
        tvOrgShippingFee.setVisibility(View.GONE);
        tvPaymentFee.setVisibility(View.GONE);
        payment_fee_lable.setVisibility(View.GONE);


        tvDiscount.setText(String.format("-$%s" ,discountTotal));
        flDiscount.setVisibility(View.VISIBLE);

        tvSubtotal.setText("$"+subTotalPrice);
        // Shows $0.00 until the delivery branch replaces it with the real fee.
        tvDeliveryFee.setText("$"+String.format("%.2f", 0f));
        tvTax.setText("$"+String.format("%.2f",tax));
        showPaymentFee(0);

        boolean isDelivery = "delivery".equals(mDeliveryType);
        boolean hasShippingAddress = calShippingFeeResponse != null;

        // A default applies only while the tip rounds to zero cents and the user has not set one.
        // For delivery that is 15 percent; otherwise tips are reset to 0.
        if (Math.round(mTips*100) <= 0 && !setByUser){
            setDefaultTips(isDelivery);
        }

        if (isDelivery && hasShippingAddress){
            // A null fee string counts as 0. A non-numeric string makes Float.parseFloat throw.
            // When this branch is skipped, shippingFee and mShippingFee are reset to 0 below, so
            // they match the fee label.
            shippingFee = calShippingFeeResponse.getmShippingFee() == null ? 0 : Float.parseFloat(calShippingFeeResponse.getmShippingFee());
            float oldShippingFee = calShippingFeeResponse.getOrgShippingFee();
            float distance = calShippingFeeResponse.getDistance();


            // A struck-through original fee appears only when it is positive and larger than the
            // charged fee, for example 5.99 against 2.99.
            boolean ifFreeShipping = oldShippingFee > 0 && oldShippingFee*100 > shippingFee*100;

            // A distance of exactly 0 hides the distance label.
            if (distance != 0){
                showDistance(calShippingFeeResponse.getDistance());
                tvDistance.setVisibility(View.VISIBLE);
            }else {
                tvDistance.setVisibility(View.GONE);
            }

            tvDeliveryFee.setText(String.format(getResources().getString(R.string.global_price),shippingFee));
            if (ifFreeShipping){
                tvOrgShippingFee.setVisibility(View.VISIBLE);
                tvOrgShippingFee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvOrgShippingFee.setText(String.format(getResources().getString(R.string.global_price),oldShippingFee));
            }else {
                tvOrgShippingFee.setVisibility(View.GONE);
            }
            mShippingFee = shippingFee;

            // The tip is recomputed from the stored percentage after the shipping values are set,
            // so the totals below use a tip that matches the current subtotal. A custom amount,
            // which stores no percentage, is kept as it is.
            if (mTipsPer > 0){
                calTips(mTipsPer);
            }


        }else {
            shippingFee = 0;
            mShippingFee = 0;
        }
        // For an order not yet placed, both labels show the locally summed total. Otherwise only
        // the summary shows the server grandTotal, and the place-order button is hidden by
        // showStatus1, showStatus2 and showStatusRedeem.
        if (mStauts == 0){
            showSummaryTotal(calTotalPrice());
            showPlaceOrderTotal(calTotalPrice());
        }else {

            showSummaryTotal(grandTotal);

        }

    }

    /**
     * Sums the four parts and rounds to cents: 20.00 + 3.51 + 4.99 + 2.60 gives 3110 cents,
     * returned as 31.1. The payment fee is not included.
     */
    private float calTotalPrice() {

       return (float) (Math.round((mGrandTotal+mTips+mShippingFee+mTax)*100))/100 ;

    }

    /**
     * Tip in dollars is percentage times subtotal, rounded to cents: 15 and 23.40 give 351, so the
     * tip is 3.51. The result is shown and sent to the presenter.
     */
    private void calTips(float tipsPer) {


        mTips = (float) (Math.round(tipsPer * mSubtotal))/100;

        showTipsAmount(mTips);

        updatetips(mTips);

    }

    /**
     * Called only when mTips already rounds to zero cents, so mTips itself is left as it is. Only
     * the label and the presenter get 0, and all tip buttons are un-highlighted.
     */
    private void defaultTips0(){

        showTipsAmount(0f);

        updatetips(0f);

        resetTipsView();
        tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));

    }

    /**
     * 0 is promoted to float in the ternary, so a zero or negative total shows as "$0.0"; other
     * values show as String.valueOf prints them, such as "31.1".
     */
    public void showPlaceOrderTotal(float total){
        String totalString = getResources().getString(R.string.fragment_confirm_confirm_label)+" $" + String.valueOf(total <= 0 ? 0 : total);
        tvPlaceOrder.setText(totalString);
    }

    public void showSummaryTotal(float total){

        String totalString = getResources().getString(R.string.fragment_confirm_total_price_label)+" $" + String.valueOf(total <= 0 ? 0 : total);
        tvTotal.setText(totalString);
    }

    /**
     * Printed through String.valueOf, so 3.5 shows as "$3.5" rather than with two decimals.
     */
    public void showTipsAmount(float tipsAmount){
        tvTips.setText("$"+String.valueOf(tipsAmount));
    }


    public void showPaymentFee(float paymentFee){
        tvPaymentFee.setText("$"+String.valueOf(paymentFee));
    }



    /**
     * Stores a custom amount. setByUser keeps loadOrderSummary from replacing it, and mDefaultTips
     * makes the dialog reopen with it. mTips is assigned before the totals are recomputed so they
     * include it.
     */
    private void setTips(float tips){
        mDefaultTips = tips;
        mTips = tips;
        setByUser = true;
        showSummaryTotal(calTotalPrice());
        showPlaceOrderTotal(calTotalPrice());
        showTipsAmountAtTip0(tips);
        updatetips(tips);
        showTipsAmount(tips);

    }

    private void updatetips(float tips){
        // Sends the tip to the presenter together with the constant 2 that it expects.
        mPresenter.setTips(2,tips);
    }

    private void showTipsAmountAtTip0(float tips){
        // A custom amount is shown on the custom button itself with two decimals, for example
        // "$3.50".
        tvTips0.setText(String.format("$%1$.2f",tips));
    }

    public void showDistance(float distance){
        tvDistance.setText(String.format(getResources().getString(R.string.fragment_confirm_distance), distance));
    }

    @Override
    public void loadProducts(List<ProductEntity> products) {
        // A null or empty list leaves the previous products in the adapter.
        if (products != null && products.size() > 0){
            confirmProductListAdapter.setNewData(products);
        }
    }


    private void showAddressTipsSelection(){
        llAddressContainer.setVisibility(View.VISIBLE);
        flTipsContainer.setVisibility(View.VISIBLE);
    }

    private void hideAddressTipsSelection(){
        llAddressContainer.setVisibility(View.GONE);
        flTipsContainer.setVisibility(View.GONE);
    }

    @Override
    public void loadShop(ShopEntity shop) {
        // The shop id is needed later to open product detail from the list.
        mShopId = shop.getShopId();
        tvShopName.setText(shop.getName());
        tvShopAddress.setText(shop.getAddress());
        tvShopPhone.setText(shop.getTelephone());
        // Resets the payment rows: cash hidden, online methods shown.
        showPaymentMethod(shop.getPaymentMethods());
        //show shop info
        tvShopName.setText(shop.getName());
        tvShopAddress.setText(shop.getAddress());
        tvShopPhone.setText(shop.getTelephone());
        GlideRequest<Drawable> dablur = GlideApp
                .with(mActivity)
                .load(R.mipmap.default_img_small)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)));

        GlideApp.with(mActivity)
                .load(shop.getmThumbSmall())
                .thumbnail(dablur)
                .transform(new MultiTransformation(new CenterCrop(),new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.ALL)))
                .into(ivShopThumb);

        userNoteTags = shop.getUserNote();

        // When the shop sends no note tags, five built-in tags are offered instead.
        if (userNoteTags == null || userNoteTags.size() == 0){
            userNoteTags = new ArrayList<>();
            userNoteTags.add(getResources().getString(R.string.user_note_not_too_spicy));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_spicy));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_sauce));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_no_utensils));
            userNoteTags.add(getResources().getString(R.string.user_note_tag_extra_untensils));
        }

        // Stored for the address picker; until this runs, tapping the address shows a retry
        // message.
        mShopLoaction = new LatLng(shop.getLatitude(),shop.getLongitude());

    }

    /**
     * The dialog is built once with the note text current at that moment; later openings reuse the
     * same dialog.
     */
    private void showUserNoteDialog() {
        if(mActivity == null || userNoteTags == null ){
            return;
        }
        String oldComment = tvNote.getText() == null ? "" : tvNote.getText().toString();
        if (mUsernoteDalog == null){
            mUsernoteDalog = new UserNoteDialog(mActivity,mUserNoteListener,userNoteTags,oldComment);
        }
        mUsernoteDalog.show();
    }

    private UserNoteDialog.UserNoteDialogListner mUserNoteListener = this::setUserNote;

    @Override
    public void setUserNote(String userNote) {
        // The note is kept both on screen and in the presenter, which includes it with the order.
        tvNote.setText(userNote);
        mPresenter.setComment(userNote);
    }


    /**
     * Only "pickup" and "delivery" change the view; any other string does nothing, and null
     * throws.
     */
    public void showShippingType(String type) {
        if (mActivity == null){
            return;
        }
        if (type.equals("pickup")){
            setPikcup();
        }else if(type.equals("delivery")){
            setDelivery(true);
        }
    }


    /**
     * Whatever list is passed, cash is hidden and the online rows are shown.
     */
    private void showPaymentMethod(List<String> paymentMethods) {

        hideCashPayMethod();
        showOnlinePayMethod();


    }

    private void showCashPayMethod(){

        flPaymentCash.setVisibility(View.VISIBLE);

        SUPPORCASH = 1;
    }

    private void hideCashPayMethod(){
        flPaymentCash.setVisibility(View.GONE);
        SUPPORCASH = 0;
    }

    private void showOnlinePayMethod(){
        flPaymentOnline.setVisibility(View.VISIBLE);
        flPaymentAlipay.setVisibility(View.VISIBLE);
        flPaymentwechatpay.setVisibility(View.VISIBLE);
        // The BvcPay row appears only when the helper reports that the app is installed.
        if (bvcPayHelper.isInstall()){
            flPaymentBvcPay.setVisibility(View.VISIBLE);
        }else {
            flPaymentBvcPay.setVisibility(View.GONE);
        }
    }

    private void hideOnlinePayMethod(){
        flPaymentOnline.setVisibility(View.GONE);
        flPaymentAlipay.setVisibility(View.GONE);
        flPaymentwechatpay.setVisibility(View.GONE);
        flPaymentBvcPay.setVisibility(View.GONE);
    }


    @Override
    public void showAddress(String address) {
        // The stored mAddress is what placeOrder checks for emptiness, so both the label and the
        // check use the same normalized value.
        String showAddress =  StringBuilderUntil.checkNullString(address);
        tvAddress.setText(showAddress);
        mAddress = showAddress;
    }

    @Override
    public void showTel(String tel) {
        String showTel =  StringBuilderUntil.checkNullString(tel);
        tvPhone.setText(showTel);
    }

    /**
     * Delivery highlights 15 percent and computes it; pickup shows zero. Both end by refreshing
     * the totals with the current mTips.
     */
    private void setDefaultTips(boolean isDelivery){
        if (isDelivery){
            resetTipsView();
            defaultTips15();

        }else {
            defaultTips0();
        }
        showSummaryTotal(calTotalPrice());
        showPlaceOrderTotal(calTotalPrice());
    }

    private void defaultTips15(){
        tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle_active);
        tvTips15.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextWhite));
        tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
        // Storing the percentage lets loadOrderSummary recompute the tip when the subtotal or
        // shipping changes.
        mTipsPer = 15.0f;
        calTips(15.0f);
    }

    @OnClick({R.id.ll_address})
    public void onClick(View v){
        if (mActivity == null){
            return;
        }
        if (v.getId() == R.id.ll_address){
            // The shop location comes from loadShop; before that arrives the picker cannot be
            // opened.
            if (mShopLoaction == null){
                showToastMessage("Please Try again later");
                return;
            }
            // Passed as "latitude,longitude", for example "12.5,-3.25".
            String location =  mShopLoaction.latitude+","+mShopLoaction.longitude;
            showAddressManagementActivity(location);
        }
    }





    @OnClick({R.id.tv_delivery_tips,R.id.tv_tips_10,R.id.tv_tips_15,R.id.tv_tips_20})
    public void onTipsClick(View v){
        if (mActivity == null){
            return;
        }
        // Every button is cleared before the tapped one is highlighted, so at most one shows as
        // selected.
        resetTipsView();
        switch (v.getId()){
            case R.id.tv_tips_10:
                tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left_active);
                tvTips10.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextWhite));
                tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
                mTipsPer = 10.0f;
                calTips(10.0f);
                break;
            case R.id.tv_tips_15:
                defaultTips15();
                break;
            case R.id.tv_tips_20:
                tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right_active);
                tvTips20.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextWhite));
                tvTips0.setText(getResources().getString(R.string.fragment_confirm_tips_0_label));
                mTipsPer = 20.0f;
                calTips(20.0f);
                break;
            case R.id.tv_delivery_tips:
                tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_others_selected);
                tvTips0.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextWhite));
                // A custom amount clears the percentage, so shipping updates no longer overwrite
                // the tip. The totals below use the old mTips until the dialog returns through
                // setTips.
                mTipsPer = 0.0f;
                showTipsDialog();
                break;
            default:
                break;
        }
        showSummaryTotal(calTotalPrice());
        showPlaceOrderTotal(calTotalPrice());


    }

    /**
     * Restores the unselected backgrounds and colours of all four tip buttons, including the
     * custom one.
     */
    private void resetTipsView(){
        tvTips10.setBackgroundResource(R.drawable.fragment_confirm_tips_left);
        tvTips10.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextBlack));
        tvTips15.setBackgroundResource(R.drawable.fragment_confirm_tips_middle);
        tvTips15.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextBlack));
        tvTips20.setBackgroundResource(R.drawable.fragment_confirm_tips_right);
        tvTips20.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextBlack));
        tvTips0.setBackgroundResource(R.drawable.fragment_confirm_tips_selecte_background);
        tvTips0.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkGrey));

    }

    @OnClick({R.id.fl_payment_online,R.id.fl_payment_cash,R.id.fl_payment_emt,R.id.fl_payment_wechatpay,R.id.fl_payment_alipay,R.id.fl_payment_wechatpay_en,R.id.fl_payment_alipay_en,R.id.fl_payment_bvcpay})
    public void onPaymentClick(View v){
        if (mActivity == null){
            return;
        }
        defaultPaymentSelection();
        // A tap that matches no case leaves mPaymentMethod unchanged, so the earlier method is
        // sent to the presenter again.
        switch (v.getId()){
            case R.id.fl_payment_online:
                ivPaymentOnline.setImageResource(R.mipmap.icon_item_select_active);
                ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card_active);
                tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "onlinepay";
                showPaymentFee(mPresenter.getmOnlinePaymentFee());
                mPaymentFee = mPresenter.getmOnlinePaymentFee();
                break;
            case R.id.fl_payment_cash:
                ivPaymentCash.setImageResource(R.mipmap.icon_item_select_active);
                ivCashPay.setImageResource(R.mipmap.icon_paytype_cash_active);
                tvCashPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "cashpay";
                showPaymentFee(0);
                break;
            case R.id.fl_payment_emt:
                ivPaymentEmt.setImageResource(R.mipmap.icon_item_select_active);
                ivEmtPay.setImageResource(R.mipmap.emt_icon_active);
                tvEmtPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "emtpay";
                showPaymentFee(mPresenter.getmOnlinePaymentFee());
                break;
            // The regular and "_en" WeChat rows share one code, and both are highlighted so the
            // two stay in step; the Alipay pair works the same way.
            case R.id.fl_payment_wechatpay:
            case R.id.fl_payment_wechatpay_en:
                ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select_active);
                ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "wxpay";
                showPaymentFee(mPresenter.getmOnlinePaymentFee());
                mPaymentFee = mPresenter.getmOnlinePaymentFee();
                break;
            case R.id.fl_payment_alipay:
            case R.id.fl_payment_alipay_en:
                ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select_active);
                ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                ivAlipayEn.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "alipay";
                showPaymentFee(mPresenter.getmOnlinePaymentFee());
                mPaymentFee = mPresenter.getmOnlinePaymentFee();
                break;
            case R.id.fl_payment_bvcpay:
                ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select_active);
                ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
                // The BvcPay logo has no separate active image and is tinted through a colour
                // filter instead; defaultPaymentSelection tints it back.
                ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                tvBvcPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryLithOrange));
                mPaymentMethod = "bvcadt";
                showPaymentFee(mPresenter.getmOnlinePaymentFee());
                mPaymentFee = mPresenter.getmOnlinePaymentFee();
                break;
            default:
                break;
        }
        mPresenter.setPaymentType(mPaymentMethod);
        showSummaryTotal(calTotalPrice());
        showPlaceOrderTotal(calTotalPrice());
    }


    /**
     * Puts every payment row back in its unselected state. It reads mActivity for colours, so it
     * needs a host activity.
     */
    private void defaultPaymentSelection() {
        ivPaymentOnline.setImageResource(R.mipmap.icon_item_select);
        ivPaymentCash.setImageResource(R.mipmap.icon_item_select);
        ivPaymentEmt.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select);


        ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card);
        tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        ivCashPay.setImageResource(R.mipmap.icon_paytype_cash);
        tvCashPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        ivEmtPay.setImageResource(R.mipmap.emt_icon);
        tvEmtPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));

        ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        ivAlipay.setImageResource(R.mipmap.icon_alipay);
        tvAlipay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));

        ivAlipayEn.setImageResource(R.mipmap.icon_alipay);
        tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));

        ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select);
        ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
        ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        tvBvcPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
    }

    private void showTipsDialog(){
        // The dialog opens with the last custom amount (1 at first) and the subtotal.
        new TipsAmountDialog(mActivity,tipsDialogListener, mDefaultTips, mSubtotal,false).show();
    }


    /**
     * Styles the screen for pickup: EMT, the delivery estimate and the address hint are hidden,
     * and the online, EMT and cash highlights are reset.
     */
    private void setPikcup() {

        tvDelivery.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextPureBlack));
        tvPickup.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextBlack));
        flDeliveryOptionContainer.setBackgroundResource(R.mipmap.background_pickup_selected);

        flPaymentEmt.setVisibility(View.GONE);

        ivPaymentOnline.setImageResource(R.mipmap.icon_item_select);
        ivPaymentEmt.setImageResource(R.mipmap.icon_item_select);
        ivPaymentCash.setImageResource(R.mipmap.icon_item_select);

        tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        tvCashPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));

        tvEtm.setVisibility(View.GONE);

        flAddressHint.setVisibility(View.GONE);
    }

    /**
     * Styles the screen for delivery: EMT and the delivery estimate are shown, and the address
     * layout replaces the pickup shop block.
     */
    private void setDelivery(boolean usedWithBtn) {

        tvDelivery.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextBlack));
        tvPickup.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextPureBlack));
        flDeliveryOptionContainer.setBackgroundResource(R.mipmap.background_delivery_selected);

        ivPaymentOnline.setImageResource(R.mipmap.icon_item_select);
        ivPaymentEmt.setImageResource(R.mipmap.icon_item_select);
        ivPaymentCash.setImageResource(R.mipmap.icon_item_select);

        tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        tvCashPay.setTextColor(ContextCompat.getColor(mActivity,R.color.colorTextVeryDarkBlack));
        flPaymentEmt.setVisibility(View.VISIBLE);
        showAddressLayout();

        tvEtm.setVisibility(View.VISIBLE);
    }

    /**
     * The two blocks are mutually exclusive: with the address hidden, the pickup shop info shows
     * instead; showAddressLayout does the reverse.
     */
    public void hideAddressLayout() {
        llShopAndAddress.setVisibility(View.GONE);
        llpickupShopInfo.setVisibility(View.VISIBLE);
    }

    public void showAddressLayout() {
        llShopAndAddress.setVisibility(View.VISIBLE);
        llpickupShopInfo.setVisibility(View.GONE);
    }

    @Override
    public void processPaymentMethod(String paymentType) {
        switch (paymentType) {

            case "onlinepay":
                // Card payment opens the card screen with request code 106; a cancel there counts
                // as a failed payment in onActivityResult.
                showPaymentActivity(mOrder.getOrderId());
                break;
            case "cashpay":
                break;
            case "emtpay":
                break;
            case "alipay":
                Log.d("expressOrder", "changePayment orderId in ProcessPaymentmethod: "+ mOrder.getOrderId());
                showMyAlipayActivity(mOrder.getOrderTotal());
                break;
            case "wxpay":
                createWeChatSource(mOrder.getOrderTotal());
                break;
            case "bvcadt":
                // The presenter prepares a BvcPay order, which showBvcPay then opens in the BvcPay
                // app.
                mPresenter.bvcadtPreOrder();
                break;
            case "applepay":
                break;
            default:
                break;
        }
    }

    private OrderResponse mOrderResponse;

    @Override
    public void loadOrderSuccess(OrderResponse orderResponse) {

        // Kept for bvcPayFetchPaymentSuccess, which opens the success screen only when this has
        // been set.
        mOrderResponse = orderResponse;
    }

    @Override
    public void loadOrder(OrderEntity order) {

        mOrder = order;
        showOrderStatus();
    }

    private void showOrderStatus(){

        if(mOrder == null){
            return;
        }

        // Lights up to three stages, each with a connector between them. 0 lights only processing;
        // 11 to 19 add confirmed; 20 lights all; -1 lights none; -10 looks like 11 to 19 with a
        // redeem label. Other values leave the graph unchanged.
        int status = mOrder.getStatus();

        if( status== 0){

            // For status 0 and -10 the group list is hidden, so other orders cannot be picked.
            hiddenGroupExpressesView();

            llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusLeft.setBackgroundResource(R.color.colorBackgroundMidDarkYellow);
            llStatusConfirmed.setBackgroundResource(R.drawable.fragment_order_status_default);
            vStatusRight.setBackgroundResource(R.color.colorBackgroundVeryDarkGrey);
            llStatusFinish.setBackgroundResource(R.drawable.fragment_order_status_default);
        }else if(status >= 11 && status < 20){
            llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusLeft.setBackgroundResource(R.color.colorBackgroundMidDarkYellow);
            llStatusConfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusRight.setBackgroundResource(R.color.colorBackgroundVeryDarkGrey);
            llStatusFinish.setBackgroundResource(R.drawable.fragment_order_status_default);
        }else if(status == 20){
            llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusLeft.setBackgroundResource(R.color.colorBackgroundMidDarkYellow);
            llStatusConfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusRight.setBackgroundResource(R.color.colorBackgroundMidDarkYellow);
            llStatusFinish.setBackgroundResource(R.drawable.fragment_order_status_active);
        }else if(status == -1){
            llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_default);
            vStatusLeft.setBackgroundResource(R.color.colorBackgroundVeryDarkGrey);
            llStatusConfirmed.setBackgroundResource(R.drawable.fragment_order_status_default);
            vStatusRight.setBackgroundResource(R.color.colorBackgroundVeryDarkGrey);
            llStatusFinish.setBackgroundResource(R.drawable.fragment_order_status_default);
        }else if(status == -10){
            llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusLeft.setBackgroundResource(R.color.colorBackgroundMidDarkYellow);
            llStatusConfirmed.setBackgroundResource(R.drawable.fragment_order_status_active);
            vStatusRight.setBackgroundResource(R.color.colorBackgroundVeryDarkGrey);
            llStatusFinish.setBackgroundResource(R.drawable.fragment_order_status_default);
            tv_status_comfirmed.setText(R.string.qr_redeem_progress);
            hiddenGroupExpressesView();
        }

        // A payment status of 20 shows the paid label; any other value shows pending.
        if(mOrder.getPaymentStatus() == 20){
            tvStatusProcessing.setText(mActivity.getResources().getString(R.string.fragment_orders_item_detail_payment_pay));
        }else {
            tvStatusProcessing.setText(mActivity.getResources().getString(R.string.fragment_orders_item_detail_payment_pending));
        }

    }

    @Override
    public void showPaymentSuccess(int orderID,float mCredit, String imageUrl, String adUrl) {
        // Opens the success screen with the order id, credit and ad data. Unlike the other
        // launchers it does not check mActivity first.
        Intent i = new Intent(mActivity, OrderSuccessActivity.class);
        i.putExtra("id",orderID);
        i.putExtra("credit", mCredit);
        i.putExtra("imageUrl",imageUrl);
        i.putExtra("adUrl",adUrl);
        startActivity(i);
    }

    @Override
    public void showPaymentActivity(int orderId) {
        if (mActivity == null){
            return;
        }
        Intent intent = new Intent(mActivity,MyCardsActivity.class);
        intent.putExtra("ORDER_ID",orderId);
        startActivityForResult(intent, 106);
    }

    @Override
    public void showMyAlipayActivity(float price) {
        // Delegates to the base class's Alipay flow with the current order id and user id; mOrder
        // must be set.
        super.showMyAlipayActivity(price,mOrder.getOrderId(),mPresenter.getUserId());
    }

    @Override
    public void createWeChatSource(float price) {
        super.createWeChatSource(price,mOrder.getOrderId(),mPresenter.getUserId(),mNoticeListener);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Sends the chosen method to the presenter again after returning to the screen, for
        // example from a payment app.
        if (mPaymentMethod != null){
            mPresenter.setPaymentType(mPaymentMethod);
        }
    }

    /**
     * Shows the confirmation view of an order that is not placed yet.
     */
    @Override
    public void showStatus0() {

        // A null mDeliveryType counts as pickup, so setmDeliveryType must be called first for
        // delivery orders to keep the address and tips.
        if ("delivery".equals(mDeliveryType)) {
            pickUp = false;
            showAddressTipsSelection();
        }else {
            pickUp = true;
            hideAddressTipsSelection();
        }

        setFragmentTitle(R.string.fragment_confirm_title);
        llQrCodeContainer.setVisibility(View.GONE);
        tvMakePayment.setVisibility(View.GONE);
        tvPaid.setVisibility(View.GONE);
        tvExpire.setVisibility(View.VISIBLE);
        tvPlaceOrder.setVisibility(View.VISIBLE);
        flPaymentMethod.setVisibility(View.VISIBLE);
        // The payment description text inside the method block is hidden in this state.
        flPaymentMethod.findViewById(R.id.tv_payment_desc).setVisibility(View.GONE);
        llOrderStatusGraph.setVisibility(View.GONE);
        // Products can be tapped and edited only before the order is placed; the other states
        // disable it.
        confirmProductListAdapter.clickEnable();
    }

    @Override
    public void showStatus1() {
        setFragmentTitle(R.string.fragment_order_detail_title);
        llQrCodeContainer.setVisibility(View.GONE);
        tvMakePayment.setVisibility(View.VISIBLE);
        tvPaid.setVisibility(View.GONE);
        tvExpire.setVisibility(View.VISIBLE);
        tvPlaceOrder.setVisibility(View.GONE);
        flPaymentMethod.setVisibility(View.GONE);
        llOrderStatusGraph.setVisibility(View.VISIBLE);
        llStatusProcess.setBackgroundResource(R.drawable.fragment_order_status_active);
        confirmProductListAdapter.clickDisable();
        tvNote.setVisibility(View.GONE);
        hideAddressTipsSelection();

    }

    @Override
    public void showStatus2() {
        setFragmentTitle(R.string.fragment_order_detail_title);
        llQrCodeContainer.setVisibility(View.VISIBLE);

        tvMakePayment.setVisibility(View.GONE);
        tvPaid.setVisibility(View.VISIBLE);
        tvExpire.setVisibility(View.GONE);
        tvPlaceOrder.setVisibility(View.GONE);
        flPaymentMethod.setVisibility(View.GONE);
        llOrderStatusGraph.setVisibility(View.VISIBLE);
        confirmProductListAdapter.clickDisable();
        tvNote.setVisibility(View.GONE);
        hideAddressTipsSelection();
    }

    @Override
    public void showStatusRedeem() {

        llQrCodeContainer.setVisibility(View.VISIBLE);

        tvMakePayment.setVisibility(View.GONE);
        tvPaid.setVisibility(View.VISIBLE);
        tvExpire.setVisibility(View.GONE);
        tvPlaceOrder.setVisibility(View.GONE);
        flPaymentMethod.setVisibility(View.GONE);
        llOrderStatusGraph.setVisibility(View.GONE);
        confirmProductListAdapter.clickDisable();
        tvNote.setVisibility(View.GONE);
        hideAddressTipsSelection();

    }

    private void setFragmentTitle(int title){
        tvTitle.setText(getResources().getString(title));
    }


    @Override
    public void showPaymentMethodDiaglog(List<String> paymentType) {
        // The passed list is cleared and refilled in place with the online methods, the
        // "expressOrder" entry and, when installed, "bvcadt".
        paymentType.clear();
        paymentType.addAll(PaymentMethodHelper.getOnlinePaymentMethods());
        paymentType.add("expressOrder");
        if (bvcPayHelper.isInstall()){
            paymentType.add("bvcadt");
        }

        new PaymentMethodDialog(mActivity,paymentType,mPaymentMethodListener).show();

    }

    @Override
    public void onDestroy() {
        // The shared cart is cleared and the change announced before this fragment unsubscribes.
        // Its own String subscribers ignore "updateSelectedProducts".
        CartHelperEntity.clearCart();
        RxBus.get().post("updateSelectedProducts");
        super.onDestroy();
        unRegisterRxBus();
    }

    @Override
    public void setmDeliveryType(String deliveryType) {
        mDeliveryType = deliveryType;
    }

    private void initViewGroupExpresses(){
        // A horizontal list whose adapter is built with the current id so that entry shows as
        // selected.
        recyclerGroupExpresses.setLayoutManager(new LinearLayoutManagerWrap(mActivity, LinearLayoutManager.HORIZONTAL, false));
        groupExpressItemAdapter = new GroupExpressItemAdapter(groupExpressItemListener,mExpressId);
        recyclerGroupExpresses.setAdapter(groupExpressItemAdapter);
    }


    @Override
    public void showGroupExpressesViewAndData(List<ExpressOrderResponse> normalExpressOrderList) {
        // Cached so freshExpressData can refill the rebuilt adapter without fetching again.
        mExpressList = normalExpressOrderList;
        groupExpressItemAdapter.setNewData(normalExpressOrderList);
    }


    @Override
    public void hiddenGroupExpressesView() {
        recyclerGroupExpresses.setVisibility(View.GONE);
    }

    @Override
    public void addToCartLog(ProductEntity product) {
        super.addToCartLogging(product);
    }

    @BindView(R.id.webView_desc)
    WebView webViewDesc;

    private void showDescWebView(String url) {
        webViewDesc.setVisibility(View.VISIBLE);
        // The listener is attached right after loading starts, so link taps inside the page are
        // handled below.
        webViewDesc.getSettings().setJavaScriptEnabled(true);
        webViewDesc.loadUrl(url);
        webViewDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Every link opened in the description is passed to parseActionUrl, and returning
                // true stops the web view from navigating itself.
                String url = request.getUrl().toString();
                parseActionUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only connection, timeout and host-lookup failures hide the description; other
                // errors leave it visible.
                switch (errorCode) {
                    case ERROR_CONNECT:// ERROR_CONNECT:-6
                    case ERROR_TIMEOUT:// ERROR_TIMEOUT:-8
                    case ERROR_HOST_LOOKUP:// ERROR_HOST_LOOKUP:-2
                        webViewDesc.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            @TargetApi(23)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // An HTTP error hides the view only for the page itself, not for images or scripts
                // inside it.
                if (request.isForMainFrame()) {
                    webViewDesc.setVisibility(View.GONE);
                }
            }

        });
    }

    private void initBvcPay(){
        // Built from getActivity here; showBvcPay builds a new helper from mActivity before
        // paying.
        bvcPayHelper = new BvcPayHelper(getActivity());
    }

    @Override
    public void showBvcPay(BvcPayOrderEntity bvcPayOrderEntity) {
        // A null order shows a message. Otherwise the app is opened with the order's app id, id,
        // signature and timestamp, or a message shows if it is not installed.
        if (bvcPayOrderEntity == null){
            showToastMessage("BvcPay null");
        }else {
            bvcPayHelper = new BvcPayHelper(mActivity);
            if (bvcPayHelper.isInstall()){
                bvcPayHelper.bvcPay(
                        bvcPayOrderEntity.getAppId(),
                        bvcPayOrderEntity.getId(),
                        bvcPayOrderEntity.getOrderSign(),
                        bvcPayOrderEntity.getTs()
                );
            }else {
                showToastMessage("BvcPay not install");
            }
        }
    }

    @Subscribe
    public void bvcPayPaymentOK(String result) {
        if (mActivity == null ){
            return;
        }
        if(result.equals("bvcpay_payment_ok")){

            loadData();
            // After reloading, the presenter fetches the paid order; on success it calls
            // bvcPayFetchPaymentSuccess.
            mPresenter.bvcpayFetchPaymentOrder();
        }
    }

    @Override
    public void bvcPayFetchPaymentSuccess(){
        // Needs the response stored by loadOrderSuccess; without it nothing happens. The ad object
        // must be non-null, and the host activity is finished after the success screen starts.
        if (mOrderResponse != null){
            Intent i = new Intent(mActivity, OrderSuccessActivity.class);
            i.putExtra("id",mOrderResponse.getOrderId());
            i.putExtra("credit", mOrderResponse.getCredit());
            i.putExtra("imageUrl",mOrderResponse.getmOredAds().getImage());
            i.putExtra("adUrl",mOrderResponse.getmOredAds().getMurl());
            startActivity(i);
            mActivity.finish();
        }
    }
}
