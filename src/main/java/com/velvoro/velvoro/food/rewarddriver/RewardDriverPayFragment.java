/*
 * Lets the user pick how to pay a driver tip, then starts that payment. onCreate hides every
 * method container and reveals those that PaymentMethodHelper lists as online methods.
 * onActivityCreated reads the order id and tip from the host activity's intent, shows the amount
 * and wires the buttons. Tapping a container clears all highlights, highlights the chosen method
 * and stores its code in payType. Pay now reads payType to open the card screen or the WeChat or
 * Alipay flow. Success and failure arrive as bus strings that show a toast, and success also calls
 * sideDismissActivity.
 */
package com.velvoro.velvoro.food.rewarddriver;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.velvoro.velvoro.food.utils.PaymentMethodHelper;
import com.velvoro.velvoro.food.view.GlobalNoticeDialog;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付
 */
public class RewardDriverPayFragment extends BaseFragment<RewardDriverPayContract.Presenter> implements RewardDriverPayContract.View {

    /**
     * This key is read with getFloatExtra, so callers must put the tip as a float. A missing
     * extra, or one of another type, yields 0.
     */
    public static final String ARGUMENT_TIP_PRICE = "tip_price"; // 小费
    /**
     * Read with getIntExtra; when absent the order id is 0.
     */
    public static final String ARGUMENT_ORDER_ID = "order_id";
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.iv_payment_cash)
    ImageView ivPaymentCash;
    @BindView(R.id.fl_payment_cash)
    FrameLayout flPaymentCash;
    @BindView(R.id.iv_payment_bvcpay)
    ImageView ivPaymentBvcPay;
    @BindView(R.id.fl_payment_bvcpay)
    FrameLayout flPaymentBvcPay;
    @BindView(R.id.iv_payment_online)
    ImageView ivPaymentOnline;
    @BindView(R.id.fl_payment_online)
    FrameLayout flPaymentOnline;
    @BindView(R.id.iv_payment_alipay)
    ImageView ivPaymentAlipay;
    @BindView(R.id.fl_payment_alipay)
    ConstraintLayout flPaymentAlipay;
    @BindView(R.id.iv_payment_alipay_en)
    ImageView ivPaymentAlipayEn;
    @BindView(R.id.fl_payment_alipay_en)
    FrameLayout flPaymentAlipayEn;
    @BindView(R.id.iv_payment_wechatPay)
    ImageView ivPaymentWechatPay;
    @BindView(R.id.fl_payment_wechatpay)
    FrameLayout flPaymentwechatpay;
    @BindView(R.id.iv_payment_wechatPay_en)
    ImageView ivPaymentWechatPayEn;
    @BindView(R.id.iv_payment_emt)
    ImageView ivPaymentEmt;
    @BindView(R.id.fl_payment_emt)
    FrameLayout flPaymentEmt;
    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_onlinePay)
    ImageView ivOnlinePay;
    @BindView(R.id.tv_onlinePay)
    TextView tvOnlinePay;
    @BindView(R.id.iv_cashPay)
    ImageView ivCashPay;
    @BindView(R.id.tv_cashPay)
    TextView tvCashPay;
    @BindView(R.id.iv_emtPay)
    ImageView ivEmtPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_emtPay)
    TextView tvEmtPay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.iv_alipay_en)
    ImageView ivAlipayEn;
    @BindView(R.id.tv_alipay_en)
    TextView tvAlipayEn;
    @BindView(R.id.iv_wechatPay)
    ImageView ivWechatPay;
    @BindView(R.id.tv_wechatPay)
    TextView tvWechatPay;
    @BindView(R.id.iv_wechatPay_en)
    ImageView ivWechatPayEn;
    @BindView(R.id.tv_wechatPay_en)
    TextView tvWechatPayEn;
    @BindView(R.id.iv_bvcpay)
    ImageView ivBvcPay;
    @BindView(R.id.tv_bvcpay)
    TextView tvBvcPay;
    @BindView(R.id.txt_driver_tips)
    TextView txtDriverTips;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_pay_now)
    TextView btnPayNow;

    /**
     * Order whose tip is being paid; every payment path receives it.
     */
    private int mOrderId;
    /**
     * Holds one of the codes set in onPaymentTypeClick and stays null until a method is tapped.
     * validate blocks Pay now in that state, so the dispatch switch never sees null.
     */
    private String payType;
    /**
     * Tip amount as read from the intent; it is shown in txtDriverTips and passed to each payment
     * path.
     */
    private float mTipPrice;
    /**
     * Both callbacks do nothing. The listener is only handed to the WeChat payment call.
     */
    private GlobalNoticeDialog.NoticeDialogListener mNoticeListener = new GlobalNoticeDialog.NoticeDialogListener() {
        @Override
        public void onRedirect() {
        }

        @Override
        public void onRedirect(String code) {
        }
    };

    public static RewardDriverPayFragment newInstance() {
        return new RewardDriverPayFragment();
    }

    /**
     * Method codes offered on this screen. showPaymentMethod reveals a container only for
     * "onlinepay", "alipay" and "wxpay" and skips any other code.
     */
    private List<String> method = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPaymentMethod();
        stripePaymentInit();
        showActionBar();
        // The payment's outcome arrives on the bus (getPaymentOkAction, getPaymentFailed).
        registerRxBus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy pairs with the registration in onCreate, so the bus stops
        // delivering to a destroyed fragment.
        unRegisterRxBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reward_driver_pay;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Intent values must be read before initViews, which formats mTipPrice.
        getValueByIntent();
        initViews();
        initEvents();
    }

    private void getValueByIntent() {
        // Both values come from the host activity's intent, not from fragment arguments. When both
        // extras are absent, the order id and tip are 0.
        mOrderId = mActivity.getIntent().getIntExtra(ARGUMENT_ORDER_ID, 0);
        mTipPrice = mActivity.getIntent().getFloatExtra(ARGUMENT_TIP_PRICE, 0);
    }

    private void initPaymentMethod() {
        // Clearing first keeps repeated calls from duplicating codes.
        method.clear();
        method.addAll(PaymentMethodHelper.getOnlinePaymentMethods());

        // Hiding first means a container hidden here reappears only if its code is in the list.
        hidePaymentMethods();
        // Show only the online payment methods
        showPaymentMethod();
    }

    private void initViews() {
        // The dollar sign is prepended here; the digits come from NumberFormatUtil.formatFloat.
        txtDriverTips.setText("$" + NumberFormatUtil.formatFloat(mTipPrice));
    }

    private void initEvents() {
        // Cancel and Pay now are wired in code, while the method containers use the @OnClick
        // binding.
        btnCancel.setOnClickListener(view -> mActivity.finish());

        btnPayNow.setOnClickListener(view -> {
            if (!validate()) return;
            // Only three codes start a payment. "onlinepay" opens the card screen. "wxpay" and
            // "alipay" pass on the tip, the order id, the presenter's user id and the
            // "reward_driver" tag. "cashpay", "emtpay" and "bvcadt" can be selected through
            // onPaymentTypeClick but reach default, where nothing happens.
            switch (payType) {
                case "onlinepay":
                    showPaymentActivity(mOrderId, mTipPrice);
                    break;
                case "wxpay":
                    createWeChatSource(mTipPrice, mOrderId, mPresenter.getmCurUserId(), "reward_driver", mNoticeListener);
                    break;
                case "alipay":
                    showMyAlipayActivity(mTipPrice, mOrderId, mPresenter.getmCurUserId(), "reward_driver");
                    break;
                default:
                    break;
            }
        });
    }

    public void showPaymentActivity(int orderID, float mTipPrice) {
        // Returns quietly when the fragment is detached, since building the intent needs a
        // context.
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, MyCardsActivity.class);
        // The card screen receives the order id under "ORDER_ID" and the tip float under
        // "reward_driver". It is started for a result with request code 1.
        intent.putExtra("ORDER_ID", orderID);
        intent.putExtra("reward_driver", mTipPrice);
        startActivityForResult(intent, 1);
    }

    //支付方式
    public void showPaymentMethod() {
        for (String paymentMethod : method) {
            switch (paymentMethod) {
                case "onlinepay":
                    flPaymentOnline.setVisibility(View.VISIBLE);
                    break;
                case "alipay":
                    flPaymentAlipay.setVisibility(View.VISIBLE);
                    break;
                case "wxpay":
                    flPaymentwechatpay.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 隐藏界面展示的付款方式
     */
    private void hidePaymentMethods() {
        // Besides hiding views, this empties the static ProductOrderEntity.PAYMENTS collection,
        // which is state held on that class rather than on this fragment.
        ProductOrderEntity.PAYMENTS.clear();
        flPaymentOnline.setVisibility(View.GONE);
        flPaymentCash.setVisibility(View.GONE);
        flPaymentAlipay.setVisibility(View.GONE);
        flPaymentEmt.setVisibility(View.GONE);
        flPaymentwechatpay.setVisibility(View.GONE);
        flPaymentOnline.setVisibility(View.GONE);
        flPaymentBvcPay.setVisibility(View.GONE);
    }

    private boolean validate() {
        // TextUtils.isEmpty treats both null and "" as no selection.
        if (TextUtils.isEmpty(payType)) {
            showToastMessage(R.string.msg_choose_payment_method);
            return false;
        }

        return true;
    }

    @OnClick({R.id.fl_payment_online, R.id.fl_payment_alipay, R.id.fl_payment_alipay_en,
            R.id.fl_payment_cash, R.id.fl_payment_emt, R.id.fl_payment_wechatpay,
            R.id.fl_payment_bvcpay, R.id.fl_payment_wechatpay_en})
    public void onPaymentTypeClick(View view) {
        if (mActivity == null) return;
        // Every indicator, icon and label is reset first, so only the tapped method stays
        // highlighted.
        resetPaymentView();
        switch (view.getId()) {
            // The regular and _en variants share one case. Both light up together and record the
            // same "alipay" code.
            case R.id.fl_payment_alipay:
            case R.id.fl_payment_alipay_en:
                ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select_active);
                ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivAlipay.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivAlipayEn.setImageResource(R.mipmap.icon_alipay_active);
                tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("alipay");
                break;
            case R.id.fl_payment_bvcpay:
                ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select_active);
                // BVC keeps the same logo in both states and shows selection with a color-filter
                // tint instead of a swapped image.
                ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
                ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                tvBvcPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("bvcadt");
                break;
            case R.id.fl_payment_cash:
                ivPaymentCash.setImageResource(R.mipmap.icon_item_select_active);
                ivCashPay.setImageResource(R.mipmap.icon_paytype_cash_active);
                tvCashPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("cashpay");
                break;
            case R.id.fl_payment_emt:
                ivPaymentEmt.setImageResource(R.mipmap.icon_item_select_active);
                ivEmtPay.setImageResource(R.mipmap.emt_icon_active);
                tvEmtPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("emtpay");
                break;
            case R.id.fl_payment_online:
                ivPaymentOnline.setImageResource(R.mipmap.icon_item_select_active);
                ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card_active);
                tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("onlinepay");
                break;
            case R.id.fl_payment_wechatpay:
            case R.id.fl_payment_wechatpay_en:
                ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select_active);
                ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select_active);
                ivWechatPay.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay_active);
                tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryLithOrange));
                setConfirmPaymentType("wxpay");
                break;
            default:
                break;
        }
    }

    /**
     * 设置支付方式
     */
    private void setConfirmPaymentType(String paymentCode) {
        // The last tap wins; the code stays until another container is tapped.
        payType = paymentCode;
    }

    /**
     * 重置支付方式的选中状态
     */
    private void resetPaymentView() {
        // This must restore every element that onPaymentTypeClick highlights, or an earlier
        // selection would stay lit beside the new one.
        ivPaymentOnline.setImageResource(R.mipmap.icon_item_select);
        ivPaymentEmt.setImageResource(R.mipmap.icon_item_select);
        ivPaymentCash.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentWechatPayEn.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipay.setImageResource(R.mipmap.icon_item_select);
        ivPaymentAlipayEn.setImageResource(R.mipmap.icon_item_select);

        ivOnlinePay.setImageResource(R.mipmap.icon_paytype_card);
        tvOnlinePay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivCashPay.setImageResource(R.mipmap.icon_paytype_cash);
        tvCashPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivEmtPay.setImageResource(R.mipmap.emt_icon);
        tvEmtPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivAlipay.setImageResource(R.mipmap.icon_alipay);
        tvAlipay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivAlipayEn.setImageResource(R.mipmap.icon_alipay);
        tvAlipayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivWechatPay.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivWechatPayEn.setImageResource(R.mipmap.icon_wechatpay);
        tvWechatPayEn.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));

        ivPaymentBvcPay.setImageResource(R.mipmap.icon_item_select);
        ivBvcPay.setImageResource(R.mipmap.img_bvc_logo);
        ivBvcPay.setColorFilter(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
        tvBvcPay.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextVeryDarkBlack));
    }

    @Subscribe
    public void getPaymentOkAction(String msg) {
        if (mActivity == null) return;
        // Every String posted on the bus reaches both subscribers, so each one checks for its own
        // message and ignores the rest.
        if (msg.equals("payment_ok")) {
            showToastMessage(R.string.reward_driver_pay_success);
            sideDismissActivity();
        }
    }

    @Subscribe
    public void getPaymentFailed(String msg) {
        if (mActivity == null) return;
        // Failure only shows a toast; the screen stays open and payType keeps its current
        // selection.
        if (msg.equals("payment_failed")) {
            showToastMessage(R.string.reward_driver_pay_fail);
        }
    }

    private void showActionBar() {
        tvTitle.setText(R.string.reward_driver_pay_title);
        // The navigation area finishes the host activity, the same as Cancel.
        flNavigation.setOnClickListener(v -> mActivity.finish());
    }
}
