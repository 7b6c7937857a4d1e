/*
 * Connects the widgets of an inflated order detail layout to fields of an OrderDetailFragment, and
 * later releases them. The constructor looks up each resource id under the given source view,
 * checks the view's type, and stores the result directly into a field of the target fragment, so
 * the widgets are usable as soon as it returns. unbind is the matching teardown: it nulls each
 * field the constructor set and drops its own reference to the fragment. A second unbind finds no
 * fragment and throws, so each binding may be released at most once.
 */
package com.velvoro.velvoro.food.orderdetail;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.view.CustomMapView;

/**
 * Implements Butter Knife's Unbinder, so whoever created the binding can release all of the
 * fragment's views through that single interface method.
 */
public class OrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind
   * and null afterwards, and unbind relies on that to detect a repeated call.
   */
  private OrderDetailFragment target;

  /**
   * Annotated for the UI thread because it touches views. Lookups search only the source view and
   * its descendants, so source must contain the whole order detail layout. They run in the order
   * written, and the first required view that is missing or of the wrong type throws, leaving
   * earlier fields assigned and later ones untouched.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(OrderDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view cannot
    // be cast to the requested class. The quoted field description passed here only makes that
    // error message name the field that failed.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    // Field names and ids do not always match. llShop receives the TextView with id
    // tv_order_again, and llShopReview below receives the TextView tv_shop_review, so trace a
    // widget in the layout by its id rather than by its field name.
    target.llShop = Utils.findRequiredViewAsType(source, R.id.tv_order_again, "field 'llShop'", TextView.class);
    target.ivCardShopThumb = Utils.findRequiredViewAsType(source, R.id.iv_shop_thumb, "field 'ivCardShopThumb'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvShopName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvPickup = Utils.findRequiredViewAsType(source, R.id.tv_pickup, "field 'tvPickup'", TextView.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvInstore = Utils.findRequiredViewAsType(source, R.id.tv_instore, "field 'tvInstore'", TextView.class);
    target.llOrederCardBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'llOrederCardBottomContainer'", LinearLayout.class);
    // From here through llFinish the lookups are optional: findOptionalViewAsType returns null
    // instead of throwing when the id is missing, though a view that is present but of the wrong
    // type still fails. These fields can therefore be null after binding, and code using them has
    // to check first.
    target.ivProcessing = Utils.findOptionalViewAsType(source, R.id.iv_processing, "field 'ivProcessing'", ImageView.class);
    target.ivConfirmed = Utils.findOptionalViewAsType(source, R.id.iv_confirmed, "field 'ivConfirmed'", ImageView.class);
    target.ivShipping = Utils.findOptionalViewAsType(source, R.id.iv_shipping, "field 'ivShipping'", ImageView.class);
    target.ivFinish = Utils.findOptionalViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.llProducts = Utils.findOptionalViewAsType(source, R.id.ll_products, "field 'llProducts'", LinearLayout.class);
    target.llProccess = Utils.findOptionalViewAsType(source, R.id.ll_status_proccess, "field 'llProccess'", LinearLayout.class);
    target.llComfirmed = Utils.findOptionalViewAsType(source, R.id.ll_status_comfirmed, "field 'llComfirmed'", LinearLayout.class);
    target.llShipping = Utils.findOptionalViewAsType(source, R.id.ll_status_shipping, "field 'llShipping'", LinearLayout.class);
    target.llFinish = Utils.findOptionalViewAsType(source, R.id.ll_status_finish, "field 'llFinish'", LinearLayout.class);
    // Plain findViewById also returns null for a missing id, like the optional lookups above. It
    // carries no field description, however, so a type problem here is not reported with the
    // field's name.
    target.vLeft = source.findViewById(R.id.v_status_left);
    target.vMid = source.findViewById(R.id.v_status_mid);
    target.vRight = source.findViewById(R.id.v_status_right);
    // Required lookups resume here and continue to the end of the constructor. A layout lacking
    // any of these ids makes binding throw.
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.llPayment = Utils.findRequiredViewAsType(source, R.id.ll_payment, "field 'llPayment'", FrameLayout.class);
    target.cvShopThumb = Utils.findRequiredViewAsType(source, R.id.cv_shop_thumb, "field 'cvShopThumb'", CardView.class);
    target.tvItemFee = Utils.findRequiredViewAsType(source, R.id.tv_items_fee, "field 'tvItemFee'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvPaymentFee = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee, "field 'tvPaymentFee'", TextView.class);
    target.tvPaymentFeeLable = Utils.findRequiredViewAsType(source, R.id.tv_payment_fee_lable, "field 'tvPaymentFeeLable'", TextView.class);
    target.tvTaxFee = Utils.findRequiredViewAsType(source, R.id.tv_tax_fee, "field 'tvTaxFee'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.flGift = Utils.findRequiredViewAsType(source, R.id.fl_gift, "field 'flGift'", LinearLayout.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.flDiscount = Utils.findRequiredViewAsType(source, R.id.fl_discount, "field 'flDiscount'", LinearLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvSummaryTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_summary_total_price, "field 'tvSummaryTotalPrice'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvProcessing = Utils.findRequiredViewAsType(source, R.id.tv_status_processing, "field 'tvProcessing'", TextView.class);
    target.tvComfirmed = Utils.findRequiredViewAsType(source, R.id.tv_status_comfirmed, "field 'tvComfirmed'", TextView.class);
    target.tvShipping = Utils.findRequiredViewAsType(source, R.id.tv_status_shipping, "field 'tvShipping'", TextView.class);
    target.llShopReview = Utils.findRequiredViewAsType(source, R.id.tv_shop_review, "field 'llShopReview'", TextView.class);
    target.llShopCardRightBottomContainer = Utils.findRequiredViewAsType(source, R.id.fl_right_container, "field 'llShopCardRightBottomContainer'", FrameLayout.class);
    target.llOrderPaymentStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status_container, "field 'llOrderPaymentStatus'", LinearLayout.class);
    target.tvOrderPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_status, "field 'tvOrderPaymentStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.tvEtm = Utils.findRequiredViewAsType(source, R.id.tv_etm, "field 'tvEtm'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // mapView is requested as the app's CustomMapView class, so the element with id mv_map must be
    // that class or a subclass for the cast to succeed.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mapView'", CustomMapView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_scrollView, "field 'scrollView'", NestedScrollView.class);
    target.cvInfo = Utils.findRequiredViewAsType(source, R.id.cv_info, "field 'cvInfo'", CardView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_infos, "field 'llInfo'", LinearLayout.class);
    target.rvCouponmLogList = Utils.findRequiredViewAsType(source, R.id.rv_coupon_log_list, "field 'rvCouponmLogList'", RecyclerView.class);
    target.rvLogList = Utils.findRequiredViewAsType(source, R.id.rv_log_list, "field 'rvLogList'", RecyclerView.class);
    target.cvCouponLog = Utils.findRequiredViewAsType(source, R.id.cv_coupon_log, "field 'cvCouponLog'", CardView.class);
    target.tvCouponLog = Utils.findRequiredViewAsType(source, R.id.tv_coupon_log, "field 'tvCouponLog'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    // tvExpressOrder is requested as a ConstraintLayout with id cl_express_order, not as a
    // TextView, so code using it gets a layout container.
    target.tvExpressOrder =  Utils.findRequiredViewAsType(source, R.id.cl_express_order, "field 'tvExpressOrder'", ConstraintLayout.class);
    target.mQrCode= Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'mQrCode'", ImageView.class);
    target.mExpireTime= Utils.findRequiredViewAsType(source, R.id.expire_time, "field 'mExpireTime'", TextView.class);
    target.btnInvoice= Utils.findRequiredViewAsType(source, R.id.btn_invoice, "field 'btnInvoice'", TextView.class);
    target.service_fee_alert= Utils.findRequiredViewAsType(source, R.id.service_fee_alert, "field 'service_fee_alert'", ImageView.class);
    target.qrCodeLayout=  Utils.findRequiredViewAsType(source, R.id.qrcodeLayout, "field 'qrCodeLayout'", LinearLayout.class);
    target.ll_status_layout=  Utils.findRequiredViewAsType(source, R.id.ll_status_layout, "field 'll_status_layout'", LinearLayout.class);
    target.recyclerViewAdjust = Utils.findRequiredViewAsType(source, R.id.recycler_adjust, "field 'recyclerViewAdjust'", RecyclerView.class);
    // The driver card and its avatar, nickname, temperature and subtitle views are all required
    // lookups, so the layout must always contain them for binding to succeed.
    target.cvDriver = Utils.findRequiredViewAsType(source, R.id.cv_driver, "field 'cvDriver'", CardView.class);
    target.imgDriverAvatar = Utils.findRequiredViewAsType(source, R.id.img_driver_avatar, "field 'imgDriverAvatar'", ImageView.class);
    target.txtDriverNickName = Utils.findRequiredViewAsType(source, R.id.txt_driver_nickName, "field 'txtDriverNickName'", TextView.class);
    target.txtDriverTemperature  = Utils.findRequiredViewAsType(source, R.id.txt_driver_temperature, "field 'txtDriverTemperature'", TextView.class);
    target.txtDriverSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_driver_subTitle, "field 'txtDriverSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.orderDetailLine = Utils.findRequiredViewAsType(source, R.id.order_detail_line, "field 'orderDetailLine'", ImageView.class);
    target.productListLine = Utils.findRequiredViewAsType(source, R.id.product_list_line, "field 'productListLine'", ImageView.class);
    target.orderNote = Utils.findRequiredViewAsType(source, R.id.order_note, "field 'orderNote'", TextView.class);
    target.noteLayout = Utils.findRequiredViewAsType(source, R.id.note_layout, "field 'noteLayout'", ConstraintLayout.class);
    // The membership fee label, alert icon, amount and container are required as well, completing
    // the fee rows bound above.
    target.txtMembershipFeeLabel = Utils.findRequiredViewAsType(source, R.id.txt_membership_fee_label, "field 'txtMembershipFeeLabel'", TextView.class);
    target.imgMembershipFeeAlert = Utils.findRequiredViewAsType(source, R.id.img_membership_fee_alert, "field 'imgMembershipFeeAlert'", ImageView.class);
    target.txtMembershipFee = Utils.findRequiredViewAsType(source, R.id.txt_membership_fee, "field 'txtMembershipFee'", TextView.class);
    target.linMembershipFee = Utils.findRequiredViewAsType(source, R.id.lin_membership_fee, "field 'linMembershipFee'", LinearLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading the field into a local first lets the method clear this.target before the field
    // writes, while it still holds a reference to the fragment to null them through.
    OrderDetailFragment target = this.target;
    // A null target marks a binding that has already been released, so a second unbind fails fast
    // here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the field writes means that any later unbind hits the check
    // above, even though the fragment's fields are still being cleared below.
    this.target = null;

    // Each view field the constructor set is nulled here, in the same order, so the fragment keeps
    // no reference to the released view hierarchy. Afterwards every one of these fields reads null
    // until a new binding is created.
    target.tb = null;
    target.llShop = null;
    target.ivCardShopThumb = null;
    target.tvShopName = null;
    target.tvOrderTime = null;
    target.tvOrderId = null;
    target.tvPickup = null;
    target.tvDelivery = null;
    target.tvInstore = null;
    target.llOrederCardBottomContainer = null;
    // The optional fields are nulled too, whether or not their views were found, so they read null
    // after release either way.
    target.ivProcessing = null;
    target.ivConfirmed = null;
    target.ivShipping = null;
    target.ivFinish = null;
    target.llProducts = null;
    target.llProccess = null;
    target.llComfirmed = null;
    target.llShipping = null;
    target.llFinish = null;
    // vLeft, vMid and vRight were looked up with plain findViewById, yet they are released exactly
    // like the helper-bound fields.
    target.vLeft = null;
    target.vMid = null;
    target.vRight = null;
    target.rvProductList = null;
    target.llPayment = null;
    target.cvShopThumb = null;
    target.tvItemFee = null;
    target.tvTips = null;
    target.tvPaymentFee = null;
    target.tvPaymentFeeLable = null;
    target.tvTaxFee = null;
    target.tvGift = null;
    target.flGift = null;
    target.tvShippingFee = null;
    target.tvDistance = null;
    target.flDiscount = null;
    target.tvDiscount = null;
    target.tvSummaryTotalPrice = null;
    target.tvPayment = null;
    target.tvProcessing = null;
    target.tvComfirmed = null;
    target.tvShipping = null;
    target.llShopReview = null;
    target.llShopCardRightBottomContainer = null;
    target.llOrderPaymentStatus = null;
    target.tvOrderPaymentStatus = null;
    target.tvOrderStatus = null;
    target.srlRefresh = null;
    target.tvEtm = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.mapView = null;
    target.scrollView = null;
    target.cvInfo = null;
    target.llInfo = null;
    target.rvCouponmLogList = null;
    target.rvLogList = null;
    target.cvCouponLog = null;
    target.tvCouponLog = null;
    target.tvLog = null;
    target.tvExpressOrder = null;
    target.mQrCode = null;
    target.mExpireTime = null;
    target.btnInvoice= null;
    target.service_fee_alert= null;
    target.qrCodeLayout=null;
    target.ll_status_layout = null;
    target.recyclerViewAdjust = null;
    target.cvDriver =null;
    target.imgDriverAvatar=null;
    target.txtDriverNickName=null;
    target.txtDriverTemperature =null;
    target.txtDriverSubTitle=null;
    target.tvPrice = null;
    target.orderDetailLine = null;
    target.productListLine = null;
    target.orderNote = null;
    target.noteLayout =null;
    target.txtMembershipFeeLabel = null;
    target.imgMembershipFeeAlert = null;
    target.txtMembershipFee = null;
    // Last field to release. A lookup added to the constructor needs a matching line in this list,
    // or the fragment keeps referencing that view after unbind.
    target.linMembershipFee = null;

  }
}
