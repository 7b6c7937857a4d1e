/*
 * Shows the ride-finding layout and is the view handed to the presenter, which registers itself
 * with this fragment; the base class is typed to the contract's presenter.
 */
package com.velvoro.velvoro.ride.findingrides;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideFindingRidesFragment extends BaseFragment<RideFindingRidesContract.Presenter> implements RideFindingRidesContract.View {
    public static RideFindingRidesFragment newInstance() {
        return new RideFindingRidesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_finding_rides;
    }

    /**
     * Setup runs after the base class's own onCreate, in a fixed order: action bar, then views,
     * then events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        initViews();
        initEvents();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showActionBar() {

    }

    private void initViews() {

    }

    private void initEvents() {

    }
}
