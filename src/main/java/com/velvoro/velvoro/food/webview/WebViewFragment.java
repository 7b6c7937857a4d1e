/*
 * Shows a web page whose URL and title come from the host activity's intent, and decides for each
 * tapped link whether it loads in place or goes to the dialer, a store, a payment app or a
 * browser. Loading waits for the presenter: onCreate asks it for an area id, and its callback
 * showWebView configures and loads the page. A share button, shown when the URL has share source
 * parameters, requests a short link and opens a text chooser. On poster URLs a second button
 * checks storage permission and WeChat, offers chat or Moments, then sends a poster bitmap fetched
 * through Fresco and cached in srcBitmap.
 */
package com.velvoro.velvoro.food.webview;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ImageUtils;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.utils.CheckAppInstalledUtil;
import com.velvoro.velvoro.food.utils.HttpHeaderHelper;
import com.velvoro.velvoro.food.utils.StringBuilderUntil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The view half of WebViewContract; mPresenter is inherited from BaseFragment, and
 * PermissionCallbacks lets EasyPermissions report storage-permission results back to this
 * fragment.
 */
public class WebViewFragment extends BaseFragment<WebViewContract.Presenter> implements WebViewContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.wv_page)
    WebView wvPage;

    @BindView(R.id.tb)
    Toolbar tb;

    @BindView(R.id.fl_share)
    FrameLayout flShare;
    @BindView(R.id.img_shareLink)
    ImageView imgShareLink;

    /**
     * Page URL from the intent extra "url". It also turns on poster mode when it contains
     * "poster?s=", and it is sent with mShopId when the poster image is requested.
     */
    private String mUrl;
    private int mShopId;
    /**
     * Set once launching an alipay link has thrown. While it is true, further alipay links are
     * consumed by returning true, and no new launch is tried.
     */
    private boolean alipayLoad = false;
    private String title;
    private IWXAPI wxApi;
    /**
     * ARGB_8888 copy of the fetched poster. It is null until a fetch succeeds, and after that
     * imageShare reuses it instead of asking the presenter again.
     */
    private Bitmap srcBitmap;
    /**
     * 0 selects a WeChat chat and any other value selects Moments. It is stored before the poster
     * may arrive asynchronously, so the later callback still knows the chosen target.
     */
    private int shareSession;
    private static final int STORE_FILE = 7;


    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a host activity there is no intent, toolbar host or context, so all setup is
        // skipped.
        if (mActivity == null) {
            return;
        }
        // The intent is read first so that showActionBar has the title and, on poster pages, wxApi
        // exists before the share click handler can reach it.
        getIntentFromCoupon();
        showActionBar();
        initEvent();
        if (mPresenter != null) {
            // The page is not loaded here. The presenter fetches an area id and calls back
            // showWebView, and that is where mUrl is loaded.
            mPresenter.loadBWebView();
        }
    }

    @Override
    public void getIntentFromCoupon() {
        Intent intent = mActivity.getIntent();
        mUrl = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        // Only poster pages need Fresco and the WeChat API, so both are set up only here. Other
        // pages leave mShopId at 0 and wxApi null.
        if (!TextUtils.isEmpty(mUrl) && mUrl.contains("poster?s=")) {
            Fresco.initialize(mActivity);
            mShopId = intent.getIntExtra("shopId", 0);
            initWeChat();
        }
    }

    protected void handleTelLink(String url) {
        // ACTION_DIAL opens the dialer with the tel: number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    @Override
    public void showShareInfo(ShareUrlEntity entity) {
        if (mActivity == null) {
            return;
        }
        String title = StringBuilderUntil.checkNullString(entity.getTitle());
        String content = StringBuilderUntil.checkNullString(entity.getContent());
        String shortLink = StringBuilderUntil.checkNullString(entity.getShortLink());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the content, a single space, then the short link; for example "Great
        // deal" and a link give "Great deal <link>". The title only labels the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + shortLink);
        startActivity(Intent.createChooser(intent, title));

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showWebView(int areaId) {

        WebSettings settings = wvPage.getSettings();
        settings.setJavaScriptEnabled(true);
        // The share button appears only when both share_source_type and share_source_id are
        // non-empty. For example, ?share_source_type=shop&share_source_id=12 shows it, while a URL
        // without share_source_id hides it.
        Uri uri = Uri.parse(mUrl);
        final String share_source_type = StringBuilderUntil.checkNullString(uri.getQueryParameter("share_source_type"));
        final String share_source_id = StringBuilderUntil.checkNullString(uri.getQueryParameter("share_source_id"));
        final boolean isVisibility = !(share_source_id.equals("") || share_source_type.equals(""));
        flShare.setVisibility(isVisibility
                ? View.VISIBLE : View.GONE);
        flShare.setOnClickListener(v -> {
            if (!isVisibility) {
                return;
            }
            // share_source_id must be a decimal integer, because Integer.parseInt throws
            // NumberFormatException on a value such as "abc".
            mPresenter.getShareUrl(share_source_type, Integer.parseInt(share_source_id));
        });
        // The first request carries the app headers from HttpHeaderHelper. Links later loaded
        // through webView.loadUrl(url) in the client below are sent without them.
        wvPage.loadUrl(mUrl, HttpHeaderHelper.getAppHeader(mActivity));
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        wvPage.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                if (mActivity == null) {
                    return false;
                }
                String url = request.getUrl().toString();
                if (url.startsWith("http://www.velvoro.com")) {
                    if (mActivity == null) {
                        return false;
                    }
                    // The URL goes to parseActionUrl, and returning false afterwards also loads it
                    // in the WebView.
                    parseActionUrl(url);
                    return false;
                } else if (url.contains("http://velvoro.passquan.com")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.startsWith("tel:")) {
                    handleTelLink(url);
                } else if (url.startsWith("tms-appss") || url.contains("play.google.com")) {

                    try {
                        // If no app can open a store link, the exception is swallowed and the tap
                        // does nothing.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                    }
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {

                    try {
                        // The first alipay link goes to an external app. If no activity handles
                        // it, the catch sets alipayLoad and shows a dialog whose positive button
                        // opens the download page. The finally block returns true on every path,
                        // so these links never load inside the WebView.
                        if (!alipayLoad) {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            return true;
                        }
                    } catch (Exception e) {
                        alipayLoad = true;
                        new AlertDialog.Builder(mActivity)
                                .setMessage("未检测到支付宝客户端，请安装后重试。")
                                .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                        mActivity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                                    }
                                }).setNegativeButton("取消", null).show();
                    } finally {
                        return true;
                    }

                } else if (url.startsWith("http") || url.startsWith("https")) {
                    webView.loadUrl(url);
                }
                return true;

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Started and finished callbacks pair the loading indicator. Each error callback
                // below also hides it, so a failed load does not leave it showing.
                showLoading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                if (imgShareLink != null) {
                    // The poster share icon is revealed only once the page has finished and only
                    // on poster URLs. imgShareLink is null-checked because unbind clears it if a
                    // callback arrives late.
                    if (!TextUtils.isEmpty(mUrl) && mUrl.contains("poster?s=")) {
                        imgShareLink.setVisibility(View.VISIBLE);
                    } else {
                        imgShareLink.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                hideLoading();

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                hideLoading();

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load, so a page with a certificate error
                // is not shown.
                super.onReceivedSslError(view, handler, error);
                hideLoading();

            }

        });
    }

    @Override
    public void showUserActivity() {
        super.showUserActivity();
    }

    @Override
    public void showActionBar() {
        if (mActivity == null) {
            return;
        }
        ((TextView) tb.findViewById(R.id.tv_title)).setText(title);
        ((WebViewActivity) mActivity).setSupportActionBar(tb);
        View view = tb.findViewById(R.id.fl_navigation);
        view.setOnClickListener(v -> {
            // Any pending page load is stopped before the activity finishes.
            wvPage.stopLoading();
            mActivity.finish();
            sideDismissActivity();
        });
        ActionBar supportActionBar = ((WebViewActivity) mActivity).getSupportActionBar();
        if (supportActionBar != null) {
            // The title is shown through tv_title inside the toolbar, so the action bar's own
            // title is hidden to avoid showing it twice.
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

    }

    private void initEvent() {
        imgShareLink.setOnClickListener(v -> {
            // Only write permission is checked here. If it is missing, the EasyPermissions request
            // runs and the share resumes from onRequestPermissionsResult.
            int hasReadExternalStoragePermission = ActivityCompat.checkSelfPermission(mActivity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                requestStoneFilePermissions();
                return;
            }
            weChatSharePic();
        });
    }

    /**
     * 分享二维码中转方法
     * 检查是否安装微信，已安装则显示分享对话框
     */
    private void weChatSharePic() {
        //检查是否有wechat
        if (CheckAppInstalledUtil.isWeixinAvilible(mActivity)) {
            // 显示分享信息
            showShareDialog();

        } else {
            // WeChat is the only share target, so without it the flow ends with a toast.
            showToastMessage(R.string.tostMessage_wechat_not_installed);
        }
    }

    private void initWeChat() {
        // wxApi is created only on poster pages. shareToWeChat depends on the share icon, which
        // appears only for those URLs.
        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");
    }


    public void showShareDialog() {
        // The layout's second entry is relabelled with the Moments icon and text.
        // view_share_wechat maps to session 0 and the relabelled view_share_others maps to session
        // 1.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.share_dialog, null);
        ImageView ivWeChatFriendIcon = (ImageView) view.findViewById(R.id.share_others_icon);
        ivWeChatFriendIcon.setImageResource(R.mipmap.icon_wechat_share_friend);
        TextView tvWeChatFriend = (TextView) view.findViewById(R.id.share_others_name);
        tvWeChatFriend.setText(R.string.wechat_moments);
        final Dialog dialog = new Dialog(mActivity, R.style.common_dialog);
        // 填充对话框的布局
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.view_share_wechat:
                        imageShare(0);
                        break;

                    case R.id.view_share_others:
                        imageShare(1);
                        break;
                }
                // The dialog closes after either choice, but the share itself may complete later,
                // once the poster arrives.
                dialog.dismiss();
            }
        };
        ViewGroup viewWechatShare = (ViewGroup) view.findViewById(R.id.view_share_wechat);
        ViewGroup viewOtherShare = (ViewGroup) view.findViewById(R.id.view_share_others);
        viewWechatShare.setOnClickListener(l);
        viewOtherShare.setOnClickListener(l);

        // 对话框宽度铺满屏幕并置于底部
        Window window = dialog.getWindow();
        final View decorView = window.getDecorView();
        // Removing the decor view's default padding is what lets MATCH_PARENT reach the screen
        // edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    public void imageShare(int session) {
        // The first share fetches the poster through the presenter, which calls back
        // sharePlacardToWeChat. Later shares reuse srcBitmap directly. The session is stored first
        // so that either path sends to the chosen target.
        shareSession = session;
        if (srcBitmap == null) {
            if (mPresenter != null)
                mPresenter.shopSharePlacard(mShopId, mUrl);
        } else {
            shareToWeChat();
        }
    }


    @AfterPermissionGranted(STORE_FILE)
    public void requestStoneFilePermissions() {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        // When both permissions are already held this method does nothing, so its re-entry through
        // @AfterPermissionGranted after a grant adds no second request.
        if (!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.shop_share_pic_permission),
                    STORE_FILE, perms);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // EasyPermissions passes the result on to the granted and denied callbacks and to the
        // @AfterPermissionGranted method. The share flow then resumes for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, results, this);
        if (requestCode == STORE_FILE) {
            weChatSharePic();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void sharePlacardToWeChat(String shareImageUrl) {
        // A null or empty image URL ends the share with no feedback.
        if (TextUtils.isEmpty(shareImageUrl)) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(shareImageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        // CallerThreadExecutor runs the callback on whichever thread completes the fetch, not
        // necessarily the main thread.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // The bitmap given to onNewResultImpl stays valid only during this callback, so a
                // copy is kept. A null result leaves srcBitmap null, and shareToWeChat then
                // returns early.
                srcBitmap = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, false);
                shareToWeChat();
            }


            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor.getInstance());
    }

    private void shareToWeChat() {
        if (srcBitmap == null) {
            return;
        }
        // WXImageObject carries the full bitmap, while the thumbnail travels separately as JPEG
        // bytes.
        WXImageObject imgObj = new WXImageObject(srcBitmap);

        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = imgObj;
        //宽：200px，高：200px
        int wxThumSize = 200;  //微信接受缩略图的大小
        // The scale to a fixed 200x200 ignores aspect ratio. For example, a 600x900 poster becomes
        // a 200x200 thumbnail, shrunk by 3 across and 4.5 down.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(srcBitmap, wxThumSize, wxThumSize, true);
        byte[] bytes = ImageUtils.bitmap2Bytes(thumbBmp, Bitmap.CompressFormat.JPEG, 100);
        wxMediaMessage.thumbData = bytes;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = Long.toString(System.currentTimeMillis());
        req.message = wxMediaMessage;
        // Session 0, the first dialog entry, sends to a chat (WXSceneSession). Session 1 from the
        // second entry posts to Moments (WXSceneTimeline).
        req.scene = shareSession == 0
                ? SendMessageToWX.Req.WXSceneSession
                : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (srcBitmap != null) {
            // Only the private copy made in sharePlacardToWeChat is recycled. It is null when no
            // poster was fetched.
            srcBitmap.recycle();
        }
    }
}
