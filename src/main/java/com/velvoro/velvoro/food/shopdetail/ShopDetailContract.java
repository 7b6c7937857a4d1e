/*
 * Declares the View and Presenter interfaces of the shop detail screen. Apart from the two getters
 * getShippingType and getCouponCode, every method is void. The presenter therefore reports results
 * by calling View methods such as showTotalPrice or showShippingFee rather than returning them. In
 * ShopDetailActivity the object bound as View is the ShopDetailFragment.
 */
package com.velvoro.velvoro.food.shopdetail;

import android.widget.LinearLayout;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GroupExpressInShopResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * This specifies the contract between the view and the presenter.
 */
interface ShopDetailContract {

    /**
     * The view side, typed on Presenter through BaseView.
     */
    interface View extends BaseView<Presenter> {
        /**
         * Gets the share order id as an int, while its failure counterpart returnShareOrderFail
         * takes no arguments.
         */
        void returnShareOrderSuccess(int shareOrderId);

        void returnShareOrderFail();

        void showActionBar();

        void showPriceNeed(float priceNeedLeft);

        void showFreeShippingDialog(int shippingType);

        void showSelectedProducts(List<ProductEntity> selectedProducts);

        void showNoneSelectedProducts();

        void showQuantity(int quantity);

        void showBusyDialog(float deliveryTime);

        void showClosedDialog(String status);

        void showNoProduct();

        void showExitDialog();

        void showConfirm();

        void showUserActivity();

        void showAddressActivity();

        void setIsAddressSelected(int isAddressSelected);

        void showTotalPrice(float price);

        void showDiscountPrice(float originPrice, float discountPrice);

        void showConfirmActivity(int orderId);

        /**
         * Overload of showConfirmActivity that also passes distance and duration, both as strings.
         */
        void showConfirmActivity(int id, String distance, String duration);

        void showConfirmActivityWithShareOrderResult(int orderId);

        void showShippingFee(CalShippingFeeResponse shippingFee);

        void showLimitTost(String message, ProductEntity product);

        void setExpressOrder(ProductEntity product);

        void hideDiscountPrice();

        void showDiscountApplied(float miniSpend);

        void dismissActivity();

        void setShopProductSaleShippingType(String shippingType);

        void showFlashSaleDialog(String message);

        void showShop(ShopEntity shop);

        void showOptions(int position, ProductEntity product);

        /**
         * Gets both the full amount and the amount still needed, as floats.
         */
        void showFullAmountNeed(float fullAmount, float amountNeed);

        void hideFullAmountNeed();

        void addToCartLogging(ProductEntity product);

        void hiddenGroupExpressesView();

        void showGroupExpressesViewAndData(List<GroupExpressInShopResponse> body);

        void showShopClosed();
    }

    interface Presenter extends BasePresenter {

        void checkJumpToProductDetail(ProductEntity product);

        void loadUser();

        /**
         * Coordinates arrive as strings here and in testInUserAddressList, but as floats in
         * loadStatus, so callers must convert accordingly.
         */
        void loadUser(String status, String userAddress, String latitude);

        void loadStatus(int status, float latitude, float longitude);

        void loadQuantity(List<ProductEntity> selectedProducts);

        void loadTotalPrice(List<ProductEntity> selectedProducts);

        void clearCart();

        void clearProductOrder();

        void confirm();

        void loadMainActivity();

        /**
         * Takes activity result values with data reduced to an int rather than an Intent.
         */
        void result(int requestCode, int resultCode, int data);

        void loadShop();

        /**
         * Receives the bottom sheet behavior of a LinearLayout, so the view passes its sheet along
         * with the request.
         */
        void clearCartProducts(BottomSheetBehavior<LinearLayout> behavior);

        void loadSelectedProducts();

        void addSelectedProduct(ProductEntity orderProduct);

        void testInUserAddressList(String userAddress, String longitude, String latitude);

        void getProductRepositoryMsg();

        void saveSelectedProduct();

        void setShippingType(String shippingType);

        String getShippingType();

        String getCouponCode();

        void setPinOrder();

        void unsetPinOrder();

        void loadExpressGroup();

        void removeSelectedProduct(ProductEntity orderProduct);

        /**
         * Takes both a shop id and a product id, unlike loadShop, which takes no arguments.
         */
        void loadProduct(int shopId, int productId);
    }
}
