/*
 * Shows a full-screen agreement notice with a title, body text and one confirm button with a fixed
 * label. The button hands its click to a caller-supplied listener. It reuses the notice layout,
 * hides that layout's cancel button and aligns the body to the start edge.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvoro.velvoro.R;

public class MemberAgreementDialog extends Dialog {

    private Context mContext;
    private String mTitle,mContent;
    private View.OnClickListener listener;

    public MemberAgreementDialog(Context context, String title, String content, View.OnClickListener listener){
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.listener = listener;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
        setContentView(v);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
            // Same transparent, full-screen window setup as the notice dialogs, drawing behind the
            // status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mTitle);
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvDesc.setText(mContent);
            // Overrides the layout's text alignment so the body starts at the text's start edge.
            tvDesc.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            v.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
            tvConfirm.setText("阅读并同意");
            // Tapping does not dismiss the dialog: it stays open unless the listener closes it,
            // and with a null listener the tap does nothing.
            tvConfirm.setOnClickListener(view -> {
                if (listener != null) listener.onClick(view);
            });
    }

}
