/*
 * Car selection view that inflates fragment_ride_car_selection through BaseFragment and receives
 * its presenter through the BaseView contract. The presenter calls setPresenter on this view from
 * its constructor.
 */
package com.velvoro.velvoro.ride.carselection;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class CarSelectionFragment extends
        BaseFragment<CarSelectionContract.Presenter>
        implements CarSelectionContract.View {
    /**
     * Takes no arguments, so no Bundle is attached to the new fragment.
     */
    public static CarSelectionFragment newInstance() {
        return new CarSelectionFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_ride_car_selection;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Action bar, views and events are set up in that order, right after the base onCreate.
        super.onCreate(savedInstanceState);
        showActionBar();
        initViews();
        initEvents();
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void showActionBar() {

    }

    private void initViews() {

    }

    private void initEvents() {

    }
}
