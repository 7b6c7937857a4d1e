/*
 * Shows a full-screen dialog that offers only the payment options named in a list of method keys,
 * and reports the chosen key to a listener. init inflates the layout, looks up a frame, an icon
 * and a label for each option, then runs parseMethod on each key. A recognised key makes its frame
 * visible and wires a click handler. Each handler first calls resetPaymentTypeView to return every
 * option to its default look, then highlights its own icon and label and stores its key in
 * paymentType. Confirm passes paymentType to the listener and dismisses; it does nothing while no
 * option has been picked, and cancel dismisses without any callback.
 */
package com.velvoro.velvoro.food.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velvoro.velvoro.R;

import java.util.List;

public class PaymentMethodDialog extends Dialog {
    /**
     * Method keys from the caller. The list must be non-null because init iterates it directly,
     * and each entry must be non-null because switching on a null String throws.
     */
    private List<String> mPaymentMethods;
    /**
     * Key of the option clicked last. It stays null until a click, and while it is null or empty
     * the confirm button has no effect.
     */
    private String paymentType;
    private Context mContext;
    /**
     * ivBvcPayRight is an extra image in the bvc frame; init hides it and nothing in this class
     * shows it again.
     */
    private ImageView ivOnlinePay, ivCashPay, ivEmtPay, ivAlipay, ivWechatPay,ivBvcPay,ivBvcPayRight;
    private TextView tvOnlinePay, tvCashPay, tvEmtPay, tvAlipay, tvWechatPay,tvBvcPay;
    private FrameLayout flCash, flOnline, flEmt, flAli, flWx,flBvc;
    private PaymentMethodListener mListener;
    private TextView paymentFee;
    /**
     * A marker key that adds no payment option. When it appears in the list, parseMethod hides the
     * payment fee text instead.
     */
    public static final String PAYMENT_EXPRESS_ORDER = "expressOrder";

    public PaymentMethodDialog(Context context, List<String> data, PaymentMethodListener listener) {
        super(context);
        mContext = context;
        mPaymentMethods = data;
        mListener = listener;
        init();
    }

    /**
     * Must finish before any click arrives, because the click handlers and resetPaymentTypeView
     * read the view fields it fills.
     */
    private void init() {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payment_method, null);
        setContentView(contentView);

        // The transparent background and MATCH_PARENT in both directions let the inflated layout
        // fill the whole window instead of sitting inside the default dialog frame.
        if (getWindow() != null){
            getWindow().setBackgroundDrawableResource(R.color.colorBackgroundTransparent);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        flCash = (FrameLayout) contentView.findViewById(R.id.fl_payment_cash);
        flOnline = (FrameLayout) contentView.findViewById(R.id.fl_payment_online);
        flEmt = (FrameLayout) contentView.findViewById(R.id.fl_payment_emt);
        flAli = (FrameLayout) contentView.findViewById(R.id.fl_payment_alipay);
        flWx = (FrameLayout) contentView.findViewById(R.id.fl_payment_wechatpay);

        ivOnlinePay = (ImageView) contentView.findViewById(R.id.iv_onlinePay);
        ivCashPay = (ImageView) contentView.findViewById(R.id.iv_cashPay);
        ivEmtPay = (ImageView) contentView.findViewById(R.id.iv_emtPay);
        ivAlipay = (ImageView) contentView.findViewById(R.id.iv_alipay);
        ivWechatPay = (ImageView) contentView.findViewById(R.id.iv_wechatPay);

        tvOnlinePay = (TextView) contentView.findViewById(R.id.tv_onlinePay);
        tvCashPay = (TextView) contentView.findViewById(R.id.tv_cashPay);
        tvEmtPay = (TextView) contentView.findViewById(R.id.tv_emtPay);
        tvAlipay = (TextView) contentView.findViewById(R.id.tv_alipay);
        tvWechatPay = (TextView) contentView.findViewById(R.id.tv_wechatPay);

        paymentFee = (TextView) contentView.findViewById(R.id.paymentFee);

        flBvc = (FrameLayout) contentView.findViewById(R.id.fl_payment_bvcpay);
        ivBvcPay = (ImageView) contentView.findViewById(R.id.iv_bvcpay);
        ivBvcPayRight = (ImageView) contentView.findViewById(R.id.iv_payment_bvcpay);
        ivBvcPayRight.setVisibility(View.GONE);
        tvBvcPay = (TextView) contentView.findViewById(R.id.tv_bvcpay);

        // Keys are handled in list order. With an empty list no option is shown, so confirm can
        // never fire. A duplicate key shows the same frame again and replaces its handler. Frames
        // whose keys are absent keep the visibility set in the layout.
        for (String method :mPaymentMethods) {
            parseMethod(method);
        }

        contentView.findViewById(R.id.tv_cancel).setOnClickListener(v-> dismiss());
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(v-> {
            if (paymentType != null && !paymentType.equals("")) {
                if (mListener != null)
                    mListener.onRedirect(paymentType);
                // dismiss is reached only after a valid selection, so tapping confirm with nothing
                // chosen leaves the dialog open.
                dismiss();
            }
        });

    }

    /**
     * Maps one key to its effect on the dialog. For example, the list ["cashpay", "expressOrder"]
     * shows the cash frame and hides paymentFee. "applepay", "unknow" and any unlisted key leave
     * the dialog unchanged.
     */
    private void parseMethod(String method) {
        switch (method) {
            case "cashpay":
                // 商家支持现金支付，显示现金支付按钮，并处理点击不同支付按钮后页面逻辑
                flCash.setVisibility(View.VISIBLE);
                // Resetting first keeps at most one option highlighted. Picking cash after online
                // turns the online icon and label back to their default look before cash is lit.
                flCash.setOnClickListener(v -> {
                    resetPaymentTypeView();
                    ivCashPay.setImageResource(R.mipmap.icon_paytype_cash_active);
                    tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    paymentType = "cashpay";
                });
                break;
            case "emtpay":
                flEmt.setVisibility(View.VISIBLE);
                flEmt.setOnClickListener(v -> {
                    resetPaymentTypeView();
                    ivEmtPay.setImageResource(R.mipmap.emt_icon_active);
                    tvEmtPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    paymentType = "emtpay";
                });
                break;
            case "onlinepay":
                flOnline.setVisibility(View.VISIBLE);
                flOnline.setOnClickListener(v -> {
                    resetPaymentTypeView();
                    ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card_active);
                    tvOnlinePay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    paymentType = "onlinepay";
                });
                break;
            case "alipay":
                flAli.setVisibility(View.VISIBLE);
                flAli.setOnClickListener(v -> {
                    resetPaymentTypeView();
                    ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
                    tvAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    paymentType = "alipay";
                });
                break;
            case "wxpay":
                flWx.setVisibility(View.VISIBLE);
                    flWx.setOnClickListener(v -> {
                        resetPaymentTypeView();
                        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
                        tvWechatPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                        paymentType = "wxpay";
                    });
                    break;
            case PAYMENT_EXPRESS_ORDER:
                paymentFee.setVisibility(View.GONE);
                break;
            // This key is recognised but shows no option.
            case "applepay":
                break;
            case "bvcadt":
                // Unlike the other options, the bvc icon keeps a single image and is tinted
                // through a color filter, so its selected and reset states both change the filter
                // as well as setting the image.
                flBvc.setVisibility(View.VISIBLE);
                flBvc.setOnClickListener(v -> {
                    resetPaymentTypeView();
                    ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
                    ivBvcPay.setColorFilter(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    tvBvcPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryLithOrange));
                    paymentType = "bvcadt";
                });
                break;
            case "unknow":
                break;
            default:
                break;
        }
    }

    /**
     * Restores all six options to their default icon and dark label colour, whether or not they
     * are visible. This works because init looked up every view, including views for options that
     * are not offered.
     */
    private void resetPaymentTypeView() {
        ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card);
        tvOnlinePay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivCashPay.setImageResource(R.mipmap.icon_paytype_cash);
        tvCashPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivEmtPay.setImageResource(R.mipmap.emt_icon);
        tvEmtPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivAlipay.setImageResource(R.mipmap.icon_alipay);
        tvAlipay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));

        ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
        ivBvcPay.setColorFilter(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));
        tvBvcPay.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextVeryDarkBlack));
    }


    /**
     * Called once with the selected key, for example "wxpay", just before the dialog dismisses.
     */
    public interface PaymentMethodListener {
        void onRedirect(String paymentType);
    }
}
