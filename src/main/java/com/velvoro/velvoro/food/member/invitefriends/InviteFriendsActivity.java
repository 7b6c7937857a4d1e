/*
 * Hosts the invite friends fragment and wires its presenter. init reuses a fragment already in the
 * content container or adds a new one. It then builds the component with that fragment as the view
 * and injects the presenter field.
 */
package com.velvoro.velvoro.food.member.invitefriends;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class InviteFriendsActivity extends BaseAppActivity {

    @Inject
    InviteFriendsPresenter inviteFriendsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    protected void init() {
        InviteFriendsFragment fragment = (InviteFriendsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Reusing a fragment the manager already holds attaches the presenter to the instance on
        // screen instead of adding a duplicate.
        if (fragment == null) {
            fragment = InviteFriendsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerInviteFriendsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .inviteFriendsPresenterModule(new InviteFriendsPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {

    }
}
