/*
 * Hosts the express shops fragment in R.id.fl_content. During init it builds the Dagger component
 * that injects a presenter tied to that fragment as its view.
 */
package com.velvoro.velvoro.food.expressshops;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class ExpressOrderShopsActivity extends BaseAppActivity {

    @Inject
    ExpressOrderShopsPresenter ExpressOrderShopsPresenter;

    @Override
    protected void init() {
        ExpressOrderShopsFragment fragment = (ExpressOrderShopsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Reuses a fragment already in the container, such as after the activity is recreated, so
        // a second copy is not added.
        if (fragment == null) {
            fragment = ExpressOrderShopsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.fl_content);
        }

        // Create the presenter
        DaggerExpressOrderShopsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .expressOrderShopsPresenterModule(new ExpressOrderShopsPresenterModule(fragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_order_shops;
    }

    /**
     * Left empty; the fragment sets up its own toolbar title and back button.
     */
    @Override
    public void setActionBar() {

    }
}
