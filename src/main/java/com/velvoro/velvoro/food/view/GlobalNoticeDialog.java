/*
 * Shows a full-screen notice with a title, text, a confirm button that reports to the listener and
 * an optional cancel button. init chooses which listener overload the confirm button calls by
 * checking whether a URL was given. The isShowCancel flag decides whether the cancel button is
 * shown and wired.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velvoro.velvoro.R;

public class GlobalNoticeDialog extends Dialog {

    private Context mContext;
    private String mTitle,mContent,mUrl;
    private boolean mIsShowCancel;
    private NoticeDialogListener mDialogListener;

    public GlobalNoticeDialog(Context context, String title, String content,String url, NoticeDialogListener dialogListener,boolean isShowCancel){
        super(context);
        this.mContext = context;
        this.mTitle = title;
        this.mContent = content;
        this.mUrl = url;
        this.mDialogListener = dialogListener;
        this.mIsShowCancel = isShowCancel;
        init();
    }

    private void init() {
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_notice, null);
            setContentView(v);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;
                // Same full-screen, transparent window setup as the other notice dialogs, drawing
                // behind the status bar with dark status icons.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mTitle);
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvDesc.setText(mContent);

            // Null or "" both lead to the no-argument onRedirect(); any other value is passed to
            // onRedirect(url).
            if(mUrl != null && !mUrl.equals("")){
                v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                    // The listener is notified before the dialog closes.
                    mDialogListener.onRedirect(mUrl);
                    dismiss();
                });
            } else {
                v.findViewById(R.id.tv_confirm).setOnClickListener(view -> {
                    mDialogListener.onRedirect();
                    dismiss();
                });
            }

            // Cancel only closes the dialog and never calls the listener.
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
     * Implementers must provide both overloads, because init picks one at runtime from the URL.
     */
    public interface NoticeDialogListener {
        void onRedirect(String url);
        void onRedirect();
    }

}
