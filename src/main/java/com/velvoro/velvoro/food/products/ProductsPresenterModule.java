/*
 * Dagger module that carries the screen's view, shop id, previously ordered items and product id
 * into the graph. The two int values are told apart only by the @Named qualifiers "products" and
 * "productId", which must match those on ProductsPresenter's constructor.
 */
package com.velvoro.velvoro.food.products;

import com.velvoro.velvoro.food.data.ProductEntity;

import dagger.Provides;

import java.util.List;

import javax.inject.Named;

@dagger.Module
public class ProductsPresenterModule {
    private final ProductsContract.View mView;
    private int mShopId;
    /**
     * Returned as given; its factory rejects null.
     */
    private List<ProductEntity> mOrderedItems;
    private int mProductId;

    public ProductsPresenterModule(ProductsContract.View view, int shopId, List<ProductEntity> orderedItems,
                                   int productId) {
        mView = view;
        mShopId = shopId;
        mOrderedItems = orderedItems;
        mProductId = productId;
    }

    @Provides
    @Named("products")
    int provideShopId(){
        return mShopId;
    }

    @Provides
    ProductsContract.View provideProductsContractView(){
        return mView;
    }

    @Provides
    @Named("orderedItems")
    List<ProductEntity> provideOrderedItems(){
        return mOrderedItems;
    }

    @Provides
    @Named("productId")
    int provideProductId(){
        return mProductId;
    }

}
