package com.velvoro.velvoro.food.confirm;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup for the driver instructions on the confirm screen: leave at door (front, side or garage),
 * hand to me, leave at concierge, and a free note. ConfirmFragment looks up its views through
 * findViewById and handles every click itself.
 */
public class ConfirmDriverComment extends BasePopupWindow {

    public ConfirmDriverComment(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_driver_comment);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up into place from 80% of its own height below, like the payment method popup.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.8f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        trans.setDuration(500);
        return trans;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides down by its full height before the window closes.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1
        );
        trans.setDuration(500);
        return trans;
    }
}
