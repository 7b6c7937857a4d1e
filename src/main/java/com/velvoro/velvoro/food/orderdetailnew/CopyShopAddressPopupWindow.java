/*
 * Popup that inflates the copy-shop-address layout, slides it up into place when shown, and slides
 * it down out of view when dismissed. Both animations last 500 ms and move only vertically,
 * measured against the popup's own height.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class CopyShopAddressPopupWindow extends BasePopupWindow {


    public CopyShopAddressPopupWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_copy_shop_address);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 80% of its own height below its resting place and moves up to a zero offset.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.8f,
                Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Moves from its resting place down by its full height, so the popup ends entirely below
        // where it sat.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(500);
        return animation;
    }


}
