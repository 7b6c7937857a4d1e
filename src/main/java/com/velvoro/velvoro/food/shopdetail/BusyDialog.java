/*
 * Builds and immediately shows a dialog whose description is a localized template filled with a
 * minute count. Constructing it is enough to display it, and the confirm area or a touch outside
 * closes it.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;

class BusyDialog extends Dialog {


    private Context mContext;

    private float mMinute;

    BusyDialog(Context context, float minute){
        super(context);
        this.mContext = context;
        this.mMinute = minute;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_busy, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        if (getWindow()!= null){
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }

        TextView desc = view.findViewById(R.id.tv_desc);

        // mMinute is a float passed straight to String.format, so the resource template's
        // specifier must accept a floating-point value or formatting throws.
        desc.setText(String.format(mContext.getResources().getString(R.string.fragment_shop_detail_dialog_busy_desc),mMinute));

        view.findViewById(R.id.fl_confirm).setOnClickListener(v -> BusyDialog.this.dismiss());
        BusyDialog.this.show();
    }
}
