/*
 * Binds the fourteen view fields of QRCodeFragment from its layout and clears them again. The
 * constructor looks up each id under the given root view and casts the view to the field's type.
 * unbind nulls every field, so the fragment holds no views afterwards. The constructor is marked
 * to run on the UI thread.
 */
package com.velvoro.velvoro.food.qrcode;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.velvoro.velvoro.R;

public class QRCodeFragment_ViewBinding implements Unbinder {
  private QRCodeFragment target;

  @UiThread
  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout missing any of these ids fails here rather than on first use.
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qrdecoderview, "field 'qrCodeReaderView'", QRCodeReaderView.class);
    target.imgLineScan = Utils.findRequiredViewAsType(source, R.id.img_line_scan, "field 'imgLineScan'", ImageView.class);
    target.relQr = Utils.findRequiredViewAsType(source, R.id.rel_qr, "field 'relQr'", RelativeLayout.class);
    target.flBackground = Utils.findRequiredViewAsType(source, R.id.fl_background, "field 'flBackground'", FrameLayout.class);
    target.ivNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    target.ivNavigationWhite = Utils.findRequiredViewAsType(source, R.id.iv_navigation_white, "field 'ivNavigationWhite'", ImageView.class);
    target.flNavigation = Utils.findRequiredViewAsType(source, R.id.fl_navigation, "field 'flNavigation'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivWechatCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_wechat_customer_service, "field 'ivWechatCustomerService'", FrameLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.flShare = Utils.findRequiredViewAsType(source, R.id.fl_share, "field 'flShare'", FrameLayout.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeFragment target = this.target;
    // A second unbind on the same binding is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    // The fragment must not touch these fields after unbind, since each now reads null.
    target.tb = null;
    target.qrCodeReaderView = null;
    target.imgLineScan = null;
    target.relQr = null;
    target.flBackground = null;
    target.ivNavigation = null;
    target.ivNavigationWhite = null;
    target.flNavigation = null;
    target.tvTitle = null;
    target.tvSave = null;
    target.ivWechatCustomerService = null;
    target.ivShare = null;
    target.flShare = null;
    target.flContainer = null;
  }
}
