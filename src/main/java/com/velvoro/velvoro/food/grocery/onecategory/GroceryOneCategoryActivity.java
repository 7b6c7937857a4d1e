/*
 * Hosts GroceryOneCategoryFragment in the fl_content container and injects a presenter that drives
 * it, taking shared dependencies from the app-wide AppComponent.
 */
package com.velvoro.velvoro.food.grocery.onecategory;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GroceryOneCategoryActivity extends BaseAppActivity {

    @Inject
    GroceryOneCategoryPresenter groceryOneCategoryPresenter;

    @Override
    protected void init() {
        // Reuses a fragment the FragmentManager already holds in fl_content, such as after the
        // activity is recreated, and adds a new one only when none is found, so a second copy is
        // not stacked into the container.
        GroceryOneCategoryFragment groceryOneCategoryFragment = (GroceryOneCategoryFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (groceryOneCategoryFragment == null) {
            groceryOneCategoryFragment = GroceryOneCategoryFragment.newInstance();
            ActivityUtil.addFragmentToActivity(
                    getSupportFragmentManager(), groceryOneCategoryFragment, R.id.fl_content);
        }

        // Runs after the fragment is chosen because the module passes that fragment to the
        // presenter as its view, and the presenter constructor calls setPresenter on it.
        DaggerGroceryOneCategoryComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .groceryOneCategoryPresenterModule(new GroceryOneCategoryPresenterModule(groceryOneCategoryFragment))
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
