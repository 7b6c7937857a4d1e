package com.velvoro.velvoro.food.shops;

import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to the
 * {@link ShopsPresenter}.
 */
@dagger.Module
public class ShopsPresenterModule {

    private final ShopsContract.View mView;

    public ShopsPresenterModule(ShopsContract.View view) {
        mView = view;
    }

    @Provides
    ShopsContract.View provideShopsContractView() {
        return mView;
    }

}
