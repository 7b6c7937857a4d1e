/*
 * View half of the ride-settings screen. It supplies its layout and, on creation, runs action bar,
 * view and event setup in that order; the presenter attaches itself through the view contract's
 * setPresenter.
 */
package com.velvoro.velvoro.ride.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideSettingsFragment extends BaseFragment<RideSettingsContract.Presenter> implements RideSettingsContract.View {


    /**
     * Created without arguments; the activity calls this only when no fragment is already in its
     * container.
     */
    public static RideSettingsFragment newInstance() {
        return new RideSettingsFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_settings;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass runs first, so setup sees the base fragment's state.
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
