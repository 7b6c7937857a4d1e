/*
 * Bottom-sheet dialog that shows the outcome of a payment. The constructor inflates the status
 * layout and caches its views. success and fail each set the icon and label, bind the three option
 * buttons to the listener with the given order id, and show the dialog. hideOptions removes the
 * option row.
 */
package com.velvoro.velvoro.food.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PaymentDialog extends BottomSheetDialog {

    private Context mContext;
    /**
     * Receives every button callback; it is not checked here, so it is first used only when a
     * button is tapped.
     */
    private DialogListener mDialogListener;

    private ImageView ivStatus;
    private TextView tvStatus;
    private LinearLayout llOptions;
    private FrameLayout flLookAround;
    private FrameLayout flOrder;
    private FrameLayout flConfirm;

    public PaymentDialog(Context context, DialogListener listener) {
        super(context);
        this.mContext = context;
        this.mDialogListener = listener;
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_status,null);
        setContentView(rootView);
        // Touches outside the sheet do not dismiss it, so the user leaves through an option button
        // or the back action.
        setCanceledOnTouchOutside(false);
        ivStatus = rootView.findViewById(R.id.iv_status);
        tvStatus = rootView.findViewById(R.id.tv_status);
        llOptions = rootView.findViewById(R.id.ll_options);
        flLookAround = rootView.findViewById(R.id.fl_look_around);
        flOrder = rootView.findViewById(R.id.fl_order);
        flConfirm = rootView.findViewById(R.id.fl_confirm);
    }

    /**
     * Only visibility changes, so this works before or after success or fail, and the listeners
     * stay attached to the hidden buttons.
     */
    public void hideOptions() {
        llOptions.setVisibility(View.GONE);
    }

    public void success(final int orderId) {
        ivStatus.setImageResource(R.mipmap.order_icon_success);
        tvStatus.setText(R.string.fragment_payment_dialog_success_label);
        // Listeners are replaced on every call, so the captured order id is the one from the
        // latest success or fail call.
        flLookAround.setOnClickListener(view -> mDialogListener.onLookAround(orderId));
        flConfirm.setOnClickListener(view -> mDialogListener.onConfirm(orderId));
        flOrder.setOnClickListener(view -> mDialogListener.onShowOrder(orderId));
        show();
    }

    public void fail(final int orderId) {
        ivStatus.setImageResource(R.mipmap.order_icon_false);
        tvStatus.setText(R.string.fragment_payment_dialog_fail_label);
        // The wiring matches success and only the icon and text differ, so the listener callbacks
        // alone cannot tell a failure from a success.
        flLookAround.setOnClickListener(view -> mDialogListener.onLookAround(orderId));
        flConfirm.setOnClickListener(view -> mDialogListener.onConfirm(orderId));
        flOrder.setOnClickListener(view -> mDialogListener.onShowOrder(orderId));
        show();
    }

    public interface DialogListener {
        void onLookAround(int orderId);

        void onShowOrder(int orderId);

        void onConfirm(int orderId);
    }
}
