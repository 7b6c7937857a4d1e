/*
 * Hosts the settings fragment and wires its presenter. init() reuses or adds the fragment in the
 * content frame, then builds the settings component from the application's shared component and a
 * module wrapping that fragment, and finally injects this activity.
 */
package com.velvoro.velvoro.food.setting;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class UserSettingActivity extends BaseAppActivity {

    @Inject
    UserSettingPresenter UserSettingPresenter;

    @Override
    protected void init() {
        UserSettingFragment UserSettingFragment =
                (UserSettingFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_content);
        // A fragment already in fl_content, for example one restored by the fragment manager, is
        // reused so that no second copy is added.
        if (UserSettingFragment == null) {
            UserSettingFragment = UserSettingFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), UserSettingFragment, R.id.fl_content);
        }

        DaggerUserSettingComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .userSettingPresenterModule(new UserSettingPresenterModule(UserSettingFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void setActionBar() {

    }
}
