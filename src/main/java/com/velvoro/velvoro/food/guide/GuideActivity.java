/*
 * Hosts the guide screen. It attaches a GuideFragment to fl_content and injects a GuidePresenter
 * whose view is that fragment, and pressing back sends the user to the main activity through the
 * presenter.
 */
package com.velvoro.velvoro.food.guide;

import android.view.Window;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GuideActivity extends BaseAppActivity {

    @Inject
    GuidePresenter mGuidePresenter;

    @Override
    protected void init() {

        // A fragment already in fl_content, such as one restored after recreation, is reused
        // rather than duplicated, and the presenter is wired to whichever fragment ends up
        // present.
        GuideFragment guideFragment = (GuideFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (guideFragment == null) {
            guideFragment = GuideFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), guideFragment,
                    R.id.fl_content);
        }
        DaggerGuideComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .guidePresenterModule(new GuidePresenterModule(guideFragment))
                .build()
                .inject(this);
    }


    @Override
    public void setActionBar() {

    }

    @Override
    protected int getLayoutId() {
        // requestFeature only takes effect before the window's content is set, so this relies on
        // getLayoutId being asked for before the layout is installed.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        return R.layout.activity_guide;
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close this activity; it goes to the main screen instead.
        mGuidePresenter.loadMainActivity();
    }
}
