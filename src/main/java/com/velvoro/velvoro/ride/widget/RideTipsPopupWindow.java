/*
 * Shows the ride-page tips popup from the popup_ride_tips layout. It slides the popup up into
 * place when shown and down out of view when dismissed, each over 500 ms. The popup library calls
 * the overridden hooks to get the content view and both animations.
 */
package com.velvoro.velvoro.ride.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

/**
 *  Ride页面的提示 popup
 */

public class RideTipsPopupWindow extends BasePopupWindow {

    private Context mContext;

    public RideTipsPopupWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_ride_tips);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Starts 0.8 of the popup's own height below its final position and ends at zero offset,
        // so a 200 px tall view rises from 160 px below.
        TranslateAnimation showAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF,0);
        showAnimation.setDuration(500);
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation dismissAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,1f);
        dismissAnimation.setDuration(500);
        return dismissAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);

    }
}
