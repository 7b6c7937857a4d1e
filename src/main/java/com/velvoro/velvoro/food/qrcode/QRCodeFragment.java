/*
 * Runs the camera scanner and routes each decoded text. onQRCodeRead ignores empty text and any
 * repeat of the last text held in tempStr, then vibrates. It passes http or https links to
 * checkShortUrl with source "qrcode"; any other text shows an invalid-code toast. onResume and a
 * 5000 ms handler loop clear tempStr, so the same code is accepted again after a reset. The
 * presenter answers through the View methods, and dismissActivity returns its message to the
 * calling activity under "message".
 */
package com.velvoro.velvoro.food.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.hwangjr.rxbus.annotation.Subscribe;

public class QRCodeFragment extends BaseFragment<QRCodeContract.Presenter> implements QRCodeContract.View, QRCodeReaderView.OnQRCodeReadListener {
    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.qrdecoderview)
    QRCodeReaderView qrCodeReaderView;

    @BindView(R.id.img_line_scan)
    ImageView imgLineScan;

    @BindView(R.id.rel_qr)
    RelativeLayout relQr;

    @BindView(R.id.fl_background)
    FrameLayout flBackground;

    @BindView(R.id.iv_navigation)
    ImageView ivNavigation;

    @BindView(R.id.iv_navigation_white)
    ImageView ivNavigationWhite;

    @BindView(R.id.fl_navigation)
    FrameLayout flNavigation;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.iv_wechat_customer_service)
    FrameLayout ivWechatCustomerService;

    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.fl_share)
    FrameLayout flShare;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    // 二维码TAG
    private String tempStr;

    public static final String QR_RESULT_MSG = "message";

    /**
     * Period in milliseconds of the tempStr reset loop in myHandler.
     */
    private static final int TIME = 5000;

    public static QRCodeFragment newInstance() {
        return new QRCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity == null) {
            return;
        }
        showActionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listener and camera settings are applied before the scan-line animation starts; the
        // camera itself only starts in onResume.
        initQr();

        initQRImg();
    }

    private void initQRImg() {
        TranslateAnimation translateAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(mActivity, R.anim.p_anim_qr_scan);
        imgLineScan.startAnimation(translateAnimation);
    }

    private void initQr() {
        // Use this function to enable/disable decoding
        qrCodeReaderView.setOnQRCodeReadListener(this);
        // Decoding must stay enabled for onQRCodeRead to receive text; autofocus is retried every
        // 2000 ms.
        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(2000L);
        // Use this function to enable/disable Torch
        qrCodeReaderView.setTorchEnabled(true);
        // Use this function to set back camera preview
        qrCodeReaderView.setBackCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        if (!TextUtils.isEmpty(text) && !text.equals(tempStr)) {
            tempStr = text;
            // 震动
            vibrate();
            decode(tempStr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen accepts any code, including the one read before pausing.
        tempStr = "";
        qrCodeReaderView.startCamera();
        // Starts the clear loop; myHandler posts the next run each time it fires.
        myHandler.sendEmptyMessageDelayed(0, TIME);
    }

    @Override
    public void onPause() {
        super.onPause();
        qrCodeReaderView.stopCamera();
        // Drops the pending reset, so the loop stays stopped until the next onResume.
        myHandler.removeMessages(0);
    }

    @Override
    public void vibrate() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void dismissActivity(@Nullable String mResult) {
        if (mActivity == null) {
            return;
        }
        // A null mResult is still sent with RESULT_OK; the caller then reads a null "message"
        // extra.
        Intent intent = new Intent();
        intent.putExtra(QR_RESULT_MSG, mResult);
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();
    }

    /**
     * Finishes without calling setResult, so the caller gets the platform default of
     * RESULT_CANCELED unless a result was already set.
     */
    public void dismissActivity() {
        if (mActivity == null) {
            return;
        }
        mActivity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts the camera whenever a launched activity returns, whatever the request or result
        // code.
        qrCodeReaderView.startCamera();
    }

    @Subscribe
    public void getLongUrl(String msg) {
        if (mActivity == null) return;

        // RxBus events other than "long_url" are ignored; on a match the presenter resolves
        // mShortUrl and answers through parseActionUrl.
        if (msg.equals("long_url")) {
            mPresenter.getLongUrl(mShortUrl);
        }
    }

    private void decode(String tempStr) {
        if (tempStr != null && !tempStr.equals("") && validateHTTP_URI(tempStr)) {
            checkShortUrl(tempStr, "qrcode", tempStr);
        } else {
            showToastMessage(R.string.hint_invalid_qr_code);
            return;
        }
    }

    @Override
    protected void showExpressOrderActivity(int expressId) {
        Intent intent = new Intent(mActivity, ExpressOrderActivity.class);
        // ExpressOrderActivity reads the id under "express_id"; the scanner then finishes without
        // a result.
        intent.putExtra("express_id", expressId);
        startActivity(intent);
        dismissActivity();
    }

    /**
     * A scanned package's link redeems the package; the presenter hands its message back as the
     * result.
     */
    @Override
    protected void verifyEventPackage(int packageId) {
        // On success the presenter vibrates and dismisses with the package's message. On error it
        // dismisses with the exception message. Both cases return RESULT_OK.
        mPresenter.verifyEventPackage(packageId);
    }

    protected boolean validateHTTP_URI(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (("http").equals(scheme) || ("https").equals(scheme)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void showUserActivity() {
        // Tells the user to log in before the base class opens the user screen.
        showToastMessage(R.string.hint_login);
        super.showUserActivity();
    }

    /**
     * Clears tempStr and schedules itself again every 5000 ms while resumed; it is bound to the
     * looper of the thread that constructed the fragment.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            tempStr = "";
            myHandler.sendEmptyMessageDelayed(0, TIME);
        }
    };

    public void showActionBar() {
        if (mActivity == null) {
            return;
        }
        // The casts below require the host to be QRCodeActivity; any other host throws
        // ClassCastException.
        setDarkMode(false);
        ((QRCodeActivity) mActivity).setSupportActionBar(tb);
        ((TextView) tb.findViewById(R.id.tv_title)).setText(R.string.fragment_qr_code_title);
        ((TextView) tb.findViewById(R.id.tv_title)).setTextColor(ContextCompat.getColor(getViewContext(), R.color.colorTextDarkWhite));
        tb.findViewById(R.id.fl_background).setAlpha(0.0f);
        ((ImageView) tb.findViewById(R.id.iv_navigation)).setImageResource(R.mipmap.nav_icon_back_white);
        // The back arrow closes the scanner without setting a result.
        tb.findViewById(R.id.fl_navigation).setOnClickListener(v -> mActivity.finish());

        ActionBar actionBar = ((QRCodeActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            // Hides the default title so only the custom tv_title view shows one.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
