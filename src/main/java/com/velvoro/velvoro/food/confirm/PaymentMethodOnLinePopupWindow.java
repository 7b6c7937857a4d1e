/*
 * Popup whose content comes from popup_payment_method. It slides up into place when shown and
 * slides down when dismissed, each over 500 ms.
 */
package com.velvoro.velvoro.food.confirm;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class PaymentMethodOnLinePopupWindow extends BasePopupWindow {
    public PaymentMethodOnLinePopupWindow(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_payment_method);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // X stays fixed. Y is measured relative to the popup's own height: it starts 0.8 heights
        // below its final position and ends at that position.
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
        // Moves from the resting position down by one full popup height, ending just below where
        // it was shown.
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
