/*
 * Shows a message entity in one of two layouts, chosen by whether it carries a URL. With a URL,
 * the dialog has a redirect area that passes the URL to the listener and a separate close button.
 * Without a URL, it has only a close button. The message must be non-null, because init reads it
 * immediately.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.MessageEntity;

public class MessageDialog extends Dialog {

    private Context mContext;
    private MessageEntity mMessage;
    private MessageDialogListener mDialogListener;

    public MessageDialog(Context context, MessageEntity message, MessageDialogListener dialogListener){
        super(context);
        this.mContext = context;
        this.mMessage = message;
        this.mDialogListener = dialogListener;
        init();
    }

    private void init() {

        // Null or "" selects the confirm-only layout; any other URL selects the redirect layout.
        if (mMessage.getUrl() != null && !mMessage.getUrl().equals("")) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_redirect, null);
            setContentView(v);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            }
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mMessage.getTitle());
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvDesc.setText(mMessage.getContent());

            // The dialog stays open after a redirect; closing it is left to the listener or the
            // confirm button.
            v.findViewById(R.id.fl_redirect).setOnClickListener(view -> {
                mDialogListener.onRedirect(mMessage.getUrl());
            });

            v.findViewById(R.id.fl_confirm).setOnClickListener(view -> {
                dismiss();
            });

        } else {
            // This branch never calls the listener, so URL-less messages do not need one.
            View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_confirm, null);
            setContentView(v);
            if (getWindow() != null) {
                getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            }
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText(mMessage.getTitle());
            TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
            tvDesc.setText(mMessage.getContent());

            v.findViewById(R.id.fl_confirm).setOnClickListener(view -> {
                dismiss();
            });

        }


    }

    /**
     * Receives the message's URL when the redirect area is tapped.
     */
    public interface MessageDialogListener {
        void onRedirect(String mUrl);
    }

}
