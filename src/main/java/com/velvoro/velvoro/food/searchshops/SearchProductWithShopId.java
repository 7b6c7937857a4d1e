package com.velvoro.velvoro.food.searchshops;

import com.velvoro.velvoro.food.data.ProductEntity;

/**
 * A product found by a shop search, together with the id of the shop that sells it, so a tap on
 * the product can open that shop.
 */
public class SearchProductWithShopId {

    private ProductEntity productEntity;
    private int shopId;

    public ProductEntity getProductEntity() {
        return productEntity;
    }

    public void setProductEntity(ProductEntity productEntity) {
        this.productEntity = productEntity;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }
}
