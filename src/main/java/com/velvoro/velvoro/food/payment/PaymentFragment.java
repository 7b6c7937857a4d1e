/*
 * Shows a saved card for payment and collects its CVC, expiry and postal code, then hands the card
 * to the presenter to be checked and charged. onCreateView reads the card, the member-order flag
 * and the driver reward from the hosting activity's intent, fills the views and registers with
 * RxBus; onDestroy unregisters. The presenter reports back through the view methods. setUserId
 * stores the customer id used by the postal-code check in onClick. showPaymentSuccess and
 * showPaymentFail route the outcome first by rewardDriver, then by isMemberOrder, either posting
 * an RxBus string event or opening the success screen, and then finish the hosting activity.
 */
package com.velvoro.velvoro.food.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;
import com.velvoro.velvoro.food.user.UserActivity;
import com.velvoro.velvoro.food.utils.NumberFormatUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

public class PaymentFragment extends BaseFragment<PaymentContract.Presenter> implements PaymentContract.View {

    /**
     * Extra key for the serialized CardEntity in the hosting activity's intent; it must be
     * present, because showSelectedCreditCard dereferences mCard without a null check.
     */
    public static final String ARGUMENT_CREDIT_CARD = "CREDIT_CARD";
    public static final String ARGUMENT_ORDER_ID = "ORDER_ID";
    public static final String ARGUMENT_IS_MEMBER_ORDER = "is_member_order";
    public static final String ARGUMENT_REWARD_DRIVER = "reward_driver";

    /**
     * Used only when rewardDriver is not positive: if true, the outcome is posted as
     * "MEMBER_PAYMENT_OK" or "MEMBER_PAYMENT_FAILED" instead of opening the success screen or
     * setting an activity result.
     */
    private boolean isMemberOrder = false;
    /**
     * When positive, this takes priority over isMemberOrder: the displayed total is this amount,
     * and the outcome is posted as "payment_ok" or "payment_failed".
     */
    private float rewardDriver; // 代驾小费

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.et_cvc)
    EditText etCVC;

    @BindView(R.id.tv_expDate)
    EditText tvExpDate;

    @BindView(R.id.tv_postal)
    EditText tvPostal;

    @BindView(R.id.tv_credit_card_number)
    TextView tvCardNo;

    @BindView(R.id.iv_card_type)
    ImageView ivCardType;

    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    /**
     * Card from the intent; onClick overwrites its zip code and expiry with the edited values
     * before passing it to the presenter.
     */
    private CardEntity mCard;
    /**
     * Stays 0 until the presenter's loadUser delivers a user; while it is 0, onClick skips the
     * postal-code requirement.
     */
    private int mCusId;

    /**
     * The expiry year and month sent with the card; they start as the card's stored values and are
     * replaced by the expiry watcher once a full MM/YY is typed, e.g. "07/29" gives month "7" and
     * year "2029".
     */
    String inputYear;
    String inputMonth;

    // 仅限postal zip code的customer id
    private int limitCusId = 1550000;

    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks for the keyboard to be visible with the CVC field focused; the Done action fires
        // the editor listener set in showSelectedCreditCard, which hides the keyboard.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        etCVC.requestFocus();
        etCVC.setImeOptions(EditorInfo.IME_ACTION_DONE);
        showActionBar();
        // Must run before showSelectedCreditCard, which reads mCard.
        getIntenFromMyCard();
        showSelectedCreditCard();
        // Enables the @Subscribe handler dismissFromAction; paired with unRegisterRxBus in
        // onDestroy.
        registerRxBus();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    /**
     * Reads the intent extras; the reward reaches the presenter from here only if mPresenter is
     * already set. A positive reward is shown as the total immediately, and loadOrder also prefers
     * it over the order total once the presenter has it.
     */
    private void getIntenFromMyCard() {
        Intent intent = mActivity.getIntent();
        mCard = (CardEntity) intent.getSerializableExtra(ARGUMENT_CREDIT_CARD);
        isMemberOrder = intent.getBooleanExtra(ARGUMENT_IS_MEMBER_ORDER, false);
        rewardDriver = intent.getFloatExtra(ARGUMENT_REWARD_DRIVER, 0);
        if(mPresenter != null)
            mPresenter.setRewardDriver(rewardDriver);
        if(rewardDriver > 0) {
            showTotalPrice(rewardDriver);
        }
    }

    @Subscribe
    public void dismissFromAction(String action) {
        if (action.equals("dismiss_card_payment")) {
            dismissActivity();
        }
    }
    @Override
    public void showTotalPrice(float price) {
        // Prefixes "$" to the value formatted by NumberFormatUtil; the presenter passes 0 when
        // loading the order fails.
        tvTotalPrice.setText("$" + NumberFormatUtil.formatFloat(price));
    }

    @Override
    public void showUserActivity() {
        if (mActivity == null) return;
        //未登录，跳转登录界面
        Intent intent = new Intent(mActivity, UserActivity.class);
        startActivity(intent);
    }

    private void notifyPaymenFailed() {
        RxBus.get().post("payment_failed");
    }

    private void notfiyPaymentOK(){
        RxBus.get().post("payment_ok");
    }
    @Override
    public void showPaymentSuccess(int orderId, float credit, String imageUrl, String url, int expressId) {
        if (mActivity == null) return;

        if(rewardDriver > 0) {
            notfiyPaymentOK();
            dismissActivity();
        }else {
            if (isMemberOrder) {
                // 会员 Payment OK
                RxBus.get().post("MEMBER_PAYMENT_OK");
                dismissActivity();
            } else {
                // The result is set before finish so that the activity that launched this screen
                // receives RESULT_OK.
                mActivity.setResult(Activity.RESULT_OK);

                Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
                intent.putExtra("id", orderId);
                intent.putExtra("credit", credit);
                intent.putExtra("imageUrl", imageUrl);
                intent.putExtra("adUrl", url);
                intent.putExtra("express_id", expressId);
                startActivity(intent);
                dismissActivity();
            }
        }
    }

    @Override
    public void showPaymentFail() {
        if (mActivity == null) return;
        if(rewardDriver >0){
            notifyPaymenFailed();
            dismissActivity();
        } else {
            if (isMemberOrder) {
                // 会员 Payment failed
                RxBus.get().post("MEMBER_PAYMENT_FAILED");
                dismissActivity();
            } else {
                notifyPaymenFailed();
                mActivity.setResult(Activity.RESULT_CANCELED);
                dismissActivity();
            }
        }
    }

    @Override
    public void setUserId(int id) {
        mCusId = id;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment;
    }

    @OnClick(R.id.fl_confirm)
    public void onClick() {
        if(mCusId != 0) {
            if (mCusId > limitCusId && TextUtils.isEmpty(tvPostal.getText().toString())) {
                showToastMessage(R.string.tostMessage_please_enter_postal);
                return;
            }
        }

        String cvc = etCVC.getText().toString();
        if (!TextUtils.isEmpty(cvc)) {
            mCard.setmZipCode(tvPostal.getText().toString());
            mCard.setmExpirMonth(inputMonth);
            mCard.setmExpirYear(inputYear);
            mPresenter.checkCard(mCard, etCVC.getText().toString());
        } else {
            showToastMessage(R.string.tostMessage_please_enter_cvc);
        }
    }


    /**
     * Fills the views from mCard. The hint and text show a zero-padded month and a two-digit year,
     * e.g. month "7" and year "2029" give "07/29". The year must have at least four characters for
     * substring(2, 4). inputMonth and inputYear keep the unpadded stored values.
     */
    private void showSelectedCreditCard() {
        String month = mCard.getmExpirMonth();
        if (month.length() == 1) {
            month = "0" + month;
        }
        inputMonth = mCard.getmExpirMonth();
        inputYear = mCard.getmExpirYear();

        tvExpDate.setHint(month + "/" + mCard.getmExpirYear().substring(2, 4));
        tvExpDate.setText(month + "/" + mCard.getmExpirYear().substring(2, 4));
        // Keeps the field in MM/YY form and parses it into inputMonth and inputYear.
        tvExpDate.addTextChangedListener(new TextWatcher() {

            String substing;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String text = editable.toString();
                int len = text.length();
                boolean containBackslash = text.contains("/");
                // Texts of two characters or fewer are left alone, so the slash is inserted only
                // when the third character is typed.
                if (len > 2) {
                    if (containBackslash) {
                        // Only a complete five-character "MM/YY" is parsed; any other length that
                        // contains a slash leaves the previous inputMonth and inputYear unchanged.
                        if (len == 5) {
                            inputYear = text.substring(3, 5);
                            inputYear = "20" + inputYear;
                            inputMonth = text.substring(0, 2);
                            // Strips a leading zero, so "07" becomes "7", while "10" and "12" stay
                            // as they are.
                            if (inputMonth.contains("0") && !inputMonth.equals("10")) {
                                inputMonth = inputMonth.substring(1, 2);
                            }
                        }

                    } else {
                        // Inserts the slash after the month, e.g. "072" becomes "07/2", and moves
                        // the cursor to the end. setText runs this watcher again, but the new text
                        // contains "/", so it does not loop.
                        String result = text.substring(0, 2);
                        substing = result + "/" + text.substring(2);
                        tvExpDate.setText(substing);
                        tvExpDate.setSelection(substing.length());
                    }
                }
            }
        });

        tvPostal.setText(mCard.getmZipCode());
        String cardType = mCard.getmTpye();
        tvCardNo.setText(formatCardNo(mCard.getmCardNo(), cardType));
        // Any editor action hides the keyboard; returning false lets the default handling
        // continue.
        etCVC.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String s = etCVC.getText().toString();
                hideKeyboard(etCVC);
                return false;
            }
        });
        // Sets the CVC length limit to 4 digits for "amex" and 3 for other types; an unrecognized
        // type also shows the Visa icon.
        if (cardType.equals("amex")) {
            setEditTableLength(etCVC, 4);
            ivCardType.setImageResource(R.mipmap.icon_amex);
        } else if (cardType.equals("visa")) {
            setEditTableLength(etCVC, 3);
            ivCardType.setImageResource(R.mipmap.icon_visa);
        } else if (cardType.equals("master")) {
            setEditTableLength(etCVC, 3);
            ivCardType.setImageResource(R.mipmap.icon_master);
        } else {
            setEditTableLength(etCVC, 3);
            ivCardType.setImageResource(R.mipmap.icon_visa);
        }
    }

    /**
     * Installs the toolbar as the support action bar by casting mActivity to PaymentActivity, so
     * this fragment must be hosted by that activity. The navigation area finishes the activity,
     * and the default title is hidden in favour of the custom tv_title.
     */
    private void showActionBar() {
        if (mActivity == null) return;

        TextView tvTitle = tb.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.fragment_payment_title);

        ((PaymentActivity) mActivity).setSupportActionBar(tb);

        // 为fl_navigation设置返回点击事件
        tb.findViewById(R.id.fl_navigation).setOnClickListener(view -> mActivity.finish());

        ActionBar actionBar = ((PaymentActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }


    /**
     * Masks all but the last four digits: a Visa card ending in 4242 becomes "**** **** ****
     * 4242", Amex gets one extra "*", and any other type shows only the last four digits. cardNo
     * must have at least four characters.
     */
    private String formatCardNo(String cardNo, String type) {
        String outCard = "";
        if (type.equals("visa") || type.equals("master")) {
            outCard = "**** **** **** ";
        } else if (type.equals("amex")) {
            outCard = "**** **** **** *";
        }
        outCard = outCard + cardNo.substring(cardNo.length() - 4);
        return outCard;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    /**
     * Replaces all existing input filters with a single length limit.
     */
    private void setEditTableLength(EditText editText, int inputSize) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputSize)});
    }

}
