package com.velvoro.velvoro.food.confirm;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency and the shop id to the
 * {@link ConfirmPresenter}.
 */
@Module
class ConfirmPresenterModule {

    private final ConfirmContract.View mView;


    /**
     * The shop id is fixed when the module is built and handed to the presenter as a plain int.
     */
    private int mShopId;

    ConfirmPresenterModule(ConfirmContract.View view, int shopId) {
        mView = view;
        mShopId = shopId;
    }

    @Provides
    int provideShopId() { return mShopId; }

    @Provides
    ConfirmContract.View provideConfirmContractView() {
        return mView;
    }

}
