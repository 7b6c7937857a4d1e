/*
 * Shows the invite screen and receives share data from the presenter. It offers three actions:
 * copy the invite text to the clipboard, share the short link through the system chooser, or send
 * a web page message through the WeChat SDK. onActivityCreated starts loadInviteCode, and the
 * presenter later fills the five string fields through saveShareInfo. Before that the fields are
 * null, and each action reads whatever values are present when it is clicked. The WeChat path
 * first fetches the image at url with Fresco and uses the decoded bitmap as the message thumbnail.
 */
package com.velvoro.velvoro.food.invitecode;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class InviteCodeFragment extends BaseFragment<InviteCodeContract.Presenter> implements InviteCodeContract.View {

    @BindView(R.id.closeButton)
    FrameLayout closeButton;
    @BindView(R.id.copyLink)
    ImageView copyLink;
    @BindView(R.id.shareLink)
    ImageView shareLink;

    /**
     * WeChat API handle created in onCreate and used only by shareToWechat.
     */
    private IWXAPI wxApi;
    /**
     * Image address whose bitmap becomes the WeChat thumbnail; when it is null or empty,
     * shareToWechat returns without sending.
     */
    private String url;
    private String title;
    private String content;
    /**
     * The short link goes into the clipboard text and the system share, while fullLink is the web
     * page target used only for WeChat.
     */
    private String shortLink;
    private String fullLink;

    public static InviteCodeFragment newInstance() {
        return new InviteCodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_code_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mActivity is inherited from BaseFragment; when it is null the rest of setup is skipped,
        // which leaves wxApi and all three click listeners unset.
        if (mActivity == null) {
            return;
        }

        // Fresco has to be initialized before shareToWechat calls Fresco.getImagePipeline().
        Fresco.initialize(mActivity);

        wxApi = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");

        copyLink.setOnClickListener(v -> inviteByUrl());
        closeButton.setOnClickListener(v -> bottomDismissActivity());
        shareLink.setOnClickListener(v -> share());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading starts once the activity exists; mPresenter is inherited and is set when the
        // presenter calls setPresenter during injection, and the null check skips loading when
        // none was set.
        if (mPresenter != null) mPresenter.loadInviteCode();
    }

    @Override
    public void saveShareInfo(ShareUrlEntity entity) {
        // Only copies the values into fields; nothing on screen is refreshed, so the values apply
        // to the next click.
        title = entity.getTitle();
        url = entity.getImageUrl();
        content = entity.getContent();
        shortLink = entity.getShortLink();
        fullLink = entity.getFullLink();
    }

    @Override
    public void inviteByUrl() {
        // The clipboard text is the content and the short link joined by one space, for example
        // content "Join me" and link "abc" give "Join me abc".
        ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("simple text", content+" "+shortLink);
        cmb.setPrimaryClip(clipData);
        Toast.makeText(mActivity, "Successful", Toast.LENGTH_LONG).show();
    }

    public void share() {
        // The view is inflated with no parent because the Dialog takes ownership of it; both share
        // rows use one listener that branches on the id of the clicked row.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.share_dialog, null);
        Dialog dialog = new Dialog(mActivity, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.view_share_others:
                        InviteCodeFragment.this.systemShare(title, shortLink);
                        break;
                    case R.id.view_share_wechat:
                        shareToWechat();
                        break;
                }
                // The dialog closes after every click, whichever row was chosen.
                dialog.dismiss();
            }
        };
        ViewGroup shareWechat = (ViewGroup) view.findViewById(R.id.view_share_wechat);
        ViewGroup shareOthers = (ViewGroup) view.findViewById(R.id.view_share_others);
        shareWechat.setOnClickListener(listener);
        shareOthers.setOnClickListener(listener);
        // Zero decor padding together with MATCH_PARENT width and BOTTOM gravity turns the dialog
        // into a full-width sheet at the bottom of the screen; these attributes are applied after
        // show().
        Window window  = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void shareToWechat() {
        // With no image address nothing is sent, because the message is built only after the
        // thumbnail bitmap arrives.
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().
                fetchDecodedImage(imageRequest, this);

        // CallerThreadExecutor runs the callback on whichever thread delivers the result, and the
        // bitmap is only valid during onNewResultImpl, so the message must be built inside it.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = fullLink;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = title;
                msg.description = content;
                msg.setThumbImage(bitmap);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id that tags this
                // request.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // WXSceneSession sends the message to a chat conversation.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                wxApi.sendReq(req);
            }

            // A failed image fetch sends nothing and shows nothing to the user.
            @Override
            protected void onFailureImpl(DataSource dataSource) {

            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Only the short link goes into the shared text; the title becomes the chooser's heading and
     * is not part of the message.
     */
    public void systemShare(String title, String shortLink) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink);
        startActivity(Intent.createChooser(shareIntent, title));
    }
}
