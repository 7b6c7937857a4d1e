/*
 * Hosts the Alipay payment fragment in the activity's content container and injects a presenter
 * bound to that fragment; the fragment drives the payment itself.
 */
package com.velvoro.velvoro.food.alipay;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class MyAlipayActivity extends BaseAppActivity {
    @Inject
    MyAlipayPresenter MyAlipayPresenter;

    @Override
    protected void init() {
        // Reusing a fragment already in the container, for example after the activity is
        // recreated, avoids adding a second copy; the presenter is still rebuilt for whichever
        // instance is found.
        MyAlipayFragment myWxentryFragment =
                (MyAlipayFragment)getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (myWxentryFragment == null) {
            myWxentryFragment = MyAlipayFragment.newInatance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),myWxentryFragment, R.id.fl_content);
        }

        DaggerMyAlipayComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .myAlipayPresenterModule(new MyAlipayPresenterModule(myWxentryFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wxentry;
    }

    @Override
    public void setActionBar() {
        
    }
}
