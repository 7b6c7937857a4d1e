/*
 * Hosts the coupon detail fragment and injects its presenter. init reuses or adds the fragment in
 * fl_content, then builds the detail component with that fragment as the view and injects the
 * presenter field.
 */
package com.velvoro.velvoro.food.member.couponsdetail;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class MemberCouponsDetailActivity extends BaseAppActivity {
    @Inject
    MemberCouponsDetailPresenter memberCouponsDetailPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_coupons_detail;
    }

    @Override
    protected void setActionBar() {

    }

    @Override
    protected void init() {
        // A fragment already in fl_content, as after the activity is recreated, is reused so a
        // second copy is not added on top of it.
        MemberCouponsDetailFragment memberCouponsDetailFragment = (MemberCouponsDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (memberCouponsDetailFragment == null) {
            // Create the fragment
            memberCouponsDetailFragment = MemberCouponsDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    memberCouponsDetailFragment, R.id.fl_content);
        }

        // The component needs the fragment as its view, so it is built only after the fragment
        // exists.
        DaggerMemberCouponsDetailComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .memberCouponsDetailPresenterModule(new MemberCouponsDetailPresenterModule(memberCouponsDetailFragment))
                .build()
                .inject(this);

    }
}
