/*
 * Shows a dialog with caller-supplied text. The constructor itself displays it, and the confirm
 * area or a touch outside closes it.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;

class FlashSaleDialog extends Dialog {

    private Context mContext;

    private String mDesc;

    FlashSaleDialog(Context context, String desc){
        super(context);
        this.mContext = context;
        this.mDesc = desc;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_flash_sale, null);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        if (getWindow()!= null){
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }

        TextView desc = view.findViewById(R.id.tv_desc);

        // mDesc is set verbatim with no formatting, so a null or empty string leaves the
        // description blank.
        desc.setText(mDesc);

        view.findViewById(R.id.fl_confirm).setOnClickListener(v -> FlashSaleDialog.this.dismiss());

        FlashSaleDialog.this.show();

    }
}
