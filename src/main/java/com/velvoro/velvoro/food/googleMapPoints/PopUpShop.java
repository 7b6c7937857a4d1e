/*
 * Popup window holding the shop list layout. It slides in from below and slides out downward,
 * moving only vertically. On show it starts 80% of its own height below its resting place and
 * rises into place. On dismiss it drops by its full height. Both animations last 500 ms, longer
 * than the single-shop popup's.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUpShop extends BasePopupWindow {

    public PopUpShop(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        // The base class turns this layout into the popup's content view.
        return createPopupById(R.layout.dialog_google_map_point_shoplist);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.8f
                , Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(500);
        return animation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_SELF, 1f
        );
        animation.setDuration(500);
        return animation;
    }
}
