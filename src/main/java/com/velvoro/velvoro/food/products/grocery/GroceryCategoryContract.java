/*
 * Pairs the grocery category screen's presenter and view: the view gives the presenter a shop id
 * and asks it to read, add and remove cart items, and the presenter hands the cart back to the
 * view as a map through loadSelectedProduct.
 */
package com.velvoro.velvoro.food.products.grocery;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.Map;

public class GroceryCategoryContract {

    interface Presenter extends BasePresenter {

        void loadCart();

        void addSelectedProduct(ProductEntity productEntity);

        void removeSelectedProduct(ProductEntity productEntity);

        void setShopId(int shopId);
    }

    public interface View extends BaseView<Presenter> {

        void addToCartLogging(ProductEntity productEntity);

        void loadSelectedProduct(Map<String, ProductEntity> selectedProducts);
    }
}
