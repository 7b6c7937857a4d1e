/*
 * Shows the about-us screen. onCreate sets the localized logo, wires the two server-switch
 * banners, loads the stored switch flags and attaches the options list. Row clicks route through
 * mItemListener to intents for web, dialer, mail and maps, while the remaining view methods are
 * the contract's callbacks for the presenter. mIsDev and mIsSanBox mirror the stored preferences
 * and decide the banners' colors and texts; each banner tap flips its flag, saves it, repaints and
 * asks the presenter to log out.
 */
package com.velvoro.velvoro.food.aboutus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Main UI for the about us screen.
 */
public class AboutUsFragment extends BaseFragment<AboutUsContract.Presenter>
        implements AboutUsContract.View {

    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.fl_dev_switch)
    FrameLayout flDevSwitch;
    @BindView(R.id.fl_sand_box_switch)
    FrameLayout flSandBoxSwitch;
    @BindView(R.id.tv_dev_switch)
    TextView tvDevSwitch;
    @BindView(R.id.tv_sand_box_switch)
    TextView tvSandBoxSwitch;
    @BindView(R.id.iv_logo)
    ImageView ivLogin;

    /**
     * Created in onCreate with mItemListener, a field initializer that is already set by the time
     * onCreate runs.
     */
    private AboutUsAdapter mListAdapter;

    /**
     * True when the stored dev flag is 1; read in onCreate and flipped by the dev banner.
     */
    private boolean mIsDev;

    /**
     * True when the stored sandbox flag is 1; read in onCreate and flipped by the sandbox banner.
     */
    private boolean mIsSanBox;

    public static AboutUsFragment newInstance() {
        return new AboutUsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without an attached activity nothing is set up: listeners, flags and adapter all stay
        // unset.
        if (mActivity == null) return;

        // Only the stored language "en" gets the English logo; null or any other value shows the
        // default logo.
        String aLogin = PreferenceEntity.getmLanguage();
        if ("en".equals(aLogin)) {
            ivLogin.setImageResource(R.mipmap.app_logo_en);
        } else {
            ivLogin.setImageResource(R.mipmap.login_logo);
        }

        // Each tap flips the flag, saves it as 1 or 0 and repaints before calling the presenter's
        // logout, so the stored flag is already current when logout runs.
        flDevSwitch.setOnClickListener(v -> {
            mIsDev = !mIsDev;
            PreferenceEntity.setIsDev(mIsDev ? 1 : 0);
            switchDev();
            mPresenter.logout();
        });

        flSandBoxSwitch.setOnClickListener(v -> {
            mIsSanBox = !mIsSanBox;
            PreferenceEntity.setmIsSandBox(mIsSanBox ? 1 : 0);
            switchSandBox();
            mPresenter.logout();
        });

        // Only a stored 1 counts as on; any other value reads as off.
        mIsDev = PreferenceEntity.getIsDev() == 1;
        mIsSanBox = PreferenceEntity.getmIsSandBox() == 1;
        mListAdapter = new AboutUsAdapter(mItemListener);
        rvOption.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOption.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvOption.setAdapter(mListAdapter);
        showActionBar();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void showVersionName(String name) {
        // String.format fills the version resource's placeholder with name.
        String format = String.format(getResources().getString(R.string.fragment_about_us_version), name);
        tvVersion.setText(format);
    }

    @Override
    public void showOptions(String website, String phone, String email, String weChat, String address) {
        mListAdapter.replaceData(website, phone, email, weChat, address);
    }

    @Override
    public void showWeb(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
        if (mActivity != null && intent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void callService(String phone) {

        // Dashes are removed, so 400-123-4567 dials tel:4001234567; ACTION_DIAL only opens the
        // dialer and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.replace("-", "")));
        if (mActivity != null && intent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void sendEmail(String email) {
        // ACTION_SENDTO with a mailto URI limits the handlers to email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        if (mActivity != null && intent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void findLocation(String query) {
        // geo:0,0?q= asks a map app to search the address text; Uri.encode escapes it, so a space
        // becomes %20.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("geo:0,0?q=" + Uri.encode(query)));
        if (mActivity != null && intent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    @Override
    public void followWeChat(String account) {
    }

    @Override
    public void showDevSwitch() {

        // Showing the dev banner also repaints it, and switchDev then decides whether the sandbox
        // banner is visible.
        flDevSwitch.setVisibility(View.VISIBLE);
        switchDev();
    }

    /**
     * With mIsDev false the banner turns yellow and the sandbox banner is shown; with it true the
     * banner turns orange and the sandbox banner is hidden, so the sandbox switch is only offered
     * in the first state.
     */
    private void switchDev() {
        if (!mIsDev) {
            flDevSwitch.setBackgroundResource(R.color.colorBackgroundYellow);
            tvDevSwitch.setText("目前为正式服务器，点击切换测试服务器");
            showSandBoxSwitch();
        } else {
            flDevSwitch.setBackgroundResource(R.color.colorBackgroundDecentOrange);
            tvDevSwitch.setText("目前为测试服务器，点击切换正式服务器");
            hideSandBox();
        }
    }

    /**
     * Only recolors and retitles the banner; its visibility is left to showSandBoxSwitch and
     * hideSandBox.
     */
    private void switchSandBox() {
        if (mIsSanBox) {
            flSandBoxSwitch.setBackgroundResource(R.color.colorBackgroundDecentOrange);
            tvSandBoxSwitch.setText("目前为沙盒服务器，点击切换正式服务器");
        } else {
            flSandBoxSwitch.setBackgroundResource(R.color.colorBackgroundYellow);
            tvSandBoxSwitch.setText("目前为正式服务器，点击切换沙盒服务器");
        }
    }

    private void hideSandBox() {
        flSandBoxSwitch.setVisibility(View.GONE);
    }

    @Override
    public void showSandBoxSwitch() {
        flSandBoxSwitch.setVisibility(View.VISIBLE);
        switchSandBox();
    }

    @Override
    public void setCookie(String cookies) {

        if (mActivity == null) return;

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            // A string such as a=1;b=2 yields a=1; and b=2;, each stored for the host part of
            // DEFAULT_SERVER_URL; a malformed URL leaves every cookie unset.
            String[] cookiesStr = cookies.split(";");
            // Set each cookie part for the default server host
            URL urlTmp = new URL(PreferenceEntity.DEFAULT_SERVER_URL);
            for (String cookieStr : cookiesStr) {
                cookieManager.setCookie(urlTmp.getHost(), cookieStr + ";");
            }

            // flush writes the cookies to persistent storage now instead of waiting for
            // CookieManager's periodic sync.
            CookieManager.getInstance().flush();

        } catch (MalformedURLException e) {
        }
    }

    // Click handler for the option list
    AboutUsAdapter.AboutUsItemListener mItemListener = (position, title) -> {
        // Rows are matched by position: 0 website, 1 phone, 2 email, 3 nothing, 4 map query, 5
        // website; title is handed straight to the matching action.
        switch (position) {
            case 0:
                showWeb(title);
                break;
            case 1:
                // 客服电话
                callService(title);
                break;
            case 2:
                // 客服邮箱
                sendEmail(title);
                break;
            case 3:
                break;
            case 4:
                findLocation(title);
                break;
            case 5:
                showWeb(title);
                break;
        }

    };

    private void showActionBar() {

        // The casts below require the host to be AboutUsActivity; any other host would throw
        // ClassCastException.
        if (mActivity == null) return;

        TextView title = tb.findViewById(R.id.tv_title);
        title.setText(R.string.fragment_about_us_title);
        ((AboutUsActivity) mActivity).setSupportActionBar(tb);

        // The custom navigation area closes the whole activity rather than popping a fragment.
        View.OnClickListener listener = view -> mActivity.finish();

        tb.findViewById(R.id.fl_navigation).setOnClickListener(listener);

        ActionBar actionBar = ((AboutUsActivity) mActivity).getSupportActionBar();
        if (actionBar != null) {
            // The built-in title is hidden because tv_title inside the toolbar shows it.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }
}
