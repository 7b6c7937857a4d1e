/*
 * Hosts the shop list screen. It reuses a ShopsFragment already placed in fl_content, or adds a
 * new one. It then builds a ShopsComponent from the application-wide component and a module
 * wrapping that fragment, and injects shopsPresenter. The fragment must exist before the component
 * is built, because the module passes it to the presenter as its view.
 */
package com.velvoro.velvoro.food.shops;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class ShopsActivity extends BaseAppActivity {

  @Inject ShopsPresenter shopsPresenter;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_shops;
  }

  @Override
  protected void init() {
    ShopsFragment shopsFragment = (ShopsFragment) getSupportFragmentManager()
        .findFragmentById(R.id.fl_content);
    // After recreation the fragment manager restores the fragment, so looking it up first avoids
    // stacking a second copy in the same container.
    if (shopsFragment == null) {
      // Create the fragment
      shopsFragment = ShopsFragment.newInstance();
      ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), shopsFragment, R.id.fl_content);
    }

    // Create the presenter
    DaggerShopsComponent.builder()
        .appComponent(((AppController) getApplication()).getAppComponent())
        .shopsPresenterModule(new ShopsPresenterModule(shopsFragment))
        .build()
        .inject(this);
  }

  /**
   * Left empty, so no action bar setup runs for this screen.
   */
  @Override
  public void setActionBar() {

  }
}
