/*
 * Shows the car selection screen by placing a CarSelectionFragment in fl_content. It then builds a
 * DaggerCarSelectionComponent with that fragment as the view, so the injected presenter binds to
 * it.
 */
package com.velvoro.velvoro.ride.carselection;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class CarSelectionActivity extends BaseAppActivity {

    @Inject CarSelectionPresenter carSelectionPresenter;

    @Override protected int getLayoutId() {
        return R.layout.activity_ride_common;
    }

    @Override protected void setActionBar() {

    }

    @Override protected void init() {
        // An existing fragment in the container is reused, so a recreated activity does not add a
        // second copy; a new one is added only when the lookup returns null.
        CarSelectionFragment orderListFragment =
                (CarSelectionFragment) getSupportFragmentManager().findFragmentById(
                        R.id.fl_content);
        if (orderListFragment == null) {
            orderListFragment = CarSelectionFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    orderListFragment, R.id.fl_content);
        }
        // Injection runs after the fragment is known because the module captures it as the
        // presenter's view.
        DaggerCarSelectionComponent.builder()
                .appComponent(
                        ((AppController) getApplication()).getAppComponent())
                .carSelectionPresenterModule(
                        new CarSelectionPresenterModule(orderListFragment))
                .build()
                .inject(this);
    }
}
