/*
 * Receives WeChat SDK callbacks for the entry activity and turns them into app actions. onCreate
 * hands the launching intent to the WeChat API with this fragment as handler, so onResp runs with
 * the result. Depending on error code and message type, it shows toasts, forwards a login code or
 * order check to the presenter, posts RxBus events and finishes the activity. Presenter results
 * come back through showPaymentSuccess, showPaymentFail and setCookie. A static map, shared by
 * every instance, keeps Stripe source params keyed by an int.
 */
package com.velvoro.velvoro.wxapi;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.ordersuccess.OrderSuccessActivity;
import com.hwangjr.rxbus.RxBus;
import com.stripe.android.model.SourceParams;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class WXPayEntryFragment extends BaseFragment<WXPayEntryContract.Presenter> implements
        IWXAPIEventHandler, WXPayEntryContract.View {

    /**
     * Message types compared against BaseResp.getType() in onResp. Under ERR_OK or
     * ERR_USER_CANCEL, a type outside these four does nothing.
     */
    private final static int RETURN_MSG_TYPE_LOGIN = 1; // 登录
    private final static int RETURN_MSG_TYPE_SHARE = 2; // 分享
    private final static int RETURN_MSG_TYPE_PAYMENT = 5; // 支付
    private final static int RETURN_MSG_TYPE_MINI_PRO = 19; //支持

    /**
     * Static, so entries are shared across fragment instances and outlive each one; null until
     * addSourceParams first runs.
     */
    private static Map<Integer, SourceParams> mSourceParams;

    public static WXPayEntryFragment newInstance() {
        return new WXPayEntryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the app signature; the handle must exist before
        // handleIntent below.
        mWXApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", true);
        // Parses the result WeChat placed in the activity's intent and calls onReq or onResp on
        // this fragment.
        mWXApi.handleIntent(mActivity.getIntent(), this);
        // Paired with unRegisterRxBus in onDestroy, so the subscription matches the fragment's
        // lifetime.
        registerRxBus();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户主动取消
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_login_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_share_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_PAYMENT:
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_payment_fail), Toast.LENGTH_LONG).show();
                        // Listeners receive payment_failed before the wx_dismiss that
                        // dismissActivity posts.
                        notifyPaymenFailed();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_MINI_PRO:
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_support_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 需要判断消息的类型 分享和授权
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        // Only an auth response carries a code, so this cast relies on the type
                        // being RETURN_MSG_TYPE_LOGIN.
                        String code = ((SendAuth.Resp) baseResp).code;
                        // 请求授权access_token
                        mPresenter.getAccessToken("YOUR_WECHAT_LOGIN_APP_ID", "YOUR_WECHAT_APP_SECRET", code);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_share_success), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_PAYMENT:
                        // A driver reward payment needs no order lookup: it posts payment_ok and
                        // closes. Every other source asks the presenter for the order response and
                        // leaves the activity open.
                        if ("reward_driver".equals(PreferenceEntity.PAYMENT_WECHAT_SOURCE_TYPE)) {
                            RxBus.get().post("payment_ok");
                            dismissActivity();
                        } else
                            mPresenter.getOrderResponese();
                        break;
                    case RETURN_MSG_TYPE_MINI_PRO:
                        dismissActivity();
                        break;
                }
                break;
            // Any other error code closes the activity without a toast.
            default:
                dismissActivity();
                break;
        }

    }

    @Override
    public void showPaymentSuccess(int id, float credit, String imageUrl, String adUrl, int expressId) {
        Toast.makeText(mActivity, "Successful!", Toast.LENGTH_LONG).show();
        // Passes the order details to the success screen as five extras under these keys; this
        // activity is finished afterwards.
        Intent successIntent = new Intent(mActivity, OrderSuccessActivity.class);
        successIntent.putExtra("id", id);
        successIntent.putExtra("credit", credit);
        successIntent.putExtra("imageUrl", imageUrl);
        successIntent.putExtra("adUrl", adUrl);
        successIntent.putExtra("express_id", expressId);
        startActivity(successIntent);
        dismissActivity();
    }

    @Override
    public void showPaymentFail(int order_id) {
        Toast.makeText(mActivity, "Payment Failed", Toast.LENGTH_SHORT).show();
        hideLoading();
        notifyPaymenFailed();
        dismissActivity();
    }

    private void notifyPaymenFailed() {
        RxBus.get().post("payment_failed");
    }

    @Override
    public void dismissActivity() {
        // Without an attached activity, nothing is posted or finished.
        if (mActivity == null)
            return;
        // Every path that closes this screen goes through here, so wx_dismiss is posted once per
        // close.
        notifyConfirmDismmiss();
        mActivity.finish();
    }

    public void notifyConfirmDismmiss() {
        RxBus.get().post("wx_dismiss");
    }

    @Override
    public void setCookie(String session) {
        try {
            if (mActivity == null) {
                return;
            }

            CookieSyncManager.createInstance(mActivity);
            CookieManager cookieManager = CookieManager.getInstance();

            // Splits a raw cookie string and stores each piece under the host of
            // DEFAULT_SERVER_URL. For example, "a=1; b=2" becomes "a=1;" and " b=2;", with the
            // leading space kept.
            String[] sessionItem = session.split(";");
            URL url = new URL(PreferenceEntity.DEFAULT_SERVER_URL);

            for (String it : sessionItem) {
                cookieManager.setCookie(url.getHost(), it + ";");
            }
            // API 21 and later persist cookies with CookieManager.flush; older versions use
            // CookieSyncManager.sync, which needs the createInstance call above.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (MalformedURLException e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops RxBus delivery once the fragment is destroyed.
        unRegisterRxBus();
    }

    /**
     * 存储 source params
     */
    public static void addSourceParams(int time, SourceParams sourceParams) {
        if (mSourceParams == null)
            mSourceParams = new HashMap<>();
        mSourceParams.put(time, sourceParams);
    }

    /**
     * 返回 指定 sourceParams
     */
    public static SourceParams getSourceParams(int time) {
        // Once the map exists, an unknown key returns null.
        return mSourceParams.containsKey(time) ? mSourceParams.get(time) : null;
    }

    /**
     * 删除 sourceParams
     */
    public void deletSourParams(int time) {

        // Does nothing when no map was created or the key is absent.
        if (mSourceParams == null)
            return;

        if (mSourceParams.containsKey(time))
            mSourceParams.remove(time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wxentry;
    }
}
