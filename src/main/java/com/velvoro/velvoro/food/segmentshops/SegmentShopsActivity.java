/*
 * Hosts the segment shop list screen. init reads the segment id and order type from the launch
 * intent and finds or creates the SegmentShopsFragment in fl_content. It then builds the Dagger
 * component, so the presenter is created with that fragment as its view along with those two
 * values.
 */
package com.velvoro.velvoro.food.segmentshops;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class SegmentShopsActivity extends BaseAppActivity {

    @Inject
    SegmentShopsPresenter mSegmentShopsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_segment_shops;
    }

    @Override
    public void setActionBar() {
    }

    @Override
    protected void init() {

        SegmentShopsFragment segmentShopsFragment =
                (SegmentShopsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // A missing SEGMENT_ID falls back to 0, and a missing or null ORDER_TYPE falls back to
        // "normal". These defaults always reach the presenter module, while the fragment's bundle
        // below receives only keys present in the intent.
        int segmentId = getIntent().getIntExtra("SEGMENT_ID", 0);
        String orderType;
        if (getIntent().getStringExtra("ORDER_TYPE") != null) {
            orderType = getIntent().getStringExtra("ORDER_TYPE");
        }else{
            orderType = "normal";
        }
        // The fragment can already exist after the activity is recreated; it is then reused with
        // its original arguments.
        if (segmentShopsFragment == null) {
            // Create the fragment
            segmentShopsFragment = SegmentShopsFragment.newInstance();
            Bundle bundle = new Bundle();
            //**************bundle options******************
            if (getIntent().hasExtra("SEGMENT_ID")) {
                bundle.putInt("SEGMENT_ID", segmentId);
            }
            if (getIntent().hasExtra("ORDER_TYPE")) {
                bundle.putString("ORDER_TYPE", orderType);
            }

            segmentShopsFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(),
                    segmentShopsFragment, R.id.fl_content);
        }

        // Injection comes after the fragment lookup because the module needs the fragment instance
        // as the contract view.
        DaggerSegmentShopsComponent.builder()
                .appComponent(((AppController)getApplication()).getAppComponent())
                .segmentShopsPresenterModule(new SegmentShopsPresenterModule(segmentShopsFragment,segmentId,orderType))
                .build().inject(this);

    }

    @Override
    public boolean onSupportNavigateUp() {
        //处理顶部返回按钮
        onBackPressed();
        // Returning true tells the framework that up navigation was handled.
        return true;
    }
}
