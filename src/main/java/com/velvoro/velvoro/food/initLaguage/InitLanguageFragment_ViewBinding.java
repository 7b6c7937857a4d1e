/*
 * Binds the fragment's eight view fields to views in the inflated layout and clears them on
 * unbind. The constructor looks up each id in source and casts the view to the field's type,
 * failing with an error that names the field if the view is missing or of another type. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.velvoro.velvoro.food.initLaguage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

public class InitLanguageFragment_ViewBinding implements Unbinder {
  private InitLanguageFragment target;

  @UiThread
  public InitLanguageFragment_ViewBinding(InitLanguageFragment target, View source) {
    this.target = target;

    target.btCN = Utils.findRequiredViewAsType(source, R.id.bt_cn, "field 'btCN'", FrameLayout.class);
    target.btEN = Utils.findRequiredViewAsType(source, R.id.bt_en, "field 'btEN'", FrameLayout.class);
    target.btConfirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'btConfirm'", CardView.class);
    target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
      target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
      target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
      target.ivCnCheck = Utils.findRequiredViewAsType(source, R.id.im_cn_check, "field 'ivCnCheck'", ImageView.class);
      target.ivEnCheck = Utils.findRequiredViewAsType(source, R.id.im_en_check, "field 'ivEnCheck'", ImageView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared before the views are, which is what makes a
    // repeated unbind fail at the null check.
    InitLanguageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Released so the fragment stops holding views from a layout that is being torn down.
    target.btCN = null;
    target.btEN = null;
    target.btConfirm = null;
    target.tb = null;
      target.tvChinese = null;
      target.tvEnglish = null;
      target.ivCnCheck = null;
      target.ivEnCheck = null;
  }
}
