/*
 * Hosts the grocery screen. init attaches a GroceryFragment to the content container, then builds
 * the grocery component with that fragment as the view and injects the presenter into this
 * activity.
 */
package com.velvoro.velvoro.food.grocery;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GroceryActivity extends BaseAppActivity {
    @Inject
    GroceryPresenter groceryPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grocery;
    }

    @Override
    protected void init() {
        // Reuses a fragment already in the container, such as one the fragment manager restored,
        // so a second copy is not added.
        GroceryFragment groceryFragment = (GroceryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (groceryFragment == null) {
            groceryFragment = GroceryFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), groceryFragment, R.id.fl_content);
        }

        // This must come after the fragment lookup because the module needs the fragment as its
        // view. The presenter constructor then registers itself with that same fragment.
        DaggerGroceryComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .groceryPresenterModule(new GroceryPresenterModule(groceryFragment))
                .build()
                .inject(this);
    }

    @Override
    protected void setActionBar() {

    }
}
