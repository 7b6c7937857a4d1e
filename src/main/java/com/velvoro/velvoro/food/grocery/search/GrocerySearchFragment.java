/*
 * Provides the grocery search view, which inflates R.layout.fragment_grocery. The fragment is
 * handed its presenter through setPresenter when a GrocerySearchPresenter is constructed with it.
 */
package com.velvoro.velvoro.food.grocery.search;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.BaseFragment;
import com.velvoro.velvoro.R;

public class GrocerySearchFragment extends BaseFragment<GrocerySearchContract.Presenter> implements GrocerySearchContract.View {

    public static GrocerySearchFragment newInstance() {
        return new GrocerySearchFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_grocery;
    }

    /**
     * The setup hooks run only after super.onCreate, so the base class initialises first. They run
     * in a fixed order: action bar, then views, then events.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar();
        initViews();
        initEvents();
    }

    private void showActionBar() {

    }

    private void initEvents() {

    }

    private void initViews() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
