/*
 * Defines the two sides of the product detail screen. The view shows a product and its note,
 * reports the note and whether the order is express, logs add-to-cart and closes the screen. The
 * presenter loads the product and adds, removes, updates and checks selected products.
 */
package com.velvoro.velvoro.food.productdetail;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;

/**
 * This specifies the contract between the view and the presenter.
 */
interface ProductDetailContract {

    interface View extends BaseView<Presenter> {

        void showNoteContent(String note);

        void showProduct(ProductEntity productEntity);

        void dismissActivity();

        String getNote();

        boolean checkExpressOrder();


        void addToCartLogging(ProductEntity express);
    }

    interface Presenter extends BasePresenter {

        /**
         * 加载商品详情展示
         */
        void loadProduct();

        void addSelectedProduct(ProductEntity express);

        void removeSeledProduct(ProductEntity express);

        void updateSelectedProduct(ProductEntity oldExpress, ProductEntity express);

        void checkSelectedProduct(ProductEntity express, ProductEntity parentExpress, String BusinessObjectId);
    }
}
