/*
 * Shows a payment-method picker popup, highlights one method at a time and reports the chosen
 * method to a listener when the user taps the completed button. The current choice lives in
 * paymentMethodNew as a code string such as "cashpay" or "onlinepay". Every tap handler and public
 * setter changes it by first clearing all rows with resetPaymentMethodPopupWindowView and then
 * highlighting one row with checkPaymentMethodPopupWindowView. Views are bound in onViewCreated,
 * so the public setters only work after that. setBvcPayShow has to be called before
 * setPaymentShowByConfirmCalApi for the bvcadt row to appear.
 */
package com.velvoro.velvoro.food.confirm;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.ConfirmCartPriceEntity;
import com.velvoro.velvoro.food.utils.BankCardNoUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Slide-up popup that keeps one selected method code, one fee value per method and an optional
 * card for the "onlinepay" method.
 */
public class PaymentMethodPopupWindow extends BasePopupWindow {

    /**
     * Used only to read colors and strings from resources.
     */
    private Context mContext;
    /**
     * Selected method code: "onlinepay", "cashpay", "emtpay", "wxpay", "alipay" or "bvcadt". It
     * starts as "" and becomes null after defaultItemView.
     */
    private String paymentMethodNew;
    private LinearLayout linDebitWarning;
    /**
     * Row holding the card icon and number, shown only while a card is set in setCardInfo.
     */
    private LinearLayout linOutonLinePayCardNo;
    private LinearLayout linOutOnLinePay ;
    private LinearLayout linOutCashPay ;
    private LinearLayout linOutEMTPay ;
    private LinearLayout linOutWeChatPay ;
    private LinearLayout linOutAliPay;
    private LinearLayout linOutBvcPay;

    /**
     * Divider lines shown and hidden together with their method rows in
     * setPaymentShowByConfirmCalApi. The online row has no divider of its own.
     */
    private View lineCash;
    private View lineEmt;
    private View lineWechat;
    private View lineAlipay;
    private View lineBvcPay;

    private ImageView imgOnLinePay;
    private ImageView imgCashPay;
    private ImageView imgEMTPay;
    private ImageView imgWeChatPay;
    private ImageView imgAliPay;
    private ImageView imgBvcPay;
    private ImageView imgCardType;
    private TextView txtOnLinePay;
    private TextView txtCashPay;
    private TextView txtEMTPay;
    private TextView txtWeChatPay;
    private TextView txtAliPay;
    private TextView txtBvcPay;
    private TextView txtCardNo;
    private TextView txtOperateCard ;

    /**
     * Indicator icons that switch between the active icon and the radio icon to mark the selected
     * row.
     */
    private ImageView imgOnLinePaySelect;
    private ImageView imgCashPaySelect;
    private ImageView imgEMTPaySelect;
    private ImageView imgWeChatPaySelect;
    private ImageView imgAliPaySelect;
    private ImageView imgBvcPaySelect;
    /**
     * Fee warning rows, one per method. A tap shows its own warning only when that method's fee is
     * above zero.
     */
    private LinearLayout creditCardPaymentFee;
    private LinearLayout cashPaymentFee;
    private LinearLayout wechatPaymentFee;
    private LinearLayout alipayPaymentFee;
    private LinearLayout bvcPaymentFee;
    private LinearLayout emtPaymentFee;

    /**
     * Fees are written only from positive payment_fee values in setPaymentShowByConfirmCalApi and
     * are never set back to zero there. A later response with fee 0 leaves the earlier value in
     * place.
     */
    private float cashFee;
    private float wechatfee;
    private float alipayFee;
    private float creditCardFee;
    private float bvcFee;
    private float emtFee;

    /**
     * Card for online payment. When it is null, tapping the online row or completing with
     * "onlinepay" asks the listener to pick a card instead of selecting.
     */
    private CardEntity mCardEntity;
    /**
     * Set by setBvcPayShow. While false, bvcadt entries in the response are skipped entirely.
     */
    private boolean isInstallBvcApp = false;

    /**
     * May be null; every call to it is guarded.
     */
    private IPaymentMethodItemClickListener mListener;

    /**
     * With paymentMethodNew set to "", tapping completed before any choice passes the null check
     * and sends "" to onItemClick.
     */
    public PaymentMethodPopupWindow(Context context, IPaymentMethodItemClickListener listener) {
        super(context);
        mContext = context;
        paymentMethodNew = "";
        mListener = listener;
    }

    @Override
    public View onCreateContentView() {
        // Inflates the popup layout; the bound views are looked up in onViewCreated.
        return createPopupById(R.layout.popup_payment_method);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from 80% of the popup's own height below its rest position up to 0 over 500
        // ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.8f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Slides down from rest by 100% of its own height over 500 ms, so the popup leaves fully
        // before it is dismissed.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        translateAnimation.setDuration(500);
        return translateAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        // Binds every view that the setters below touch. Calling those setters before this runs
        // would hit null fields.
        super.onViewCreated(contentView);

        linOutOnLinePay = contentView.findViewById(R.id.linOut_payment_online);
        linOutonLinePayCardNo = contentView.findViewById(R.id.linOut_payment_online_card);
        linOutCashPay  = contentView.findViewById(R.id.linOut_payment_cash);
        linOutEMTPay  = contentView.findViewById(R.id.linOut_payment_emt);
        linOutWeChatPay  = contentView.findViewById(R.id.linOut_payment_weChatPay);
        linOutAliPay = contentView.findViewById(R.id.linOut_payment_alipay);
        linOutBvcPay = contentView.findViewById(R.id.linOut_payment_bvcpay);
        linDebitWarning = contentView.findViewById(R.id.linOut_debit_warning);
        imgCardType = contentView.findViewById(R.id.iv_online_card);
        txtCardNo = contentView.findViewById(R.id.tv_online_card);
        txtOperateCard = contentView.findViewById(R.id.tv_online_card_operate);

        lineCash = contentView.findViewById(R.id.line_cash);
        lineEmt = contentView.findViewById(R.id.line_emt);
        lineWechat = contentView.findViewById(R.id.line_weChatPay);
        lineAlipay = contentView.findViewById(R.id.line_alipay);
        lineBvcPay = contentView.findViewById(R.id.line_bvcpay);

        imgOnLinePay = contentView.findViewById(R.id.iv_online);
        imgCashPay = contentView.findViewById(R.id.iv_cash);
        imgEMTPay = contentView.findViewById(R.id.iv_emt);
        imgWeChatPay = contentView.findViewById(R.id.iv_weChatPay);
        imgAliPay = contentView.findViewById(R.id.iv_alipay);
        imgBvcPay = contentView.findViewById(R.id.iv_bvcpay);

        txtOnLinePay = contentView.findViewById(R.id.tv_online);
        txtCashPay = contentView.findViewById(R.id.tv_cash);
        txtEMTPay = contentView.findViewById(R.id.tv_emt);
        txtWeChatPay = contentView.findViewById(R.id.tv_weChatPay);
        txtAliPay = contentView.findViewById(R.id.tv_alipay);
        txtBvcPay = contentView.findViewById(R.id.tv_bvcpay);

        imgOnLinePaySelect = contentView.findViewById(R.id.iv_payment_online);
        imgCashPaySelect = contentView.findViewById(R.id.iv_payment_cash);
        imgEMTPaySelect = contentView.findViewById(R.id.iv_payment_emt);
        imgWeChatPaySelect = contentView.findViewById(R.id.iv_payment_weChatPay);
        imgAliPaySelect = contentView.findViewById(R.id.iv_payment_alipay);
        imgBvcPaySelect = contentView.findViewById(R.id.iv_payment_bvcpay);

        creditCardPaymentFee = contentView.findViewById(R.id.linOut_payment_credit_card_fee_warning);
        cashPaymentFee = contentView.findViewById(R.id.linOut_cash_payment_fee_warning);
        wechatPaymentFee = contentView.findViewById(R.id.linOut_payment_wechat_fee_warning);
        alipayPaymentFee = contentView.findViewById(R.id.linOut_payment_alipay_fee_warning);
        bvcPaymentFee = contentView.findViewById(R.id.linOut_payment_bvcpay_fee_warning);
        emtPaymentFee = contentView.findViewById(R.id.linOut_emt_payment_fee_warning);
        // Starts with all fee warnings hidden until a method is selected.
        hidePaymentFee();

        contentView.findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        // Without a card this does not select online payment; it hands null to onCardItemClick so
        // the caller can supply a card. With a card it selects online payment.
        linOutOnLinePay.setOnClickListener(v -> {
            if (mCardEntity == null){
                if (mListener != null){
                    mListener.onCardItemClick(mCardEntity);
                }
            } else {
                setOnlinePaymentView();
            }
        });

        // The "choose"/"change" label always goes to the listener with the current card, which may
        // be null.
        txtOperateCard.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onCardItemClick(mCardEntity);
            }
        });

        //cash
        linOutCashPay.setOnClickListener(v -> {
            hidePaymentFee();
            resetPaymentMethodPopupWindowView();
            if (cashFee > 0)
                cashPaymentFee.setVisibility(View.VISIBLE);
            checkPaymentMethodPopupWindowView(imgCashPay, txtCashPay, imgCashPaySelect, true);
            paymentMethodNew = "cashpay";
        });

        //emt
        linOutEMTPay.setOnClickListener(v -> {
            hidePaymentFee();
            resetPaymentMethodPopupWindowView();
            if (emtFee > 0)
                emtPaymentFee.setVisibility(View.VISIBLE);
            checkPaymentMethodPopupWindowView(imgEMTPay, txtEMTPay, imgEMTPaySelect, true);
            paymentMethodNew = "emtpay";
        });

        //wechat
        linOutWeChatPay.setOnClickListener(v -> {
            hidePaymentFee();
            resetPaymentMethodPopupWindowView();
            if (wechatfee > 0)
                wechatPaymentFee.setVisibility(View.VISIBLE);
            checkPaymentMethodPopupWindowView(imgWeChatPay, txtWeChatPay, imgWeChatPaySelect, true);
            paymentMethodNew = "wxpay";
        });
        //alipay
        linOutAliPay.setOnClickListener(v -> {
            hidePaymentFee();
            resetPaymentMethodPopupWindowView();
            if (alipayFee > 0)
                alipayPaymentFee.setVisibility(View.VISIBLE);
            checkPaymentMethodPopupWindowView(imgAliPay, txtAliPay, imgAliPaySelect, true);
            paymentMethodNew = "alipay";
        });
        //Bvc Pay
        linOutBvcPay.setOnClickListener(v -> {
            hidePaymentFee();
            resetPaymentMethodPopupWindowView();
            if (bvcFee > 0)
                bvcPaymentFee.setVisibility(View.VISIBLE);
            checkPaymentMethodPopupWindowView(imgBvcPay, txtBvcPay, imgBvcPaySelect, true);
            paymentMethodNew = "bvcadt";
        });

        contentView.findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });

        // Completing behaves in three ways. A null choice (after defaultItemView) does nothing and
        // the popup stays open. "onlinepay" without a card redirects to card selection and stays
        // open. Otherwise the code goes to onItemClick and the popup closes.
        contentView.findViewById(R.id.btn_completed).setOnClickListener(v -> {
            if (paymentMethodNew == null)
                return;
            if ("onlinepay".equals(paymentMethodNew)){
                if (mCardEntity == null){
                    if (mListener != null){
                        mListener.onCardItemClick(mCardEntity);
                    }
                    return;
                }
            }
            if (mListener != null) {
                mListener.onItemClick(paymentMethodNew);
            }
            dismiss();
        });

    }

    /**
     * Selects online payment through the same hide, reset and highlight order as a tap. It then
     * shows the debit warning again after the reset hid it, and redraws the card row from
     * mCardEntity.
     */
    public void setOnlinePaymentView(){
        hidePaymentFee();
        resetPaymentMethodPopupWindowView();
        if (creditCardFee > 0)
            creditCardPaymentFee.setVisibility(View.VISIBLE);
        checkPaymentMethodPopupWindowView(imgOnLinePay, txtOnLinePay, imgOnLinePaySelect, true);
        linDebitWarning.setVisibility(View.VISIBLE);
        paymentMethodNew = "onlinepay";
        setCardInfo(mCardEntity);
    }

    /**
     * Clears every highlight and sets the choice to null, so completing does nothing until the
     * user taps a method. The debit warning and card row stay visible. Fee warnings are left as
     * they were.
     */
    public void defaultItemView(){
        resetPaymentMethodPopupWindowView();
        paymentMethodNew = null;
        linDebitWarning.setVisibility(View.VISIBLE);
        setCardInfo(mCardEntity);
    }

    /***
     * 重置所有的选中框
     */
    private void resetPaymentMethodPopupWindowView() {
        // Hidden on every reset; only setOnlinePaymentView, defaultItemView and
        // changePaymentMethod with "onlinepay" show it again.
        linDebitWarning.setVisibility(View.GONE);
        checkPaymentMethodPopupWindowView(imgOnLinePay, txtOnLinePay, imgOnLinePaySelect, false);
        checkPaymentMethodPopupWindowView(imgCashPay, txtCashPay, imgCashPaySelect, false);
        checkPaymentMethodPopupWindowView(imgEMTPay, txtEMTPay, imgEMTPaySelect, false);
        checkPaymentMethodPopupWindowView(imgWeChatPay, txtWeChatPay, imgWeChatPaySelect, false);
        checkPaymentMethodPopupWindowView(imgAliPay, txtAliPay, imgAliPaySelect, false);
        checkPaymentMethodPopupWindowView(imgBvcPay, txtBvcPay, imgBvcPaySelect, false);
    }

    /***
     * 改变选中
     * @param img
     * @param tv
     * @param imgSelect
     * @param isSelect
     */
    private void checkPaymentMethodPopupWindowView(ImageView img , TextView tv,ImageView imgSelect ,boolean isSelect){
        if (isSelect){
            img.setColorFilter(mContext.getResources().getColor(R.color.colorOrangeFF6348));
            tv.setTextColor(mContext.getResources().getColor(R.color.colorOrangeFF6348));
            imgSelect.setImageResource(R.mipmap.icon_item_select_active);
        }else {
            img.setColorFilter(mContext.getResources().getColor(R.color.colorTextPureBlack));
            tv.setTextColor(mContext.getResources().getColor(R.color.colorTextDarkBlack));
            imgSelect.setImageResource(R.mipmap.icon_radio);
        }
    }

    /**
     * Highlights a method from its code without touching fee warnings or the card row. An unknown
     * code is stored but leaves all rows unselected. A null code throws NullPointerException at
     * the switch.
     */
    public void changePaymentMethod(String payment){
        paymentMethodNew = payment;
        resetPaymentMethodPopupWindowView();
        switch (paymentMethodNew) {
            case "onlinepay":
                linDebitWarning.setVisibility(View.VISIBLE);
                checkPaymentMethodPopupWindowView(imgOnLinePay, txtOnLinePay, imgOnLinePaySelect, true);
                break;
            case "cashpay":
                checkPaymentMethodPopupWindowView(imgCashPay, txtCashPay, imgCashPaySelect, true);
                break;
            case "emtpay":
                checkPaymentMethodPopupWindowView(imgEMTPay, txtEMTPay, imgEMTPaySelect, true);
                break;
            case "wxpay":
                checkPaymentMethodPopupWindowView(imgWeChatPay, txtWeChatPay, imgWeChatPaySelect, true);
                break;
            case "alipay":
                checkPaymentMethodPopupWindowView(imgAliPay, txtAliPay, imgAliPaySelect, true);
                break;
            case "bvcadt":
                checkPaymentMethodPopupWindowView(imgBvcPay, txtBvcPay, imgBvcPaySelect, true);
                break;
        }
    }

    /***
     * 按接口返回的支付方式显示选项及默认选中
     * @param pamentTypes
     */
    public void setPaymentShowByConfirmCalApi(List<ConfirmCartPriceEntity.ConfirmPaymentTypes> pamentTypes) {
        hiddenAllView();
        resetPaymentMethodPopupWindowView();
        for (ConfirmCartPriceEntity.ConfirmPaymentTypes item : pamentTypes) {
            String paroductPayment =  item.getPayment_type();
            switch (paroductPayment){
                case "onlinepay":
                    linOutOnLinePay.setVisibility(View.VISIBLE);
                    // A fee of 0 or less keeps the previous stored fee.
                    if (item.getPayment_fee() > 0)
                        creditCardFee = item.getPayment_fee();
                    if (item.getIs_default() == 1){
                        // The default's fee warning is shown here without checking whether its fee
                        // is positive.
                        creditCardPaymentFee.setVisibility(View.VISIBLE);
                        paymentMethodNew = paroductPayment;
                        checkPaymentMethodPopupWindowView(imgOnLinePay, txtOnLinePay, imgOnLinePaySelect, true);
                    }
                    // With a card, setOnlinePaymentView selects online payment even when it is not
                    // the default. Example: [cashpay default, onlinepay with card] ends with only
                    // online highlighted and code "onlinepay". [onlinepay with card, cashpay
                    // default] leaves both highlighted with code "cashpay".
                    ConfirmCartPriceEntity.ConfirmPaymentTypes.CardBean mCard = item.getCard();
                    if (mCard == null){
                        // This also clears mCardEntity, so tapping the online row will ask for a
                        // card.
                        setCardInfo(null);
                    } else {
                        CardEntity card = new CardEntity();
                        // last4 is turned into a string by concatenation, so a numeric value
                        // becomes its decimal text.
                        card.setmCardNo("" + mCard.getLast4());
                        card.setmType(mCard.getBrand());
                        mCardEntity = card;
                        setOnlinePaymentView();
                    }
                    break;
                case "cashpay":
                    lineCash.setVisibility(View.VISIBLE);
                    linOutCashPay.setVisibility(View.VISIBLE);
                    if (item.getPayment_fee() > 0)
                        cashFee = item.getPayment_fee();
                    if (item.getIs_default() == 1){
                        cashPaymentFee.setVisibility(View.VISIBLE);
                        paymentMethodNew = paroductPayment;
                        checkPaymentMethodPopupWindowView(imgCashPay, txtCashPay, imgCashPaySelect, true);
                    }
                    break;
                case "emtpay":
                    lineEmt.setVisibility(View.VISIBLE);
                    linOutEMTPay.setVisibility(View.VISIBLE);
                    if (item.getPayment_fee() > 0)
                        emtFee = item.getPayment_fee();
                    if (item.getIs_default() == 1){
                        emtPaymentFee.setVisibility(View.VISIBLE);
                        paymentMethodNew = paroductPayment;
                        checkPaymentMethodPopupWindowView(imgEMTPay, txtEMTPay, imgEMTPaySelect, true);
                    }
                    break;
                case "wxpay":
                    lineWechat.setVisibility(View.VISIBLE);
                    linOutWeChatPay.setVisibility(View.VISIBLE);
                    if (item.getPayment_fee() > 0)
                        wechatfee = item.getPayment_fee();
                    if (item.getIs_default() == 1){
                        wechatPaymentFee.setVisibility(View.VISIBLE);
                        paymentMethodNew = paroductPayment;
                        checkPaymentMethodPopupWindowView(imgWeChatPay, txtWeChatPay, imgWeChatPaySelect, true);
                    }
                    break;
                case "alipay":
                    lineAlipay.setVisibility(View.VISIBLE);
                    linOutAliPay.setVisibility(View.VISIBLE);
                    if (item.getPayment_fee() > 0)
                        alipayFee = item.getPayment_fee();
                    if (item.getIs_default() == 1){
                        alipayPaymentFee.setVisibility(View.VISIBLE);
                        paymentMethodNew = paroductPayment;
                        checkPaymentMethodPopupWindowView(imgAliPay, txtAliPay, imgAliPaySelect, true);
                    }
                    break;
                case "bvcadt":
                    // Without the flag from setBvcPayShow, neither the row, its fee nor its
                    // default flag is applied.
                    if (isInstallBvcApp) {
                        lineBvcPay.setVisibility(View.VISIBLE);
                        linOutBvcPay.setVisibility(View.VISIBLE);
                        if (item.getPayment_fee() > 0)
                            bvcFee = item.getPayment_fee();
                        if (item.getIs_default() == 1){
                            bvcPaymentFee.setVisibility(View.VISIBLE);
                            paymentMethodNew = paroductPayment;
                            checkPaymentMethodPopupWindowView(imgBvcPay, txtBvcPay, imgBvcPaySelect, true);
                        }
                    }
                    break;
                // Unknown payment types are ignored, and their rows stay hidden.
                default:
                    break;
            }
        }

    }

    /**
     * Hides method rows and dividers only; fee warnings, the debit warning and the card row are
     * left as they are.
     */
    private void hiddenAllView() {
        linOutOnLinePay.setVisibility(View.GONE);
        linOutCashPay.setVisibility(View.GONE);
        linOutEMTPay.setVisibility(View.GONE);
        linOutWeChatPay.setVisibility(View.GONE);
        linOutAliPay.setVisibility(View.GONE);
        linOutBvcPay.setVisibility(View.GONE);

        lineCash.setVisibility(View.GONE);
        lineEmt.setVisibility(View.GONE);
        lineWechat.setVisibility(View.GONE);
        lineAlipay.setVisibility(View.GONE);
        lineBvcPay.setVisibility(View.GONE);
    }

    /**
     * Only stores the flag; rows already on screen change on the next
     * setPaymentShowByConfirmCalApi call.
     */
    public void setBvcPayShow(boolean install){
        isInstallBvcApp = install;
    }


    /**
     * Stores the card and redraws the card row. With null, the row and icon are hidden and the
     * label reads "choose". With a card, the number is formatted by BankCardNoUtil from number and
     * type, and the label reads "change".
     */
    public void setCardInfo(CardEntity cardentity){
        mCardEntity = cardentity;
        if (cardentity == null){
            imgCardType.setVisibility(View.GONE);
            linOutonLinePayCardNo.setVisibility(View.GONE);
            txtCardNo.setText("");
            txtOperateCard.setText(mContext.getResources().getString(R.string.payment_method_new_choose));
            txtOperateCard.setTextColor(mContext.getResources().getColor(R.color.colorTextDarkBlack));
        } else {
            // The result is used as a drawable resource id; a value of 0 or less means no icon is
            // shown for that type.
            int typeImage = BankCardNoUtil.cardTypeImage(cardentity.getmTpye());
            linOutonLinePayCardNo.setVisibility(View.VISIBLE);
            if (typeImage > 0){
                imgCardType.setImageResource(typeImage);
                imgCardType.setVisibility(View.VISIBLE);
            } else {
                imgCardType.setVisibility(View.GONE);
            }
            txtCardNo.setText(BankCardNoUtil.encryptCardNo(cardentity.getmCardNo(), cardentity.getmTpye()));
            txtOperateCard.setTextColor(mContext.getResources().getColor(R.color.colorTextDarkBlack));
            txtOperateCard.setText(mContext.getResources().getString(R.string.payment_method_new_change));

        }
    }

    /**
     * Hides all six fee warnings. Every selection path calls it before showing the one warning it
     * wants.
     */
    public void hidePaymentFee(){

        creditCardPaymentFee.setVisibility(View.GONE);
        wechatPaymentFee.setVisibility(View.GONE);
        cashPaymentFee.setVisibility(View.GONE);
        bvcPaymentFee.setVisibility(View.GONE);
        alipayPaymentFee.setVisibility(View.GONE);
        emtPaymentFee.setVisibility(View.GONE);

    }

    /**
     * Callbacks to the popup's owner: onItemClick gets the confirmed method code, and
     * onCardItemClick is asked to choose or change the card and gets the current card or null.
     */
    public interface IPaymentMethodItemClickListener{

        void onItemClick(String pamentMethodNew);

        void onCardItemClick(CardEntity mcard);

    }


}
