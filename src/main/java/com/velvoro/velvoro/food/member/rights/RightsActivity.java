/*
 * Hosts RightsFragment in the fl_content container and wires its presenter through
 * DaggerRightsComponent.
 */
package com.velvoro.velvoro.food.member.rights;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RightsActivity extends BaseAppActivity {
    @Inject
    RightsPresenter rightsPresenter;

    @Override
    protected void init() {
        RightsFragment fragment = (RightsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // After a configuration change the restored fragment is found here, so a new one is added
        // only when none exists.
        if (fragment == null) {
            fragment = RightsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_content);
        }
        // The fragment found or added above becomes the module's view, so this must follow the
        // lookup; building the presenter also hands it to that fragment.
        DaggerRightsComponent.builder().appComponent(((AppController) getApplication()).getAppComponent())
                .rightsPresenterModule(new RightsPresenterModule(fragment)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rights;
    }

    @Override
    protected void setActionBar() {
    }
}
