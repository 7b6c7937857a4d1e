/*
 * Declares the view–presenter contract for the products screen. View covers rendering categories,
 * products, options, loading state and the selected-products map. Presenter covers loading data,
 * changing the selection and setting shipping and shop-style types.
 */
package com.velvoro.velvoro.food.products;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductCategoryEntity;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.List;
import java.util.Map;

public interface ProductsContract {

    /**
     * Display operations the presenter can invoke, including the choice between horizontal and
     * vertical category layouts.
     */
    interface View extends BaseView<Presenter> {

        void showCategories(List<ProductCategoryEntity> categoryList);

        void setCategoryHorizontal();

        void setCategoryVertical();

        void showProducts(List<ProductEntity> productList);

        void showProdutsList();

        void hideProductsList();

        void showLoadingIndicator();

        void hideLoadingIndicator();

        void showOptions(int position, ProductEntity product);

        void notifySelectedProductsUpdated();

        void showSelectedProducts(Map<String, ProductEntity> selectedProducts);

        void addToCartLogging(ProductEntity item);

        void showProductListByCard(List<ProductCategoryEntity> categoryList);
    }

    /**
     * Loading and selection operations. Shipping type and shop style are set through setters,
     * separate from the loads.
     */
    interface Presenter extends BasePresenter {

        void loadProducts();

        void loadOptions(ProductEntity product);

        void addSelectedProduct(ProductEntity productItem);

        void removeSelectedProduct(ProductEntity productItem);

        void loadSelectedProducts();

        void clearCart();

        void setShipping_type(String shipping_type);

        void setShopStyleType(String mNormalType);

        void loadProductList(List<ProductCategoryEntity> categoryList);

        void loadProductsFromPrevCart();

        void reloadProductsByShippingType();
    }
}
