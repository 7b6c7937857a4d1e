/*
 * Hosts the member-center screen. It finds or creates the MemberCenterFragment in the fl_content
 * container, then builds a MemberCenterComponent that wraps a presenter around that fragment and
 * injects it into memberCenterPresenter. The fragment must exist before the component is built,
 * because the presenter module receives it as the view.
 */
package com.velvoro.velvoro.food.member;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class MemberCenterActivity extends BaseAppActivity {
    @Inject
    MemberCenterPresenter memberCenterPresenter;

    @Override
    protected void init() {
        // 初始化Mvp View
        MemberCenterFragment memberCenterFragment = (MemberCenterFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The fragment manager may already hold a fragment in fl_content, so a new one is added
        // only when none is found; this prevents stacking duplicates.
        if (memberCenterFragment == null) {
            memberCenterFragment = MemberCenterFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), memberCenterFragment, R.id.fl_content);
        }
        // 初始化Mvp Presenter
        DaggerMemberCenterComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .memberCenterPresenterModule(new MemberCenterPresenterModule(memberCenterFragment))
                .build()
                .inject(MemberCenterActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member;
    }

    @Override
    protected void setActionBar() {

    }
}
