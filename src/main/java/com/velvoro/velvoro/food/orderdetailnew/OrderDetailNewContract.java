/*
 * Pairs the view and presenter interfaces of the order detail screen, so each side depends only on
 * the other's contract. The presenter side loads the user, order, payment methods, routes and
 * review tags. It also starts actions such as paying, finishing, cancelling, reviewing the shop or
 * driver, and changing the payment type. The view side receives results through calls such as
 * showOrder, showLogs, drawRouteOnMap and setRatingTags and renders them. Which presenter call
 * leads to which view call is decided by the implementing classes.
 */
package com.velvoro.velvoro.food.orderdetailnew;

import com.velvoro.velvoro.BasePresenter;
import com.velvoro.velvoro.BaseView;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.ProductEntity;
import com.velvoro.velvoro.food.data.RatingTagsEntity;
import com.velvoro.velvoro.food.data.RewardDriverEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ExpressOrderResponse;

import java.util.List;

interface OrderDetailNewContract {

    interface View extends BaseView<Presenter> {

        /**
         * The boolean flag is forwarded along with the shop id and cart list; its effect is
         * decided by the implementing view.
         */
        void showShopDetailActivity(int shopId, List<ProductEntity> shoppingCartList, boolean countCartPrice);

        void showMyAlipayActivity(float totalPlatformPrice);

        void drawRouteOnMap(DirectionResults results);

        void showEnterEmailDialog(String email);

        void showPaymentMethod(List<String> methods, boolean needHeader);

        void setUserAvatarToMap(UserEntity user);

        void stopRefresh();

        void showOrder(OrderEntity orderResponse);

        void showLogs(List<OrderEntity.Logs> logs);

        void showPaymentActivity(int payableTotalAmount);

        void createWeChatSource(float totalPlatformPrice);

        void setWXPath(String url, int orderId);

        void dismissActivity();

        void setRatingTags(RatingTagsEntity ratingTagsEntity);

        void intentToService();

        void showBvcPay(BvcPayOrderEntity entity);

        void bvcPayFetchPaymentSuccess();

        void hideShopReviewButton();

        void showReviewDialog(String shopRating, String riderRating);

        void processPaymentMethod(String paymentMethod);

        void rewardDriverToPay();

        void loadOrderInfoNew(ExpressOrderResponse orderResponse);
    }

    interface Presenter extends BasePresenter {

        void loadUser();

        void loadOrder();

        void loadPaymentMethods();

        void getRoute(String depLatLng, String destLatLng);

        void bvcadtPreOrder();

        void bvcpayFetchPaymentOrder();

        void finishOrder();

        void cancelOrder();

        void sendInvoice();

        /**
         * The shop rating and the tags are passed as strings rather than numbers or lists; their
         * encoding is set by the caller and the implementing presenter.
         */
        void reviewOrder(int orderId, String reviewRatingShop, String ratingTags, String comment);

        void reviewOrderDriver(RewardDriverEntity rewardDriverEntity);

        void loadReviewTags();

        void receipt(String orderNo);

        int getmDeliveryRewardPayment();

        int getmUserId();

        void changePaymentType(String paymentType);

        void setmOrderId(int orderId);

        /**
         * Takes both the shop id and the order id, whereas setmOrderId stores only the order id.
         */
        void getExpressOrder(int shopId,int orderId);
    }
}
