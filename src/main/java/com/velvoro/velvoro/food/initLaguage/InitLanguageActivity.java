/*
 * Hosts the language fragment and wires its presenter: init reuses or adds the fragment, then
 * builds the component with that fragment as the view and injects the presenter field.
 */
package com.velvoro.velvoro.food.initLaguage;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class InitLanguageActivity extends BaseAppActivity {

    @Inject
    InitLanguagePresenter InitLanguagePresenter;

    @Override
    protected int getLayoutId(){return R.layout.activity_init_language;}

    @Override
    protected void init() {

        // A fragment already held by the fragment manager, for example after recreation, is reused
        // so a second copy is not added to fl_content.
        InitLanguageFragment fragment = (InitLanguageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if(fragment == null){
            fragment = InitLanguageFragment.newInatance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.fl_content);

        }

        // Runs after the fragment exists, because the module needs it as the presenter's view;
        // injection also sets that presenter on the fragment.
        DaggerInitLanguageComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .initLanguagePresenterModule(new InitLanguagePresenterModule(fragment))
                .build()
                .inject(this);
    }

    /**
     * Left empty; the fragment sets up its own toolbar.
     */
    @Override
    public void setActionBar() {}

}
