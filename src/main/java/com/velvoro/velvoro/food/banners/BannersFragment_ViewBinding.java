/*
 * Wires the BannersFragment's views and click handlers to its layout and undoes that wiring on
 * unbind. The constructor looks up each required view by id, casts it and stores it in a fragment
 * field. It attaches one debounced click listener to each of three tiles, all forwarding to the
 * fragment's onClick. unbind() must run exactly once after construction: it nulls every field and
 * detaches the three listeners.
 */
package com.velvoro.velvoro.food.banners;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.stx.xhb.xbanner.XBanner;

public class BannersFragment_ViewBinding implements Unbinder {
  private BannersFragment target;

  /**
   * References to the three clickable tiles are kept here only so unbind() can remove their
   * listeners.
   */
  private View flRecommendView;
  private View flSaleView;
  private View flHotShopView;

  /**
   * Each findRequired call throws if the id is missing from the layout, so a layout change that
   * drops or retypes a view fails here rather than later with a null field.
   */
  @UiThread
  public BannersFragment_ViewBinding(final BannersFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn before it is saved to its own field.
    View view;
    target.imageBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'imageBanner'", XBanner.class);
    target.fpMessage = Utils.findRequiredViewAsType(source, R.id.fp_message, "field 'fpMessage'", ViewFlipper.class);
    target.llBannerColumns = Utils.findRequiredViewAsType(source, R.id.ll_banner_colomns, "field 'llBannerColumns'", LinearLayout.class);
    target.ivColumnsLeft = Utils.findRequiredViewAsType(source, R.id.iv_columns_left, "field 'ivColumnsLeft'", ImageView.class);
    target.ivColumnsRight = Utils.findRequiredViewAsType(source, R.id.iv_columns_right, "field 'ivColumnsRight'", ImageView.class);
    target.rvRotatedList = Utils.findRequiredViewAsType(source, R.id.rv_rotated_list, "field 'rvRotatedList'", RecyclerView.class);
    target.tvRotatedTitle = Utils.findRequiredViewAsType(source, R.id.tv_rotated_title, "field 'tvRotatedTitle'", TextView.class);
    target.flRotatedTile = Utils.findRequiredViewAsType(source, R.id.fl_rotated_title, "field 'flRotatedTile'", FrameLayout.class);
    target.wvSpecialEvents = Utils.findRequiredViewAsType(source, R.id.wv_specialEvents, "field 'wvSpecialEvents'", WebView.class);
    target.flEvents = Utils.findRequiredViewAsType(source, R.id.fl_events, "field 'flEvents'", FrameLayout.class);
    target.flbackground = Utils.findRequiredViewAsType(source, R.id.fl_header_background, "field 'flbackground'", FrameLayout.class);
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rv_category_list, "field 'rvCategoryList'", RecyclerView.class);
    target.llRotatedContent = Utils.findRequiredViewAsType(source, R.id.ll_rotated_content, "field 'llRotatedContent'", LinearLayout.class);
    target.rvRecomandList = Utils.findRequiredViewAsType(source, R.id.rv_recomand_list, "field 'rvRecomandList'", RecyclerView.class);
    target.llRotatedContainer = Utils.findRequiredViewAsType(source, R.id.ll_rotated_container, "field 'llRotatedContainer'", LinearLayout.class);
    target.llmidBannerContainer = Utils.findRequiredViewAsType(source, R.id.ll_mid_banner_container, "field 'llmidBannerContainer'", LinearLayout.class);
    target.tvRecoommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecoommend'", TextView.class);
    target.tvCagetoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCagetoryTitle'", TextView.class);
    // This view is kept as a plain View, so no cast is made.
    target.vNoBannerIndication = Utils.findRequiredView(source, R.id.v_no_banner_indication, "field 'vNoBannerIndication'");
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.llListView = Utils.findRequiredViewAsType(source, R.id.ll_list_view, "field 'llListView'", LinearLayout.class);
    target.txtBannerSubTitle = Utils.findRequiredViewAsType(source, R.id.txt_banner_sub_title, "field 'txtBannerSubTitle'", TextView.class);
    target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recyclerMenu'", RecyclerView.class);
    // All three tiles call the same target.onClick, so the fragment must tell them apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.fl_recommend, "method 'onClick'");
    flRecommendView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
    // debounced click is still being handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sale, "method 'onClick'");
    flSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_hot_shop, "method 'onClick'");
    flHotShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannersFragment target = this.target;
    // A second unbind() call fails here because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding its old views.
    target.imageBanner = null;
    target.fpMessage = null;
    target.llBannerColumns = null;
    target.ivColumnsLeft = null;
    target.ivColumnsRight = null;
    target.rvRotatedList = null;
    target.tvRotatedTitle = null;
    target.flRotatedTile = null;
    target.wvSpecialEvents = null;
    target.flEvents = null;
    target.flbackground = null;
    target.rvCategoryList = null;
    target.llRotatedContent = null;
    target.rvRecomandList = null;
    target.llRotatedContainer = null;
    target.llmidBannerContainer = null;
    target.tvRecoommend = null;
    target.tvCagetoryTitle = null;
    target.vNoBannerIndication = null;
    target.ivLoading = null;
    target.llListView = null;
    target.txtBannerSubTitle = null;
    target.cvBanner = null;
    target.recyclerMenu = null;

    // The listeners are anonymous classes that capture the fragment, so they are removed to stop
    // the views from keeping it reachable.
    flRecommendView.setOnClickListener(null);
    flRecommendView = null;
    flSaleView.setOnClickListener(null);
    flSaleView = null;
    flHotShopView.setOnClickListener(null);
    flHotShopView = null;
  }
}
