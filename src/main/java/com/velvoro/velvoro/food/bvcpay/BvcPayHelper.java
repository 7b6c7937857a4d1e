package com.velvoro.velvoro.food.bvcpay;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.example.paylibrary.BvcCallback;
import com.velvoro.velvoro.R;
import com.hwangjr.rxbus.RxBus;

/**
 * Hands a "bvcadt" order to the BVC payment app, a separate app on the device.
 *
 * <p>The app is started for a result with {@link #REQUEST_CODE_BVC_PAY}, so the payment result
 * arrives in the host activity's onActivityResult as the boolean extra "payResult". This helper
 * never reports a payment as done: success is only known once the server has confirmed the order
 * (bvcpayFetchPaymentOrder). A failure to start the app goes to the BvcCallback, which tells the
 * user and posts "payment_failed" on RxBus, as the activities do for a failed payment result.
 */
public class BvcPayHelper {

    private static final String TAG = "BvcPayHelper";

    /**
     * Package of the BVC payment app.
     */
    private static final String BVC_PAY_PACKAGE = "com.bvc.pay";

    /**
     * Action of the BVC app's payment screen.
     */
    private static final String BVC_PAY_ACTION = BVC_PAY_PACKAGE + ".action.PAY";

    /**
     * Request code the payment app is started with. The host activities check it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_BVC_PAY = 34704;

    private static final String EXTRA_APP_ID = "app_id";
    private static final String EXTRA_ID = "id";
    private static final String EXTRA_ORDER_SIGN = "order_sign";
    private static final String EXTRA_TS = "ts";

    private final Activity mActivity;

    private final BvcCallback mCallback = new BvcCallback() {
        @Override
        public void onException(String message) {
            Log.e(TAG, "bvcPay: " + message);
            if (mActivity != null && !mActivity.isFinishing()) {
                Toast.makeText(mActivity, R.string.fragment_payment_dialog_fail_label, Toast.LENGTH_SHORT).show();
            }
            // The order is already placed, so the screen shows its payment-failed flow.
            RxBus.get().post("payment_failed");
        }
    };

    public BvcPayHelper(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when the BVC payment app is installed. Without an activity this is false.
     */
    public boolean isInstall() {
        if (mActivity == null) {
            return false;
        }
        try {
            mActivity.getPackageManager().getPackageInfo(BVC_PAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the BVC app's payment screen for the order returned by payment/bvcadt/pre-order. A
     * missing order field, a missing app or a failed start is reported through the BvcCallback and
     * nothing is started.
     */
    public void bvcPay(String appId, String id, String orderSign, String ts) {
        if (mActivity == null) {
            Log.e(TAG, "bvcPay: no activity");
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(id)
                || TextUtils.isEmpty(orderSign) || TextUtils.isEmpty(ts)) {
            mCallback.onException("BvcPay order is incomplete");
            return;
        }
        if (!isInstall()) {
            mCallback.onException("BvcPay app is not installed");
            return;
        }

        Intent intent = new Intent(BVC_PAY_ACTION);
        intent.setPackage(BVC_PAY_PACKAGE);
        intent.putExtra(EXTRA_APP_ID, appId);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ORDER_SIGN, orderSign);
        intent.putExtra(EXTRA_TS, ts);
        try {
            mActivity.startActivityForResult(intent, REQUEST_CODE_BVC_PAY);
        } catch (ActivityNotFoundException | SecurityException e) {
            mCallback.onException("BvcPay cannot be started: " + e.getMessage());
        }
    }
}
