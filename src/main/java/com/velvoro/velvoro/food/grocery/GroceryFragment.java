/*
 * Grocery screen fragment that serves as the contract view. Its presenter arrives through
 * setPresenter, which the presenter constructor calls while GroceryActivity is being injected.
 */
package com.velvoro.velvoro.food.grocery;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class GroceryFragment extends BaseFragment<GroceryContract.Presenter> implements GroceryContract.View {

    /**
     * Creates the fragment without an arguments bundle. GroceryActivity calls this only when its
     * container holds no fragment.
     */
    public static GroceryFragment newInstance() {
        return new GroceryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grocery;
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

    private void showActionBar() {

    }

    private void initViews() {

    }

    private void initEvents() {

    }

}
