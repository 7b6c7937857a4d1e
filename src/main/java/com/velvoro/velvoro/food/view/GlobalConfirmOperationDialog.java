/*
 * Shows a confirm/cancel prompt whose text comes from a string resource id, and calls the
 * listener's onConfirm when the confirm area is tapped.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velvoro.velvoro.R;

public class GlobalConfirmOperationDialog extends Dialog {

    private Context mContext;
    /**
     * A string resource id, not text; setText(int) resolves it from resources.
     */
    private int mDesc;
    private DialogListener mDialogListener;

    public GlobalConfirmOperationDialog(Context context, int desc, DialogListener dialogListener){
        super(context);
        this.mContext = context;
        this.mDesc = desc;
        this.mDialogListener = dialogListener;
        init();
    }

    private void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_exit, null);
        setContentView(v);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
        TextView tvDesc = (TextView) v.findViewById(R.id.tv_desc);
        tvDesc.setText(mDesc);
        v.findViewById(R.id.fl_cancel).setOnClickListener(view -> {
            // hide() only makes the window invisible: the dialog keeps its view, and a later
            // show() brings it back unchanged.
            hide();
        });

        v.findViewById(R.id.fl_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog still reports itself as
                // showing.
                mDialogListener.onConfirm();
                dismiss();
            }
        });

    }

    public interface DialogListener {
        void onConfirm();
    }
}
