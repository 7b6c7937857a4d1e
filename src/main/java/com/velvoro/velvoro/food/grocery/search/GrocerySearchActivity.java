/*
 * Hosts the grocery search screen. init() finds or adds the fragment in R.id.fl_content, then
 * builds the component with that fragment as the view and injects the presenter into this
 * activity.
 */
package com.velvoro.velvoro.food.grocery.search;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GrocerySearchActivity extends BaseAppActivity {
    @Inject
    GrocerySearchPresenter grocerySearchPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grocery;
    }

    @Override
    protected void init() {
        GrocerySearchFragment grocerySearchFragment = (GrocerySearchFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        // A fragment already in the container is reused, for example after recreation. A new one
        // is added only when none is found, which keeps the container from holding two copies.
        if (grocerySearchFragment == null) {
            grocerySearchFragment = GrocerySearchFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), grocerySearchFragment,
                    R.id.fl_content);
        }
        // This step must follow the lookup, because the module needs the exact fragment instance
        // that will receive setPresenter.
        DaggerGrocerySearchComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .grocerySearchPresenterModule(new GrocerySearchPresenterModule(grocerySearchFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {
    }
}
