/*
 * Runs one Alipay payment through Stripe: onCreate reads the amount and metadata from the host
 * activity's intent and asks Stripe for a single-use Alipay source. The source then goes to the
 * Alipay SDK on a worker thread, and the SDK result comes back on the main thread through
 * mHandler. On success, a "reward_driver" source posts "payment_ok" on RxBus and closes, while
 * other sources ask the presenter to show the order success screen. Every failure sets result 0,
 * posts "payment_failed" and closes the activity.
 */
package com.velvoro.velvoro.food.alipay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;
import com.hwangjr.rxbus.RxBus;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceParams;

import java.util.HashMap;
import java.util.Map;

public class MyAlipayFragment extends BaseFragment<MyAlipayContract.Presenter> implements MyAlipayContract.View {

    /**
     * Tags messages from the payment thread; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static int START_ALIPAY_REQUEST = 42;

    /**
     * Intent extra keys for callers: SUBTOTAL holds a long amount, META_DATA a serializable
     * HashMap of strings.
     */
    public static String SUBTOTAL = "subtotal";

    public static String META_DATA =  "meata_data";

    private long mSubtotal;

    private HashMap<String, String> mMetaData;

    private SourceParams sourceParams;

    private String sourceType;


    public static MyAlipayFragment newInatance(){
        return new MyAlipayFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity == null) return;

        // Initial stripe
        stripePaymentInit();

        Intent intent = mActivity.getIntent();
        // A missing extra yields 0, which is still sent to Stripe as the amount when metadata is
        // present.
        mSubtotal = intent.getLongExtra(SUBTOTAL, 0l);
        Log.d("debug", "SUBTOTAL: " + mSubtotal);


        mMetaData = (HashMap<String, String>) intent.getExtras().getSerializable(META_DATA);
        // Empty or missing metadata ends the flow before any Stripe call, since the metadata is
        // attached to the source and also supplies sourceType.
        if(mMetaData == null || mMetaData.size() == 0){
            showPaymentFail();
        }else{
            // Single-use Alipay parameters in CAD, with the return URL the Alipay app sends the
            // user back to.
            sourceParams = SourceParams.createAlipaySingleUseParams(mSubtotal, "CAD", "Velvoro", "", "foodhwyalipay://safepay/");
            sourceType = mMetaData.get("source");
            creatAlipaySource(sourceParams);
        }



        // Runs after either branch, pairing with the unregister in onDestroy.
        registerRxBus();
    }



    /**
     * Create Souce for Payment
     * @param sourceParams
     */
    private void creatAlipaySource(SourceParams sourceParams) {

        sourceParams.setMetaData(mMetaData);

        // Both callback outcomes hide the loading indicator first; only success goes on to Alipay.
        mStripe.createSource(sourceParams, new ApiResultCallback<Source>() {
            @Override
            public void onSuccess(@NonNull Source source) {
                hideLoading();
                invokeAlipayNative(source);
            }

            @Override
            public void onError(@NonNull Exception paymentE) {
                Log.d("debug", "paymentE: " + paymentE);
                hideLoading();
                showPaymentFail();
            }
        });
    }

    @Override
    public void invokeAlipayNative(Source source) {
        String dataString = (String) source.getSourceTypeData().get("data_string");
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment finishes, so it runs on this thread and posts its
                // result map to mHandler instead of touching the UI.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(dataString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the main looper so toasts, navigation and finish() run on the UI thread, whichever
     * thread sent the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()){
      @Override
      public void handleMessage(@NonNull Message msg) {
          switch (msg.what) {
              case SDK_PAY_FLAG: {
                  @SuppressWarnings("unchecked")
                  Map<String, String> result = (Map<String, String>) msg.obj;
                  String resultInfo = result.get("result");
                  String resultStatus = result.get("resultStatus");
                  // The transaction is treated as successfully completed only if
                  // resultStatus is 9000
                  if (TextUtils.equals(resultStatus, "9000")) {
                      if (mPresenter != null) {
                          // The reward path needs no order data, so it only notifies RxBus
                          // subscribers and closes.
                          if("reward_driver".equals(sourceType)){
                              RxBus.get().post("payment_ok");
                              dismissActivity();
                          }else{
                              mPresenter.showSuccessByOrderResponse();
                          }
                      }

                  } else {
                      showPaymentFail();
                  }
                  break;
              }
              default:
                  break;
          }
      }
    };

    @Override
    public void showPaymentSuccess(int id, float credit, String imageUrl, String adUrl, int expressId) {
        // Hands the order details to OrderSuccessActivity under these extra keys, then finishes
        // this activity so it is not left behind the success screen.
        Toast.makeText(mActivity, "successful", Toast.LENGTH_LONG).show();
        //Navigate to the ordersuccess activity
        Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("credit", credit);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("adUrl", adUrl);
        intent.putExtra("express_id", expressId);
        startActivity(intent);

        //dismiss the AliPay activity
        dismissActivity();

    }

    @Override
    public void showPaymentFail() {
        // Result code 0 equals Activity.RESULT_CANCELED, telling the caller the payment did not
        // complete.
        mActivity.setResult(0);
        Toast.makeText(mActivity, "Payment Failed", Toast.LENGTH_SHORT).show();
        //notify payment failed
        notifyPaymenFailed();
        dismissActivity();
    }

    private void notifyPaymenFailed() {
        RxBus.get().post("payment_failed");
    }

    @Override
    public void dismissActivity() {
        hideLoading();
        if(mActivity == null) return;
        mActivity.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterRxBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wxentry;
    }
}
