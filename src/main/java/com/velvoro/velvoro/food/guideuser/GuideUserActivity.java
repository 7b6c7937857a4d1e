/*
 * Activity hosting the guide screen. init() reuses the fragment already in fl_content, for example
 * after recreation, or adds a new one. It then builds the Dagger component with that fragment as
 * the view, so the injected presenter is tied to it.
 */
package com.velvoro.velvoro.food.guideuser;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GuideUserActivity extends BaseAppActivity {
    @Inject
    GuideUserPresenter GuideUserPresenter;

    @Override
    protected void init() {
        GuideUserFragment guideUserFragment =
                (GuideUserFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (guideUserFragment == null) {
            guideUserFragment = GuideUserFragment.newInatance();

            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    guideUserFragment, R.id.fl_content);
        }

        // Injection must come after the fragment is resolved, because the module needs it as the
        // presenter's view; the presenter constructor then calls setPresenter on that same
        // fragment.
        DaggerGuideUserComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .guideUserPresenterModule(new GuideUserPresenterModule(guideUserFragment))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_user;
    }

    /**
     * Left empty, so this screen sets up no action bar of its own.
     */
    @Override
    public void setActionBar() {

    }
}
