/*
 * Carries the view given at construction so the component can provide it as MyAlipayContract.View
 * to the presenter.
 */
package com.velvoro.velvoro.food.alipay;

import dagger.Provides;

@dagger.Module
public class MyAlipayPresenterModule {
    private final MyAlipayContract.View mView;

    public MyAlipayPresenterModule(MyAlipayContract.View view){
        mView = view;
    }

    @Provides
    MyAlipayContract.View provideMyAlipayContractView(){
        return mView;
    }
}
