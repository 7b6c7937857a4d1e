/*
 * Connects ExpressOrderFragment to the views of an already inflated layout using Butter Knife's
 * runtime helpers. The constructor looks up each required view by resource id in the given root.
 * It stores each view in a field of the fragment, casting it where a type is given, and attaches
 * debounced click listeners that forward taps to the fragment's onClick, onPaymentClick and
 * onTipsClick methods. Each view that gets a listener is also kept in a field of this binding so
 * that unbind can detach it later. unbind reverses everything once: it nulls the fragment's view
 * fields, removes the listeners and drops every reference this object holds.
 */
package com.velvoro.velvoro.food.expressorder;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class ExpressOrderFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is non-null from construction until unbind, and unbind uses null here
   * to detect a second call.
   */
  private ExpressOrderFragment target;

  /**
   * The views that carry a click listener, kept so unbind can call setOnClickListener(null) on
   * each one. The two "En" entries at the end have no matching field on the fragment; these fields
   * are the only handle to those views.
   */
  private View llAddressClickView;
  private View flPaymentOnlineClickView;
  private View flPaymentWechatpayClickView;
  private View flPaymentAlipayClickView;
  private View flPaymentCashClickView;
  private View flPaymentEmtClickView;
  private View tvTips10ClickView;
  private View tvTips15ClickView;
  private View tvTips20ClickView;
  private View tvTips0ClickView;
  private View flPaymentBvcPayClickView;
  private View flPaymentAlipayEnClickView;
  private View flPaymentWechatpayEnClickView;

  /**
   * Must run on the main thread after the layout behind source has been inflated. If any id below
   * is missing from source, the lookup throws and the binding fails part-way, leaving earlier
   * fields of target already set. The quoted description in each call only appears in that
   * exception's message.
   */
  @UiThread
  public ExpressOrderFragment_ViewBinding(final ExpressOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class in one step. A layout
    // element of a different type makes the cast fail with an exception that names the field,
    // instead of a later ClassCastException.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.tvOrderDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_des_title, "field 'tvOrderDesTitle'", TextView.class);
    target.tvOrderDesContent = Utils.findRequiredViewAsType(source, R.id.tv_order_des_content, "field 'tvOrderDesContent'", TextView.class);
    target.vTvAlpha = Utils.findRequiredView(source, R.id.v_tv_alpha, "field 'vTvAlpha'");
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    target.tvPlaceOrder = Utils.findRequiredViewAsType(source, R.id.tv_place_order, "field 'tvPlaceOrder'", TextView.class);
    // Declared with its full class name because TextView in this file already refers to
    // android.widget.TextView. The layout element for tv_make_payment must therefore be the carbon
    // widget and not the platform one.
    target.tvMakePayment = Utils.findRequiredViewAsType(source, R.id.tv_make_payment, "field 'tvMakePayment'", carbon.widget.TextView.class);
    target.ivShopThumb = Utils.findRequiredViewAsType(source, R.id.iv_shop_thumb, "field 'ivShopThumb'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The field name starts with "fl", but the cast is to LinearLayout, so the element with id
    // fl_discount must be a LinearLayout or a subclass.
    target.flDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_summary_total_price, "field 'tvTotal'", TextView.class);
    // For a view that is both a field and a click target, the lookup and the cast are separate
    // calls. The uncast View is needed so it can be stored in llAddressClickView and given a
    // listener. The local view is reused for every later view that is bound this way.
    View view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddressContainer' and method 'onClick'");
    target.llAddressContainer = Utils.castView(view, R.id.ll_address, "field 'llAddressContainer'", LinearLayout.class);
    llAddressClickView = view;
    // The listener is an anonymous inner class that captures target, so the fragment stays
    // reachable from the view until unbind removes the listener. DebouncingOnClickListener drops a
    // click that arrives before the previous click's reset has run on the main thread. This blocks
    // a fast double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPaymentOnline = Utils.findRequiredViewAsType(source, R.id.iv_payment_online, "field 'ivPaymentOnline'", ImageView.class);
    // Every payment-method container is routed to the same onPaymentClick, eight views in all
    // counting the two "En" ones below. That method has to tell them apart by the clicked view,
    // for example by its id.
    view = Utils.findRequiredView(source, R.id.fl_payment_online, "field 'flPaymentOnline' and method 'onPaymentClick'");
    target.flPaymentOnline = Utils.castView(view, R.id.fl_payment_online, "field 'flPaymentOnline'", FrameLayout.class);
    flPaymentOnlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay' and method 'onPaymentClick'");
    target.flPaymentwechatpay = Utils.castView(view, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay'", FrameLayout.class);
    flPaymentWechatpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_payment_alipay, "field 'flPaymentAlipay' and method 'onPaymentClick'");
    // Unlike the other payment containers, which are cast to FrameLayout, fl_payment_alipay is
    // cast to ConstraintLayout. Changing its element type in the layout requires changing the
    // field type and this class literal together.
    target.flPaymentAlipay = Utils.castView(view, R.id.fl_payment_alipay, "field 'flPaymentAlipay'", ConstraintLayout.class);
    flPaymentAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    target.ivPaymentCash = Utils.findRequiredViewAsType(source, R.id.iv_payment_cash, "field 'ivPaymentCash'", ImageView.class);
    target.ivPaymentWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay, "field 'ivPaymentWechatPay'", ImageView.class);
    target.ivPaymentAlipay = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay, "field 'ivPaymentAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_cash, "field 'flPaymentCash' and method 'onPaymentClick'");
    target.flPaymentCash = Utils.castView(view, R.id.fl_payment_cash, "field 'flPaymentCash'", FrameLayout.class);
    flPaymentCashClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    target.ivPaymentEmt = Utils.findRequiredViewAsType(source, R.id.iv_payment_emt, "field 'ivPaymentEmt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_emt, "field 'flPaymentEmt' and method 'onPaymentClick'");
    target.flPaymentEmt = Utils.castView(view, R.id.fl_payment_emt, "field 'flPaymentEmt'", FrameLayout.class);
    flPaymentEmtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    // These icon and label pairs per payment method are plain lookups with no listener. Only the
    // fl_payment_* containers respond to taps.
    target.ivOnlinePay = Utils.findRequiredViewAsType(source, R.id.iv_onlinePay, "field 'ivOnlinePay'", ImageView.class);
    target.ivCashPay = Utils.findRequiredViewAsType(source, R.id.iv_cashPay, "field 'ivCashPay'", ImageView.class);
    target.ivEmtPay = Utils.findRequiredViewAsType(source, R.id.iv_emtPay, "field 'ivEmtPay'", ImageView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay, "field 'ivWechatPay'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_onlinePay, "field 'tvOnlinePay'", TextView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cashPay, "field 'tvCashPay'", TextView.class);
    target.tvEmtPay = Utils.findRequiredViewAsType(source, R.id.tv_emtPay, "field 'tvEmtPay'", TextView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay, "field 'tvWechatPay'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    // Lookups for the "_en" variants are required as well, so all of these ids must be present in
    // the same layout as the non-"_en" ones, even if only one set is shown at a time.
    target.ivPaymentWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay_en, "field 'ivPaymentWechatPayEn'", ImageView.class);
    target.ivPaymentAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay_en, "field 'ivPaymentAlipayEn'", ImageView.class);
    target.ivWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay_en, "field 'ivWechatPayEn'", ImageView.class);
    target.ivAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_alipay_en, "field 'ivAlipayEn'", ImageView.class);
    target.tvWechatPayEn = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay_en, "field 'tvWechatPayEn'", TextView.class);
    target.tvAlipayEn = Utils.findRequiredViewAsType(source, R.id.tv_alipay_en, "field 'tvAlipayEn'", TextView.class);
    target.llShopAndAddress = Utils.findRequiredViewAsType(source, R.id.ll_shop_and_address_container, "field 'llShopAndAddress'", LinearLayout.class);
    target.llpickupShopInfo = Utils.findRequiredViewAsType(source, R.id.ll_pickup_shop_info, "field 'llpickupShopInfo'", LinearLayout.class);
    target.llSelfPickupButtons = Utils.findRequiredViewAsType(source, R.id.ll_self_pickup_button, "field 'llSelfPickupButtons'", LinearLayout.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    // The resource id is spelled fl_delivery_option_cotainer. The id must match the layout
    // exactly, so renaming it on either side breaks this lookup at runtime.
    target.flDeliveryOptionContainer = Utils.findRequiredViewAsType(source, R.id.fl_delivery_option_cotainer, "field 'flDeliveryOptionContainer'", FrameLayout.class);
    target.tvEtm = Utils.findRequiredViewAsType(source, R.id.tv_etm, "field 'tvEtm'", TextView.class);
    target.flAddressHint = Utils.findRequiredViewAsType(source, R.id.fl_address_hint, "field 'flAddressHint'", FrameLayout.class);
    target.flOrderTypePreOrder = Utils.findRequiredViewAsType(source, R.id.fl_order_type_preorder, "field 'flOrderTypePreOrder'", FrameLayout.class);
    // Several field names differ from their ids: tvSubtotal reads tv_items_fee, tvDeliveryFee
    // reads tv_shipping_fee and tvTax reads tv_tax_fee. When searching the layout for a field's
    // view, search by the id given here.
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_items_fee, "field 'tvSubtotal'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvOrgShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_org_shipping_fee, "field 'tvOrgShippingFee'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTax = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTax'", TextView.class);
    target.tvExpire = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpire'", TextView.class);
    target.flDeliveryMethodView = Utils.findRequiredViewAsType(source, R.id.fl_delivery_method_view, "field 'flDeliveryMethodView'", FrameLayout.class);
    target.llQrCodeContainer = Utils.findRequiredViewAsType(source, R.id.ll_qr_code_container, "field 'llQrCodeContainer'", LinearLayout.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.flPaymentMethod = Utils.findRequiredViewAsType(source, R.id.fl_payment_method, "field 'flPaymentMethod'", FrameLayout.class);
    target.llOrderStatusGraph = Utils.findRequiredViewAsType(source, R.id.ll_order_status_graph, "field 'llOrderStatusGraph'", LinearLayout.class);
    target.llStatusProcess = Utils.findRequiredViewAsType(source, R.id.ll_status_proccess, "field 'llStatusProcess'", LinearLayout.class);
    // vStatusLeft and vStatusRight, like vTvAlpha, are bound with findRequiredView and no cast, so
    // any View subclass in the layout satisfies them.
    target.vStatusLeft = Utils.findRequiredView(source, R.id.v_status_left, "field 'vStatusLeft'");
    target.llStatusConfirmed = Utils.findRequiredViewAsType(source, R.id.ll_status_comfirmed, "field 'llStatusConfirmed'", LinearLayout.class);
    target.vStatusRight = Utils.findRequiredView(source, R.id.v_status_right, "field 'vStatusRight'");
    target.llStatusFinish = Utils.findRequiredViewAsType(source, R.id.ll_status_finish, "field 'llStatusFinish'", LinearLayout.class);
    target.tvAfterOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_hint_after_placed_order, "field 'tvAfterOrderTips'", TextView.class);
    target.ivAfterOrder = Utils.findRequiredViewAsType(source, R.id.iv_after_placed_order, "field 'ivAfterOrder'", ImageView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvNote'", TextView.class);
    // The four tip views all forward to onTipsClick, which must work out which tip was chosen from
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_tips_10, "field 'tvTips10' and method 'onTipsClick'");
    target.tvTips10 = Utils.castView(view, R.id.tv_tips_10, "field 'tvTips10'", TextView.class);
    tvTips10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_15, "field 'tvTips15' and method 'onTipsClick'");
    target.tvTips15 = Utils.castView(view, R.id.tv_tips_15, "field 'tvTips15'", TextView.class);
    tvTips15ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tips_20, "field 'tvTips20' and method 'onTipsClick'");
    target.tvTips20 = Utils.castView(view, R.id.tv_tips_20, "field 'tvTips20'", TextView.class);
    tvTips20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick(v);
      }
    });
    // tvTips0 is bound to tv_delivery_tips rather than to a tv_tips_* id, so the fourth tip option
    // is whatever element carries that id.
    view = Utils.findRequiredView(source, R.id.tv_delivery_tips, "field 'tvTips0' and method 'onTipsClick'");
    target.tvTips0 = Utils.castView(view, R.id.tv_delivery_tips, "field 'tvTips0'", TextView.class);
    tvTips0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTipsClick(v);
      }
    });
    target.tvStatusProcessing = Utils.findRequiredViewAsType(source, R.id.tv_status_processing, "field 'tvStatusProcessing'", TextView.class);
    target.flTipsContainer = Utils.findRequiredViewAsType(source, R.id.fl_tips, "field 'flTipsContainer'", FrameLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.payment_fee_lable = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee_lable, "field 'payment_fee_lable'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderId'", TextView.class);
    target.qr_orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_number_under_qr_code, "field 'qr_orderId'", TextView.class);
    target.tv_status_comfirmed = Utils.findRequiredViewAsType(source, R.id.tv_status_comfirmed, "field 'tv_status_comfirmed'", TextView.class);
    // webViewDesc is only looked up here. No settings or content are applied to the WebView in
    // this binding.
    target.webViewDesc = Utils.findRequiredViewAsType(source, R.id.webView_desc, "field 'webViewDesc'", WebView.class);
    target.recyclerGroupExpresses = Utils.findRequiredViewAsType(source, R.id.recycler_group_expresses, "field 'recyclerGroupExpresses'", RecyclerView.class);
    // The bvcpay container is bound after the tip and status views, but it is wired exactly like
    // the earlier payment containers: field, saved click view and debounced forward to
    // onPaymentClick.
    view = Utils.findRequiredView(source, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay' and method 'onPaymentClick'");
    target.flPaymentBvcPay = Utils.castView(view, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay'", FrameLayout.class);
    flPaymentBvcPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    target.ivPaymentBvcPay = Utils.findRequiredViewAsType(source, R.id.iv_payment_bvcpay, "field 'ivPaymentBvcPay'", ImageView.class);
    target.ivBvcPay = Utils.findRequiredViewAsType(source, R.id.iv_bvcpay, "field 'ivBvcPay'", ImageView.class);
    target.tvBvcPay = Utils.findRequiredViewAsType(source, R.id.tv_bvcpay, "field 'tvBvcPay'", TextView.class);
    // Bound with a listener only. The description mentions just the method, and the view is not
    // stored on target, so the fragment cannot reach this container directly.
    view = Utils.findRequiredView(source, R.id.fl_payment_alipay_en, "method 'onPaymentClick'");
    flPaymentAlipayEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
    // Same as the alipay "_en" container: click routing only, with flPaymentWechatpayEnClickView
    // as the sole reference to the view.
    view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay_en, "method 'onPaymentClick'");
    flPaymentWechatpayEnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaymentClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressOrderFragment target = this.target;
    // A second unbind sees the null left by the first call and fails at once. The exception
    // message is the only diagnostic it gives.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other step, so an exception later in this method still
    // leaves the binding marked as cleared.
    this.target = null;

    // Clearing the fragment's view fields stops the fragment from holding the old view tree, but
    // any code in the fragment that reads these fields after unbind gets null.
    target.tb = null;
    target.tvOrderDesTitle = null;
    target.tvOrderDesContent = null;
    target.vTvAlpha = null;
    target.tvShowAll = null;
    target.tvPlaceOrder = null;
    target.tvMakePayment = null;
    target.ivShopThumb = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.rvProductList = null;
    target.tvPaymentFee = null;
    target.tvDiscount = null;
    target.flDiscount = null;
    target.tvTotal = null;
    target.llAddressContainer = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivPaymentOnline = null;
    target.flPaymentOnline = null;
    target.flPaymentwechatpay = null;
    target.flPaymentAlipay = null;
    target.ivPaymentCash = null;
    target.ivPaymentWechatPay = null;
    target.ivPaymentAlipay = null;
    target.flPaymentCash = null;
    target.ivPaymentEmt = null;
    target.flPaymentEmt = null;
    target.ivOnlinePay = null;
    target.ivCashPay = null;
    target.ivEmtPay = null;
    target.ivWechatPay = null;
    target.ivAlipay = null;
    target.tvOnlinePay = null;
    target.tvCashPay = null;
    target.tvEmtPay = null;
    target.tvWechatPay = null;
    target.tvAlipay = null;
    target.ivPaymentWechatPayEn = null;
    target.ivPaymentAlipayEn = null;
    target.ivWechatPayEn = null;
    target.ivAlipayEn = null;
    target.tvWechatPayEn = null;
    target.tvAlipayEn = null;
    target.llShopAndAddress = null;
    target.llpickupShopInfo = null;
    target.llSelfPickupButtons = null;
    target.tvDelivery = null;
    target.tvPickup = null;
    target.flDeliveryOptionContainer = null;
    target.tvEtm = null;
    target.flAddressHint = null;
    target.flOrderTypePreOrder = null;
    target.tvSubtotal = null;
    target.tvDeliveryFee = null;
    target.tvOrgShippingFee = null;
    target.tvDistance = null;
    target.tvTips = null;
    target.tvTax = null;
    target.tvExpire = null;
    target.flDeliveryMethodView = null;
    target.llQrCodeContainer = null;
    target.tvPaid = null;
    target.flPaymentMethod = null;
    target.llOrderStatusGraph = null;
    target.llStatusProcess = null;
    target.vStatusLeft = null;
    target.llStatusConfirmed = null;
    target.vStatusRight = null;
    target.llStatusFinish = null;
    target.tvAfterOrderTips = null;
    target.ivAfterOrder = null;
    target.tvNote = null;
    target.tvTips10 = null;
    target.tvTips15 = null;
    target.tvTips20 = null;
    target.tvTips0 = null;
    target.tvStatusProcessing = null;
    target.flTipsContainer = null;
    target.ivLoading = null;
    target.scrollView = null;
    target.payment_fee_lable = null;
    target.orderId = null;
    target.qr_orderId = null;
    target.tv_status_comfirmed = null;
    target.webViewDesc = null;
    target.recyclerGroupExpresses = null;
    target.flPaymentBvcPay = null;
    target.ivPaymentBvcPay = null;
    target.ivBvcPay = null;
    target.tvBvcPay = null;

    // Removing each listener releases the captured fragment from the view side. Nulling the saved
    // field then drops this binding's own reference. All thirteen click views are handled,
    // including the two "_en" ones that have no field on target.
    llAddressClickView.setOnClickListener(null);
    llAddressClickView = null;
    flPaymentOnlineClickView.setOnClickListener(null);
    flPaymentOnlineClickView = null;
    flPaymentWechatpayClickView.setOnClickListener(null);
    flPaymentWechatpayClickView = null;
    flPaymentAlipayClickView.setOnClickListener(null);
    flPaymentAlipayClickView = null;
    flPaymentCashClickView.setOnClickListener(null);
    flPaymentCashClickView = null;
    flPaymentEmtClickView.setOnClickListener(null);
    flPaymentEmtClickView = null;
    tvTips10ClickView.setOnClickListener(null);
    tvTips10ClickView = null;
    tvTips15ClickView.setOnClickListener(null);
    tvTips15ClickView = null;
    tvTips20ClickView.setOnClickListener(null);
    tvTips20ClickView = null;
    tvTips0ClickView.setOnClickListener(null);
    tvTips0ClickView = null;
    flPaymentBvcPayClickView.setOnClickListener(null);
    flPaymentBvcPayClickView = null;
    flPaymentAlipayEnClickView.setOnClickListener(null);
    flPaymentAlipayEnClickView = null;
    flPaymentWechatpayEnClickView.setOnClickListener(null);
    flPaymentWechatpayEnClickView = null;
  }
}
