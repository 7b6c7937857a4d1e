/*
 * A popup window whose content is the gift-redeemed success layout; the fragment creates it, wires
 * its confirm button and shows it after a redemption.
 */
package com.velvoro.velvoro.food.giftproducts;

import android.content.Context;
import android.view.View;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class GiftProductSuccess extends BasePopupWindow {

    public GiftProductSuccess(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_gift_product_success);
    }
}
