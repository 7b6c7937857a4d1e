/*
 * Hosts the about-us screen: init reuses the fragment already in fl_content or adds a new one,
 * then builds the Dagger component around that fragment so the injected presenter is wired to it.
 */
package com.velvoro.velvoro.food.aboutus;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class AboutUsActivity extends BaseAppActivity {

    @Inject
    AboutUsPresenter mAboutUsPresenter;

    @Override
    protected void init() {

        AboutUsFragment fragment = (AboutUsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the fragment, so a second one is not
        // added.
        if (fragment == null) {
            fragment = AboutUsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.fl_content);
        }

        // Injection has to follow the fragment lookup because the presenter module is built from
        // that fragment instance.
        DaggerAboutUsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .aboutUsPresenterModule(new AboutUsPresenterModule(fragment))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    /**
     * Left empty; the fragment sets up its own toolbar as the action bar.
     */
    @Override
    public void setActionBar() {

    }
}
