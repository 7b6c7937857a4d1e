package com.velvoro.velvoro.food.productdetail;

import dagger.Provides;

import javax.inject.Named;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link ProductDetailPresenter}.
 */
@dagger.Module
class ProductDetailPresenterModule {

    private final ProductDetailContract.View mView;
    private int mShopId;
    private int mProductId;

    /**
     * Holds the view and the ids supplied by the caller for the providers below.
     */
    ProductDetailPresenterModule(ProductDetailContract.View view, int shopId, int productId) {
        mView = view;
        mShopId = shopId;
        mProductId = productId;
    }

    @Provides
    @Named("shopId")
    int provideShopId(){
        return mShopId;
    }

    @Provides
    @Named("productId")
    int provideProductId() {
        return mProductId;
    }

    @Provides
    ProductDetailContract.View provideProductDetailContractView() {
        return mView;
    }
}
