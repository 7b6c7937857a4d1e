/*
 * Dialog that shows a gift's QR code image. The layout is inflated and its views looked up once in
 * the constructor; each show(gift) loads that gift's code and wires the close button to the
 * GiftDialogListener.
 */
package com.velvoro.velvoro.food.gifts;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.data.GiftEntity;

class GiftsDialog extends Dialog {

    private GiftDialogListener mDialogListener;
    private Context mContext;

    private ImageView ivQrCode;
    private Button btClose;

    GiftsDialog(Context context, GiftDialogListener dialogListener) {
        super(context);
        mContext = context;
        mDialogListener = dialogListener;
        init();
    }

    private void init() {
        // Inflated with a null parent; setContentView then places the view in the dialog's window.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_gifts, null);
        setContentView(dialogView);

        // Replaces the default window background with the transparent color resource, and is
        // skipped when the dialog has no window.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        setCanceledOnTouchOutside(true);

        ivQrCode = dialogView.findViewById(R.id.iv_qr_code);
        btClose = dialogView.findViewById(R.id.bt_close);
    }

    void show(GiftEntity gift) {
        // Glide loads the image asynchronously, so the dialog can appear before the code is drawn.
        GlideApp.with(mContext).load(gift.getQrCode()).into(ivQrCode);
        btClose.setOnClickListener(v -> mDialogListener.onGiftClose());
        show();
    }

    /**
     * Listener for clicks on the close button in the Dialog.
     */
    interface GiftDialogListener {
        void onGiftClose();
    }
}
