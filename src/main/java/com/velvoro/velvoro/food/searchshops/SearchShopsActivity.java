/*
 * Hosts the shop search screen. It reuses the search fragment already in fl_content or creates
 * one, forwarding the intent's "top_search_keyword" extra as a fragment argument. It then builds
 * the Dagger component around that same fragment and injects the presenter field.
 */
package com.velvoro.velvoro.food.searchshops;

import android.os.Bundle;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class SearchShopsActivity extends BaseAppActivity {
    @Inject
    SearchShopsPresenter mSearchShopsPresenter;

    @Override
    protected void init() {
        // Checking for an existing fragment first avoids stacking a second copy when the system
        // recreates the activity with its fragments restored.
        SearchShopsFragment searchShopsFragment = (SearchShopsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        if (searchShopsFragment == null) {
            searchShopsFragment = SearchShopsFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("top_search_keyword", getIntent().getStringExtra("top_search_keyword"));
            searchShopsFragment.setArguments(bundle);
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), searchShopsFragment, R.id.fl_content);
        }
        // Injection runs after the fragment is settled, because the presenter module must receive
        // the instance that is actually displayed.
        DaggerSearchShopsComponent.builder()
                .appComponent(((AppController) getApplication()).getAppComponent())
                .searchShopsPresenterModule(new SearchShopsPresenterModule(searchShopsFragment))
                .build()
                .inject(this);
    }

    @Override
    public void setActionBar() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_shops;
    }
}
