/*
 * Shows a dialog listing the shop's hours, and displays it as soon as it is constructed.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;

class ShopClosedDialog extends Dialog {


    private Context mContext;

    private String mHours;

    ShopClosedDialog(Context context, String hours){
        super(context);
        this.mContext = context;

        this.mHours = hours;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_closed, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        if (getWindow()!= null){
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }


        TextView hours = view.findViewById(R.id.shop_hours);

        hours.setText(mHours);

        // No button is wired up here, so the dialog closes only through an outside touch or
        // Dialog's standard back and cancel handling.
        ShopClosedDialog.this.show();
    }
}
