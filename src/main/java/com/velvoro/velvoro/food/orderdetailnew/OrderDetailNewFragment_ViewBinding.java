/*
 * Connects an order detail fragment to the views of its inflated layout, and later disconnects it.
 * The constructor looks up each view by resource id under a given root view. It checks that the
 * view exists and has the requested class, then stores it in the matching field of the fragment.
 * unbind sets all those fields back to null and drops the link to the fragment. The stored target
 * is the only state the two methods share, so binding must come first and unbind can succeed only
 * once, because it clears that target.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.view.CustomMapView;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements the ButterKnife Unbinder interface, so a caller that keeps only an Unbinder reference
 * can still release every view held by the fragment through one unbind call.
 */
public class OrderDetailNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views. It is non-null from construction until the first
   * unbind, and unbind reads a null here as the sign that the bindings were already cleared.
   */
  private OrderDetailNewFragment target;

  /**
   * Must run on the main thread, as the UiThread annotation states, because it reads views from
   * the hierarchy under source. source should be the root of the fragment's layout. If any lookup
   * fails, it throws IllegalStateException, so no binding object is returned and unbind cannot be
   * called for that attempt. The fields assigned before the failing lookup stay set on target.
   */
  @UiThread
  public OrderDetailNewFragment_ViewBinding(OrderDetailNewFragment target, View source) {
    // Stored before any lookup so that unbind can later find the fragment again.
    this.target = target;

    // findRequiredViewAsType finds the view with the given id and casts it to the given class. It
    // throws IllegalStateException when no such view exists or when the view has another class.
    // The quoted field text is used only in that exception's message, so keep it in step if the
    // field is renamed.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    // Requested as a FrameLayout whatever its prefix suggests, so the layout element with this id
    // must be a FrameLayout or a subclass of it, or binding stops at this line.
    target.ivWechatCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_wechat_customer_service, "field 'ivWechatCustomerService'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txtWaitPayHint = Utils.findRequiredViewAsType(source, R.id.txt_wait_pay_hint, "field 'txtWaitPayHint'", TextView.class);
    target.txtWaitPayTime = Utils.findRequiredViewAsType(source, R.id.txt_wait_pay_time, "field 'txtWaitPayTime'", TextView.class);
    target.txtGotoPay = Utils.findRequiredViewAsType(source, R.id.txt_goto_pay, "field 'txtGotoPay'", TextView.class);
    // This section and the other lin and card fields requested as CardView must stay CardView, or
    // a subclass of it, in the layout, or the cast check fails.
    target.linWaitPay = Utils.findRequiredViewAsType(source, R.id.lin_wait_pay, "field 'linWaitPay'", CardView.class);
    target.txtOrderDetailNavInvoice = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_nav_invoice, "field 'txtOrderDetailNavInvoice'", TextView.class);
    target.txtOrderDetailNavAgain = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_nav_again, "field 'txtOrderDetailNavAgain'", TextView.class);
    target.txtOrderDetailNavComment = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_nav_comment, "field 'txtOrderDetailNavComment'", TextView.class);
    target.txtOrderDetailNavCommentComplete = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_nav_comment_complete, "field 'txtOrderDetailNavCommentComplete'", TextView.class);
    target.linDeliveryInfo = Utils.findRequiredViewAsType(source, R.id.lin_delivery_info, "field 'linDeliveryInfo'", CardView.class);
    target.linShopInfo = Utils.findRequiredViewAsType(source, R.id.lin_shop_info, "field 'linShopInfo'", CardView.class);
    target.linExpressQRCode = Utils.findRequiredViewAsType(source, R.id.lin_express_qrcode, "field 'linExpressQRCode'", CardView.class);
    target.cardReview = Utils.findRequiredViewAsType(source, R.id.card_review, "field 'cardReview'", CardView.class);
    target.linOrderDoneNav = Utils.findRequiredViewAsType(source, R.id.lin_order_done_nav, "field 'linOrderDoneNav'", CardView.class);
    target.txtShopTitle = Utils.findRequiredViewAsType(source, R.id.txt_shop_title, "field 'txtShopTitle'", TextView.class);
    target.txtAgain = Utils.findRequiredViewAsType(source, R.id.txt_again, "field 'txtAgain'", TextView.class);
    // Only the RecyclerView itself is bound; nothing in this class sets an adapter or layout
    // manager on it, so the fragment has to supply them before any rows show.
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", RecyclerView.class);
    target.tvItemFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_item_fee_label, "field 'tvItemFeeLabel'", TextView.class);
    target.orgItemsFee = Utils.findRequiredViewAsType(source, R.id.org_items_fee, "field 'orgItemsFee'", TextView.class);
    target.tvItemsFee = Utils.findRequiredViewAsType(source, R.id.tv_items_fee, "field 'tvItemsFee'", TextView.class);
    target.tvShippingFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_label, "field 'tvShippingFeeLabel'", TextView.class);
    target.ivShippingFeeQ = Utils.findRequiredViewAsType(source, R.id.iv_shipping_fee_q, "field 'ivShippingFeeQ'", ImageView.class);
    target.tvOrgShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_org_shipping_fee, "field 'tvOrgShippingFee'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.linShippingFee = Utils.findRequiredViewAsType(source, R.id.lin_shipping_fee, "field 'linShippingFee'", LinearLayout.class);
    target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    target.tvTipsLabel = Utils.findRequiredViewAsType(source, R.id.tv_tips_label, "field 'tvTipsLabel'", TextView.class);
    // R.id constants are resolved at compile time, so renaming an id in the layout, including
    // mixed-case ones like this, breaks the build here rather than failing at run time.
    target.linOutOrderTips = Utils.findRequiredViewAsType(source, R.id.linOut_order_tips, "field 'linOutOrderTips'", LinearLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPaymentFeeLable = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee_lable, "field 'tvPaymentFeeLable'", TextView.class);
    target.imgServiceFeeAlert = Utils.findRequiredViewAsType(source, R.id.img_service_fee_alert, "field 'imgServiceFeeAlert'", ImageView.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.txtMembershipFeeLabel = Utils.findRequiredViewAsType(source, R.id.txt_membership_fee_label, "field 'txtMembershipFeeLabel'", TextView.class);
    target.imgMembershipFeeAlert = Utils.findRequiredViewAsType(source, R.id.img_membership_fee_alert, "field 'imgMembershipFeeAlert'", ImageView.class);
    target.txtMembershipFee = Utils.findRequiredViewAsType(source, R.id.txt_membership_fee, "field 'txtMembershipFee'", TextView.class);
    target.linMembershipFee = Utils.findRequiredViewAsType(source, R.id.lin_membership_fee, "field 'linMembershipFee'", LinearLayout.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    // Requested as LinearLayout despite the fl prefix; the same holds for flDiscount two lines
    // down, so both layout elements must be LinearLayout or a subclass of it.
    target.flGift = Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'flGift'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.flDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", LinearLayout.class);
    target.tvSummaryTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_summary_total_price, "field 'tvSummaryTotalPrice'", TextView.class);
    target.recyclerCoupons = Utils.findRequiredViewAsType(source, R.id.recycler_coupons, "field 'recyclerCoupons'", RecyclerView.class);
    target.txtDeliveryType = Utils.findRequiredViewAsType(source, R.id.txt_delivery_type, "field 'txtDeliveryType'", TextView.class);
    target.txtDeliveryTime = Utils.findRequiredViewAsType(source, R.id.txt_delivery_time, "field 'txtDeliveryTime'", TextView.class);
    target.txtDeliveryNote = Utils.findRequiredViewAsType(source, R.id.txt_delivery_note, "field 'txtDeliveryNote'", TextView.class);
    target.txtDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.txt_delivery_address, "field 'txtDeliveryAddress'", TextView.class);
    // CustomMapView is this app's own class, so the element at mv_map must declare that class or a
    // subclass of it; a plain base map view there would fail the cast.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", CustomMapView.class);
    target.txtDeliveryMap = Utils.findRequiredViewAsType(source, R.id.txt_delivery_map, "field 'txtDeliveryMap'", TextView.class);
    target.txtOrderId = Utils.findRequiredViewAsType(source, R.id.txt_order_id, "field 'txtOrderId'", TextView.class);
    target.txtOrderTime = Utils.findRequiredViewAsType(source, R.id.txt_order_time, "field 'txtOrderTime'", TextView.class);
    target.txtOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_pay_status, "field 'txtOrderPayStatus'", TextView.class);
    target.txtOrderPayment = Utils.findRequiredViewAsType(source, R.id.txt_order_payment, "field 'txtOrderPayment'", TextView.class);
    // findRequiredView checks only that the view exists and returns it as a plain View with no
    // class check, so any widget at this id is accepted. The same holds for vTvAlpha and
    // reviewLine below.
    target.lineCoupon = Utils.findRequiredView(source, R.id.line_coupon, "field 'lineCoupon'");
    // The field name and the id differ here. The id decides which view is stored, and the quoted
    // field name only labels the error message.
    target.tvShopHours = Utils.findRequiredViewAsType(source, R.id.txt_shop_hours, "field 'tvShopHours'", TextView.class);
    target.tvShopAddr = Utils.findRequiredViewAsType(source, R.id.txt_shop_address, "field 'tvShopAddr'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.txt_shop_phone_number, "field 'tvShopNum'", TextView.class);
    target.lineExpressHeader = Utils.findRequiredViewAsType(source, R.id.lin_express_header, "field 'lineExpressHeader'", CardView.class);
    target.txtCustomerNote = Utils.findRequiredViewAsType(source, R.id.txt_customer_note, "field 'txtCustomerNote'", TextView.class);
    target.linOutCustomerNote = Utils.findRequiredViewAsType(source, R.id.linOut_customer_note, "field 'linOutCustomerNote'", LinearLayout.class);
    target.linOutExpressOrder = Utils.findRequiredViewAsType(source, R.id.linOut_express_order, "field 'linOutExpressOrder'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQRCode'", ImageView.class);
    target.mExpireTime = Utils.findRequiredViewAsType(source, R.id.txt_qr_time, "field 'mExpireTime'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    target.cvDriver = Utils.findRequiredViewAsType(source, R.id.cv_driver, "field 'cvDriver'", CardView.class);
    target.imgDriverAvatar = Utils.findRequiredViewAsType(source, R.id.img_driver_avatar, "field 'imgDriverAvatar'", ImageView.class);
    target.txtDriverNickName = Utils.findRequiredViewAsType(source, R.id.txt_driver_nickName, "field 'txtDriverNickName'", TextView.class);
    target.txtDriverTemperature = Utils.findRequiredViewAsType(source, R.id.txt_driver_temperature, "field 'txtDriverTemperature'", TextView.class);
    target.txtDriverSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_driver_subTitle, "field 'txtDriverSubTitle'", TextView.class);
    target.tvOrderDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_des_title, "field 'tvOrderDesTitle'", TextView.class);
    target.tvOrderDesContent = Utils.findRequiredViewAsType(source, R.id.tv_order_des_content, "field 'tvOrderDesContent'", TextView.class);
    // Bound as an untyped View, like lineCoupon, so changing this element's widget class in the
    // layout needs no change here.
    target.vTvAlpha = Utils.findRequiredView(source, R.id.v_tv_alpha, "field 'vTvAlpha'");
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    target.tvFinishOrder = Utils.findRequiredViewAsType(source, R.id.txt_finish_order, "field 'tvFinishOrder'", TextView.class);
    // Bound like any other view. Only the reference is stored; no settings are applied to the
    // WebView in this class.
    target.webViewDesc = Utils.findRequiredViewAsType(source, R.id.webView_desc, "field 'webViewDesc'", WebView.class);
    // The search uses source and its descendants. If source itself carries this id, source is the
    // view stored in this field.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'll_parent'", LinearLayout.class);
    target.imgReviewShopAvatar = Utils.findRequiredViewAsType(source, R.id.img_review_shop_avatar, "field 'imgReviewShopAvatar'", ImageView.class);
    target.txtReviewShopName = Utils.findRequiredViewAsType(source, R.id.txt_review_shop_name, "field 'txtReviewShopName'", TextView.class);
    // ScaleRatingBar and the TagFlowLayout fields below come from separate widget libraries, and
    // the layout must declare those same classes at these ids for the cast to pass.
    target.ratingBarShop = Utils.findRequiredViewAsType(source, R.id.rating_bar_shop, "field 'ratingBarShop'", ScaleRatingBar.class);
    target.txtReviewShopExpand = Utils.findRequiredViewAsType(source, R.id.txt_review_shop_expand, "field 'txtReviewShopExpand'", TextView.class);
    target.tflKeyTagsShop = Utils.findRequiredViewAsType(source, R.id.tfl_key_tags_shop, "field 'tflKeyTagsShop'", TagFlowLayout.class);
    target.txtReviewShopContent = Utils.findRequiredViewAsType(source, R.id.txt_review_shop_content, "field 'txtReviewShopContent'", TextView.class);
    target.linOutReviewShopDetail = Utils.findRequiredViewAsType(source, R.id.linOut_review_shop_detail, "field 'linOutReviewShopDetail'", LinearLayout.class);
    target.linOutReviewDriverDetail = Utils.findRequiredViewAsType(source, R.id.linOut_review_driver_detail, "field 'linOutReviewDriverDetail'", LinearLayout.class);
    target.linOutReviewShop = Utils.findRequiredViewAsType(source, R.id.linOut_review_shop, "field 'linOutReviewShop'", LinearLayout.class);
    target.reviewLine = Utils.findRequiredView(source, R.id.review_line, "field 'reviewLine'");
    target.linOutReviewDriver = Utils.findRequiredViewAsType(source, R.id.linOut_review_driver, "field 'linOutReviewDriver'", LinearLayout.class);
    target.imgReviewDriverAvatar = Utils.findRequiredViewAsType(source, R.id.img_review_driver_avatar, "field 'imgReviewDriverAvatar'", ImageView.class);
    target.txtReviewDriverName = Utils.findRequiredViewAsType(source, R.id.txt_review_driver_name, "field 'txtReviewDriverName'", TextView.class);
    // Requested as an ImageView, unlike the ScaleRatingBar used for the shop rating, so the driver
    // rating element must stay an ImageView in the layout.
    target.imgReviewDriverRating = Utils.findRequiredViewAsType(source, R.id.img_review_driver_rating, "field 'imgReviewDriverRating'", ImageView.class);
    target.txtReviewDriverExpand = Utils.findRequiredViewAsType(source, R.id.txt_review_driver_expand, "field 'txtReviewDriverExpand'", TextView.class);
    target.tflKeyTagsService = Utils.findRequiredViewAsType(source, R.id.tfl_key_tags_service, "field 'tflKeyTagsService'", TagFlowLayout.class);
    target.txtReviewDriverContent = Utils.findRequiredViewAsType(source, R.id.txt_review_driver_content, "field 'txtReviewDriverContent'", TextView.class);
    target.txtReviewDriverTips = Utils.findRequiredViewAsType(source, R.id.txt_review_driver_tips, "field 'txtReviewDriverTips'", TextView.class);
    target.imgReviewShopSeeMoreArrow = Utils.findRequiredViewAsType(source, R.id.img_review_shop_see_more_arrow, "field 'imgReviewShopSeeMoreArrow'", ImageView.class);
    target.imgReviewServiceSeeMoreArrow = Utils.findRequiredViewAsType(source, R.id.img_review_service_see_more_arrow, "field 'imgReviewServiceSeeMoreArrow'", ImageView.class);
    target.txtOrderDisclaimer = Utils.findRequiredViewAsType(source, R.id.txt_order_disclaimer, "field 'txtOrderDisclaimer'", TextView.class);
    target.txtGotIt = Utils.findRequiredViewAsType(source, R.id.txt_got_it, "field 'txtGotIt'", TextView.class);
    target.linOutDisclaimer = Utils.findRequiredViewAsType(source, R.id.linOut_disclaimer, "field 'linOutDisclaimer'", LinearLayout.class);
    // Last lookup. Once the constructor reaches the end without an exception, every field it
    // assigned on target holds a non-null view of the requested class.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
  }

  /**
   * Releases the views bound by the constructor. Any override must call this implementation, as
   * the CallSuper annotation marks; otherwise the fields stay set and the fragment stays
   * referenced from here.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the fields can still be cleared after this.target is set to null
    // two lines down.
    OrderDetailNewFragment target = this.target;
    // A second call finds null and throws, so callers must call unbind at most once per binding.
    // The first call after a successful constructor passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference means the binding object no longer keeps the fragment reachable,
    // even if the binding itself is still held somewhere.
    this.target = null;

    // Each of the 105 fields assigned in the constructor is set to null here, in the same order. A
    // binding added there needs a matching line here, or the fragment keeps holding that view
    // after unbind.
    target.tvOrderStatus = null;
    target.tb = null;
    target.flNavigation = null;
    target.ivWechatCustomerService = null;
    target.tvTitle = null;
    target.txtWaitPayHint = null;
    target.txtWaitPayTime = null;
    target.txtGotoPay = null;
    target.linWaitPay = null;
    target.txtOrderDetailNavInvoice = null;
    target.txtOrderDetailNavAgain = null;
    target.txtOrderDetailNavComment = null;
    target.txtOrderDetailNavCommentComplete = null;
    target.linDeliveryInfo = null;
    target.linShopInfo = null;
    target.linExpressQRCode = null;
    target.cardReview = null;
    target.linOrderDoneNav = null;
    target.txtShopTitle = null;
    target.txtAgain = null;
    target.recyclerProductList = null;
    target.tvItemFeeLabel = null;
    target.orgItemsFee = null;
    target.tvItemsFee = null;
    target.tvShippingFeeLabel = null;
    target.ivShippingFeeQ = null;
    target.tvOrgShippingFee = null;
    target.tvShippingFee = null;
    target.tvDistance = null;
    target.linShippingFee = null;
    target.tvTaxFee = null;
    target.tvTipsLabel = null;
    target.linOutOrderTips = null;
    target.tvTips = null;
    target.tvPaymentFeeLable = null;
    target.imgServiceFeeAlert = null;
    target.tvPaymentFee = null;
    target.txtMembershipFeeLabel = null;
    target.imgMembershipFeeAlert = null;
    target.txtMembershipFee = null;
    target.linMembershipFee = null;
    target.tvGift = null;
    target.flGift = null;
    target.tvDiscount = null;
    target.flDiscount = null;
    target.tvSummaryTotalPrice = null;
    target.recyclerCoupons = null;
    target.txtDeliveryType = null;
    target.txtDeliveryTime = null;
    target.txtDeliveryNote = null;
    target.txtDeliveryAddress = null;
    // Only the field is cleared; no lifecycle method of the map view is called here, so any such
    // calls remain the fragment's job.
    target.mapView = null;
    target.txtDeliveryMap = null;
    target.txtOrderId = null;
    target.txtOrderTime = null;
    target.txtOrderPayStatus = null;
    target.txtOrderPayment = null;
    // Untyped bindings are cleared in the same way as the typed ones; the way a view was looked up
    // makes no difference here.
    target.lineCoupon = null;
    target.tvShopHours = null;
    target.tvShopAddr = null;
    target.tvShopNum = null;
    target.lineExpressHeader = null;
    target.txtCustomerNote = null;
    target.linOutCustomerNote = null;
    target.linOutExpressOrder = null;
    target.srlRefresh = null;
    target.imgQRCode = null;
    target.mExpireTime = null;
    target.mScrollView = null;
    target.cvDriver = null;
    target.imgDriverAvatar = null;
    target.txtDriverNickName = null;
    target.txtDriverTemperature = null;
    target.txtDriverSubTitle = null;
    target.tvOrderDesTitle = null;
    target.tvOrderDesContent = null;
    target.vTvAlpha = null;
    target.tvShowAll = null;
    target.tvFinishOrder = null;
    // Only the reference is dropped. The WebView object is not told anything here, so whatever it
    // is doing continues unless the fragment stops it.
    target.webViewDesc = null;
    target.ll_parent = null;
    target.imgReviewShopAvatar = null;
    target.txtReviewShopName = null;
    target.ratingBarShop = null;
    target.txtReviewShopExpand = null;
    target.tflKeyTagsShop = null;
    target.txtReviewShopContent = null;
    target.linOutReviewShopDetail = null;
    target.linOutReviewDriverDetail = null;
    target.linOutReviewShop = null;
    target.reviewLine = null;
    target.linOutReviewDriver = null;
    target.imgReviewDriverAvatar = null;
    target.txtReviewDriverName = null;
    target.imgReviewDriverRating = null;
    target.txtReviewDriverExpand = null;
    target.tflKeyTagsService = null;
    target.txtReviewDriverContent = null;
    target.txtReviewDriverTips = null;
    target.imgReviewShopSeeMoreArrow = null;
    target.imgReviewServiceSeeMoreArrow = null;
    target.txtOrderDisclaimer = null;
    target.txtGotIt = null;
    target.linOutDisclaimer = null;
    // After this line, none of the fields listed here refers to a view, so fragment code that runs
    // later must not use them until the views are bound again.
    target.gallery = null;
  }
}
