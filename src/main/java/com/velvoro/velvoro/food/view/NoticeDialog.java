/*
 * Shows a full-screen notice built from a notice entity. It has a confirm button that passes the
 * entity's URL to the listener and an optional cancel button. The content decides everything: when
 * it is null or empty, init returns before inflating anything, so the dialog gets no layout or
 * click handlers from this class.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.NoticeEntiry;

public class NoticeDialog extends Dialog {

    private Context mContext;
    private NoticeEntiry mNoticeEntiry;
    private boolean mIsShowCancel;
    private NoticeDialogListener mDialogListener;

    public NoticeDialog(Context context, NoticeEntiry data, NoticeDialogListener dialogListener,boolean isShowCancel){
        super(context);
        this.mContext = context;
        this.mNoticeEntiry = data;
        this.mDialogListener = dialogListener;
        this.mIsShowCancel = isShowCancel;
        init();
    }

    private void init() {

            // The entity must be non-null, since its content is read here first.
            if (mNoticeEntiry.getContent() == null || mNoticeEntiry.getContent().equals("")) {
                return;
            }

            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
            setContentView(v);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mNoticeEntiry.getTitle());
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvDesc.setText(mNoticeEntiry.getContent());

            v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                // The URL is passed as-is, even when null or empty, unlike GlobalNoticeDialog,
                // which switches overload on it; the listener runs before dismiss.
                mDialogListener.onRedirect(mNoticeEntiry.getUrl());
                dismiss();
            });
            // Cancel closes the dialog without notifying the listener.
            if (mIsShowCancel) {
                v.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
                    dismiss();
                });
            } else {
                v.findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            }


    }

    /**
     * Always receives the entity's URL, which may be null or empty.
     */
    public interface NoticeDialogListener {
        void onRedirect(String mUrl);
    }

}
