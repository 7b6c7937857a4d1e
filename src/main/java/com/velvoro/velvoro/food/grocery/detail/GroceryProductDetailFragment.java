/*
 * Acts as the view of the grocery product detail screen, inflating its own layout and receiving
 * its presenter through setPresenter, which the presenter's constructor calls.
 */
package com.velvoro.velvoro.food.grocery.detail;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class GroceryProductDetailFragment extends BaseFragment<GroceryProductDetailContract.Presenter> implements GroceryProductDetailContract.View {

    public GroceryProductDetailFragment() {
    }

    /**
     * Takes no arguments, so nothing is placed in the fragment's arguments bundle.
     */
    public static GroceryProductDetailFragment newInstance() {
        return new GroceryProductDetailFragment();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grocery_product_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The three setup steps run during onCreate, after the base class's own setup.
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
