/*
 * Dagger module that keeps the view passed to its constructor and supplies that same instance
 * wherever BannersContract.View is injected.
 */
package com.velvoro.velvoro.food.banners;

import dagger.Provides;

/**
 * 提供首页相关view的module类
 */
@dagger.Module
public class BannersPresenterModule {

    private final BannersContract.View mView;

    public BannersPresenterModule(BannersContract.View view) {
        mView = view;
    }

    @Provides
    BannersContract.View provideBannersContractView(){
        return mView;
    }
}
