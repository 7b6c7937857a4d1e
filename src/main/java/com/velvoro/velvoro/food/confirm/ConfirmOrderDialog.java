/*
 * Shows a confirmation dialog built from values fixed at construction. The constructor stores
 * them, then calls init, initData and initEvent in that order: init inflates the layout and binds
 * the view fields, and the other two need those views. initData maps the payment key to an icon
 * and label, and adds the card tail for card payment. The Unbinder created in init is released
 * when the dialog's window detaches.
 */
package com.velvoro.velvoro.food.confirm;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.BankCardNoUtil;

/**
 * Last check before the order is placed: shows the total, the payment method (with the card for
 * "onlinepay") and the delivery address. Only the confirm button reaches the listener; cancel and a
 * tap outside just close the dialog.
 */
public class ConfirmOrderDialog extends Dialog {
    @BindView(R.id.txt_confirm_order_total)
    TextView txtConfirmOrderTotal;
    @BindView(R.id.img_confirm_order_payment_left)
    ImageView imgConfirmOrderPaymentLeft;
    @BindView(R.id.txt_confirm_order_payment)
    TextView txtConfirmOrderPayment;
    @BindView(R.id.img_confirm_order_payment_right)
    ImageView imgConfirmOrderPaymentRight;
    @BindView(R.id.txt_confirm_order_address)
    TextView txtConfirmOrderAddress;
    @BindView(R.id.txt_confirm_order_cancel)
    TextView txtConfirmOrderCancel;
    @BindView(R.id.txt_confirm_order_confirm)
    TextView txtConfirmOrderConfirm;

    /**
     * Set once by the constructor and read only during initData, so changing them later does not
     * refresh the views.
     */
    private Context mContext;
    /**
     * Already formatted, for example "$37.74".
     */
    private String mTotalPrice;
    /**
     * A payment type key such as "onlinepay", "cashpay" or "bvcadt".
     */
    private String mPaymentMethod;
    private String mAddress;
    private String mCardNo;
    private String mCardType;
    private IConfirmOrderConfirmClickListener mListener;
    private Unbinder unbinder;

    public ConfirmOrderDialog(Context context, String totalPrice, String paymentMethod, String address,
                              String cardNo, String cardType, IConfirmOrderConfirmClickListener listener) {
        super(context);
        mContext = context;
        mTotalPrice = totalPrice;
        mPaymentMethod = paymentMethod;
        mAddress = address;
        mCardNo = cardNo;
        mCardType = cardType;
        mListener = listener;
        // init must stay first, because the ButterKnife fields are null until it binds them, and
        // initData or initEvent would throw without it.
        init();
        initData();
        initEvent();
    }

    private void init() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm_order, null);
        setContentView(contentView);
        unbinder = ButterKnife.bind(this, contentView);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            // Gives the window a transparent background, so the dialog window's default background
            // does not show behind the layout.
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
        }
    }

    private void initData() {
        txtConfirmOrderTotal.setText(mTotalPrice);

        int iconId;
        int labelId;
        // A null key becomes "" so the switch on a String does not throw. Null, like any unlisted
        // key, falls to the default wallet icon and hint label.
        switch (mPaymentMethod == null ? "" : mPaymentMethod) {
            case "onlinepay":
                iconId = R.mipmap.icon_paytype_card;
                labelId = R.string.fragment_confirm_payment_online_label;
                break;
            case "cashpay":
                iconId = R.mipmap.icon_paytype_cash;
                labelId = R.string.fragment_confirm_payment_cash_label;
                break;
            case "alipay":
                iconId = R.mipmap.icon_alipay;
                labelId = R.string.fragment_confirm_payment_aplipay_label;
                break;
            case "wxpay":
                iconId = R.mipmap.icon_wechatpay;
                labelId = R.string.fragment_confirm_payment_wechatPay_label;
                break;
            case "emtpay":
                iconId = R.mipmap.emt_icon;
                labelId = R.string.fragment_confirm_payment_emt_label;
                break;
            case "bvcadt":
                iconId = R.mipmap.img_bvc_logo;
                labelId = R.string.fragment_confirm_payment_bvcpay_label;
                break;
            default:
                iconId = R.mipmap.icon_confrim_payment_wallet;
                labelId = R.string.payment_method_new_hint;
                break;
        }
        // The icon is set now, but the label text may still gain the card suffix below before it
        // is shown.
        imgConfirmOrderPaymentLeft.setImageResource(iconId);
        String payment = mContext.getResources().getString(labelId);

        // The card brand and its last four digits are shown for card payment only, for example
        // "Credit card **** 4242". An unknown brand shows no brand icon.
        imgConfirmOrderPaymentRight.setVisibility(View.GONE);
        if ("onlinepay".equals(mPaymentMethod) && !TextUtils.isEmpty(mCardNo)) {
            String cardNo = mCardNo;
            // Only the last four characters are kept, for example "4111111111111111" becomes
            // "1111". A number of four or fewer characters is shown whole, for example "42" gives
            // " **** 42".
            if (cardNo.length() > 4) {
                cardNo = cardNo.substring(cardNo.length() - 4);
            }
            payment = payment + " **** " + cardNo;
            // cardTypeImage is only asked when a type is given. A result of 0 or less leaves the
            // right icon at the GONE set above.
            int cardImageId = TextUtils.isEmpty(mCardType) ? 0 : BankCardNoUtil.cardTypeImage(mCardType);
            if (cardImageId > 0) {
                imgConfirmOrderPaymentRight.setImageResource(cardImageId);
                imgConfirmOrderPaymentRight.setVisibility(View.VISIBLE);
            }
        }
        txtConfirmOrderPayment.setText(payment);

        // Pickup orders may have no address, and then the row is hidden.
        if (TextUtils.isEmpty(mAddress)) {
            txtConfirmOrderAddress.setVisibility(View.GONE);
        } else {
            // Visibility is set both ways, so the row's state never depends on the layout default.
            txtConfirmOrderAddress.setText(mAddress);
            txtConfirmOrderAddress.setVisibility(View.VISIBLE);
        }
    }

    private void initEvent() {
        // Cancel only dismisses and never calls the listener.
        txtConfirmOrderCancel.setOnClickListener(v -> dismiss());
        // The dialog closes before the listener runs, so the order is placed once per dialog.
        txtConfirmOrderConfirm.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onConfirmClick();
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Nulling the Unbinder makes a later detach skip unbinding a second time.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Implemented by the caller that places the order. onConfirmClick runs on the click, after the
     * dialog has been dismissed.
     */
    public interface IConfirmOrderConfirmClickListener {
        void onConfirmClick();
    }
}
