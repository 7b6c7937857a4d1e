/*
 * Hosts the ride map ads fragment in the common ride layout and injects its presenter through the
 * ride map ads component.
 */
package com.velvoro.velvoro.ride.mapads;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class RideMapAdsActivity extends BaseAppActivity {

  @Inject RideMapAdsPresenter rideMapAdsPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_ride_common;
  }

  @Override
  protected void setActionBar() {}

  @Override
  protected void init() {
    RideMapAdsFragment rideMapAdsFragment =
        (RideMapAdsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
    // Reuses a fragment already in the container, such as one restored after recreation, instead
    // of adding a second.
    if (rideMapAdsFragment == null) {
      rideMapAdsFragment = RideMapAdsFragment.newInstance();
      ActivityUtil.addFragmentToActivity(
          getSupportFragmentManager(), rideMapAdsFragment, R.id.fl_content);
    }
    // Must come after the fragment is settled, since the module takes it as the presenter's view;
    // the cast needs the application to be an AppController.
    DaggerRideMapAdsComponent.builder()
        .appComponent(((AppController) getApplication()).getAppComponent())
        .rideMapAdsPresenterModule(new RideMapAdsPresenterModule(rideMapAdsFragment))
        .build()
        .inject(this);
  }
}
