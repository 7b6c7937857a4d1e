/*
 * Popup built on BasePopupWindow that shows the dialog_shop_detail_category layout and slides
 * vertically over 500 ms when it opens and when it closes.
 */
package com.velvoro.velvoro.food.shopdetail.popUpCategory;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class PopUpCategory extends BasePopupWindow {
    public PopUpCategory(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_shop_detail_category);
    }

    /**
     * Y starts 0.8 of the popup's own height below its resting place and ends at 0, so the popup
     * rises into view while X stays fixed.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,0.8f,Animation.RELATIVE_TO_SELF,0f);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Moves from 0 to 1 of its own height downward, so the popup slides fully below its position
     * as it is dismissed.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,0f,
                Animation.RELATIVE_TO_SELF,0f,Animation.RELATIVE_TO_SELF,1f);
        animation.setDuration(500);
        return animation;
    }
}
