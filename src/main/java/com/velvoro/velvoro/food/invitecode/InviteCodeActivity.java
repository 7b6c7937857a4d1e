/*
 * Hosts the invite-code fragment in the fl_content container and injects a presenter that uses
 * that fragment as its view.
 */
package com.velvoro.velvoro.food.invitecode;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class InviteCodeActivity extends BaseAppActivity {

    @Inject
    InviteCodePresenter mInviteCodePresenter;

     public InviteCodeActivity(){};

    @Override
    protected void init() {
        // An existing fragment is reused, for example one the fragment manager restored after
        // recreation, so no second copy is added to the container.
        InviteCodeFragment inviteCodeFragment =
                (InviteCodeFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);

        if (inviteCodeFragment == null) {
            // Create the fragment
            inviteCodeFragment = InviteCodeFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(),
                    inviteCodeFragment,
                    R.id.fl_content);
        }

        // Injection runs only after the fragment exists, because the module needs it as the view;
        // building the presenter also calls setPresenter on that fragment.
        DaggerInviteCodeComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .inviteCodePresenterModule(new InviteCodePresenterModule(inviteCodeFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_code;
    }

    @Override
    public void setActionBar() {

    }
}
