/*
 * Renders the settings screen: it shows the cache size and the bound email with its verification
 * state, and routes clicks to navigation, cache clearing or an email change dialog. Bound views
 * arrive through UserSettingFragment_ViewBinding. mPresenter is set by the presenter's constructor
 * through setPresenter and receives the email actions, and the presenter calls back into
 * showEmail, showUserActivity and dismissActivity once repository requests finish. Cache clearing
 * is confirmed through a GlobalConfirmOperationDialog whose listener measures the size again after
 * deleting.
 */
package com.velvoro.velvoro.food.setting;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.utils.DataCleanUtils;
import com.velvoro.velvoro.food.utils.ValidatorUtils;
import com.velvoro.velvoro.food.view.GlobalConfirmOperationDialog;

public class UserSettingFragment extends BaseFragment<UserSettingContract.Presenter>
        implements UserSettingContract.View {

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.cacheSize)
    TextView mCacheSize;
    @BindView(R.id.email_address)
    TextView mEmail;
    @BindView(R.id.tv_verify)
    TextView tvVerify;


    GlobalConfirmOperationDialog mGlobalConfirmOperationDialog;

    public static UserSettingFragment newInstance() {
        return new UserSettingFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_setting;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mTitle.setText(R.string.setting);
        mCacheSize.setText(getCacheSize());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The initial email request is only issued when a host activity is available, and
        // initEmail also checks that a presenter has already been attached.
        if (mActivity == null) {
            return;
        }
        initEmail();
    }

    @OnClick({R.id.bindEmail, R.id.iv_navigation, R.id.clean, R.id.cleanCache})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navigation:
                dismissActivity();
                break;
            // Both cache controls lead to the same confirmation; the clean itself only runs once
            // the user confirms, through mConfirmDialogListener.
            case R.id.cleanCache:
            case R.id.clean:
                showConfirmDialog(mConfirmDialogListener);
                break;
            case R.id.bindEmail:
                showEmailChangeDialog(mEmail.getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh dialog each time from dialog_email_binding. The local mEmail below is the
     * dialog's EditText and hides the fragment's mEmail field within this method.
     */
    private void showEmailChangeDialog(String email) {
        View confirmView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_email_binding, null);
        Dialog mConfirmDialog = new Dialog(mActivity, R.style.common_dialog);
        mConfirmDialog.setContentView(confirmView);
        mConfirmDialog.show();

        EditText mEmail = confirmView.findViewById(R.id.edit_email);
        TextView mDialogTitle = confirmView.findViewById(R.id.tv_title);
        FrameLayout mConfirm = confirmView.findViewById(R.id.fl_confirm);

        mDialogTitle.setText(R.string.email_change_dialog_title);
        mEmail.setBackground(null);
        
        //设置EmailEditView
        if (email != null) {
            mEmail.setText(email);
        } else {
            mEmail.setHint(R.string.email_address);
        }

        // Validation happens on confirm. A valid address hides the keyboard, starts the
        // presenter's user check and binding chain, and closes the dialog. An invalid one keeps
        // the dialog open with an inline error and a toast.
        mConfirm.setOnClickListener(view -> {
            String text = mEmail.getText().toString();
            if(ValidatorUtils.isEmail(text)) {
                hideKeyboard(mEmail);
                mPresenter.bindEmailCheckUser(text);
                mConfirmDialog.dismiss();
            } else {
                mEmail.setError("Enter a valid address");
                showToastMessage(R.string.email_error);
            }
        });

        showKeyboard(mEmail);
    }

    private void initEmail() {
        if(this.mPresenter != null) {
            mPresenter.initEmailAddress();
        }
    }

    @Override
    public void showEmail(String email, int emailVerified) {
        //设置邮箱
        mEmail.setText("");
        mEmail.setText(email);

        //设置邮箱是否验证
        if (email.length() == 0) {
            emailVerified = 0;
        }

        if (emailVerified == 0) {
            tvVerify.setText(R.string.email_unverified);
            tvVerify.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (emailVerified == 1) {
            tvVerify.setText(R.string.email_verified);
            tvVerify.setTextColor(getResources().getColor(R.color.colorGreen));
        }
    }

    @Override
    public void showUserActivity() {
        if (mActivity == null) {
            return;
        }
        super.showUserActivity();
    }

    private void cleanCache() {
        // Clears the cache and then measures again so the label reflects what remains.
        DataCleanUtils.clearAllCache(mActivity);
        mCacheSize.setText(getCacheSize());
    }

    public void showConfirmDialog(GlobalConfirmOperationDialog.DialogListener listener) {
        // The dialog is created lazily and then reused, so the message and listener given when it
        // is first built stay in effect for every later call. Nothing is shown if there is no host
        // activity yet.
        if (mGlobalConfirmOperationDialog == null) {
            if (mActivity == null) {
                return;
            }
            mGlobalConfirmOperationDialog = new GlobalConfirmOperationDialog(mActivity,
                    R.string.global_dialog_clean_cache,
                    listener);
        }
        mGlobalConfirmOperationDialog.show();
    }

    
    public void showConfirmEmailDialog(GlobalConfirmOperationDialog.DialogListener listener) {
        if (mGlobalConfirmOperationDialog == null) {
            if (mActivity == null) {
                return;
            }
            mGlobalConfirmOperationDialog = new GlobalConfirmOperationDialog(mActivity,
                    R.string.global_dialog_bind_email,
                    listener);
        }
        mGlobalConfirmOperationDialog.show();
    }

    private String getCacheSize() {

        // Any failure while measuring leaves the empty string, so the label is blanked instead of
        // the screen failing.
        String cacheSize = "";
        try {
            cacheSize = DataCleanUtils.getTotalCacheSize(mActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
        bottomDismissActivity();
    }

    /**
     * Runs cleanCache when the clean-cache confirmation dialog invokes its callback.
     */
    GlobalConfirmOperationDialog.DialogListener mConfirmDialogListener = this::cleanCache;
}
