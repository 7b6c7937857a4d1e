/*
 * Phone-number login screen. The user types a phone number, taps resend to request a code, then
 * taps login so the presenter can check the phone and code together. The presenter drives the
 * screen back through showCountdown, showFailCheckVerifyCode, setCookie and dismissActivity.
 * onResume asks the presenter for the user each time the fragment returns, and onDestroy stops the
 * countdown and detaches the phone formatter.
 */
package com.velvoro.velvoro.ride.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.textWatcher.UsPhoneNumberFormatter;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class RideUserFragment extends BaseFragment<RideUserContract.Presenter> implements RideUserContract.View {

    @BindView(R.id.ride_send_again_button)
    FrameLayout flSendVerifyCode;
    @BindView(R.id.tv_ride_send_again)
    TextView tvSendVerifyCode;
    @BindView(R.id.et_phone_number)
    EditText etPhone;
    @BindView(R.id.et_phone_password)
    EditText etVerifyCode;
    @BindView(R.id.ride_login_button)
    TextView flLoginButton;
    @BindView(R.id.phone_password_constraint)
    ConstraintLayout cl_password;

    private FrameLayout flBackground;

    private UsPhoneNumberFormatter mUsPhoneNumberFormatter;

    /**
     * Set to false here and not changed anywhere in this class.
     */
    private boolean verifyCodeComplete = false;

    public static RideUserFragment newInstance() {
        return new RideUserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PushDownAnim.setPushDownAnimTo(flSendVerifyCode);

        // The formatter reaches the EditText only through a WeakReference, and onDestroy removes
        // it again.
        mUsPhoneNumberFormatter = new UsPhoneNumberFormatter(new WeakReference<EditText>(etPhone));

        etPhone.addTextChangedListener(mUsPhoneNumberFormatter);
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    hideKeyboard(etPhone);
                }
                // Returning false leaves the event unconsumed, so the default IME handling still
                // runs after the keyboard is hidden.
                return false;
            }
        });

        etPhone.setBackground(null);
        etVerifyCode.setBackground(null);

        PushDownAnim.setPushDownAnimTo(flLoginButton);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_user;
    }

    @Override
    public void dismissActivity() {
        // No host activity means there is nothing to set a result on or close.
        if(mActivity == null){
            return;
        }

        Intent intent = new Intent();
        // The result has to be set before the activity is dismissed, or whoever started it for a
        // result would not receive RESULT_OK.
        mActivity.setResult(Activity.RESULT_OK,intent);

        super.bottomDismissActivity();
    }

    @Override
    public void showFailSendVerifyCode() {
        if(etPhone.getText().toString() == null && etPhone.getText().toString() == ""){
            //Check Phone number
            boolean isInvalid = (etPhone.getText().length() > 11 & etPhone.getText().charAt(0) != '(')
                    || (etPhone.getText().length() > 11 & etPhone.getText().charAt(1) != '(');

            if(isInvalid){
                showToastMessage(R.string.tostMessage_invalid_phone_number);
            }else{
                showToastMessage(R.string.tostMessage_send_code_faild);
            }
        }
    }

    @Override
    public void showFailCheckVerifyCode() {
        // Switches the resend button to its error image; showNormalCheckVerifyCode switches it
        // back.
        flSendVerifyCode.setBackgroundResource(R.mipmap.verify_code_button_wrong);
        showToastMessage(R.string.tostMessage_invalid_code);
    }

    public void showNormalCheckVerifyCode() {
        flSendVerifyCode.setBackgroundResource(R.mipmap.verify_code_button);
    }

    /**
     * Both buttons route to this one method, and the view id picks the action.
     */
    @OnClick({R.id.ride_send_again_button, R.id.ride_login_button})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ride_send_again_button:
                hideKeyboard(etPhone);
                // Strips every non-digit, so a formatted "(555) 123-4567" is sent as "5551234567".
                mPresenter.requestVerifyCode(etPhone.getText().toString().replaceAll("\\D",""));
                break;
            case R.id.ride_login_button:
                // The login check passes the phone text as displayed, formatting included, unlike
                // the code request above.
                mPresenter.checkVerifyCode(etPhone.getText().toString(), etVerifyCode.getText().toString());
                break;
        }
    }

    @Override
    public void showCountdown(int time) {
        if (time > 0) {
            // For time 30, the count fills the placeholder in
            // fragment_user_resend_verify_code_with_count, and the button stays unclickable so no
            // second request starts during the countdown.
            tvSendVerifyCode.setText(String.format(getResources().getString(R.string.fragment_user_resend_verify_code_with_count), time));
            flSendVerifyCode.setClickable(false);
        } else {
            // At zero or below, the plain label returns and the button accepts clicks again.
            tvSendVerifyCode.setText(getResources().getString(R.string.fragment_user_resend_verify_code));
            flSendVerifyCode.setClickable(true);
        }
    }

    @Override
    public void setCookie(String cookie) {
        try {
            if(mActivity == null){
                return;
            }

            CookieManager cookieManager = CookieManager.getInstance();

            // A string such as "a=1; b=2" splits into "a=1" and " b=2". Each part is stored
            // separately for the host of DEFAULT_SERVER_URL, with its trailing semicolon added
            // back.
            String[] cookies = cookie.split(";");
            // If DEFAULT_SERVER_URL can't be parsed, the catch below ends the method, no cookie is
            // stored and nothing is reported.
            URL url = new URL(PreferenceEntity.DEFAULT_SERVER_URL); //默认cookie url
            for (String ck : cookies) {
                cookieManager.setCookie(url.getHost(), ck + ";");
            }
            // flush writes the cookies to persistent storage now instead of waiting for
            // CookieManager's own sync.
            CookieManager.getInstance().flush();
        } catch (MalformedURLException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter's getUser is called again
        // each time the fragment comes back to the foreground.
        mPresenter.getUser();
    }

    @Override
    public void onDestroy() {
        // Stopped first so the countdown does not keep running after the fragment is gone.
        mPresenter.stopCountdown();//停止计时器
        // The null check covers a fragment destroyed before onCreateView created the formatter.
        if(mUsPhoneNumberFormatter != null){
            etPhone.removeTextChangedListener(mUsPhoneNumberFormatter);
        }
        super.onDestroy();
    }
}
