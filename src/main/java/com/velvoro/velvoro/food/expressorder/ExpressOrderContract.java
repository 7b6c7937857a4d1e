/*
 * Defines the two sides of the express order screen. The View is what the presenter drives to show
 * products, shop, address, prices, payment choices, group expresses and order status. The
 * Presenter is what the view calls to load data, set delivery, note and payment options, and place
 * the order. View extends BaseView typed with this Presenter, so every view implementation is tied
 * to this contract's presenter.
 */
package com.velvoro.velvoro.food.expressorder;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.ProductOrderEntity;
import com.velvoro.velvoro.food.data.ShopEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CalShippingFeeResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;

import java.util.List;
import java.util.Map;

/**
 * Both nested interfaces have no access modifier, so only code in this package can implement or
 * call them.
 */
public class ExpressOrderContract {
    /**
     * Each method is a command from the presenter. Most take the data to display as a parameter,
     * and the rest, such as dismissActivity or the status methods, carry no data.
     */
    interface View extends BaseView<Presenter> {
        void showProductDetailActivity(int shopId, int type, ProductEntity productEntity);

        // 显示UserActivity
        void showUserActivityWithResult();

        void processPaymentMethod(String paymentMethod);

        // Add product to cart log event tracking
        void addToCartLog(ProductEntity product);

        // 设置地址
        void showAddress(String address);

        void loadProducts(List<ProductEntity> productEntities);

        void loadShop(ShopEntity shopEntity);

        void showPaymentActivity(int paymentId);

        // Show payment success
        void showPaymentSuccess(int paymentId, float totalFee, String feeUnit, String paymentMethod);

        void loadOrder(OrderEntity orderEntity);

        void loadOrderInfo(ExpressOrderResponse expressOrderResponse);

        // 设置price
        void loadOrderSummary(Map<String, Float> map, CalShippingFeeResponse calShippingFeeResponse);

        /**
         * Payment methods travel as String names, the same type that processPaymentMethod and the
         * presenter's payment-type setters take.
         */
        void showPaymentMethodDiaglog(List<String> paymentMehtods);

        // 用户编辑备注信息（选填）
        void setUserNote(String userNote);

        // 用于标识当前是外卖还是自取
        void setmDeliveryType(String delivery);

        // 显示myAlipayActivity
        void showMyAlipayActivity(float amount);

        void loadOrderSuccess(OrderResponse orderResponse);

        void bvcPayFetchPaymentSuccess();

        void showTel(String tel);

        void showBvcPay(BvcPayOrderEntity bvcPayOrderEntity);

        void createWeChatSource(float amount);

        void dismissActivity();

        /**
         * hiddenGroupExpressesView is the paired call that hides this view again.
         */
        void showGroupExpressesViewAndData(List<ExpressOrderResponse> ExpressOrderResponse);

        void hiddenGroupExpressesView();

        void onInvalidExpressOrder(String error);

        /**
         * The status methods take no arguments, so the presenter chooses which status to show by
         * which of the four methods it calls.
         */
        void showStatus0();

        void showStatus1();

        void showStatus2();

        void showStatusRedeem();
    }

    /**
     * Only the int and float getters return a value. Every other method returns void, so any
     * result it produces has to reach the screen through View calls.
     */
    interface Presenter extends BasePresenter {
        void loadProductOrder();

        /**
         * The payment type here is an int, while changePamentType and setPaymentType take a
         * String.
         */
        void checkUser(int orderId, int paymentTyp);

        // 加载user
        void loadUser();

        // 设置delivery标识
        void setDelivery();

        // 设置pickup标识
        void setPickup();

        // 设置用户填写的备注信息
        void setComment(String comment);

        // 选择渠道
        void changePamentType(String paymentType);

        // 选择支付方式
        void setPaymentType(String paymentType);

        int getUserId();

        void setSubtotal(int mBaseCharge, float subtotal);

        void setTips(int tips, float subtotal);

        // 下单
        void placeOrder(float total, float gst, float stripfee);

        //clear products
        void clearProducts();

        int getmDigitalWalletEnable();

        float getmTaxRate();

        float getmOnlinePaymentFee();

        int requestOrderId();

        int getmOrderId();

        // 拉取支付信息
        void bvcpayFetchPaymentOrder();

        // 获取快递信息
        void getExpressOrder(int orderId, int expressId);

        void getGroupExpresses();

        // 计算运费
        void calPrice(ProductOrderEntity productOrderEntity);

        void loadGlobalSetting(int shopId);

        // bvcadt
        void bvcadtPreOrder();
    }
}
