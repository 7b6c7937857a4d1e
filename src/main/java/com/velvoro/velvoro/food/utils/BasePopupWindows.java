/*
 * Popup window from the razerdp BasePopupWindow library whose content view is inflated from the
 * service-fee alert layout via createPopupById.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.view.View;

import com.velvoro.velvoro.R;

import razerdp.basepopup.BasePopupWindow;

public class BasePopupWindows extends BasePopupWindow {

    public BasePopupWindows(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_service_fee_alert);
    }
}
