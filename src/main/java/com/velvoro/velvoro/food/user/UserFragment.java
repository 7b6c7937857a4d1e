/*
 * Runs a phone-number login screen with two alternatives, WeChat and Google sign-in. The user
 * types a US number, which a formatter reshapes as they type, and requests a code. The digits are
 * then entered into four one-character boxes that pass focus back and forth. Login sends the
 * number held in tvPhone plus the four digits to the presenter, but only while the policy box is
 * checked. The presenter calls back into the view to run the resend countdown, show a wrong-code
 * state, store cookies and close the activity. The wechatLogin flag links a sent WeChat request to
 * the user fetch in onResume, and Google results arrive through onActivityResult.
 */
package com.velvoro.velvoro.food.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.utils.textWatcher.UsPhoneNumberFormatter;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseFragment<UserContract.Presenter> implements UserContract.View {

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.fl_verify_code_bt)
    ConstraintLayout flSendVerifyCode;
    @BindView(R.id.tv_verify_code_button)
    TextView tvSendVerifyCode;
    @BindView(R.id.iv_wechat_login_button)
    ImageView llWechatLogin;
    @BindView(R.id.iv_google_login_button)
    ImageView llGoogleLogin;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.bt_resend_verify_code)
    Button btResendVerifyCode;
    @BindView(R.id.s_area_number)
    Spinner sAreaNumber;
    @BindView(R.id.et_verify_code_1)
    EditText etVerifyCode1;
    @BindView(R.id.et_verify_code_2)
    EditText etVerifyCode2;
    @BindView(R.id.et_verify_code_3)
    EditText etVerifyCode3;
    @BindView(R.id.et_verify_code_4)
    EditText etVerifyCode4;
    @BindView(R.id.fl_login_button)
    FrameLayout flLoginButton;
    @BindView(R.id.iv_logo)
    ImageView ivLogin;
    @BindView(R.id.fl_wrong_verify_code_background)
    FrameLayout flWrongVerifyCodeBackground;
    @BindView(R.id.policy_checkBox_active)
    ImageView policy_checkbox_active;
    @BindView(R.id.tv_terms)
    TextView tvTerms;
    @BindView(R.id.tv_policy)
    TextView tvPolicy;
    @BindView(R.id.policy_checkBox)
    CheckBox mPolicy_checkBox;
    private FrameLayout flBackground;
    private UsPhoneNumberFormatter mUsPhoneNumberFormatter;
    /**
     * Set true only when box 4 ends up holding exactly one character, and cleared when any later
     * box is emptied. The policy checkbox handler reads it to decide whether the login button may
     * show its active background.
     */
    private boolean verifyCodeComplete = false; //是否填完verify code
    /**
     * Request code that onActivityResult compares against to pick out Google sign-in results.
     */
    private int RC_SIGN_IN = 9001;
    /**
     * Set by wxLoginEntry once an auth request is sent and reset here when the view is created.
     * While it is true, every onResume asks the presenter for the user.
     */
    private boolean wechatLogin = false;

    public UserFragment() {
    }

    public static UserFragment newInstance() {
        return new UserFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //识别登录页面语言
        String mLanguage = PreferenceEntity.getmLanguage();
        // Only the exact value "en" selects the English logo; every other stored language falls
        // through to the default logo.
        if (mLanguage.equals("en")) { //英文
            ivLogin.setImageResource(R.mipmap.app_logo_en);
        }else{ //默认中文
            ivLogin.setImageResource(R.mipmap.login_logo);
        }
        // Runs before the WeChat button below is wired to wxLoginEntry.
        regToWx();
        wechatLogin = false;
        PushDownAnim.setPushDownAnimTo(flSendVerifyCode);
        // init
        initSpiner();
        initCodeEditor();
        flBackground = tb.findViewById(R.id.fl_background);
        flBackground.setBackgroundResource(R.color.colorBackgroundTransparent);
        // The formatter holds the field only through a weak reference, and onDestroy removes it
        // from the field again.
        mUsPhoneNumberFormatter = new UsPhoneNumberFormatter(new WeakReference<>(etPhone));
        etPhone.addTextChangedListener(mUsPhoneNumberFormatter);
        etPhone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME "next" action only hides the keyboard here. Returning false leaves the
                // editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    hideKeyboard(etPhone);
                }
                return false;
            }
        });

        PushDownAnim.setPushDownAnimTo(llWechatLogin).setOnClickListener(view -> wxLoginEntry());
        PushDownAnim.setPushDownAnimTo(llGoogleLogin).setOnClickListener(view -> googleLogin());
        PushDownAnim.setPushDownAnimTo(flLoginButton);
        PushDownAnim.setPushDownAnimTo(btResendVerifyCode);
        //header
        showActionBar();
        // The returned view comes from the base class; the work above only configures widgets.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void showCheckVerifyCodeView(String verifyCode) {
        // The text stored here is what the login and resend handlers later read back and strip to
        // digits. It is used as the phone number, not compared as a code.
        tvPhone.setText(verifyCode);
    }

    @Override
    public void dismissActivity() {
        // Does nothing once the fragment is detached. Otherwise it reports RESULT_OK with an empty
        // intent before the bottom dismiss animation.
        if (mActivity == null)
            return;
        Intent intent = new Intent();
        mActivity.setResult(Activity.RESULT_OK, intent);
        super.bottomDismissActivity();
    }

    @Override
    public void showFailSendVerifyCode() {
        Boolean check = etPhone.getText().toString() == null && etPhone.getText().toString() == "";
        if (check) {
            check = (etPhone.getText().length() > 11) & (etPhone.getText().charAt(0) != '(');
            if (!check) {
                check = (etPhone.getText().length() > 11) & (etPhone.getText().charAt(1) != '(');
            }
            if (!check) {
                showToastMessage(R.string.tostMessage_send_code_faild);
            } else {
                showToastMessage(R.string.tostMessage_invalid_phone_number);
            }
        }
    }

    @Override
    public void showFailCheckVerifyCode() {
        // Switches the code area to its error look. showNormalCheckVerifyCode undoes all three
        // visual changes, but not the toast.
        flWrongVerifyCodeBackground.setVisibility(View.VISIBLE);
        tvSendVerifyCode.setText(R.string.fragment_register_verify_code_wrong);
        flSendVerifyCode.setBackgroundResource(R.mipmap.verify_code_button_wrong);
        showToastMessage(R.string.tostMessage_invalid_code);
    }

    @Override
    public void googleLoginFinished() {
    }

    /**
     * Called from the box 4 focus listener when box 3 is empty, so going back to fix a digit
     * clears the error look.
     */
    public void showNormalCheckVerifyCode() {
        flWrongVerifyCodeBackground.setVisibility(View.GONE);
        tvSendVerifyCode.setText(R.string.fragment_register_verify_code_hint);
        flSendVerifyCode.setBackgroundResource(R.mipmap.verify_code_button);
    }

    @Override
    public void wxLoginEntry() {
        // When the app is missing, a long toast is shown and wechatLogin stays false, so onResume
        // will not fetch a user.
        if (!mWXApi.isWXAppInstalled()) {
            Toast.makeText(mActivity, R.string.tostMessage_wechat_not_installed, Toast.LENGTH_LONG).show();
        } else {
            wechatLogin = true;
            // The scope and state strings travel with the auth request exactly as written here.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "diandi_wx_login";
            mWXApi.sendReq(req);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are left to the superclass only. For Google, getResult throws
        // ApiException on failure, which shows a fixed English toast and does not reach the
        // presenter.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                mPresenter.googleLogin(account);
            } catch (ApiException e) {
                showToastMessage("Google sign in failed");
            }
        }
    }

    @Override
    public void initCodeEditor() {
        // Each box gets a tag and a watcher carrying its 1-based position, and the watcher uses
        // that position to choose its neighbours.
        etVerifyCode1.setTag(1);
        etVerifyCode2.setTag(2);
        etVerifyCode3.setTag(3);
        etVerifyCode4.setTag(4);
        etVerifyCode1.addTextChangedListener(new MyTextChangeWatcher(1));
        etVerifyCode2.addTextChangedListener(new MyTextChangeWatcher(2));
        etVerifyCode3.addTextChangedListener(new MyTextChangeWatcher(3));
        etVerifyCode4.addTextChangedListener(new MyTextChangeWatcher(4));
        // The focus guards below keep entry left to right. When box n is focused while box n-1 is
        // empty, focus goes back to n-1. hasFocus is not checked, so each guard also runs when its
        // box loses focus.
        etVerifyCode2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etVerifyCode1.getText().toString().isEmpty()) {
                    etVerifyCode1.requestFocus();
                    etVerifyCode2.clearFocus();
                }
            }
        });
        etVerifyCode3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etVerifyCode2.getText().toString().isEmpty()) {
                    etVerifyCode2.requestFocus();
                    etVerifyCode3.clearFocus();
                }
            }
        });
        etVerifyCode4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etVerifyCode3.getText().toString().isEmpty()) {
                    etVerifyCode3.requestFocus();
                    etVerifyCode4.clearFocus();
                    // Only the box 4 guard also resets the wrong-code visuals.
                    showNormalCheckVerifyCode();
                }
            }
        });
    }

    /**
     * Moves focus between the four code boxes as text changes, and marks the code complete when
     * the last box is filled.
     */
    private class MyTextChangeWatcher implements TextWatcher {
        private int index;

        public MyTextChangeWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any length other than one, such as empty after a delete or two characters after a
            // paste, moves focus back one box and marks the code incomplete. Box 1 is exempt. For
            // example, clearing box 3 focuses box 2.
            if ((s == null) || (s.length() != 1)) {
                if (index > 1) {
                    getEditTextFromIndex(index).clearFocus();
                    getEditTextFromIndex(index - 1).requestFocusFromTouch();
                    verifyCodeComplete = false;
                }
            } else {
                // A single character in boxes 1 to 3 moves focus forward. In box 4 it makes login
                // clickable, marks the code complete and hides the keyboard. The button turns
                // active only if the policy is already accepted.
                if (index < 4) {
                    getEditTextFromIndex(index).clearFocus();
                    getEditTextFromIndex(index + 1).requestFocusFromTouch();
                } else {
                    flLoginButton.setClickable(true);
                    verifyCodeComplete = true;
                    if (mPolicy_checkBox.isChecked())
                        flLoginButton.setBackgroundResource(R.mipmap.global_button_active);
                    hideKeyboard(etVerifyCode4);
                }
            }
        }

        /**
         * Maps positions 1 to 4 to their boxes and returns null for anything else. The guards in
         * afterTextChanged keep index-1 at 1 or more and index+1 at 4 or less.
         */
        private EditText getEditTextFromIndex(int index) {
            switch (index) {
                case 1:
                    return etVerifyCode1;
                case 2:
                    return etVerifyCode2;
                case 3:
                    return etVerifyCode3;
                case 4:
                    return etVerifyCode4;
            }
            return null;
        }
    }

    /**
     * ButterKnife routes clicks on all seven listed ids here through the generated binding.
     */
    @OnClick({R.id.tv_terms, R.id.tv_policy, R.id.policy_checkBox, R.id.fl_login_button, R.id.fl_verify_code_bt, R.id.tv_agreement, R.id.bt_resend_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_verify_code_bt:
                hideKeyboard(etPhone);
                // "\\D" strips every non-digit, so a formatted "(555) 123-4567" is sent as
                // "5551234567".
                mPresenter.requestVerifyCode(etPhone.getText().toString().replaceAll("\\D", ""));
                return;
            case R.id.fl_login_button:
                if (mPolicy_checkBox.isChecked()) {
                    // The code is the four boxes joined in order, so an empty box gives a shorter
                    // string. The phone comes from tvPhone, the value the presenter set, not from
                    // the editable field.
                    String verifyCode = etVerifyCode1.getText().toString() + etVerifyCode2.getText().toString()
                            + etVerifyCode3.getText().toString() + etVerifyCode4.getText().toString();
                    mPresenter.checkVerifyCode(tvPhone.getText().toString().replaceAll("\\D", ""), verifyCode);
                } else {
                    showToastMessage(R.string.policy_agreement);
                }
                return;
            case R.id.policy_checkBox:
                // The overlay image mirrors the checkbox state. The button turns active only when
                // the policy is accepted and the code is complete, while unchecking always
                // restores the plain button.
                if (mPolicy_checkBox.isChecked()) {
                    policy_checkbox_active.setVisibility(View.VISIBLE);
                } else {
                    policy_checkbox_active.setVisibility(View.INVISIBLE);
                }
                if (mPolicy_checkBox.isChecked()) {
                    // 当所有信息都输入且接受条款，按钮才变色
                    if (verifyCodeComplete) {
                        flLoginButton.setBackgroundResource(R.mipmap.global_button_active);
                    }
                } else {
                    flLoginButton.setBackgroundResource(R.mipmap.global_button);
                }
                return;
            case R.id.tv_terms:
            case R.id.tv_policy:
            case R.id.tv_agreement:
                // The terms, policy and agreement links all open the same page.
                showWebViewActivity("https://www.shop.example/terms");
                return;
            case R.id.bt_resend_verify_code:
                hideKeyboard(etPhone);
                // The running countdown is stopped before the new request, and the number is taken
                // again from tvPhone.
                mPresenter.stopCountdown();
                mPresenter.requestVerifyCode(tvPhone.getText().toString().replaceAll("\\D", ""));
                return;
        }
    }

    @Override
    public void showCountdown(int time) {
        // A positive time, for example 30, is formatted into the resend text and locks the send
        // button. Zero or below restores the plain resend text and unlocks it.
        if (time > 0) {

            tvSendVerifyCode.setText(String.format(
                    getResources().getString(R.string.fragment_user_resend_verify_code_with_count), time));

            flSendVerifyCode.setClickable(false);
        } else {
            tvSendVerifyCode.setText(getResources().getString(R.string.fragment_user_resend_verify_code));
            flSendVerifyCode.setClickable(true);
        }
    }

    @Override
    public void setCookie(String cookies) {
        try {
            Activity activity = mActivity;
            if (activity == null) return;
            CookieManager cookieManager = CookieManager.getInstance();
            String cookie = cookies;
            for (String oc : cookie.split(";")) {
                URL url = new URL(PreferenceEntity.DEFAULT_SERVER_URL);
                cookieManager.setCookie(url.getHost(), oc + ";");
            }
            CookieManager.getInstance().flush();
        } catch (MalformedURLException e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // WeChat login returns to the app without an activity result, so the user is fetched
        // whenever the screen resumes after a request was sent.
        if(wechatLogin == true) {
            mPresenter.getUser();  //微信登录
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it cannot call back into a destroyed view, and detaches the phone
        // formatter added in onCreateView.
        mPresenter.stopCountdown();
        if (mUsPhoneNumberFormatter != null) {
            etPhone.removeTextChangedListener(mUsPhoneNumberFormatter);
        }
        super.onDestroy();
    }

    /**
     * The area-code spinner offers the single option "+1", which matches the US number formatter.
     */
    private void initSpiner() {
        List<String> data = new ArrayList<>();
        data.add("+1");
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(mActivity, R.layout.simple_spinner_item, data);
        sAreaNumber.setAdapter(spinnerAdapter);
    }


    /**
     * The navigation area cancels with RESULT_CANCELED and dismisses. The host must be a
     * UserActivity for the casts to succeed, and the toolbar title is hidden.
     */
    public void showActionBar() {
        if (mActivity == null) return;
        tb.findViewById(R.id.fl_navigation).setOnClickListener(click -> {
            mActivity.setResult(Activity.RESULT_CANCELED);
            bottomDismissActivity();
        });
        ((UserActivity) mActivity).setSupportActionBar(tb);
        ActionBar bar = ((UserActivity) mActivity).getSupportActionBar();
        if (bar != null) bar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Layout that the base class inflates and binds.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }
}
