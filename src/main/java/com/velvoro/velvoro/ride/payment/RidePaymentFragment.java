/*
 * Supplies the payment screen's view, a fragment using the fragment_ride_payment layout. The
 * presenter registers itself with this fragment through setPresenter.
 */
package com.velvoro.velvoro.ride.payment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RidePaymentFragment extends BaseFragment<RidePaymentContract.Presenter> implements RidePaymentContract.View {

    /**
     * Takes no arguments and puts nothing in a Bundle, so the fragment carries no state of its own
     * when it is recreated.
     */
    public static RidePaymentFragment newInstance() {
        return new RidePaymentFragment();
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_payment;
    }

    private void showActionBar() {

    }

    private void initViews() {

    }

    private void initEvents() {

    }
}
