/*
 * Ride-history view that supplies its layout resource. After the base onCreate, it runs its
 * action-bar, view and event setup steps in that order.
 */
package com.velvoro.velvoro.ride.history;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideHistoryFragment extends BaseFragment<RideHistoryContract.Presenter> implements RideHistoryContract.View {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_history;
    }


    public static RideHistoryFragment newInstance() {
        // Creates the fragment with no arguments bundle, so it carries no state of its own when
        // created.
        return new RideHistoryFragment();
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
}
