/*
 * Sets up the car-on-the-way screen. It reuses or adds the fragment in fl_content, then builds the
 * injection component with that fragment as the view, so the activity's presenter field gets
 * filled.
 */
package com.velvoro.velvoro.ride.carontheway;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class CarOnTheWayActivity extends BaseAppActivity {
    @Inject
    CarOnTheWayPresenter carOnTheWayPresenter;

    @Override
    protected void init() {
        // The fragment is looked up first so that one the fragment manager already holds is kept
        // rather than a second copy being added on top.
        CarOnTheWayFragment carOnTheWayFragment = (CarOnTheWayFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_content);
        //初始化Fragment
        if (carOnTheWayFragment == null) {
            // The fragment must exist before the component is built below, because the module
            // wraps it as the view that the presenter binds to.
            carOnTheWayFragment = CarOnTheWayFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), carOnTheWayFragment,
                    R.id.fl_content);
        }

        //初始化Presenter
        DaggerCarOnTheWayComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .carOnTheWayPresenterModule(new CarOnTheWayPresenterModule(carOnTheWayFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        // The shared ride layout must contain fl_content, since init looks up the fragment in that
        // container and adds it there.
        return R.layout.activity_ride_common;
    }

    @Override
    protected void setActionBar() {

    }
}
