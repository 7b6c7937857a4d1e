/*
 * Pairs the view and presenter interfaces of the product search screen. The presenter loads
 * products and the cart and records products added or removed, while the view receives the shop
 * id, the product list and the selected products keyed by string.
 */
package com.velvoro.velvoro.food.searchproduct;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.List;
import java.util.Map;

public class SearchProductContract {
    public interface View extends BaseView<Presenter> {

        void setShopId(int shopId);

        void loadProducts(List<ProductEntity> list);

        void addToCartLogging(ProductEntity entity);

        void loadSelectedProduct(Map<String, ProductEntity> map);
    }

    interface Presenter extends BasePresenter {

        void loadProducts();

        void addSelectedProduct(ProductEntity entity);

        void removeSelectedProduct(ProductEntity entity);

        void loadCart();
    }
}
