/*
 * Pairs the gift products view, implemented by the fragment, with its presenter. The presenter's
 * methods load data, track the product chosen in the dialog and request redemption, and the view's
 * methods show the results and open other screens.
 */
package com.velvoro.velvoro.food.giftproducts;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;

import java.util.List;

interface GiftProductsContract {

    interface View extends BaseView<Presenter> {

        void successRedeem();

        void showUserActivity();

        void dismissDialog();

        void showAddressActivity();

        /**
         * The fragment treats 0 as no delivery address chosen.
         */
        void setIsAddressSelected(int isAddressSelected);

        void showCredit(String credit);

        void showGiftProducts(List<ProductEntity> gifts);

        void showGiftsActivity();

        void showDialog(ProductEntity product);
    }

    interface Presenter extends BasePresenter {

        void loadUser();

        void clearGiftProduct();

        void getNearById();

        void requestGiftProduct(ProductEntity clickedProduct);

        void loadGiftProducts();

        void addGiftProduct(ProductEntity clickedProduct);
    }
}
