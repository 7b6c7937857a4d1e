/*
 * Hosts the card list. init reuses the MyCardsFragment already in fl_content or adds a new one. It
 * then builds MyCardsComponent with that fragment as the view and injects the presenter into this
 * activity.
 */
package com.velvoro.velvoro.food.mycards;

import com.velvoro.velvoro.BaseAppActivity;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.utils.ActivityUtil;

import javax.inject.Inject;

/**
 * 添加信用卡界面
 */
public class MyCardsActivity extends BaseAppActivity {
    @Inject
    MyCardsPresenter MyCardsPresenter;

    @Override
    protected void init() {
        MyCardsFragment myCardsFragment = (MyCardsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // When the activity is recreated, the fragment manager still holds the earlier fragment,
        // so no second copy is added.
        if(myCardsFragment == null) {
            myCardsFragment = MyCardsFragment.newInatance();
            ActivityUtil.addFragmentToActivity(getSupportFragmentManager(), myCardsFragment, R.id.fl_content);
        }
        // Must run after the fragment is resolved, because the module is built around that
        // fragment.
        DaggerMyCardsComponent.builder()
                .appComponent(((AppController)getApplication()).getAppComponent())
                .myCardsPresenterModule(new MyCardsPresenterModule(myCardsFragment))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_cards;
    }

    @Override
    public void setActionBar() {

    }
}
