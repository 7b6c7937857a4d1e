/*
 * Binds the views of a RewardDriverDialog's window to the dialog's fields by resource id, and
 * releases them again in unbind. The one-argument constructor looks views up under the dialog
 * window's decor view, and the two-argument constructor does the lookups under any given root.
 * Each lookup goes through ButterKnife's Utils.findRequiredView or findRequiredViewAsType, which
 * throws when the id is missing or the view has the wrong type. The binding holds the dialog until
 * unbind is called, and unbind may run only once.
 */
package com.velvoro.velvoro.food.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RewardDriverDialog_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled; set to null by unbind, which is how a second unbind is
     * detected.
     */
    private RewardDriverDialog target;

    @UiThread
    public RewardDriverDialog_ViewBinding(RewardDriverDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content view must
        // already be set or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RewardDriverDialog_ViewBinding(RewardDriverDialog target, View source) {
        // Keeps the dialog so that unbind can later clear the same fields.
        this.target = target;

        // The quoted text names the field in the exception thrown when R.id.img_close is absent or
        // is not an ImageView; every line below follows the same pattern.
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.ivDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'ivDriverAvatar'", ImageView.class);
        target.txtDriverName = Utils.findRequiredViewAsType(source, R.id.txt_driver_name, "field 'txtDriverName'", TextView.class);
        target.txtDriverLevel = Utils.findRequiredViewAsType(source, R.id.txt_driver_level, "field 'txtDriverLevel'", TextView.class);
        target.imgDriverServiceBad = Utils.findRequiredViewAsType(source, R.id.img_driver_service_bad, "field 'imgDriverServiceBad'", ImageView.class);
        target.imgDriverServiceGood = Utils.findRequiredViewAsType(source, R.id.img_driver_service_good, "field 'imgDriverServiceGood'", ImageView.class);
        target.tflKeyTagsService = Utils.findRequiredViewAsType(source, R.id.tfl_key_tags_service, "field 'tflKeyTagsService'", TagFlowLayout.class);
        target.txtDriverServiceReview = Utils.findRequiredViewAsType(source, R.id.txt_driver_service_review, "field 'txtDriverServiceReview'", TextView.class);
        target.txtOrderPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_price, "field 'txtOrderPrice'", TextView.class);
        target.txtTips0Price = Utils.findRequiredViewAsType(source, R.id.txt_tips0_price, "field 'txtTips0Price'", TextView.class);
        target.txtTips5Price = Utils.findRequiredViewAsType(source, R.id.txt_tips5_price, "field 'txtTips5Price'", TextView.class);
        target.txtTips10Price = Utils.findRequiredViewAsType(source, R.id.txt_tips10_price, "field 'txtTips10Price'", TextView.class);
        target.txtTips15Price = Utils.findRequiredViewAsType(source, R.id.txt_tips15_price, "field 'txtTips15Price'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.txtDriverTipsHint = Utils.findRequiredViewAsType(source, R.id.txt_driver_tips_hint, "field 'txtDriverTipsHint'", TextView.class);
        target.linOutRewardDriverTips = Utils.findRequiredViewAsType(source, R.id.linOut_reward_driver_tips, "field 'linOutRewardDriverTips'", LinearLayout.class);
        target.linOutDriverTips = Utils.findRequiredViewAsType(source, R.id.linOut_driver_tips, "field 'linOutDriverTips'", LinearLayout.class);
        target.tvDeliveryTips = Utils.findRequiredViewAsType(source, R.id.tv_delivery_tips, "field 'tvDeliveryTips'", TextView.class);
        target.btnMayBeLater = Utils.findRequiredViewAsType(source, R.id.btn_maybe_later, "field 'btnMayBeLater'", TextView.class);
        // viewTop is bound as a plain View, so any view type with this id is accepted.
        target.viewTop = Utils.findRequiredView(source, R.id.view_top, "field 'viewTop'");
        target.ivShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'ivShopAvatar'", ImageView.class);
        target.txtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'txtShopName'", TextView.class);
        target.txtShopOrderTimes = Utils.findRequiredViewAsType(source, R.id.txt_shop_order_times, "field 'txtShopOrderTimes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works on a local copy so the field can be cleared before the dialog's views are
        // released.
        RewardDriverDialog target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first lets the binding drop the dialog and makes any later unbind
        // fail fast.
        this.target = null;

        // Nulling every bound field drops the dialog's references to these views once it is
        // unbound.
        target.imgClose = null;
        target.ivDriverAvatar = null;
        target.txtDriverName = null;
        target.txtDriverLevel = null;
        target.imgDriverServiceBad = null;
        target.imgDriverServiceGood = null;
        target.tflKeyTagsService = null;
        target.txtDriverServiceReview = null;
        target.txtOrderPrice = null;
        target.txtTips0Price = null;
        target.txtTips5Price = null;
        target.txtTips10Price = null;
        target.txtTips15Price = null;
        target.tvConfirm = null;
        target.txtDriverTipsHint = null;
        target.linOutRewardDriverTips = null;
        target.linOutDriverTips = null;
        target.tvDeliveryTips = null;
        target.btnMayBeLater = null;
        target.viewTop = null;
        target.ivShopAvatar = null;
        target.txtShopName = null;
        target.txtShopOrderTimes = null;
    }
}
