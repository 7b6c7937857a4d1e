/*
 * Connects ShopDetailFragment's view fields to the views under a root view and disconnects them
 * later. The constructor looks each field up by resource id under source, using
 * findRequiredViewAsType for typed fields and findRequiredView for plain View fields. A missing
 * view, or one of the wrong class, throws IllegalStateException whose message uses the quoted
 * field description. unbind drops the stored target so a second call throws, then sets every bound
 * field back to null, so the fragment keeps no reference to the old view tree.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.shopdetail.widget.scrollablelayout.ScrollableLayout;
import com.stx.xhb.xbanner.XBanner;
import com.willy.ratingbar.ScaleRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ShopDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses it to detect a second call.
   */
  private ShopDetailFragment target;

  @UiThread
  public ShopDetailFragment_ViewBinding(ShopDetailFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id stops the constructor with the
    // exception, leaving the fields above it already assigned.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", ScaleRatingBar.class);
    target.mShopScore = Utils.findRequiredViewAsType(source, R.id.shop_score, "field 'mShopScore'", TextView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.xBannerGallery = Utils.findRequiredViewAsType(source, R.id.xb_gallery, "field 'xBannerGallery'", XBanner.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_min_amount, "field 'tvMinAmount'", TextView.class);
    target.tvCookingTime = Utils.findRequiredViewAsType(source, R.id.tv_cooking_time, "field 'tvCookingTime'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tflKeyTags = Utils.findRequiredViewAsType(source, R.id.tfl_key_tags, "field 'tflKeyTags'", TagFlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    target.imgShopCategoryRight = Utils.findRequiredViewAsType(source, R.id.img_shop_category_right, "field 'imgShopCategoryRight'", ImageView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    // Several field names differ from their ids, such as llList and rvList binding
    // ll_selected_product_list and rv_selected_product_list, so search by id when renaming a
    // layout view.
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_selected_product_list, "field 'llList'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_selected_product_list, "field 'rvList'", RecyclerView.class);
    target.flFullDiscount = Utils.findRequiredViewAsType(source, R.id.fl_full_discount, "field 'flFullDiscount'", FrameLayout.class);
    // tvFullAmount binds tv_full_discount, not an id named after the field.
    target.tvFullAmount = Utils.findRequiredViewAsType(source, R.id.tv_full_discount, "field 'tvFullAmount'", TextView.class);
    // vStrike, vDim and vTitleStatusbar are untyped, so a view of any class with these ids is
    // accepted.
    target.vStrike = Utils.findRequiredView(source, R.id.v_strike, "field 'vStrike'");
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.vDim = Utils.findRequiredView(source, R.id.v_dim, "field 'vDim'");
    // rvCategoryList binds rv_category_list_horizontal, so the layout must give this id to a
    // RecyclerView.
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list_horizontal, "field 'rvCategoryList'", RecyclerView.class);
    target.flSearchProductContent = Utils.findRequiredViewAsType(source, R.id.fl_search_product_content, "field 'flSearchProductContent'", FrameLayout.class);
    target.flGroceryCategory = Utils.findRequiredViewAsType(source, R.id.fl_grocery_category, "field 'flGroceryCategory'", FrameLayout.class);
    // flRootView binds fl_shop_detail_fragment, the FrameLayout with this id.
    target.flRootView = Utils.findRequiredViewAsType(source, R.id.fl_shop_detail_fragment, "field 'flRootView'", FrameLayout.class);
    // shopping_cart binds fl_cashier, and tv_openTime binds today_open_time, which is separate
    // from tvOpenTime on tv_open_time.
    target.shopping_cart = Utils.findRequiredViewAsType(source, R.id.fl_cashier, "field 'shopping_cart'", FrameLayout.class);
    target.tv_openTime = Utils.findRequiredViewAsType(source, R.id.today_open_time, "field 'tv_openTime'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'tv_phone_number'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // categoriesButton is a FrameLayout, so code using it must not expect Button methods.
    target.categoriesButton = Utils.findRequiredViewAsType(source, R.id.categoriesButton, "field 'categoriesButton'", FrameLayout.class);
    target.btnExpand = Utils.findRequiredViewAsType(source, R.id.btn_expand, "field 'btnExpand'", ImageView.class);
    target.expandItems = Utils.findRequiredViewAsType(source, R.id.expandItems, "field 'expandItems'", LinearLayout.class);
    // collapseButton binds btn_collapse and btnExpand binds btn_expand; both are ImageViews.
    target.collapseButton = Utils.findRequiredViewAsType(source, R.id.btn_collapse, "field 'collapseButton'", ImageView.class);
    target.tflKeyTagsDetail = Utils.findRequiredViewAsType(source, R.id.tfl_key_tags_detail, "field 'tflKeyTagsDetail'", TagFlowLayout.class);
    target.recyclerGroupExpresses = Utils.findRequiredViewAsType(source, R.id.recycler_group_expresses, "field 'recyclerGroupExpresses'", RecyclerView.class);
    target.vTitleStatusbar = Utils.findRequiredView(source, R.id.title_statusbar, "field 'vTitleStatusbar'");
    // ScrollableLayout comes from this app's widget package, so the layout must use that class for
    // this id.
    target.scrollableLayout = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'scrollableLayout'", ScrollableLayout.class);
    target.sdlShopinfo = Utils.findRequiredViewAsType(source, R.id.sdl_shopinfo, "field 'sdlShopinfo'", RelativeLayout.class);
    target.linExpand = Utils.findRequiredViewAsType(source, R.id.lin_expand, "field 'linExpand'", LinearLayout.class);
    target.rlTitleBlack = Utils.findRequiredViewAsType(source, R.id.rl_title_black, "field 'rlTitleBlack'", RelativeLayout.class);
    target.rlTitleWhite = Utils.findRequiredViewAsType(source, R.id.rl_title_white, "field 'rlTitleWhite'", RelativeLayout.class);
    // btnDelivery and btnPickUp are bound as TextViews, not Buttons.
    target.btnDelivery = Utils.findRequiredViewAsType(source, R.id.btn_delivery, "field 'btnDelivery'", TextView.class);
    target.btnPickUp = Utils.findRequiredViewAsType(source, R.id.btn_pickup, "field 'btnPickUp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above fails on any later call.
    this.target = null;

    // Resets the fields in the same order they were set; a field bound in the constructor but
    // missed here would keep its old view after unbind.
    target.ratingBar = null;
    target.mShopScore = null;
    target.tb = null;
    target.xBannerGallery = null;
    target.ivShop = null;
    target.tvName = null;
    target.tvMinAmount = null;
    target.tvCookingTime = null;
    target.tvOpenTime = null;
    target.tflKeyTags = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.ivCart = null;
    target.imgShopCategoryRight = null;
    target.tvAction = null;
    target.llList = null;
    target.rvList = null;
    target.flFullDiscount = null;
    target.tvFullAmount = null;
    target.vStrike = null;
    target.tvOriginPrice = null;
    target.tvDeliveryFee = null;
    target.llClear = null;
    target.vDim = null;
    target.rvCategoryList = null;
    target.flSearchProductContent = null;
    target.flGroceryCategory = null;
    target.flRootView = null;
    target.shopping_cart = null;
    target.tv_openTime = null;
    target.tv_phone_number = null;
    target.tv_address = null;
    target.categoriesButton = null;
    target.btnExpand = null;
    target.expandItems = null;
    target.collapseButton = null;
    target.tflKeyTagsDetail = null;
    target.recyclerGroupExpresses = null;
    target.vTitleStatusbar = null;
    target.scrollableLayout = null;
    target.sdlShopinfo = null;
    target.linExpand = null;
    target.rlTitleBlack = null;
    target.rlTitleWhite = null;
    target.btnDelivery = null;
    target.btnPickUp = null;
  }
}
