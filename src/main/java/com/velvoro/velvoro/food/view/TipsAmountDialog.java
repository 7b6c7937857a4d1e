/*
 * Full-screen dialog for entering a tip amount, which it reports through
 * TipsDialogListener.onConfirmed. init sets up the window with the keyboard shown, then limits
 * input with CashierInputFilter and attaches a watcher. In reward-driver mode the watcher raises
 * amounts below 1 to 1. The field is pre-filled with the starting tip. The keyboard's action key
 * and the confirm button both go through onConfirmPress, while the close icon reports the starting
 * tip unchanged.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.confirm.widget.CashierInputFilter;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;

public class TipsAmountDialog extends Dialog {
    private Context mContext;
    private TipsDialogListener mListener;
    /**
     * Starting tip; it pre-fills the field and is also what the close icon reports.
     */
    private float mTip;
    private EditText editText;
    /**
     * Order subtotal, shown in the total line only when greater than zero.
     */
    private float mSubTotal;
    private TextView txtRewardDriverTipHint;
    private boolean mIsRewardDriver;

    public TipsAmountDialog(Context context, TipsDialogListener listener, float tip, float subtotal, boolean isRewardDriver) {
        super(context);
        mContext = context;
        mListener = listener;
        mTip = tip;
        mSubTotal = subtotal;
        mIsRewardDriver = isRewardDriver;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tips, null);

        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Requests the soft keyboard as soon as the dialog's window gets focus, so the amount
            // can be typed at once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            getWindow().getAttributes().windowAnimations = R.style.dialogTransparent;//设置弹窗进出动画

        }

        editText = view.findViewById(R.id.et_amount);

        // The cap handed to CashierInputFilter is 99 when rewarding a driver and 999 otherwise.
        int maxTipSize = mIsRewardDriver ? 99 : 999;

        InputFilter[] filters = new InputFilter[1];
        filters[0] = new CashierInputFilter(maxTipSize);
        // setFilters replaces any filters the layout declared with this single one.
        editText.setFilters(filters);

        editText.requestFocus();

        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String strTip = editText.getText().toString();
                if (!TextUtils.isEmpty(strTip)) {
                    float tipFloat = Float.parseFloat(strTip);
                    if (mIsRewardDriver) {
                        // In reward mode a value such as "0.5" is replaced with "1"; that setText
                        // fires this watcher again, but 1 is not below 1, so it stops there.
                        if (tipFloat < 1) {
                            editText.setText("1");
                            editText.setSelection(editText.getText().toString().length());
                        }
                    }else {
                        // Outside reward mode any value is kept and only the cursor is moved to
                        // the end.
                        editText.setSelection(editText.getText().toString().length());
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                onConfirmPress(editText);
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        // Looked up on the dialog rather than the inflated view; this works because setContentView
        // has already run.
        txtRewardDriverTipHint = findViewById(R.id.txt_reward_driver_tip_hint);

        if (mIsRewardDriver) {
            txtRewardDriverTipHint.setVisibility(View.VISIBLE);
        } else {
            txtRewardDriverTipHint.setVisibility(View.GONE);
        }

        // The watcher is already attached, so the pre-filled tip passes through it, and in reward
        // mode a starting tip below 1 shows as "1".
        editText.setText(NumberFormatUtil.formatFloat1(mTip));

        editText.setSelection(editText.getText().toString().length());

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            onConfirmPress(editText);
        });

        view.findViewById(R.id.img_close).setOnClickListener(view12 -> {
            // Closing the dialog reports the original tip to the listener instead of the amount
            // typed in.
            mListener.onConfirmed(mTip);
            dismiss();
        });

        TextView txtTotalPrice = view.findViewById(R.id.txt_total_price);

        if (mSubTotal > 0) {
            // Fills the tip_total_price format string with the subtotal as its argument.
            txtTotalPrice.setText(String.format(mContext.getString(R.string.tip_total_price), mSubTotal));
        } else {
            txtTotalPrice.setText("");
        }
    }

    /**
     * Removes focus from the given field and hides the keyboard; it does nothing when the context
     * or the field is null.
     */
    public void clearSearchFocus(EditText editText) {
        if (mContext != null && editText != null) {
            editText.clearFocus();
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    private void onConfirmPress(EditText editText) {
        String strTip = editText.getText().toString();
        // Empty input is ignored and the dialog stays open; otherwise the parsed value is reported
        // and the dialog closes.
        if (strTip.equals("")) {
            return;
        }
        float tipFloat = Float.parseFloat(strTip);
        mListener.onConfirmed(tipFloat);
        dismiss();
    }


    public interface TipsDialogListener {
        void onConfirmed(float tip);
    }
}
