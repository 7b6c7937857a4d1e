/*
 * Coupons screen view that inflates its own layout and receives its presenter through the
 * contract's view interface, because the presenter sets itself on the view when it is constructed.
 */
package com.velvoro.velvoro.ride.coupons;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class RideCouponsFragment extends BaseFragment<RideCouponsContract.Presenter>
        implements RideCouponsContract.View {
    public static RideCouponsFragment newInstance() {
        return new RideCouponsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ride_coupons;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The setup helpers run after the superclass's onCreate, in this order: action bar, views,
        // events.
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
