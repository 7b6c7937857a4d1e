/*
 * Hosts the four bottom-navigation screens in one container and keeps all four fragments added,
 * switching only which one is shown. init finds or creates the fragments and hands them to a
 * Dagger component that injects one presenter per fragment. It then builds the tab bar, where each
 * selection swaps the tab icon, shows one fragment, subscribes its presenter and records the index
 * in a static field. At start it also fetches Firebase Remote Config to show an alert, store a
 * force-update flag and prompt for a newer version. Other screens can switch tabs by relaunching
 * it with an int extra under TABNUM, which is applied on the next onResume.
 */
package com.velvoro.velvoro.food.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.NoticeEntiry;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.SaveCartHelperEntity;
import com.velvoro.velvoro.food.home.HomeFragment;
import com.velvoro.velvoro.food.home.HomePresenter;
import com.velvoro.velvoro.food.home.HomePresenterModule;
import com.velvoro.velvoro.food.my.MyFragment;
import com.velvoro.velvoro.food.my.MyPresenter;
import com.velvoro.velvoro.food.my.MyPresenterModule;
import com.velvoro.velvoro.food.orders.OrdersFragment;
import com.velvoro.velvoro.food.orders.OrdersPresenter;
import com.velvoro.velvoro.food.orders.OrdersPresenterModule;
import com.velvoro.velvoro.food.search.SearchFragment;
import com.velvoro.velvoro.food.search.SearchPresenter;
import com.velvoro.velvoro.food.search.SearchPresenterModule;
import com.velvoro.velvoro.food.utils.KeyboardUtils;
import com.velvoro.velvoro.food.view.GlobalConfirmOperationDialog;
import com.velvoro.velvoro.food.view.NoticeDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseAppActivity {

    /**
     * Tab positions 0 to 3 match the indices of mFragments and the cases in setTabSelectedState.
     */
    @BindView(R.id.tl_navigation)   TabLayout tlNavigation;
    /**
     * Intent extra key read in onNewIntent; its value is a tab index from 0 to 3, or -1 for no
     * change.
     */
    public static final String TABNUM = "TAB";

    /**
     * These fields are filled by the injection in init, which must run before any tab is selected.
     * They are package-private so the members injector can assign them directly.
     */
    @Inject HomePresenter mHomePresenter;
    @Inject SearchPresenter mShopsPresenter;
    @Inject OrdersPresenter mOrdersPresenter;
    @Inject MyPresenter mMyPresenter;

    /**
     * Tab index requested through onNewIntent and pending until onResume; -1 means nothing is
     * pending.
     */
    private int mTabNum;
    private int mTabPosition;

    /**
     * Holds the fragments in tab order: home, search, orders, my.
     */
    List<Fragment> mFragments;
    /**
     * Being static, this value is shared by every instance and readable through getCurrentPage
     * without a reference to the activity. init sets it to 0 and each tab selection sets it to
     * that tab's index.
     */
    private static int currentPage;
    HomeFragment mHomeFragment;
    OrdersFragment mOrdersFragment;
    MyFragment mMyFragment;
    SearchFragment mSearchFragment;
    GlobalConfirmOperationDialog mGlobalConfirmOperationDialog;
    private NoticeDialog mNoticeDialog;

    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Confirming the exit dialog finishes this activity.
     */
    GlobalConfirmOperationDialog.DialogListener mExitDialogListener = () -> finish();
    /**
     * Taps in the notice dialog are forwarded to showUrl.
     */
    private NoticeDialog.NoticeDialogListener noticeDialogListener = url -> showUrl(url);

    @Override
    protected void init() {
        // Paired with AppController.stop in onDestroy.
        AppController.run();

        // Get remote config
        initFireBaseRemoteConfig();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        mFragments = new ArrayList<>();
        // No tab request is pending until onNewIntent supplies one.
        mTabNum = -1;

        // After a recreation, the fragment manager has already restored the fragments under these
        // tags, so they are looked up to reuse them instead of creating duplicates. Finding the
        // home fragment is taken as the sign that all four were restored.
        mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("home");
        mSearchFragment = (SearchFragment) getSupportFragmentManager().findFragmentByTag("shop");
        mOrdersFragment = (OrdersFragment) getSupportFragmentManager().findFragmentByTag("order");
        mMyFragment = (MyFragment) getSupportFragmentManager().findFragmentByTag("my");
        boolean restored = mHomeFragment != null;
        if (mHomeFragment == null) {
            mHomeFragment = HomeFragment.newInstance();
            // A new home fragment gets false, the same value showHomeFragment gives to the shown
            // fragment, while the three hidden ones get true.
            mHomeFragment.setFragmentVisibility(false);
        }

        if (mSearchFragment == null) {
            mSearchFragment = SearchFragment.newInstance();
            mSearchFragment.setFragmentVisibility(true);
        }

        if (mOrdersFragment == null) {
            mOrdersFragment = OrdersFragment.newInstance();
            mOrdersFragment.setFragmentVisibility(true);
        }

        if (mMyFragment == null) {
            mMyFragment = MyFragment.newInstance();
            mMyFragment.setFragmentVisibility(true);
        }

        // The presenter modules are built from the fragment instances, so the fragments must exist
        // before this step, and the presenters exist only after it.
        DaggerMainComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .homePresenterModule(new HomePresenterModule(mHomeFragment))
                .searchPresenterModule(new SearchPresenterModule(mSearchFragment))
                .ordersPresenterModule(new OrdersPresenterModule(mOrdersFragment))
                .myPresenterModule(new MyPresenterModule(mMyFragment))
                .build()
                .inject(this);
        mFragments.add(mHomeFragment);
        mFragments.add(mSearchFragment);
        mFragments.add(mOrdersFragment);
        mFragments.add(mMyFragment);
        // Fragments are added under their tags only on a fresh start, because restored ones are
        // already attached to fl_container.
        if (!restored) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mHomeFragment, "home")
                    .add(R.id.fl_container, mSearchFragment, "shop")
                    .add(R.id.fl_container, mOrdersFragment, "order")
                    .add(R.id.fl_container, mMyFragment, "my")
                    .commit();
        }
        // This runs in both cases, so a restored activity always reopens on the home screen,
        // matching currentPage and the first tab.
        getSupportFragmentManager().beginTransaction()
                .show(mHomeFragment)
                .hide(mSearchFragment)
                .hide(mOrdersFragment)
                .hide(mMyFragment)
                .commit();

        currentPage = 0;
        mTabPosition = 0;
        tlNavigation.setTabMode(TabLayout.MODE_FIXED);
        // The tabs are built before the listener is attached, so the initial selection of tab 0
        // does not run setTabSelectedState. That is why initNavigation gives tab 0 its active icon
        // directly.
        initNavigation();

        tlNavigation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setTabSelectedState(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabUnSelectedState(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Posts a plain string event on the default RxBus bus at startup.
        RxBus.get().post("notification");
        SaveCartHelperEntity.getSerializableData();
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Tabs are appended in call order, so these positions must match the order of mFragments and
     * the switch cases in both tab state methods.
     */
    private void initNavigation() {
        setNavigationItem(0, R.string.activity_main_navigation_home, R.mipmap.tab_icon_home_active, R.color.colorTextBlack);
        setNavigationItem(1, R.string.activity_main_navigation_search, R.mipmap.tab_icon_search, R.color.colorTextBlack);
        setNavigationItem(2, R.string.activity_main_navigation_order, R.mipmap.tab_icon_orders, R.color.colorTextBlack);
        setNavigationItem(3, R.string.activity_main_navigation_my, R.mipmap.tab_icon_my, R.color.colorTextBlack);
    }

    /**
     * Builds one custom tab view with the given title, icon and text colour and appends it as the
     * next tab.
     */
    private void setNavigationItem(int position, int titleResId, int iconResId, int colorResId) {
        View view;
        switch (position) {
            case 0:
                view = getLayoutInflater().inflate(R.layout.activity_main_navigation_item, null);
                break;
            case 1:
                view = getLayoutInflater().inflate(R.layout.activity_main_navigation_item, null);
                break;
            case 2:
                view = getLayoutInflater().inflate(R.layout.activity_main_navigation_item, null);
                break;
            default:
                view = getLayoutInflater().inflate(R.layout.activity_main_navigation_item, null);
        }
        TextView titleView = view.findViewById(R.id.tv_title);
        ImageView iconView = view.findViewById(R.id.iv_icon);
        titleView.setTextColor(ContextCompat.getColor(this, colorResId));
        titleView.setText(getString(titleResId));
        iconView.setImageResource(iconResId);

        TabLayout.Tab tab = tlNavigation.newTab();
        tab.setCustomView(view);
        tlNavigation.addTab(tab);
    }

    public void loadUser() {
    }

    /**
     * Called by the tab listener for the newly selected tab; a tab without a custom view is
     * ignored. Each case swaps in the active icon, commits a transaction that shows only the
     * matching fragment, runs the matching show method and records the page index.
     */
    private void setTabSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        ImageView iconView = customView.findViewById(R.id.iv_icon);
        TextView titleView = customView.findViewById(R.id.tv_title);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        switch (tab.getPosition()) {
            case 0:
                iconView.setImageResource(R.mipmap.tab_icon_home_active);
                getSupportFragmentManager().beginTransaction().show(mHomeFragment).hide(mSearchFragment).hide(mOrdersFragment).hide(mMyFragment).commit();
                showHomeFragment();
                setCurrentPage(0);
                break;
            case 1:
                Fragment fragment = mFragments.get(tab.getPosition());
                iconView.setImageResource(R.mipmap.tab_icon_search_active);
                getSupportFragmentManager().beginTransaction().hide(mHomeFragment).show(mSearchFragment).hide(mOrdersFragment).hide(mMyFragment).commit();
                showShopFragment();
                setCurrentPage(1);
                break;
            case 2:
                fragment = mFragments.get(tab.getPosition());
                iconView.setImageResource(R.mipmap.tab_icon_order_active);
                getSupportFragmentManager().beginTransaction().hide(mHomeFragment).hide(mSearchFragment).show(mOrdersFragment).hide(mMyFragment).commit();
                showrOrderFragment();
                setCurrentPage(2);
                break;
            case 3:
                fragment = mFragments.get(tab.getPosition());
                iconView.setImageResource(R.mipmap.tab_icon_my_active);
                getSupportFragmentManager().beginTransaction().hide(mHomeFragment).hide(mSearchFragment).hide(mOrdersFragment).show(mMyFragment).commit();
                showMyFragment();
                setCurrentPage(3);
                break;
        }
    }

    /**
     * Each show method gives the shown fragment false and the other three true, subscribes only
     * the matching presenter, and sets dark mode on the home fragment. Reselecting the current tab
     * does nothing because onTabReselected is empty, so subscribe runs only when switching to a
     * tab.
     */
    private void showHomeFragment() {
        mHomeFragment.setFragmentVisibility(false);
        mSearchFragment.setFragmentVisibility(true);
        mOrdersFragment.setFragmentVisibility(true);
        mMyFragment.setFragmentVisibility(true);
        mHomePresenter.subscribe();
        mHomeFragment.setDarkMode(true);
    }

    /**
     * Same pattern as showHomeFragment, for the search tab and its presenter.
     */
    private void showShopFragment() {
        mHomeFragment.setFragmentVisibility(true);
        mSearchFragment.setFragmentVisibility(false);
        mOrdersFragment.setFragmentVisibility(true);
        mMyFragment.setFragmentVisibility(true);
        mShopsPresenter.subscribe();
        mHomeFragment.setDarkMode(true);
    }

    /**
     * Same pattern, for the orders tab and its presenter.
     */
    private void showrOrderFragment() {
        mHomeFragment.setFragmentVisibility(true);
        mSearchFragment.setFragmentVisibility(true);
        mOrdersFragment.setFragmentVisibility(false);
        mMyFragment.setFragmentVisibility(true);
        mOrdersPresenter.subscribe();
        mHomeFragment.setDarkMode(true);
    }

    /**
     * Same pattern, for the my tab and its presenter.
     */
    private void showMyFragment() {
        mHomeFragment.setFragmentVisibility(true);
        mSearchFragment.setFragmentVisibility(true);
        mOrdersFragment.setFragmentVisibility(true);
        mMyFragment.setFragmentVisibility(false);
        mMyPresenter.subscribe();
        mHomeFragment.setDarkMode(true);
    }

    /**
     * Restores the inactive icon of the tab losing selection. The title colour is reset to the
     * same black used when selected, so only the icon marks the state.
     */
    private void setTabUnSelectedState(TabLayout.Tab tab) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        ImageView iconView = customView.findViewById(R.id.iv_icon);
        TextView titleView = customView.findViewById(R.id.tv_title);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.colorTextBlack));
        switch (tab.getPosition()) {
            case 0:
                iconView.setImageResource(R.mipmap.tab_icon_home);
                break;
            case 1:
                iconView.setImageResource(R.mipmap.tab_icon_search);
                break;
            case 2:
                iconView.setImageResource(R.mipmap.tab_icon_orders);
                break;
            case 3:
                iconView.setImageResource(R.mipmap.tab_icon_my);
                break;
        }
    }

    /**
     * Rebuilds all four tabs from scratch with their inactive icons, unlike initNavigation, which
     * starts tab 0 active.
     */
    private void clearTabUnselectedState() {
        tlNavigation.removeAllTabs();
        setNavigationItem(0, R.string.activity_main_navigation_home, R.mipmap.tab_icon_home, R.color.colorTextBlack);
        setNavigationItem(1, R.string.activity_main_navigation_search, R.mipmap.tab_icon_search, R.color.colorTextBlack);
        setNavigationItem(2, R.string.activity_main_navigation_order, R.mipmap.tab_icon_orders, R.color.colorTextBlack);
        setNavigationItem(3, R.string.activity_main_navigation_my, R.mipmap.tab_icon_my, R.color.colorTextBlack);
    }

    /**
     * When getTabAt returns null for the position, nothing happens. Selecting a tab fires the tab
     * listener, which swaps the fragment.
     */
    public void selectTab(int position) {
        TabLayout.Tab tabAt = tlNavigation.getTabAt(position);
        if (tabAt == null) {
            return;
        }
        tabAt.select();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, an intent with TAB = 2 selects the orders tab here, then mTabNum is reset
        // to -1 so later resumes do not select it again.
        TabLayout.Tab tabAt = tlNavigation.getTabAt(mTabNum);
        if (mTabNum != -1 && tabAt != null) {
            tlNavigation.selectTab(tabAt);
            mTabNum = -1;
        }
    }
    @Override
    public void onBackPressed() {
            // Back never leaves directly; it always asks for confirmation. The dialog is created
            // once and then reused.
            if (mGlobalConfirmOperationDialog == null) {
                mGlobalConfirmOperationDialog = new GlobalConfirmOperationDialog(this, R.string.global_dialog_exit_app_desc, mExitDialogListener);
            }
            mGlobalConfirmOperationDialog.show();

    }

    @Override
    protected void onStop() {
        // Dismissing on stop keeps the dialog from staying attached to a window that is no longer
        // visible.
        if (mGlobalConfirmOperationDialog != null) {
            mGlobalConfirmOperationDialog.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with AppController.run in init.
        AppController.stop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent. Only the tab index is kept here, and
        // onResume applies it.
        setIntent(intent);
        mTabNum = intent.getIntExtra(TABNUM, -1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setActionBar() {

    }

    /**
     * A minimum fetch interval of 0 makes each launch fetch fresh values instead of reusing cached
     * ones. The listener is registered with this activity, so it is dropped if the activity stops
     * before the fetch completes.
     */
    private void initFireBaseRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(MainActivity.this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // On a failed fetch nothing is shown and the stored force-update flag stays as it
                // was.
                if (task.isSuccessful()) {
                    String appAlertMessage = mFirebaseRemoteConfig.getString("app_alert_message");
                    String buyMessage = mFirebaseRemoteConfig.getString("app_android_update_message");
                    String updateSwitch = mFirebaseRemoteConfig.getString("force_update");
                    onActiveAlerConifg(appAlertMessage);
                    // The force-update flag is stored before the update message is checked,
                    // because onActiveUpdateConifg reads that flag to decide whether the notice
                    // carries a store URL.
                    onActiveUpdateSwitch(updateSwitch);
                    onActiveUpdateConifg(buyMessage);
                }
            }
        });
    }

    /**
     * An empty value means no alert. Any non-empty text is shown as a notice dialog without a URL.
     */
    private void onActiveAlerConifg(String appAlertMessage) {
        if (appAlertMessage != null && !appAlertMessage.equals("")) {
            NoticeEntiry mNoticeEntiry = new NoticeEntiry();
            mNoticeEntiry.setContent(appAlertMessage);
            showMessage(mNoticeEntiry);
        }
    }

    /**
     * Only the exact text "true" enables force update; other non-empty text such as "TRUE" or "1"
     * disables it. An empty value leaves the stored flag unchanged.
     */
    private void onActiveUpdateSwitch(String swit) {
        if (swit != null && !swit.equals("")) {
            boolean open = swit.equals("true");
            PreferenceEntity.setmEnableForceUpdate(open);
        }
    }

    /**
     * The remote value is a version name compared against the fixed current version 3.3.3. For
     * example, "3.4" compares as -1, so the notice shows; "3.3.3" gives 0 and "3.3" gives 1, so
     * nothing shows.
     */
    private void onActiveUpdateConifg(String version) {
        if (version == null || version.equals("")) return;
        if (compareVersionNames("3.3.3", version) == -1) {
            NoticeEntiry mNoticeEntiry = new NoticeEntiry();
            // With force update off no URL is set, and showUrl ignores a null or empty URL.
            if (PreferenceEntity.getmEnableForceUpdate()) {
                mNoticeEntiry.setUrl("https://play.google.com/store/apps/details?id=com.velvoro.velvoro");
            }
            // The user-facing text includes the remote version name.
            mNoticeEntiry.setContent("您的版本: 3.3.3 目前已落后, 请前往 google play 下载最新版 " + version + " 感谢您的支持");
            showMessage(mNoticeEntiry);
        }
    }

    /**
     * Each call builds a new dialog that reports taps through noticeDialogListener; the field
     * holds only the latest one.
     */
    public void showMessage(NoticeEntiry noticeEntiry) {
        mNoticeDialog = new NoticeDialog(this, noticeEntiry, noticeDialogListener, false);
        mNoticeDialog.show();
    }

    /**
     * The URL only decides whether to act: any non-empty value opens the same store listing. It
     * tries the store app's market scheme first and falls back to the web listing when no app
     * handles that scheme.
     */
    public void showUrl(String url) {
        if (url == null || url.equals("")) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.velvoro.velvoro")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.velvoro.velvoro")));
        }
    }

    /**
     * Compares the dot-separated parts numerically from left to right and returns -1, 0 or 1; each
     * part must parse as an integer. The first unequal pair decides, so "3.3.3" against "3.10"
     * gives 3 = 3, then 3 < 10, so the result is -1, whereas a plain text comparison would order
     * them the other way.
     */
    public int compareVersionNames(String oldVersionName, String newVersionName) {
        int res = 0;

        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");
        int minLength = Math.min(oldNumbers.length, newNumbers.length);

        for (int i = 0; i < minLength; i++) {
            int oldVersionPart = Integer.valueOf(oldNumbers[i]);
            int newVersionPart = Integer.valueOf(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                res = -1;
                break;
            } else if (oldVersionPart > newVersionPart) {
                res = 1;
                break;
            }
        }

        // When all shared parts match, the name with more parts is greater. For example, "3.3.3"
        // against "3.3" gives 1, and so does "3.3.0" against "3.3".
        if ((res == 0) && (oldNumbers.length != newNumbers.length)) {
            if (oldNumbers.length > newNumbers.length) {
                res = 1;
            } else
                res = -1;
        }

        return res;
    }

    /**
     * Static accessors for the index of the last selected tab.
     */
    public static int getCurrentPage() {
        return currentPage;
    }

    public static void setCurrentPage(int currentPage) {
        MainActivity.currentPage = currentPage;
    }

}
