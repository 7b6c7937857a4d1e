/*
 * Hosts the areas screen: init finds or creates the AreasFragment in fl_content, then builds the
 * Dagger component and hands that fragment to AreasPresenterModule, so the injected AreasPresenter
 * is tied to it. Up navigation goes through the back-press path.
 */
package com.velvoro.velvoro.food.areas;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class AreasActivity extends BaseAppActivity {

    public static final int REQUEST_SELECT_AREA = 0;


    @Inject
    AreasPresenter mAreasPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_areas;
    }

    @Override
    protected void init() {
        AreasFragment areasFragment = (AreasFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when fl_content holds none, which avoids stacking duplicates.
        if (areasFragment == null) {
            areasFragment = AreasFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), areasFragment, R.id.fl_content);
        }
        // Injection has to follow the fragment lookup because the module needs that fragment
        // instance.
        DaggerAreasComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .areasPresenterModule(new AreasPresenterModule(areasFragment))
                .build().inject(this);

    }

    @Override
    public void setActionBar() {

    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
