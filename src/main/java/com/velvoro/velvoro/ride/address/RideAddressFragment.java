/*
 * Provides the ride address view that RideAddressActivity places in its content container and
 * passes to the presenter. Its layout is fragment_ride_address, and onCreate runs action bar, view
 * and event setup in that order after the base class setup.
 */
package com.velvoro.velvoro.ride.address;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideAddressFragment extends BaseFragment<RideAddressContract.Presenter>
        implements RideAddressContract.View {

    /**
     * Takes no arguments, so no state travels through a Bundle.
     */
    public static RideAddressFragment newInstance() {
        return new RideAddressFragment();
    }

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

    private void initEvents() {

    }

    private void initViews() {

    }

    private void showActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_address;
    }

}
