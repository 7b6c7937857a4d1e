/*
 * Hosts the money manager screen. It lays out activity_money_manager, places a
 * MoneyManagerFragment in fl_content, and has Dagger inject its presenter, with that fragment as
 * the presenter's view.
 */
package com.velvoro.velvoro.food.member.moneymanager;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class MoneyManagerActivity extends BaseAppActivity {
    @Inject
    MoneyManagerPresenter moneyManagerPresenter;

    @Override
    protected void init() {
        // 设置Fragment到Activity
        MoneyManagerFragment fragment = (MoneyManagerFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Reuses a fragment the fragment manager already holds in fl_content, so a restored
        // fragment does not get a second copy added on top of it.
        if(fragment == null) {
            fragment = MoneyManagerFragment.newInstance();
            // The fragment must exist before the component is built, because the module hands it
            // to the presenter, which registers itself with it during injection.
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
        // 初始化管理类
        DaggerMoneyManagerComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .moneyManagerPresenterModule(new MoneyManagerPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_money_manager;
    }

    /**
     * Left empty, so this activity makes no action bar setup of its own.
     */
    @Override
    protected void setActionBar() {

    }
}
