/*
 * Hosts the add-card screen. init either reuses the fragment already in fl_content or adds a new
 * one, then builds the add-card component with that fragment as the view and injects the
 * presenter. Building the presenter calls setPresenter on the fragment, so the fragment must exist
 * before injection.
 */
package com.velvoro.velvoro.food.mycards.addNewCard;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

public class AddNewCardActivity extends BaseAppActivity {

    @Inject
    AddNewCardPresenter AddNewCardPresenter;

    @Override
    protected void init() {
        // Looking up fl_content first keeps a fragment that the fragment manager restored from
        // being added a second time.
        AddNewCardFragment addNewCardFragment = (AddNewCardFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        if (addNewCardFragment == null) {
            addNewCardFragment = AddNewCardFragment.newInstance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), addNewCardFragment, R.id.fl_content);
        }

        DaggerAddNewCardComponent.builder()
            .appComponent(((AppController) getApplication()).getAppComponent())
            .addNewCardPresenterModule(new AddNewCardPresenterModule(addNewCardFragment)).build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_new_card;
    }

    @Override
    public void setActionBar() {
    }
}
