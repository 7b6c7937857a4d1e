/*
 * Lets the user pick Chinese or English and, on confirm, saves the choice and restarts into the
 * next screen. Each tap writes the code ("cn" or "en") to PreferenceEntity at once and restyles
 * both rows. Confirm reads the code back, passes it to the presenter to persist, then launches
 * mCls as a new task. An intent extra chooses the mode: "init" hides the toolbar and leads to
 * GuideUserActivity, and "change" shows it and leads to MainActivity.
 */
package com.velvoro.velvoro.food.initLaguage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.guideuser.GuideUserActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.thekhaeng.pushdownanim.PushDownAnim;

public class InitLanguageFragment extends BaseFragment<InitLanguageContract.Presenter> implements InitLanguageContract.View {
    /**
     * Intent extra; when true, onActivityCreated skips preselecting the stored language, so no row
     * starts shown as chosen.
     */
    public static final String IS_FIRST = "is_first";
    /**
     * Intent extra holding PAGE_TYPE_INIT or PAGE_TYPE_CHANGE; a missing or empty value means
     * change.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final String PAGE_TYPE_INIT = "init";
    public static final String PAGE_TYPE_CHANGE = "change";
    @BindView(R.id.bt_cn)
    FrameLayout btCN;
    @BindView(R.id.bt_en)
    FrameLayout btEN;
    @BindView(R.id.bt_confirm)
    CardView btConfirm;
    @BindView(R.id.tb)
    Toolbar tb;
    @BindView(R.id.tv_chinese)
    TextView tvChinese;
    @BindView(R.id.tv_english)
    TextView tvEnglish;
    @BindView(R.id.im_cn_check)
    ImageView ivCnCheck;
    @BindView(R.id.im_en_check)
    ImageView ivEnCheck;

    private boolean isFirstFlag = false;
    private String mPageType;
    /**
     * Activity that confirm launches; only initPageByType sets it.
     */
    private Class<?> mCls;

    public static InitLanguageFragment newInatance() {
        return new InitLanguageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a host activity, no listeners are set and the page type is never read.
        if (mActivity == null) return;

        PushDownAnim.setPushDownAnimTo(btCN).setOnClickListener((v) -> {
            checkCN();
        });
        PushDownAnim.setPushDownAnimTo(btEN).setOnClickListener((v) -> {
            checkEN();

        });
        PushDownAnim.setPushDownAnimTo(btConfirm).setOnClickListener((v) -> {
            // Nothing happens until a language is stored in PreferenceEntity, so with no stored
            // value confirm does nothing until a row is tapped.
            if(PreferenceEntity.getmLanguage()==null||PreferenceEntity.getmLanguage().equals(""))return;
            // Passes the value already held in PreferenceEntity, which the row taps wrote.
            mPresenter.saveLanguageSetting(PreferenceEntity.getmLanguage());
            startOverActivity();
        });

        String pageType = mActivity.getIntent().getStringExtra(PAGE_TYPE);
        isFirstFlag = mActivity.getIntent().getBooleanExtra(IS_FIRST, false);
        // For example, no extra or "" gives change mode and "init" passes through; any other
        // string is kept as is and matches neither case in initPageByType.
        mPageType = pageType == null || pageType.equals("") ? PAGE_TYPE_CHANGE : pageType;

        initPageByType();

    }

    /**
     * Writes "en" to PreferenceEntity, resets the Chinese row, highlights the English one and
     * colours the confirm card orange; checkCN mirrors it with "cn".
     */
    private void checkEN(){
        setLanguage("en");
        unCheckChinese();
        checkOnEnglish();
        btConfirm.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorBackgoundEndOrange));

    }

    private void checkCN(){
        setLanguage("cn");
        unCheckEnglish();
        checkOnChinese();
        btConfirm.setCardBackgroundColor(ContextCompat.getColor(mActivity, R.color.colorBackgoundEndOrange));

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A first-run page keeps both rows unselected.
        if (isFirstFlag) return;
        String iniLanguage = PreferenceEntity.getmLanguage();
        if(TextUtils.isEmpty(iniLanguage))return;
        // Only "en" and "cn" select a row, and any other stored value leaves both unselected.
        // Selecting writes the same code back to PreferenceEntity.
        switch (iniLanguage) {
            case "en": checkEN();break;
            case "cn": checkCN();break;
            default:break;
        }
    }

    private void initPageByType() {
        switch (mPageType) {
            // The toolbar, and with it the back navigation, is hidden on first setup; confirm then
            // goes to GuideUserActivity.
            case PAGE_TYPE_INIT: {
                tb.setVisibility(View.GONE);
                mCls = GuideUserActivity.class;
                break;
            }

            case PAGE_TYPE_CHANGE: {
                showActionBar();
                mCls = MainActivity.class;
                break;
            }

             default:break;

        }

    }

    /**
     * The host must be InitLanguageActivity or the cast fails. The toolbar's fl_navigation view
     * finishes the activity, and the default title is turned off.
     */
    private void showActionBar() {
        if (mActivity == null) return;


        ((InitLanguageActivity) mActivity).setSupportActionBar(tb);
        tb.findViewById(R.id.fl_navigation).setOnClickListener((view) -> {
            mActivity.finish();
        });
        ActionBar actionBar = ((InitLanguageActivity) mActivity).getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);

    }

    private void setLanguage(String language) {
        PreferenceEntity.setmLanguage(language);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_init_language;
    }

    /**
     * getPreferenceLanguage runs before the launch. The flags clear the current task, so mCls
     * starts as its only activity and back does not return here.
     */
    public void startOverActivity() {
        if (mActivity == null) return;

        getPreferenceLanguage();
        Intent intent = new Intent(mActivity, mCls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void checkOnEnglish() {
        btEN.setBackgroundResource(R.drawable.fragment_language_lan_button_backgound_active);
        ivEnCheck.setVisibility(View.VISIBLE);
        tvEnglish.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBackgoundEndOrange));
    }

    private void unCheckEnglish() {
        btEN.setBackgroundResource(R.drawable.fragment_language_lan_button_backgound);
        ivEnCheck.setVisibility(View.GONE);
        tvEnglish.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkBlack));
    }

    private void checkOnChinese() {
        btCN.setBackgroundResource(R.drawable.fragment_language_lan_button_backgound_active);
        ivCnCheck.setVisibility(View.VISIBLE);
        tvChinese.setTextColor(ContextCompat.getColor(mActivity, R.color.colorBackgoundEndOrange));
    }

    private void unCheckChinese() {
        btCN.setBackgroundResource(R.drawable.fragment_language_lan_button_backgound);
        ivCnCheck.setVisibility(View.GONE);
        tvChinese.setTextColor(ContextCompat.getColor(mActivity, R.color.colorTextDarkBlack));
    }
}
