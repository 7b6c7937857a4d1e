/*
 * Serves as the screen's view: it inflates the cards layout and is the object passed to the
 * presenter as its contract view.
 */
package com.velvoro.velvoro.ride.mycards;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

/**
 * Main UI for the Ride feature
 */

public class RideMyCardsFragment extends BaseFragment<RideMyCardsContract.Presenter> implements RideMyCardsContract.View {

    public static RideMyCardsFragment newInstance() {
        return new RideMyCardsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_my_cards;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs showActionBar, initViews and initEvents in that order, only after the base class
        // has finished its own onCreate.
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
