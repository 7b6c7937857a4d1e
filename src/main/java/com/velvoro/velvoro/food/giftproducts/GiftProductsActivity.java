/*
 * Hosts the gift products screen. It places the list fragment in its content area, then builds the
 * gift products component with that fragment as the view and injects the presenter into itself.
 */
package com.velvoro.velvoro.food.giftproducts;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class GiftProductsActivity extends BaseAppActivity {

    @Inject
    GiftProductsPresenter mGiftProductsPresenter;

    @Override
    protected void init() {
        GiftProductsFragment productsFragment = (GiftProductsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);

        // A fragment already in fl_content, such as one restored after recreation, is reused so
        // the presenter is wired to the fragment actually on screen.
        if (productsFragment == null) {
            productsFragment = GiftProductsFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), productsFragment, R.id.fl_content);
        }
        DaggerGiftProductsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .giftProductsPresenterModule(new GiftProductsPresenterModule(productsFragment))
                .build().inject(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Left empty because the fragment installs its own toolbar as the action bar.
     */
    @Override
    public void setActionBar() {
        // do nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_products;
    }
}
