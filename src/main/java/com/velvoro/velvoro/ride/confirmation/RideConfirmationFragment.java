/*
 * View side of the ride confirmation screen, created by RideConfirmationActivity and passed to the
 * presenter, which registers itself through setPresenter while it is being constructed. The
 * fragment supplies its layout id to BaseFragment and runs the action bar, view and event setup
 * steps from onCreate.
 */
package com.velvoro.velvoro.ride.confirmation;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideConfirmationFragment extends BaseFragment<RideConfirmationContract.Presenter>
        implements RideConfirmationContract.View {
    /**
     * No arguments bundle is set, so the fragment carries no state from the code that creates it.
     */
    public static RideConfirmationFragment newInstance() {
        return new RideConfirmationFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_car_selection;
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

    private void initViews() {
    }

    private void showActionBar() {
    }

    private void initEvents() {
    }
}
