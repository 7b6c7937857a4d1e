/*
 * Hosts the coupon list screen. init finds or adds a MemberCouponsFragment in fl_content. It then
 * builds DaggerMemberCouponsComponent with that fragment as the view, which creates the presenter
 * and links it to the fragment.
 */
package com.velvoro.velvoro.food.member.coupons;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

/**
 * @description 成为会员 领取优惠券
 */
public class MemberCouponsActivity extends BaseAppActivity {
    @Inject
    MemberCouponsPresenter memberCouponsPresenter;



    @Override
    protected void init() {
        MemberCouponsFragment memberCouponsFragment = (MemberCouponsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // A new fragment is made only when the manager holds none, so a restored fragment is
        // reused rather than added twice.
        if (memberCouponsFragment == null) {
            memberCouponsFragment = MemberCouponsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    memberCouponsFragment, R.id.fl_content);
        }


        // Runs after the fragment is in hand, because the module needs it as the presenter's view.
        DaggerMemberCouponsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .memberCouponsPresenterModule(new MemberCouponsPresenterModule(memberCouponsFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_coupons;
    }

    @Override
    protected void setActionBar() {

    }


}
