/*
 * Receives WeChat SDK callbacks for the hosting activity and turns each result into a UI action. A
 * login code goes to the presenter, which fetches a token and logs in. A payment success asks the
 * presenter for the stored order, which comes back through showPaymentSuccess to open the
 * order-success page. Share and mini-program results only show a message or close.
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
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class WXEntryFragment extends BaseFragment<WXEntryContract.Presenter> implements IWXAPIEventHandler,
        WXEntryContract.View{

    /**
     * Compared with BaseResp.getType() in onResp to tell which kind of request a response answers.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;             // 请求和微信登录相关信息

    private static final int RETURN_MSG_TYPE_SHARE = 2;             // 请求和微信分享相关信息

    private static final int RETURN_MSG_TYPE_MINI_PRO = 19;         // 请求和微信小程序登录相关信息

    private static final int RETURN_MSG_TYPE_PAYMENT = 5;         // 请求和微信支付结果相关信息

    private IWXAPI api;

    public static WXEntryFragment newInstance() {
        return new WXEntryFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent gives the SDK the intent that started the activity, with this fragment as
        // handler, so results arrive in onResp. onResp relies on mPresenter, which the presenter
        // registers through setPresenter in its constructor.
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(mActivity.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wxentry;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Branches first on error code, then on response type. ERR_AUTH_DENIED and unlisted codes
        // close the activity, ERR_USER_CANCEL shows a failure toast per type and closes, and
        // ERR_OK acts per type. For example, an ERR_OK response of type 5 shows the payment toast
        // and keeps the activity open until the order lookup finishes.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                dismissActivity();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        Toast.makeText(mActivity,
                                getResources().getString(R.string.toastMessage_login_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(mActivity,
                                getResources().getString(R.string.toastMessage_share_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_PAYMENT:
                        Toast.makeText(mActivity,
                                getResources().getString(R.string.toastMessage_payment_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_MINI_PRO:
                        Toast.makeText(mActivity,
                                getResources().getString(R.string.toastMessage_support_fail), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //微信登录
                        String CODE = ((SendAuth.Resp) baseResp).code;
                        mPresenter.getAccessToken("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", CODE);
                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享
                        Toast.makeText(mActivity, getResources().getString(R.string.toastMessage_share_success), Toast.LENGTH_LONG).show();
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_MINI_PRO:
                        //微信小程序
                        dismissActivity();
                        break;
                    case RETURN_MSG_TYPE_PAYMENT:
                        //微信支付
                        Toast.makeText(mActivity,
                                getResources().getString(R.string.toastMessage_payment_success), Toast.LENGTH_LONG).show();
                        mPresenter.getOrderResponese();
                        break;
                }
                break;
            default: dismissActivity();
                break;
        }
    }

    @Override
    public void showPaymentSuccess(int orderId, float credit, String imgUrl, String adUrl) {
        //Redirect order success page
        Intent intent = new Intent(mActivity, OrderSuccessActivity.class);
        // Order id, credit, image and ad URL reach OrderSuccessActivity as extras keyed id,
        // credit, imageUrl and adUrl; this activity closes right after starting it.
        intent.putExtra("id", orderId);
        intent.putExtra("credit", credit);
        intent.putExtra("imageUrl", imgUrl);
        intent.putExtra("adUrl", adUrl);
        startActivity(intent);
        dismissActivity();
    }

    @Override
    public void dismissActivity() {
        if (mActivity == null) return;
        mActivity.finish();
    }

    @Override
    public void setCookie(String cookie) {
        CookieManager cookieManager;
        try {
            if (mActivity == null) return;
            CookieSyncManager.createInstance(mActivity);
            cookieManager = CookieManager.getInstance();
            // Splits the header-style string on semicolons and writes each piece back, with its
            // semicolon, for the host of DEFAULT_SERVER_URL. For example, a=1; b=2 yields a=1; and
            // b=2;, with the leading space kept on the second.
            String[] cookies = cookie.split(";");
            URL url = null;
            url = new URL(PreferenceEntity.DEFAULT_SERVER_URL);
            for (String c : cookies) {
                cookieManager.setCookie(url.getHost(), c + ";");
            }
            // From Lollipop on, CookieManager.flush persists the cookies; older releases use
            // CookieSyncManager.sync, which needs the createInstance call above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
        } catch (MalformedURLException e) {
        }
    }
}
