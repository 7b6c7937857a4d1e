/*
 * Dagger module that hands the view given to its constructor to the gift-products graph as its
 * GiftProductsContract.View binding.
 */
package com.velvoro.velvoro.food.giftproducts;

import dagger.Module;
import dagger.Provides;

@Module
class GiftProductsPresenterModule {

    private final GiftProductsContract.View mView;

    GiftProductsPresenterModule(GiftProductsContract.View view) {
        mView = view;
    }

    @Provides
    GiftProductsContract.View provideGiftProductsContractView() {
        return mView;
    }
}
