/*
 * A dialog that shows one promotion's title and description over a transparent window background,
 * with a confirm area that closes it. The views are looked up once at construction, so
 * show(PromoEntity) can refill them each time the dialog is reused.
 */
package com.velvoro.velvoro.food.confirm;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PromoEntity;

/**
 * 用于显示促销信息的对话框
 */
class PromoDialog extends Dialog {
    private Context mContext;
    private FrameLayout flConfirm;


    PromoDialog(Context context) {
        super(context);
        mContext = context;
        init();
    }

    private void init() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_promo, null);
        setContentView(root);
        // A tap outside the dialog also dismisses it.
        setCanceledOnTouchOutside(true);

        // getWindow can return null, so the background is set only when a window exists.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        tvTitle = (TextView) root.findViewById(R.id.tv_title);
        tvDesc = (TextView) root.findViewById(R.id.tv_desc);
        flConfirm =(FrameLayout) root.findViewById(R.id.fl_confirm);
    }

    private TextView tvTitle;
    private TextView tvDesc;

    /**
     * The confirm listener is attached again on each call. The dialog is closed with hide rather
     * than dismiss.
     */
    void show(PromoEntity promo) {
        tvTitle.setText(promo.getTitle());
        tvDesc.setText(promo.getDesc());
        flConfirm.setOnClickListener(v -> hide());
        show();
    }
}
