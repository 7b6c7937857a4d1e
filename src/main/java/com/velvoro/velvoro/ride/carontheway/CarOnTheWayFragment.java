/*
 * Shows the car-on-the-way layout and acts as the contract's view. The presenter hands itself to
 * this fragment through setPresenter while it is being constructed.
 */
package com.velvoro.velvoro.ride.carontheway;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class CarOnTheWayFragment extends BaseFragment<CarOnTheWayContract.Presenter>
        implements CarOnTheWayContract.View {
    /**
     * Takes no arguments and sets no bundle, so there is no state to pass. The activity calls this
     * only when the fragment manager holds no fragment in fl_content.
     */
    public static CarOnTheWayFragment newInstance() {
        return new CarOnTheWayFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_car_on_the_way;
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

    /*显示ActionBar*/
    private void showActionBar() {

    }

    /*初始化View*/
    private void initViews() {

    }

    /*初始化事件*/
    private void initEvents() {

    }
}
