/*
 * Hosts the grocery product detail fragment and wires its presenter. init() first makes sure the
 * fragment sits in the content container, then builds the component with the app component and a
 * module wrapping that fragment as the view. Finally it injects the presenter into this activity;
 * the fragment must exist before the module is made.
 */
package com.velvoro.velvoro.food.grocery.detail;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GroceryProductDetailActivity extends BaseAppActivity {

    /**
     * Not private, so the members injector in this package can assign it directly.
     */
    @Inject
    GroceryProductDetailPresenter groceryProductDetailPresenter;

    @Override
    protected void init() {
        GroceryProductDetailFragment groceryProductDetailFragment =
                (GroceryProductDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Reuses a fragment already attached, such as after the activity is recreated, so no
        // second copy is added.
        if (groceryProductDetailFragment == null) {
            // Create the fragment
            groceryProductDetailFragment = GroceryProductDetailFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), groceryProductDetailFragment, R.id.fl_content);
        }

        //Create the component
        DaggerGroceryProductDetailComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .groceryProductDetailPresenterModule(
                        new GroceryProductDetailPresenterModule(groceryProductDetailFragment))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grocery;
    }

    @Override
    protected void setActionBar() {

    }
}
