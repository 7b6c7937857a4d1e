/*
 * Shows a full-screen payment picker for a reward and reports the chosen method through
 * PaymentMethodListener.onRedirect. The constructor stores the gateway and listener, then init
 * inflates the layout, hides the cash, EMT and fee rows, and shows options according to the
 * gateway. After that, initEvents wires the three selectable options. Each tap restores every
 * option's idle look, highlights the tapped one, and stores its code in paymentType. Confirm only
 * acts once paymentType holds a code, then calls the listener and dismisses.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvoro.velvoro.R;

public class RewardPaymentMethodDialog extends Dialog {
    private Context mContext;
    private PaymentMethodListener mListener;
    /**
     * Gateway name that decides which payment options are made visible; it must be non-null,
     * because switching on a null string throws NullPointerException.
     */
    private String paymentTypeGateway;
    /**
     * Null until an option is tapped; afterwards it is "onlinepay", "alipay" or "wxpay".
     */
    private String paymentType;

    private FrameLayout flCash;
    private FrameLayout flOnline;
    private FrameLayout flEmt;
    private FrameLayout flAli;
    private FrameLayout flWx;

    private ImageView ivCashPay;
    private ImageView ivOnlinePay;
    private ImageView ivEmtPay;
    private ImageView ivAlipay;
    private ImageView ivWechatPay;

    private TextView tvCashPay;
    private TextView tvOnlinePay;
    private TextView tvEmtPay;
    private TextView tvAlipay;
    private TextView tvWechatPay;
    private TextView paymentFee;

    public RewardPaymentMethodDialog(Context context, String paymentTypeGateway,PaymentMethodListener listener) {
        super(context);
        mContext = context;
        this.paymentTypeGateway = paymentTypeGateway;
        mListener = listener;
        // init must run first, because initEvents sets listeners on views that init finds.
        init();
        initEvents();
    }


    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_method, null);

        setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            // Fills the whole window, while the transparent background lets the layout's own panel
            // show through.
            getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }

        flCash = view.findViewById(R.id.fl_payment_cash);
        flOnline = view.findViewById(R.id.fl_payment_online);
        flEmt = view.findViewById(R.id.fl_payment_emt);
        flAli = view.findViewById(R.id.fl_payment_alipay);
        flWx = view.findViewById(R.id.fl_payment_wechatpay);

        /* Reward not allow cash or emt*/
        flCash.setVisibility(View.GONE);
        flEmt.setVisibility(View.GONE);

        ivOnlinePay = view.findViewById(R.id.iv_onlinePay);
        ivCashPay = view.findViewById(R.id.iv_cashPay);
        ivEmtPay = view.findViewById(R.id.iv_emtPay);
        ivAlipay = view.findViewById(R.id.iv_alipay);
        ivWechatPay = view.findViewById(R.id.iv_wechatPay);

        tvOnlinePay = view.findViewById(R.id.tv_onlinePay);
        tvCashPay = view.findViewById(R.id.tv_cashPay);
        tvEmtPay = view.findViewById(R.id.tv_emtPay);
        tvAlipay = view.findViewById(R.id.tv_alipay);
        tvWechatPay = view.findViewById(R.id.tv_wechatPay);

        paymentFee = view.findViewById(R.id.paymentFee);
        // The fee line is hidden for rewards.
        paymentFee.setVisibility(View.GONE);

        parseMethodByGateway(paymentTypeGateway);

        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Without a tapped option, confirm does nothing and the dialog stays open.
            if (paymentType == null || paymentType.equals("")) {
                return;
            }
            // A null listener is tolerated; the dialog then just closes.
            if (null != mListener) {
                mListener.onRedirect(paymentType);
            }
            dismiss();
        });
    }


    private void initEvents() {
        
        // Each handler first resets all three options and then highlights its own, so only one
        // appears selected at a time.
        flOnline.setOnClickListener(v -> {
            resetPaymentTypeView();
            ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card_active);
            tvOnlinePay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
            paymentType = "onlinepay";
        });

        flAli.setOnClickListener(v -> {
            resetPaymentTypeView();
            ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
            tvAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
            paymentType = "alipay";
        });

        flWx.setOnClickListener(v -> {
            resetPaymentTypeView();
            ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
            tvWechatPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
            paymentType = "wxpay";

        });
    }

    /**
     * Only ever sets options to visible, so an unknown gateway leaves the layout's default
     * visibility as it is. For example, "snappay" shows Alipay and WeChat Pay but not the card
     * option, and "stripe" shows all three.
     */
    private void parseMethodByGateway(String paymentTypeGateway) {
        switch (paymentTypeGateway) {

            case "moneris":
                flOnline.setVisibility(View.VISIBLE);
                break;
            case "snappay":
                flAli.setVisibility(View.VISIBLE);
                flWx.setVisibility(View.VISIBLE);
                break;
            case "stripe":
                flOnline.setVisibility(View.VISIBLE);
                flAli.setVisibility(View.VISIBLE);
                flWx.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Restores the idle icon and dark text of the three selectable options; cash and EMT are
     * skipped because init hides them.
     */
    private void resetPaymentTypeView() {
        ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card);
        tvOnlinePay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivAlipay.setImageResource(R.mipmap.icon_alipay);
        tvAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

    }

    /**
     * Receives the selected payment code when confirm is pressed with a selection.
     */
    public interface PaymentMethodListener {
        void onRedirect(String paymentType);
    }


}
