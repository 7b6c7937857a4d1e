/*
 * Shows the account screen inside MainActivity and routes its taps to other activities, a web
 * view, an external browser or a WeChat mini program. The presenter pushes state in through
 * showUser/showLoginButton, setWXPath/clearWXPath and getUserId/clearUserId. The fields curUser,
 * WXPath and mUserId then decide whether a tap opens its target or sends the user to login.
 * Changing the avatar is a chain: a popup offers camera or gallery, missing runtime permissions
 * are requested, the picked image goes to the system cropper, and the 250x250 result is shown,
 * recompressed to JPEG on external storage and handed to uploadAvatar. Logout signs out of Google
 * first when a Google account is signed in.
 */
package com.velvoro.velvoro.food.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.glide.GlideApp;
import com.velvoro.velvoro.food.aboutus.AboutUsActivity;
import com.velvoro.velvoro.food.addressmanagement.AddressManagementActivity;
import com.velvoro.velvoro.food.couponmulti.CouponMultiActivity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.expressorder.ExpressOrderActivity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.initLaguage.InitLanguageActivity;
import com.velvoro.velvoro.food.invitecode.InviteCodeActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.member.MemberCenterActivity;
import com.velvoro.velvoro.food.mycards.MyCardsActivity;
import com.velvoro.velvoro.food.setting.UserSettingActivity;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thekhaeng.pushdownanim.PushDownAnim;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * mActivity, mPresenter, mWXApi, mGoogleSignInClient, regToWx, parseActionUrl and
 * intentAnimationrtl are inherited, not declared here.
 */
public class MyFragment extends BaseFragment<MyContract.Presenter> implements MyContract.View, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.lin_rootView)
    LinearLayout linRootView;

    @BindView(R.id.ll_cid)
    LinearLayout llCid;

    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.ll_member)
    LinearLayout linMemberManager;

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;

    @BindView(R.id.iv_settings)
    ImageView ivSetting;

    @BindView(R.id.ll_my_card)
    LinearLayout llMyCard;

    @BindView(R.id.ll_wx_mini_program)
    LinearLayout llWXMiniProgarm;

    @BindView(R.id.ll_invite_entry)
    LinearLayout llInviteEntry;

    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;

    @BindView(R.id.ll_driver)
    LinearLayout llDriver;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_cid)
    TextView tvCid;

    @BindView(R.id.tv_my_credit)
    TextView tvMyCredit;

    @BindView(R.id.tv_my_coupon)
    TextView tvMyCoupon;

    @BindView(R.id.ll_my_coupon_code)
    LinearLayout llMyCouponCode;

    @BindView(R.id.ll_my_coupon)
    LinearLayout llMyCoupon;

    @BindView(R.id.ll_my_address)
    LinearLayout llMyAddress;

    @BindView(R.id.ll_my_gift)
    LinearLayout llMyGift;

    @BindView(R.id.ll_order)
    LinearLayout llOrder;

    @BindView(R.id.ll_supply_chain)
    LinearLayout llSupplyChain;

    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    @BindView(R.id.ll_language_setting)
    LinearLayout llLanguageSetting;

    /**
     * Last bitmap returned by the cropper, kept so onDestroy can recycle it.
     */
    private Bitmap cropBitmap;

    /* 拍照的照片存储位置 */
    private Uri takePhotoUri;
    /* 用来标识请求照相功能的activity */
    private static final int PHOTO_REQUEST_CAMERA = 1;
    /* 用来标识请求gallery的activity */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    /* 用来标识请求裁剪图片后的activity */
    private static final int CROP = 3;

    private static final int MY_AVATAR_CAMERA = 6;
    private static final int MY_AVATAR_PHOTO_ALBUM = 7;

    @BindView(R.id.ll_Merchants_Join)
    LinearLayout llJoin;

    /**
     * Null until showUser runs; while null, coupon and avatar taps go to the login screen instead
     * of their real targets.
     */
    private UserDetailEntity curUser;

    private IWXAPI api;

    /**
     * Null until setWXPath runs or after clearWXPath; a null path makes the mini-program tap open
     * login instead.
     */
    private String WXPath = null;

    /**
     * Zero means no user id is known; any other value is added as the inviter id in showDriver.
     */
    private int mUserId = 0;

    /**
     * Relative to the external storage root; createFileIfNeed and compress both build their folder
     * from it, so changing it moves camera captures and compressed uploads together.
     */
    private String imgPath = "/Android/data/com.velvoro.velvoro/files/Pictures/";

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each row forwards to a show method; both the coupon row and the coupon-code row lead to
        // showCouponActivity.
        llOrder.setOnClickListener(view ->
                showOrderFragment()
        );
        llMyCard.setOnClickListener(view ->
                showMyCardsActivity()
        );
        llMyCoupon.setOnClickListener(view ->
                showCouponActivity()
        );
        llMyGift.setOnClickListener(view ->
                showGiftsActivity()
        );
        llMyAddress.setOnClickListener(view ->
                showAddressManagementActivity()
        );
        // The invite row asks the presenter to load the invitation rather than opening a screen
        // directly.
        llInviteEntry.setOnClickListener(view ->
                mPresenter.loadInvitation()
        );
        llWXMiniProgarm.setOnClickListener(view ->
                IntentToWXminiProgram()
        );
        llAboutUs.setOnClickListener(view ->
                showAboutUsActivity()
        );
        llDriver.setOnClickListener(view ->
                showDriver()
        );
        llMyCouponCode.setOnClickListener(view ->
                showCouponActivity()
        );
        ivSetting.setOnClickListener(view ->
                showUserSettingActivity()
        );
        llLanguageSetting.setOnClickListener(view ->
                showLanguageSettingActivity()
        );
        llJoin.setOnClickListener(view ->
                showJoinUs()
        );
        llSupplyChain.setOnClickListener(view ->
                showSupplyChain()
        );

        // Opens the member center with the same right-to-left transition the other launchers use.
        linMemberManager.setOnClickListener(view -> {
            startActivity(new Intent(mActivity, MemberCenterActivity.class));
            intentAnimationrtl();
        });

        // Adds only the press-down animation to these two rows; their click handling is set
        // elsewhere.
        PushDownAnim.setPushDownAnimTo(llLogout);
        PushDownAnim.setPushDownAnimTo(llInviteEntry);

        // 头像默认
        if(mActivity == null) return;
        // Shows the circular default avatar until showUser loads a real one; skipped when not
        // attached to an activity.
        GlideApp.with(mActivity).load(R.mipmap.my_default_avator).circleCrop().into(ivAvatar);
    }

    /**
     * Calls regToWx first, then either launches the mini program, falls back to a web page, or
     * sends the user to login.
     */
    @Override
    public void IntentToWXminiProgram() {
        regToWx();
        // WXPath is only non-null after setWXPath, so with no path the user is sent to login.
        if (WXPath != null) {
            // Without the WeChat app installed, shows a toast and opens the fallback page in
            // WebViewActivity instead.
            if (!mWXApi.isWXAppInstalled()) {
                Toast.makeText(mActivity, "You don not have Wechat", Toast.LENGTH_LONG).show();
                showWebView("http://service.example");
            } else {
                IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");

                // Builds a launch request for the release build of the mini program, opened at the
                // path stored by setWXPath.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";
                req.path = WXPath;
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
            }
        } else {
            showUserActivity();
        }
    }

    private void showExpressOrderActivity() {
        startActivity(new Intent(mActivity, ExpressOrderActivity.class));
    }

    private void showWebView(String url) {
        // Starts nothing when detached or when url is null or empty; otherwise passes url under
        // the "url" key.
        if (mActivity == null || url == null || url =="") return;
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
        intentAnimationrtl();
    }

    public void showMyCardsActivity() {
        if (mActivity == null) return;
        startActivity(new Intent(mActivity, MyCardsActivity.class));
        intentAnimationrtl();
    }

    @Override
    public void setWXPath(String Path, int User) {
        // Example: setWXPath("abc", 42) stores "pages/index/index?userID=abc&userName=42"; Path
        // fills userID and User fills userName.
        WXPath = "pages/index/index?userID=" + Path + "&userName=" + User;
    }

    @Override
    public void clearWXPath() {
        WXPath = null;
    }

    @Override
    public void getUserId(int Userid) {
        mUserId = Userid;
    }

    @Override
    public void clearUserId() {
        mUserId = 0;
    }

    @Override
    public void showDriver() {
        String webURL = "";
        // With mUserId 42 the registration URL gets inviter_type=customer and inviter_id=42; with
        // 0 it has no query string.
        if (mUserId != 0) {
            webURL = "https://portal.example/driver_register/register?inviter_type=customer&inviter_id=" + mUserId;
        } else {
            webURL = "https://portal.example/driver_register/register";
        }
        // ACTION_VIEW hands the URL to whichever app handles it, outside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webURL));
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void showJoinUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens the external sign-up form the same way as showDriver.
        intent.setData(Uri.parse("https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform"));
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void showSupplyChain() {
        // Delegates to the inherited parseActionUrl with the stored supply-chain URL.
        parseActionUrl(PreferenceEntity.supplyChainUrl);
    }

    private void showLanguageSettingActivity() {
        if (mActivity == null) return;
        Intent intent = new Intent(mActivity, InitLanguageActivity.class);
        // The "page_type" extra of "change" is passed to InitLanguageActivity.
        intent.putExtra("page_type", "change");
        startActivity(intent);
        intentAnimationrtl();
    }

    @Override
    public void showUser(UserDetailEntity user) {
        // Storing curUser switches the coupon and avatar taps from login to their real actions.
        curUser = user;
        String couponCount = Integer.toString(user.getmCouponCount());

        llCid.setVisibility(View.VISIBLE);
        tvCid.setText(String.format(getResources().getString(R.string.fragment_my_cid), user.getCid()));
        tvCid.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkBlack));
        tvPhone.setVisibility(View.VISIBLE);
        tvPhone.setText(user.getUsername());
        // The (int) cast drops any fractional part, so a credit of 12.9 shows as "12".
        tvMyCredit.setText(String.valueOf((int) user.getCredit()));
        tvMyCoupon.setText(couponCount);
        tvLogin.setVisibility(View.GONE);

        llLogout.setVisibility(View.VISIBLE);

        // Only a non-null avatar is loaded; otherwise ivAvatar keeps what it showed before.
        // Placeholder and error both fall back to the default image.
        if (user.getAvatar() != null) {
            GlideApp.with(mActivity)
                    .load(user.getAvatar())
                    .placeholder(R.mipmap.my_default_avator)
                    .error(R.mipmap.my_default_avator)
                    .circleCrop()
                    .into(ivAvatar);
        }
    }

    @Override
    public void showLoginButton() {
        // Puts the screen in its logged-out state: hides id and phone, shows the login text,
        // zeroes credit and coupon counts, hides logout and restores the default avatar.
        tvCid.setText("");
        llCid.setVisibility(View.GONE);
        tvPhone.setText("");
        tvPhone.setVisibility(View.GONE);
        // onClick's ll_login case acts only while this text is visible.
        tvLogin.setVisibility(View.VISIBLE);

        tvMyCredit.setText("0");
        tvMyCoupon.setText("0");

        llLogout.setVisibility(View.GONE);
        GlideApp.with(mActivity).load(R.mipmap.my_default_avator).circleCrop().into(ivAvatar);
    }

    @Override
    public void showUserActivity() {
        if (mActivity == null) return;
            super.showUserActivity();
    }

    /**
     * Casts the host to MainActivity, so the fragment must live there, and switches to tab index
     * 2.
     */
    @Override
    public void showOrderFragment() {
        if (mActivity == null) return;

            ((MainActivity) mActivity).selectTab(2);

    }

    @Override
    public void showMyShareOrderActivity() {
        if (mActivity == null) return;
    }

    /**
     * These launchers share one pattern: return when detached, start the activity, then run the
     * inherited transition.
     */
    @Override
    public void showGiftsActivity() {
        if (mActivity == null) return;
            startActivity(new Intent(mActivity, GiftProductsActivity.class));
            intentAnimationrtl();
    }

    @Override
    public void showAddressManagementActivity() {
        if (mActivity == null) return;
            startActivity(new Intent(mActivity, AddressManagementActivity.class));
            intentAnimationrtl();
    }

    @Override
    public void showInviteCodeActivity() {
        if (mActivity == null) return;
            startActivity(new Intent(mActivity, InviteCodeActivity.class));
            intentAnimationrtl();
    }

    @Override
    public void showAboutUsActivity() {
        if (mActivity == null) return;
            startActivity(new Intent(mActivity, AboutUsActivity.class));
            intentAnimationrtl();
    }

    @Override
    public void showCouponActivity() {
        if (mActivity == null) return;
        // Without a loaded user the tap goes to login; otherwise it opens CouponMultiActivity with
        // "fromByMe" set to true.
        if (curUser == null) {
            showUserActivity();
        } else {
            Intent intent = new Intent(mActivity, CouponMultiActivity.class);
            intent.putExtra("fromByMe",true);
            startActivity(intent);
            intentAnimationrtl();
        }
    }

    private void showUserSettingActivity() {
        if (mActivity == null) return;
            startActivity(new Intent(mActivity, UserSettingActivity.class));
            intentAnimationrtl();
    }

    @OnClick({R.id.ll_login, R.id.ll_logout, R.id.iv_avatar})
    public void onClick(View v) {
        // Butter Knife routes the login row, the logout row and the avatar here.
        switch (v.getId()) {
            case R.id.iv_avatar:
                // Avatar changes need a loaded user, so a tap with none opens login.
                if (curUser == null) {
                    showUserActivity();
                } else {
                    popupWindowPhoto();
                }
                break;
            case R.id.ll_logout:
                // With a Google account signed in, Google sign-out runs first and presenter logout
                // follows in its completion callback; otherwise logout runs at once.
                GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(mActivity);
                if (account != null) {
                    // onComplete fires whether signOut succeeded or failed, so presenter logout
                    // always follows.
                    mGoogleSignInClient.signOut()
                            .addOnCompleteListener(mActivity, new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    mPresenter.logout();
                                }
                            });
                } else {
                    mPresenter.logout();
                }

                break;
            case R.id.ll_login:
                // Visibility of tvLogin marks the logged-out state set by showLoginButton.
                if(tvLogin.getVisibility()==View.VISIBLE) {
                    showUserActivity();
                }
                break;
        }
    }

    /**
     * 设置背景透明度
     * @param alpha 范围: 0f~1f
     */
    public void setBackgroundAlpha(float alpha){
        // Changes the alpha of the whole host window, dimming everything under the popup; 0.5f
        // when the popup opens, 1f when it is dismissed.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the camera/gallery chooser over the whole screen and restores window alpha on any
     * dismissal.
     */
    private void popupWindowPhoto(){
        // 设置popupwindow的视图，也就是主视图框架
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popup_choose_photo, null);
        // MATCH_PARENT in both directions makes the popup cover the screen, so taps on
        // rel_choose_photo, not outside touches, close it.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        // Dims before showing; the dismiss listener set below resets alpha to 1f.
        setBackgroundAlpha(0.5f);
        // 设置popupwindow背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(false);
        // 获取焦点
        popupWindow.setFocusable(true);
        // 动画
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        // 弹出瞄准位置
        popupWindow.showAtLocation(linRootView, Gravity.BOTTOM | Gravity.LEFT, 0, 0);
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(
                new PopupWindow.OnDismissListener() {  // 在dimss方法中恢复背景颜色
                    @Override
                    public void onDismiss() {
                        setBackgroundAlpha(1f);
                    }
                });

        // 设置popupWindow的具体点击事件
        contentView.findViewById(R.id.rel_choose_photo).setOnClickListener(v -> popupWindow.dismiss());
        contentView.findViewById(R.id.icon_btn_cancel).setOnClickListener(v -> popupWindow.dismiss());
        // Starts the chosen flow and then dismisses, which also restores alpha through the
        // listener.
        contentView.findViewById(R.id.icon_btn_camera).setOnClickListener(v -> {
            takePhotoBtnClick();
            popupWindow.dismiss();
        });
        contentView.findViewById(R.id.icon_btn_select).setOnClickListener(v -> {
            choosePhotoClick();
            popupWindow.dismiss();
        });
    }

    // 打开相机拍照
    private void takePhoto() throws IOException {

        // The fixed name UserIcon.png means each capture overwrites the previous one.
        Intent intent = new Intent();

        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 约定一个存放图片的路径和图片的命名
        File file = createFileIfNeed("UserIcon.png");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            takePhotoUri = Uri.fromFile(file);
        } else {
            // The authority string must match the FileProvider declared in the app manifest.
            takePhotoUri = FileProvider.getUriForFile(getActivity(),
                    "com.velvoro.velvoro.fileprovider", file);
        }
        // The camera writes the full image to takePhotoUri instead of returning it, and
        // onActivityResult crops from that same field.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, PHOTO_REQUEST_CAMERA);
    }

    // 创建文件
    private File createFileIfNeed(String fileName) throws IOException {

        // Same folder that compress writes to: external storage root plus imgPath.
        String fileFolder = Environment.getExternalStorageDirectory() + imgPath;

        File folder = new File(fileFolder);

        // mkdirs also creates any missing parent folders.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(fileFolder, fileName);

        // An existing file is reused; file-creation errors propagate as IOException to callers,
        // which log them.
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    // 打开本地相册
    private void choosePhoto() {

        // 激活系统图库，选择一张图片
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 开启一个带有返回值的Activity，请求码为PHOTO_REQUEST_GALLERY
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    public void takePhotoBtnClick() {

        // Only CAMERA is checked; when it is missing the full permission set is requested and the
        // camera is started later from onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestTakePhotoPermissions();
            return;

        } else {
            try {
                // If the file cannot be created the error is logged and no camera starts.
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void choosePhotoClick() {

        // When CAMERA is not granted, asks for the permission set under the album code; otherwise
        // opens the gallery directly.
        if (ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestChoosePhotoPermissions();
            return;
        } else {
            choosePhoto();
        }
    }

    @AfterPermissionGranted(MY_AVATAR_CAMERA)
    public void requestTakePhotoPermissions() {
        String[] perms = { Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE };

        // Requests only when at least one permission is missing. Once all are granted,
        // EasyPermissions reruns this annotated method, which then finds them held and does
        // nothing; the camera launch itself comes from onRequestPermissionsResult.
        if(!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.my_upload_avatar_permission),
                    MY_AVATAR_CAMERA, perms);
        }
    }

    @AfterPermissionGranted(MY_AVATAR_PHOTO_ALBUM)
    public void requestChoosePhotoPermissions() {
        String[] perms = { Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // Same set and rationale as the camera flow, under the album request code.
        if(!EasyPermissions.hasPermissions(mActivity, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.my_upload_avatar_permission),
                    MY_AVATAR_PHOTO_ALBUM, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding first lets EasyPermissions dispatch its granted/denied callbacks and the
        // @AfterPermissionGranted reruns.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        // Goes on to the camera for this request code only when the camera permission is held.
        if(requestCode == MY_AVATAR_CAMERA && ActivityCompat.checkSelfPermission(mActivity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            try {
                takePhoto();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // For the album code the gallery opens whatever the grant result.
        if(requestCode == MY_AVATAR_PHOTO_ALBUM) {
            choosePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both camera and gallery results feed crop(), and crop's CROP result is displayed and
        // compressed.
        super.onActivityResult(requestCode, resultCode, data);

        /*
         * 如果点击的是拍照按钮
         */
        if (requestCode == PHOTO_REQUEST_CAMERA && resultCode != 0) {
            // SD卡是否准备好
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Reached only when the camera result was not RESULT_CANCELED (0); without mounted
                // external storage the captured file is left uncropped.
                return;
            }
            // Crops from takePhotoUri because the camera saved the image there rather than in
            // data.
            crop(takePhotoUri);
        /*
         * 点击的是相册按钮
         */
        } else if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null) {
            // The gallery returns the picked image's Uri in data.
            crop(data.getData());
        /*
         * 对裁剪后的图片进行处理
         */
        } else if (requestCode == CROP) {
            // The CROP result is handled for any resultCode; a cancelled crop with null data
            // throws inside the try and is only logged, leaving the avatar unchanged.
            try {
                //取得裁剪后的图片
                cropBitmap = data.getParcelableExtra("data");

                //设置到ImageView或者缓存
                GlideApp.with(mActivity).asBitmap().load(cropBitmap)
                        .placeholder(R.mipmap.my_default_avator)
                        .error(R.mipmap.my_default_avator)
                        .circleCrop()
                        .into(ivAvatar);

                // The display uses the uncropped-size cropper bitmap, while the upload uses the
                // recompressed copy.
                compress(cropBitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void crop(Uri uri) {

        // Sends the image to the system crop action and expects the bitmap back under the "data"
        // extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");

        // 可动态调整裁剪区的比例值
        intent.putExtra("aspectX", 1);
        // An aspect ratio of 1 by 1 keeps the crop square.
        intent.putExtra("aspectY", 1);

        // 图片的输出尺寸
        intent.putExtra("outputX", 250);
        // The output is 250x250 pixels.
        intent.putExtra("outputY", 250);
        intent.putExtra("outputFormat", "JPEG");

        // 析取缩略图
        intent.putExtra("return-data", true);

        // The cropper needs read and write grants to open content Uris such as the FileProvider
        // Uri from the camera.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CROP);
    }

    /**
     * Recompresses, saves and uploads; any exception is logged and no upload happens.
     */
    private void compress(Bitmap bitmap) {

        try {
            //压缩bitmap
            Bitmap compressBitmap = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, 80));

            // Same folder that createFileIfNeed prepares for camera captures.
            File fileDir = new File(Environment.getExternalStorageDirectory() + imgPath);

            // A millisecond timestamp gives each upload its own file, separate from the reused
            // UserIcon.png.
            File imageFile = new File(fileDir,  "UserIcon" + System.currentTimeMillis() + ".jpeg");
            // The final true tells ImageUtils to recycle compressBitmap after saving.
            ImageUtils.save(compressBitmap, imageFile, Bitmap.CompressFormat.JPEG, true);

            // The check keeps recycle from running twice on a bitmap already recycled by the save.
            if(!compressBitmap.isRecycled()) {
                compressBitmap.recycle();
            }

            // Reached only when compression and save completed without throwing.
            mPresenter.uploadAvatar(imageFile);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the last cropped bitmap, skipping one that is null or already recycled.
        if(cropBitmap != null && !cropBitmap.isRecycled()) {
            cropBitmap.recycle();
        }
    }
}
