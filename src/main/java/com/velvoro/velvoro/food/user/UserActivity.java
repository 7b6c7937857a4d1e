/*
 * Hosts the login screen. It attaches a UserFragment to the content container if one is not
 * already there, then builds a UserComponent. That component injects a UserPresenter with the
 * fragment as its view.
 */
package com.velvoro.velvoro.food.user;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

/**
 * Google & WX 登录 + 验证码登录
 *
 */
public class UserActivity extends BaseAppActivity {
  @Inject
  UserPresenter mUserPresenter;


  @Override
  protected void init() {
    UserFragment userFragment =
        (UserFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
    // After a configuration change the fragment manager restores the old fragment. A new fragment
    // is added only when none exists, which keeps two fragments from stacking.
    if (userFragment == null) {
      userFragment = UserFragment.newInstance();
      ActivityUtil.addFragmentToActivity(
          getSupportFragmentManager(), userFragment,
          R.id.fl_content);

    }
    // Create the presenter
    DaggerUserComponent.builder()
        .appComponent(((AppController) getApplication()).getAppComponent())
        .userPresenterModule(new UserPresenterModule(userFragment))
        .build()
        .inject(this);
  }

  @Override
  public void onBackPressed() {
    // Back press calls bottomDismissActivity instead of the inherited behaviour.
    bottomDismissActivity();
  }

  @Override
  public void setActionBar() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_user;
  }


}
