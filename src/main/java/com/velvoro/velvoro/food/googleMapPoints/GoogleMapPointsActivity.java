/*
 * Hosts the map-points fragment and connects the presenter to it. init reuses a fragment already
 * in the content container, or creates one that carries the area id from the launching intent. It
 * then builds the component with that fragment as the view, so the presenter is tied to the
 * fragment actually shown. The three click handlers only post string events on the shared bus for
 * subscribers elsewhere.
 */
package com.velvoro.velvoro.food.googleMapPoints;

import android.os.Bundle;
import android.view.View;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;
import com.hwangjr.rxbus.RxBus;

import javax.inject.Inject;

public class GoogleMapPointsActivity extends BaseAppActivity{

    @Inject
    GoogleMapPointsPresenter mGoogleMapPointsPresenter;

    @Override
    public void setActionBar() {
    }

    @Override
    protected void init() {
        GoogleMapPointsFragment mGoogleMapPointsFragment =(GoogleMapPointsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if(mGoogleMapPointsFragment == null){
            mGoogleMapPointsFragment = GoogleMapPointsFragment.newInstance();
            Bundle bundle = new Bundle();
            // When the intent has no area id extra, area id 0 is passed to the fragment.
            bundle.putInt(GoogleMapPointsFragment.AREA_ID, getIntent().getIntExtra(GoogleMapPointsFragment.AREA_ID, 0));
            mGoogleMapPointsFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), mGoogleMapPointsFragment, R.id.fl_content);
        }


        DaggerGoogleMapPointsComponent.builder()
                .appComponent(((AppController)getApplication()).getAppComponent())
                .googleMapPointsPresenterModule(new GoogleMapPointsPresenterModule(mGoogleMapPointsFragment))
                .build()
                .inject(this);
    }

    /**
     * The View parameter matches the signature needed for onClick handlers declared in a layout.
     */
    public void dismissActivity(View view) {
        RxBus.get().post("dismissActivity");
    }
    public void delivery(View view) {
        RxBus.get().post("delivery");
    }
    public void pickup(View view) {
        RxBus.get().post("pickup");
    }





    @Override
    protected int getLayoutId() {
        return R.layout.activity_googlemap_points;
    }
}
