/*
 * Dagger module that supplies the search-product view and the shop id given at construction,
 * providing the id under the name shop_id.
 */
package com.velvoro.velvoro.food.searchproduct;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class SearchProductPresenterModule {
    private final SearchProductContract.View mView;

    private int mShopId;

    public SearchProductPresenterModule(SearchProductContract.View view, int shopId) {
        mView = view;
        mShopId = shopId;
    }

    @Provides
    SearchProductContract.View provideSearchProductContractView() {
        return mView;
    }

    @Provides
    @Named("shop_id")
    int provideShopId() {
        return mShopId;
    }
}
