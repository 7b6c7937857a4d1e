/*
 * Dagger module that stores what ShopDetailActivity gathered from its intent, plus the view, and
 * offers each as a binding. Each provider returns the stored field as it is, so the presenter gets
 * the same list object and free shipping point the activity built.
 */
package com.velvoro.velvoro.food.shopdetail;

import com.velvoro.velvoro.food.data.FreeShippingPointEntity;
import com.velvoro.velvoro.food.data.ProductEntity;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

@dagger.Module
class ShopDetailPresenterModule {

    private final ShopDetailContract.View mView;

    private String mPath;

    private String mOrderType;

    private int mShopId;

    private List<ProductEntity> mOrderedItems;

    private int mShareOrderId;

    private FreeShippingPointEntity mFreeShippingPoint;

    ShopDetailPresenterModule(ShopDetailContract.View view, int shopId, String path,
                              String orderType, List<ProductEntity> orderedItems,
                              int shareOrderId, FreeShippingPointEntity freeShippingPoint) {
        mView = view;

        mShopId = shopId;

        mOrderType = orderType;

        mPath = path;

        mShareOrderId = shareOrderId;

        mOrderedItems = orderedItems;

        mFreeShippingPoint = freeShippingPoint;
    }

    /**
     * shopId and shareOrderId are both int, so the names keep the two bindings apart.
     */
    @Provides
    @Named("shopId")
    int provideShopId() {
        return mShopId;
    }

    @Provides
    @Named("ioPath")
    String providePath() {
        return mPath;
    }

    /**
     * Bound with no qualifier, so this component can offer no other plain String.
     */
    @Provides
    String provideOrderType() {
        return mOrderType;
    }

    @Provides
    @Named("orderedItems")
    List<ProductEntity> provideOrderedItems() {
        return mOrderedItems;
    }

    @Provides
    @Named("shareOrderId")
    int provideShareOrderId() {
        return mShareOrderId;
    }

    @Provides
    @Named("freeShippingPoint")
    FreeShippingPointEntity provideFreeShippingPoint() {
        return mFreeShippingPoint;
    }

    /**
     * In ShopDetailActivity this is the ShopDetailFragment.
     */
    @Provides
    ShopDetailContract.View provideShopDetailContractView() {
        return mView;
    }
}
