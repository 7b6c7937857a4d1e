/*
 * Connects a ConfirmFragment to the views of its inflated layout using ButterKnife's Utils
 * helpers. The constructor looks up each view by resource id under the given root and stores it in
 * the matching fragment field. For nineteen of those views it also installs a debouncing click
 * listener, which forwards the click to one of three fragment handlers: onTipClick, onClick or
 * onPaymentTypeClick. The binding keeps its own reference to each of those nineteen clickable
 * views, so that unbind can remove their listeners later. unbind clears every fragment field and
 * each listener, and it may run only once for each binding.
 */
package com.velvoro.velvoro.food.confirm;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.view.CustomMapView;

/**
 * Implements Unbinder so the caller that built this binding can release all view references
 * through one unbind call once the fragment's view is gone.
 */
public class ConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while the binding is live. unbind sets it to null, and a second unbind call
   * detects that null and throws.
   */
  private ConfirmFragment target;

  /**
   * The binding's own copies of every view that got a click listener. unbind uses these, not the
   * fragment fields, to detach listeners, and by then the fragment fields are already null. Any
   * new clickable binding needs a field here, a setOnClickListener call in the constructor and a
   * matching clear in unbind.
   */
  private View tvTips10View;
  private View tvTips15View;
  private View tvTips20View;
  private View llAddAddressView;
  private View flPaymentOnlineView;
  private View flPaymentWechatpayView;
  private View flPaymentWechatpayEnView;
  private View flPaymentAlipayView;
  private View flPaymentAlipayEnView;
  private View flPaymentCashView;
  private View flPaymentEmtView;
  private View flOrderTypeNormalView;
  private View flOrderTypePreOrderView;
  private View ivDriverCommentView;
  private View tvDeliveryView;
  private View tvPickupView;
  private View flPreorderSelectTimeView;
  private View tvAddProductView;
  private View flPaymentBvcPayView;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing under source, or
   * the view's class does not match the requested type, Utils throws IllegalStateException and
   * uses the quoted description in the message. Construction then stops partway, so fields and
   * listeners assigned before the failure stay set on the fragment.
   */
  @UiThread
  public ConfirmFragment_ViewBinding(final ConfirmFragment target, View source) {
    // Saved before any lookup so that unbind can reach the same fragment. The anonymous listeners
    // below capture the final parameter, not this field.
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast to the given class in one call. The
    // class here must match the widget the layout declares under this id.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.ivLoading =
        Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone =
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvbuzz =
            Utils.findRequiredViewAsType(source, R.id.tv_buzz, "field 'tvbuzz'", TextView.class);
    target.llAddress =
        Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.rvProductList =
        Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.tvShippingFee =
        Utils.findRequiredViewAsType(
            source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvTaxFee =
        Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    target.orgItemFee =
            Utils.findRequiredViewAsType(source, R.id.org_items_fee, "field 'orgItemFee'", TextView.class);
    // Reused scratch variable for the click-bound views. Each of those is found as a plain View
    // first, so that the same object can be cast into the fragment field, kept in the binding's
    // own field and given a listener.
    View view;
    // The description names both the field and the handler, so a missing id reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_tips_10, "field 'tvTips10' and method 'onTipClick'");
    // castView only checks and casts the view already found; it does not search the hierarchy
    // again.
    target.tvTips10 = Utils.castView(view, R.id.tv_tips_10, "field 'tvTips10'", TextView.class);
    // Kept so unbind can call setOnClickListener(null) on exactly this view.
    tvTips10View = view;
    // DebouncingOnClickListener uses one enabled flag shared by all its instances. After a click
    // it disables the flag and posts a reset to the view, so a second tap on any debounced view
    // before that reset runs is dropped. For example, tapping tv_tips_10 and then tv_delivery
    // within the same frame runs only onTipClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the clicked view itself, which is the only thing that tells the handler which
        // of the tip views fired.
        target.onTipClick(clicked);
      }
    });
    // Same pattern as the first tip view: it shares onTipClick, and its own field lets unbind
    // detach it.
    view = Utils.findRequiredView(source, R.id.tv_tips_15, "field 'tvTips15' and method 'onTipClick'");
    target.tvTips15 = Utils.castView(view, R.id.tv_tips_15, "field 'tvTips15'", TextView.class);
    tvTips15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTipClick(clicked);
      }
    });
    // Third view that shares onTipClick. The handler gets the view, so three sources map to a
    // single method.
    view = Utils.findRequiredView(source, R.id.tv_tips_20, "field 'tvTips20' and method 'onTipClick'");
    target.tvTips20 = Utils.castView(view, R.id.tv_tips_20, "field 'tvTips20'", TextView.class);
    tvTips20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTipClick(clicked);
      }
    });
    // Plain field binding with no listener, even though the other tip fields do get clicks. Its id
    // does not follow the field name, so it must be looked up by this id and not by the name.
    target.tvTips0 = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tips, "field 'tvTips0'", TextView.class);
    // First of eight views that route to the general onClick handler. That handler receives views
    // of several classes, so it can rely only on the View passed in.
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onClick'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Captures the final constructor parameter, so this listener keeps the fragment reachable
        // from the view until unbind clears it.
        target.onClick(clicked);
      }
    });
    // Declared as LinearLayout here even though its name starts like the FrameLayout fields. The
    // cast follows the class given, not the name.
    target.flTipsCell = Utils.findRequiredViewAsType(source, R.id.fl_tips_cell, "field 'flTipsCell'", LinearLayout.class);
    target.ivPaymentOnline =
        Utils.findRequiredViewAsType(source, R.id.iv_payment_online, "field 'ivPaymentOnline'", ImageView.class);
    // First of eight payment-option containers that all route to onPaymentTypeClick. Each option
    // also has separate icon and text fields bound further down without listeners.
    view = Utils.findRequiredView(source, R.id.fl_payment_online, "field 'flPaymentOnline' and method 'onPaymentTypeClick'");
    target.flPaymentOnline = Utils.castView(view, R.id.fl_payment_online, "field 'flPaymentOnline'", FrameLayout.class);
    flPaymentOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every payment container forwards to the same handler, so adding a payment option needs
        // no new handler method, only this binding pattern.
        target.onPaymentTypeClick(clicked);
      }
    });
    // The field name uses a lower-case w, while the binding's own field uses WechatpayView. The
    // fragment field must keep the exact name used here.
    view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay' and method 'onPaymentTypeClick'");
    target.flPaymentwechatpay = Utils.castView(view, R.id.fl_payment_wechatpay, "field 'flPaymentwechatpay'", FrameLayout.class);
    flPaymentWechatpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // Second WeChat Pay container under its own id, also routed to onPaymentTypeClick.
    view = Utils.findRequiredView(source, R.id.fl_payment_wechatpay_en, "field 'flPaymentwechatpayEn' and method 'onPaymentTypeClick'");
    target.flPaymentwechatpayEn = Utils.castView(view, R.id.fl_payment_wechatpay_en, "field 'flPaymentwechatpayEn'", FrameLayout.class);
    flPaymentWechatpayEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // Unlike the other payment containers, this id is cast to ConstraintLayout. The layout must
    // declare that class here, or castView throws.
    view = Utils.findRequiredView(source, R.id.fl_payment_alipay, "field 'flPaymentAlipay' and method 'onPaymentTypeClick'");
    // The description string reports this field name if the cast fails.
    target.flPaymentAlipay = Utils.castView(view, R.id.fl_payment_alipay, "field 'flPaymentAlipay'", ConstraintLayout.class);
    flPaymentAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // Back to FrameLayout for the second Alipay container. Its type must still match the layout's
    // widget for this id.
    view = Utils.findRequiredView(source, R.id.fl_payment_alipay_en, "field 'flPaymentAlipayEn' and method 'onPaymentTypeClick'");
    target.flPaymentAlipayEn = Utils.castView(view, R.id.fl_payment_alipay_en, "field 'flPaymentAlipayEn'", FrameLayout.class);
    flPaymentAlipayEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // Icon views for the payment options, bound without listeners. Taps on them reach the fragment
    // only if they fall within the container views above.
    target.ivPaymentCash = Utils.findRequiredViewAsType(source, R.id.iv_payment_cash, "field 'ivPaymentCash'", ImageView.class);
    target.ivPaymentWechatPay =  Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay, "field 'ivPaymentWechatPay'", ImageView.class);
    target.ivPaymentWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_wechatPay_en, "field 'ivPaymentWechatPayEn'", ImageView.class);
    target.ivPaymentAlipay = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay, "field 'ivPaymentAlipay'", ImageView.class);
    target.ivPaymentAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_payment_alipay_en, "field 'ivPaymentAlipayEn'", ImageView.class);
    // Cash container, one of the eight views sharing onPaymentTypeClick.
    view = Utils.findRequiredView(source, R.id.fl_payment_cash, "field 'flPaymentCash' and method 'onPaymentTypeClick'");
    target.flPaymentCash = Utils.castView(view, R.id.fl_payment_cash, "field 'flPaymentCash'", FrameLayout.class);
    flPaymentCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // The icon field comes before its container, but the binding order within the constructor has
    // no effect on lookups, since each uses the same source root.
    target.ivPaymentEmt = Utils.findRequiredViewAsType(source, R.id.iv_payment_emt, "field 'ivPaymentEmt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_payment_emt, "field 'flPaymentEmt' and method 'onPaymentTypeClick'");
    target.flPaymentEmt = Utils.castView(view, R.id.fl_payment_emt, "field 'flPaymentEmt'", FrameLayout.class);
    flPaymentEmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });

    // A second set of icon fields for the same payment kinds, each under a different id from the
    // iv_payment_ icons above, so both sets must exist in the layout.
    target.ivOnlinePay = Utils.findRequiredViewAsType(source, R.id.iv_onlinePay, "field 'ivOnlinePay'", ImageView.class);
    target.ivCashPay = Utils.findRequiredViewAsType(source, R.id.iv_cashPay, "field 'ivCashPay'", ImageView.class);
    target.ivEmtPay = Utils.findRequiredViewAsType(source, R.id.iv_emtPay, "field 'ivEmtPay'", ImageView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay, "field 'ivWechatPay'", ImageView.class);
    target.ivWechatPayEn = Utils.findRequiredViewAsType(source, R.id.iv_wechatPay_en, "field 'ivWechatPayEn'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivAlipayEn = Utils.findRequiredViewAsType(source, R.id.iv_alipay_en, "field 'ivAlipayEn'", ImageView.class);

    // Text labels for the payment kinds, bound by id with no listeners. They follow the same
    // required-lookup rule.
    target.tvOnlinePay = Utils.findRequiredViewAsType(source, R.id.tv_onlinePay, "field 'tvOnlinePay'", TextView.class);
    target.tvCashPay = Utils.findRequiredViewAsType(source, R.id.tv_cashPay, "field 'tvCashPay'", TextView.class);
    target.tvEmtPay = Utils.findRequiredViewAsType(source, R.id.tv_emtPay, "field 'tvEmtPay'", TextView.class);
    target.tvWechatPay = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay, "field 'tvWechatPay'", TextView.class);
    target.tvWechatPayEn = Utils.findRequiredViewAsType(source, R.id.tv_wechatPay_en, "field 'tvWechatPayEn'", TextView.class);
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.tvAlipayEn = Utils.findRequiredViewAsType(source, R.id.tv_alipay_en, "field 'tvAlipayEn'", TextView.class);

    // Container for the order-type choice. The two selectable rows inside it are bound next, with
    // listeners.
    target.llOrderType =
        Utils.findRequiredViewAsType(source, R.id.ll_order_type, "field 'llOrderType'", LinearLayout.class);
    target.ivOrderTypeNormal =
        Utils.findRequiredViewAsType(source, R.id.iv_order_type_normal, "field 'ivOrderTypeNormal'", ImageView.class);
    // The normal order-type row is routed to the general onClick handler, not a dedicated one.
    view = Utils.findRequiredView(source, R.id.fl_order_type_normal, "field 'flOrderTypeNormal' and method 'onClick'");
    target.flOrderTypeNormal = Utils.castView(view, R.id.fl_order_type_normal, "field 'flOrderTypeNormal'", FrameLayout.class);
    flOrderTypeNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Icon for the pre-order row. It has no listener, and clicks are bound on its FrameLayout
    // parent id.
    target.ivOrderTypePreOrder =
        Utils.findRequiredViewAsType(source, R.id.iv_order_type_preorder, "field 'ivOrderTypePreOrder'", ImageView.class);
    // The pre-order row also routes to onClick, sharing it with the normal row and the other
    // general buttons.
    view = Utils.findRequiredView(source, R.id.fl_order_type_preorder, "field 'flOrderTypePreOrder' and method 'onClick'");
    target.flOrderTypePreOrder = Utils.castView(view, R.id.fl_order_type_preorder, "field 'flOrderTypePreOrder'", FrameLayout.class);
    flOrderTypePreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Driver comment container and its text are plain fields. Only the icon below is clickable.
    target.llDriverComment =
        Utils.findRequiredViewAsType(source, R.id.ll_driver_comment, "field 'llDriverComment'", LinearLayout.class);
    target.tvDriverComment =
        Utils.findRequiredViewAsType(source, R.id.tv_driver_comment, "field 'tvDriverComment'", TextView.class);
    // The clickable id is iv_driver_comment_icon, while the field is named ivDriverComment.
    // Renaming the layout id means changing both the lookup and the cast.
    view = Utils.findRequiredView(source, R.id.iv_driver_comment_icon, "field 'ivDriverComment' and method 'onClick'");
    target.ivDriverComment = Utils.castView(view, R.id.iv_driver_comment_icon, "field 'ivDriverComment'", ImageView.class);
    ivDriverCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Price and discount display fields, each bound once by id with no listener.
    target.flFullDiscount =
        Utils.findRequiredViewAsType(source, R.id.fl_full_discount, "field 'flFullDiscount'", FrameLayout.class);
    target.tvFullAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_full_discount, "field 'tvFullAmount'", TextView.class);
    target.tvComment =
        Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrgPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_org_price, "field 'tvOrgPrice'", TextView.class);
    target.tvPromoPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_promo_price, "field 'tvPromoPrice'", TextView.class);
    // Bound with findRequiredView and no class, so the fragment field receives a plain View and no
    // cast can fail for it.
    target.vStrike =
        Utils.findRequiredView(source, R.id.v_strike, "field 'vStrike'");
    // Delivery and pickup choices are two separate views that both route to onClick.
    view = Utils.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery' and method 'onClick'");
    target.tvDelivery = Utils.castView(view, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    tvDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Pickup choice: the same handler as delivery, with its own field so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_pickup, "field 'tvPickup' and method 'onClick'");
    target.tvPickup = Utils.castView(view, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    tvPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain display fields for gift, discount, tips and fee labels. None of them has a listener.
    target.tvGift =
            Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.tvDiscount =
        Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTips =
        Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsLabel =
        Utils.findRequiredViewAsType(source, R.id.tv_tips_label, "field 'tvTipsLabel'", TextView.class);
    target.tvItemsFee =
            Utils.findRequiredViewAsType(source, R.id.tv_items_fee, "field 'tvItemsFee'", TextView.class);
    target.tvPaymentFee =
        Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvPaymentFeeLable =
        Utils.findRequiredViewAsType(source, R.id.tv_payment_fee_lable, "field 'tvPaymentFeeLable'", TextView.class);
    target.service_fee_alert =
        Utils.findRequiredViewAsType(source, R.id.service_fee_alert, "field 'service_fee_alert'", ImageView.class);
    target.flDiscount =
        Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", LinearLayout.class);
    target.flGift =
            Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'flGift'", LinearLayout.class);
    target.flTipsTips =
        Utils.findRequiredViewAsType(source, R.id.fl_tips_tips, "field 'flTipsTips'", FrameLayout.class);
    // Uses the fully qualified carbon.widget.TextView because TextView already names the
    // android.widget import. This view must be that carbon class in the layout.
    target.tvSummaryTotalPrice =
        Utils.findRequiredViewAsType(
            source, R.id.tv_summary_total_price, "field 'tvSummaryTotalPrice'",
            carbon.widget.TextView.class);
    // Main scroll container, bound as NestedScrollView. Its class must match for the cast to
    // succeed.
    target.nslMainScrollView =
        Utils.findRequiredViewAsType(source, R.id.nsl_main_scrollView, "field 'nslMainScrollView'", NestedScrollView.class);
    target.flDeliveryOptionContainer =
        Utils.findRequiredViewAsType(source, R.id.fl_delivery_option_cotainer, "field 'flDeliveryOptionContainer'", FrameLayout.class);
    target.llpickupShopInfo =
        Utils.findRequiredViewAsType(source, R.id.ll_pickup_shop_info, "field 'llpickupShopInfo'", LinearLayout.class);
    target.llSelfPickupButtons =
        Utils.findRequiredViewAsType(source, R.id.ll_self_pickup_button, "field 'llSelfPickupButtons'", LinearLayout.class);
    target.tvShopName =
        Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopAddress =
        Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.tvShopPhone =
        Utils.findRequiredViewAsType(source, R.id.tv_shop_phone, "field 'tvShopPhone'", TextView.class);
    target.ivShopThum =
        Utils.findRequiredViewAsType(source, R.id.iv_shop_thumb, "field 'ivShopThum'", ImageView.class);
    target.llProductContainer =
        Utils.findRequiredViewAsType(source, R.id.ll_product_container, "field 'llProductContainer'", LinearLayout.class);
    target.ivProductTitleThumb =
        Utils.findRequiredViewAsType(source, R.id.iv_product_title_thumb, "field 'ivProductTitleThumb'", ImageView.class);
    target.tvProductTitil =
        Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitil'", TextView.class);
    target.shippingFeeLayout =
        Utils.findRequiredViewAsType(source, R.id.lin_shipping_fee, "field 'shippingFeeLayout'", LinearLayout.class);
    // Preorder time selector, one of the eight onClick views.
    view = Utils.findRequiredView(source, R.id.fl_preorder_select_time, "field 'flPreorderSelectTime' and method 'onClick'");
    target.flPreorderSelectTime = Utils.castView(view, R.id.fl_preorder_select_time, "field 'flPreorderSelectTime'", FrameLayout.class);
    flPreorderSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llPreorderSelectOption =
        Utils.findRequiredViewAsType(source, R.id.ll_preorder_select_option, "field 'llPreorderSelectOption'", LinearLayout.class);
    target.tvEtm =
        Utils.findRequiredViewAsType(source, R.id.tv_etm, "field 'tvEtm'", TextView.class);
    target.btnPickUpByMySelf =
        Utils.findRequiredViewAsType(source, R.id.btn_pickup_by_myself, "field 'btnPickUpByMySelf'", TextView.class);
    // Bound as CustomMapView from the food.view package. The layout must place that exact class
    // under this id.
    target.mapView =
         Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", CustomMapView.class);
    target.tvDistance =
        Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.flNavigationButton =
        Utils.findRequiredViewAsType(source, R.id.fl_navigation_button, "field 'flNavigationButton'", FrameLayout.class);
    target.flPhonebutton =
        Utils.findRequiredViewAsType(source, R.id.fl_phone_button, "field 'flPhonebutton'", FrameLayout.class);
    // The id is spelled tv_add_prodcut in resources while the field is tvAddProduct. The lookup
    // must keep the resource spelling.
    view = Utils.findRequiredView(source, R.id.tv_add_prodcut, "field 'tvAddProduct' and method 'onClick'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_prodcut, "field 'tvAddProduct'", TextView.class);
    tvAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.flAddressHint =
        Utils.findRequiredViewAsType(source, R.id.fl_address_hint, "field 'flAddressHint'", FrameLayout.class);
    target.ivAddressHintDissmiss =
        Utils.findRequiredViewAsType(source, R.id.iv_address_hint_dissmiss, "field 'ivAddressHintDissmiss'", ImageView.class);
    target.tvOrgShippingFee =
            Utils.findRequiredViewAsType(source, R.id.tv_org_shipping_fee, "field 'tvOrgShippingFee'", TextView.class);
    target.tvPreOrderSelectedTime =
        Utils.findRequiredViewAsType(source, R.id.tv_preorder_Selected_Time, "field 'tvPreOrderSelectedTime'", TextView.class);
    target.ivShippingFeeQ =
        Utils.findRequiredViewAsType(source, R.id.iv_shipping_fee_q, "field 'ivShippingFeeQ'", ImageView.class);
    target.tvShippingFeeLabel =
        Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_label, "field 'tvShippingFeeLabel'", TextView.class);
    target.tvPaymentDesc =
        Utils.findRequiredViewAsType(source, R.id.tv_payment_desc, "field 'tvPaymentDesc'", TextView.class);
    // Confirm container and its label are plain fields. No click binding for them is set up here.
    target.flConfirm =
        Utils.findRequiredViewAsType(source, R.id.fl_confirm, "field 'flConfirm'", FrameLayout.class);
    target.tvConfirm =
        Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    // Coupon views: the applied-coupon container, its RecyclerView and the discount total, with no
    // listeners.
    target.coupon_applied =
         Utils.findRequiredViewAsType(source, R.id.ll_coupon_aplied, "field 'coupon_applied'", LinearLayout.class);
    target.coupon_list =
        Utils.findRequiredViewAsType(source, R.id.applied_coupon_list, "field 'coupon_list'", RecyclerView.class);
    target.totalDiscount =
        Utils.findRequiredViewAsType(source, R.id.total_discount, "field 'totalDiscount'", TextView.class);
    target.noAvailabelCoupon =
        Utils.findRequiredViewAsType(source, R.id.no_available_coupon, "field 'noAvailabelCoupon'", ConstraintLayout.class);
    // Looked up by the generic id constraintLayout2. Changing that id in the layout breaks this
    // required lookup.
    target.conLinCouponsTitle =
        Utils.findRequiredViewAsType(source, R.id.constraintLayout2, "field 'conLinCouponsTitle'", ConstraintLayout.class);
    target.txtConfirmMemberHint =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_hint, "field 'txtConfirmMemberHint'", TextView.class);
    target.txtConfirmMemberDetail =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_detail, "field 'txtConfirmMemberDetail'", TextView.class);
    target.txtConfirmMemberTitle =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_title, "field 'txtConfirmMemberTitle'", TextView.class);
    target.txtConfirmMemberContent =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_content, "field 'txtConfirmMemberContent'", TextView.class);
    target.txtConfirmMemberPriceDesc =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_price_desc, "field 'txtConfirmMemberPriceDesc'", TextView.class);
    target.txtConfirmMemberOrgPrice =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_org_price, "field 'txtConfirmMemberOrgPrice'", TextView.class);
    target.txtConfirmMemberPrice =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_price, "field 'txtConfirmMemberPrice'", TextView.class);
    target.imgConfirmMemberCheck =
        Utils.findRequiredViewAsType(source, R.id.img_confirm_member_check, "field 'imgConfirmMemberCheck'", ImageView.class);
    target.txtConfirmMemberDesc =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_desc, "field 'txtConfirmMemberDesc'", TextView.class);
    // The member card is found under cv_member_ship_old, and a second card under
    // cv_member_ship_new follows. Both ids must be present.
    target.cvMemberShip =
        Utils.findRequiredViewAsType(source, R.id.cv_member_ship_old, "field 'cvMemberShip'", CardView.class);
    target.cvMemberShipNew =
            Utils.findRequiredViewAsType(source, R.id.cv_member_ship_new, "field 'cvMemberShipNew'", CardView.class);
    target.txtMembershipDesc =
            Utils.findRequiredViewAsType(source, R.id.txt_membership_desc, "field 'txtMembershipDesc'", TextView.class);
    // Last of the eight onPaymentTypeClick containers, placed after the membership views. Its
    // listener is still cleared in unbind like the others.
    view = Utils.findRequiredView(source, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay' and method 'onPaymentTypeClick'");
    target.flPaymentBvcPay = Utils.castView(view, R.id.fl_payment_bvcpay, "field 'flPaymentBvcPay'", FrameLayout.class);
    flPaymentBvcPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPaymentTypeClick(clicked);
      }
    });
    // Icon and label for the same payment kind, bound without listeners.
    target.ivPaymentBvcPay =
        Utils.findRequiredViewAsType(source, R.id.iv_payment_bvcpay, "field 'ivPaymentBvcPay'", ImageView.class);
    target.ivBvcPay =
        Utils.findRequiredViewAsType(source, R.id.iv_bvcpay, "field 'ivBvcPay'", ImageView.class);
    target.tvBvcPay =
        Utils.findRequiredViewAsType(source, R.id.tv_bvcpay, "field 'tvBvcPay'", TextView.class);
    // RecyclerView field only. Its adapter and layout manager are not set by this binding.
    target.recyclerVip =
        Utils.findRequiredViewAsType(source, R.id.recycler_vip, "field 'recyclerVip'", RecyclerView.class);
    target.txtConfirmMemberMultiDetail =
        Utils.findRequiredViewAsType(source, R.id.txt_confirm_member_multi_detail, "field 'txtConfirmMemberMultiDetail'", TextView.class);
    // Payment method card and its inner views, all bound as plain fields.
    target.cvPaymentMethodNew =
        Utils.findRequiredViewAsType(source, R.id.cv_payment_method_new, "field 'cvPaymentMethodNew'", CardView.class);
    target.linOutPaymentTypesContainer =
        Utils.findRequiredViewAsType(source, R.id.linOut_payment_types_container, "field 'linOutPaymentTypesContainer'", LinearLayout.class);
    target.linOutPaymentTypeOptionsTitle =
        Utils.findRequiredViewAsType(source, R.id.ll_payment_type_options_title, "field 'linOutPaymentTypeOptionsTitle'", LinearLayout.class);
    target.imgPaymentMethodIcon =
        Utils.findRequiredViewAsType(source, R.id.img_payment_method_icon, "field 'imgPaymentMethodIcon'", ImageView.class);
    target.imgOnLineCard =
        Utils.findRequiredViewAsType(source, R.id.iv_online_card, "field 'imgOnLineCard'", ImageView.class);
    target.txtOnLineCard =
        Utils.findRequiredViewAsType(source, R.id.tv_online_card, "field 'txtOnLineCard'", TextView.class);
    target.txtPaymentMethodName =
        Utils.findRequiredViewAsType(source, R.id.txt_payment_method_name, "field 'txtPaymentMethodName'", TextView.class);
    // Last lookup. Only if every required view above was found does the constructor return with
    // all fields set.
    target.txtPaymentMethodChange =
        Utils.findRequiredViewAsType(source, R.id.txt_payment_method_change, "field 'txtPaymentMethodChange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the fields can still be cleared through it after this.target
    // is set to null.
    ConfirmFragment target = this.target;
    // A second call finds target already null and throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if a later step throws.
    this.target = null;

    // Nulls every fragment field the constructor set, so the fragment holds no references to the
    // old view tree. Any field added to the constructor needs a matching line here.
    target.tb = null;
    target.ivLoading = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvbuzz = null;
    target.llAddress = null;
    target.rvProductList = null;
    target.tvShippingFee = null;
    target.tvTaxFee = null;
    target.orgItemFee = null;
    target.tvTips10 = null;
    target.tvTips15 = null;
    target.tvTips20 = null;
    target.tvTips0 = null;
    target.llAddAddress = null;
    target.flTipsCell = null;
    target.ivPaymentOnline = null;
    target.flPaymentOnline = null;
    target.flPaymentwechatpay = null;
    target.flPaymentwechatpayEn = null;
    target.flPaymentAlipay = null;
    target.flPaymentAlipayEn = null;
    target.ivPaymentCash = null;
    target.ivPaymentWechatPay = null;
    target.ivPaymentWechatPayEn = null;
    target.ivPaymentAlipay = null;
    target.ivPaymentAlipayEn = null;
    target.flPaymentCash = null;
    target.ivPaymentEmt = null;
    target.flPaymentEmt = null;
    target.ivOnlinePay = null;
    target.ivCashPay = null;
    target.ivEmtPay = null;
    target.ivWechatPay = null;
    target.ivWechatPayEn = null;
    target.ivAlipay = null;
    target.ivAlipayEn = null;
    target.tvOnlinePay = null;
    target.tvCashPay = null;
    target.tvEmtPay = null;
    target.tvWechatPay = null;
    target.tvWechatPayEn = null;
    target.tvAlipay = null;
    target.tvAlipayEn = null;
    target.llOrderType = null;
    target.ivOrderTypeNormal = null;
    target.flOrderTypeNormal = null;
    target.ivOrderTypePreOrder = null;
    target.flOrderTypePreOrder = null;
    target.llDriverComment = null;
    target.tvDriverComment = null;
    target.ivDriverComment = null;
    target.flFullDiscount = null;
    target.tvFullAmount = null;
    target.tvComment = null;
    target.tvPrice = null;
    target.tvOrgPrice = null;
    target.tvPromoPrice = null;
    target.vStrike = null;
    target.tvDelivery = null;
    target.tvPickup = null;
    target.tvGift = null;
    target.tvDiscount = null;
    target.tvTips = null;
    target.tvTipsLabel = null;
    target.tvItemsFee = null;
    target.tvPaymentFee = null;
    target.tvPaymentFeeLable = null;
    target.service_fee_alert = null;
    target.flDiscount = null;
    target.flGift = null;
    target.flTipsTips = null;
    // The carbon TextView field is cleared like the rest; its special type does not matter here.
    target.tvSummaryTotalPrice = null;
    target.nslMainScrollView = null;
    target.flDeliveryOptionContainer = null;
    target.llpickupShopInfo = null;
    target.llSelfPickupButtons = null;
    target.tvShopName = null;
    target.tvShopAddress = null;
    target.tvShopPhone = null;
    target.ivShopThum = null;
    target.llProductContainer = null;
    target.ivProductTitleThumb = null;
    target.tvProductTitil = null;
    target.shippingFeeLayout = null;
    target.flPreorderSelectTime = null;
    target.llPreorderSelectOption = null;
    target.tvEtm = null;
    target.btnPickUpByMySelf = null;
    // Dropping the map reference here does not stop or destroy the map view itself.
    target.mapView = null;
    target.tvDistance = null;
    target.flNavigationButton = null;
    target.flPhonebutton = null;
    target.tvAddProduct = null;
    target.flAddressHint = null;
    target.ivAddressHintDissmiss = null;
    target.tvOrgShippingFee = null;
    target.tvPreOrderSelectedTime = null;
    target.ivShippingFeeQ = null;
    target.tvShippingFeeLabel = null;
    target.tvPaymentDesc = null;
    target.flConfirm = null;
    target.tvConfirm = null;
    target.coupon_applied = null;
    target.coupon_list = null;
    target.totalDiscount = null;
    target.noAvailabelCoupon = null;
    target.conLinCouponsTitle = null;
    target.txtConfirmMemberHint = null;
    target.txtConfirmMemberDetail = null;
    target.txtConfirmMemberTitle = null;
    target.txtConfirmMemberContent = null;
    target.txtConfirmMemberPriceDesc = null;
    target.txtConfirmMemberOrgPrice = null;
    target.txtConfirmMemberPrice = null;
    target.imgConfirmMemberCheck = null;
    target.txtConfirmMemberDesc = null;
    target.cvMemberShip = null;
    target.cvMemberShipNew = null;
    target.txtMembershipDesc = null;
    target.flPaymentBvcPay = null;
    target.ivPaymentBvcPay = null;
    target.ivBvcPay = null;
    target.tvBvcPay = null;
    target.recyclerVip = null;
    target.txtConfirmMemberMultiDetail = null;
    target.cvPaymentMethodNew = null;
    target.linOutPaymentTypesContainer = null;
    target.linOutPaymentTypeOptionsTitle = null;
    target.imgPaymentMethodIcon = null;
    target.imgOnLineCard = null;
    target.txtOnLineCard = null;
    target.txtPaymentMethodName = null;
    // Last fragment field. After this point only the binding's own click-view references remain.
    target.txtPaymentMethodChange = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment. Nulling the binding's field afterwards drops the view reference too.
    tvTips10View.setOnClickListener(null);
    tvTips10View = null;
    tvTips15View.setOnClickListener(null);
    tvTips15View = null;
    tvTips20View.setOnClickListener(null);
    tvTips20View = null;
    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
    flPaymentOnlineView.setOnClickListener(null);
    flPaymentOnlineView = null;
    flPaymentWechatpayView.setOnClickListener(null);
    flPaymentWechatpayView = null;
    flPaymentWechatpayEnView.setOnClickListener(null);
    flPaymentWechatpayEnView = null;
    flPaymentAlipayView.setOnClickListener(null);
    flPaymentAlipayView = null;
    flPaymentAlipayEnView.setOnClickListener(null);
    flPaymentAlipayEnView = null;
    flPaymentCashView.setOnClickListener(null);
    flPaymentCashView = null;
    flPaymentEmtView.setOnClickListener(null);
    flPaymentEmtView = null;
    flOrderTypeNormalView.setOnClickListener(null);
    flOrderTypeNormalView = null;
    flOrderTypePreOrderView.setOnClickListener(null);
    flOrderTypePreOrderView = null;
    ivDriverCommentView.setOnClickListener(null);
    ivDriverCommentView = null;
    tvDeliveryView.setOnClickListener(null);
    tvDeliveryView = null;
    tvPickupView.setOnClickListener(null);
    tvPickupView = null;
    flPreorderSelectTimeView.setOnClickListener(null);
    flPreorderSelectTimeView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
    // Last of the nineteen listener clears, one for each setOnClickListener call in the
    // constructor.
    flPaymentBvcPayView.setOnClickListener(null);
    flPaymentBvcPayView = null;
  }
}
