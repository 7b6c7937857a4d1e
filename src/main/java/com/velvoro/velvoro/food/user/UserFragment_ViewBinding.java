/*
 * Binds the login fragment's widgets and clicks using ButterKnife. The constructor finds each
 * required view by id in the inflated layout, casts it and stores it in the fragment's field.
 * Seven clickable views get debouncing listeners that all forward to the single onClick handler.
 * Those views are also kept here so that unbind can later detach their listeners and drop every
 * reference.
 */
package com.velvoro.velvoro.food.user;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvoro.velvoro.R;

/**
 * Created with the fragment and its root view. Its unbind must run at most once, before the views
 * are released.
 */
public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private UserFragment target;

    /**
     * Views that carry click listeners, kept so unbind can remove each listener even after the
     * fragment's own fields are cleared.
     */
    private View flVerifyCodeBtView;
    private View btResendVerifyCodeView;
    private View flLoginButtonView;
    private View tvTermsView;
    private View tvPolicyView;
    private View policyCheckBoxView;
    private View tvAgreementView;

    /**
     * Must run on the UI thread. Any id missing from the source layout, or bound to a view of the
     * wrong class, makes the lookup throw, and the message names the field or method involved.
     */
    @UiThread
    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        // Views without click handlers are looked up and cast in one step.
        target.tb = Utils.findRequiredViewAsType(source, R.id.tb, "field 'tb'", Toolbar.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        View view;
        // For clickable fields the view is found once and used twice: cast for the field and kept
        // for its listener.
        view = Utils.findRequiredView(source, R.id.fl_verify_code_bt, "field 'flSendVerifyCode' and method 'onClick'");
        target.flSendVerifyCode = Utils.castView(view, R.id.fl_verify_code_bt, "field 'flSendVerifyCode'", ConstraintLayout.class);
        flVerifyCodeBtView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest, with the
        // clicked view, to the fragment's onClick, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvSendVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code_button, "field 'tvSendVerifyCode'", TextView.class);
        target.llWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login_button, "field 'llWechatLogin'", ImageView.class);
        target.llGoogleLogin = Utils.findRequiredViewAsType(source, R.id.iv_google_login_button, "field 'llGoogleLogin'", ImageView.class);
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_resend_verify_code, "field 'btResendVerifyCode' and method 'onClick'");
        target.btResendVerifyCode = Utils.castView(view, R.id.bt_resend_verify_code, "field 'btResendVerifyCode'", Button.class);
        btResendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sAreaNumber = Utils.findRequiredViewAsType(source, R.id.s_area_number, "field 'sAreaNumber'", Spinner.class);
        target.etVerifyCode1 = Utils.findRequiredViewAsType(source, R.id.et_verify_code_1, "field 'etVerifyCode1'", EditText.class);
        target.etVerifyCode2 = Utils.findRequiredViewAsType(source, R.id.et_verify_code_2, "field 'etVerifyCode2'", EditText.class);
        target.etVerifyCode3 = Utils.findRequiredViewAsType(source, R.id.et_verify_code_3, "field 'etVerifyCode3'", EditText.class);
        target.etVerifyCode4 = Utils.findRequiredViewAsType(source, R.id.et_verify_code_4, "field 'etVerifyCode4'", EditText.class);
        view = Utils.findRequiredView(source, R.id.fl_login_button, "field 'flLoginButton' and method 'onClick'");
        target.flLoginButton = Utils.castView(view, R.id.fl_login_button, "field 'flLoginButton'", FrameLayout.class);
        flLoginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogin'", ImageView.class);
        target.flWrongVerifyCodeBackground = Utils.findRequiredViewAsType(source, R.id.fl_wrong_verify_code_background, "field 'flWrongVerifyCodeBackground'", FrameLayout.class);
        target.policy_checkbox_active = Utils.findRequiredViewAsType(source, R.id.policy_checkBox_active, "field 'policy_checkbox_active'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onClick'");
        target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
        tvTermsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_policy, "field 'tvPolicy' and method 'onClick'");
        target.tvPolicy = Utils.castView(view, R.id.tv_policy, "field 'tvPolicy'", TextView.class);
        tvPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.policy_checkBox, "field 'mPolicy_checkBox' and method 'onClick'");
        target.mPolicy_checkBox = Utils.castView(view, R.id.policy_checkBox, "field 'mPolicy_checkBox'", CheckBox.class);
        policyCheckBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The agreement link has no field in the fragment. It is bound only for its click, which
        // onClick treats like terms and policy.
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses overriding unbind must call this implementation.
     */
    @Override
    @CallSuper
    public void unbind() {
        UserFragment target = this.target;
        // A second unbind fails immediately rather than clearing fields of a fragment it no longer
        // tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a step below throws, the guard still blocks a repeat call.
        this.target = null;

        // Every bound field is nulled, so the fragment's handlers must not touch views after
        // unbind.
        target.tb = null;
        target.tvPhone = null;
        target.etPhone = null;
        target.flSendVerifyCode = null;
        target.tvSendVerifyCode = null;
        target.llWechatLogin = null;
        target.llGoogleLogin = null;
        target.etVerifyCode = null;
        target.btResendVerifyCode = null;
        target.sAreaNumber = null;
        target.etVerifyCode1 = null;
        target.etVerifyCode2 = null;
        target.etVerifyCode3 = null;
        target.etVerifyCode4 = null;
        target.flLoginButton = null;
        target.ivLogin = null;
        target.flWrongVerifyCodeBackground = null;
        target.policy_checkbox_active = null;
        target.tvTerms = null;
        target.tvPolicy = null;
        target.mPolicy_checkBox = null;

        // Each stored listener is removed before its view reference is dropped, so the views no
        // longer point back to the fragment.
        flVerifyCodeBtView.setOnClickListener(null);
        flVerifyCodeBtView = null;
        btResendVerifyCodeView.setOnClickListener(null);
        btResendVerifyCodeView = null;
        flLoginButtonView.setOnClickListener(null);
        flLoginButtonView = null;
        tvTermsView.setOnClickListener(null);
        tvTermsView = null;
        tvPolicyView.setOnClickListener(null);
        tvPolicyView = null;
        policyCheckBoxView.setOnClickListener(null);
        policyCheckBoxView = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
    }
}
