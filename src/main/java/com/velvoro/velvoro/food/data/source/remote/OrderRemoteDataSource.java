/*
 * Maps order operations onto HTTP calls of the injected order Retrofit service, prefixing each
 * endpoint path with the default server URL. Some methods check their arguments first and return
 * an error Observable without touching the network: a zero order id, or a review rating outside
 * one to five. Order history is narrowed to the first response that carries both processing and
 * finished lists. Payment calls pass card, charge and gateway values straight through. The three
 * list and user getters return null, and refreshOrders does nothing.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderHistoryResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.orderdetailnew.map.DriverInfoEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.InvalidParameterException;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRemoteDataSource implements OrderDataSource {
    /**
     * Retrofit proxy that performs every request in this class; it is set once by the constructor.
     */
    private final OrderService mOrderService;

    public OrderRemoteDataSource(@NonNull OrderService orderService) {
        mOrderService = orderService;
    }

    @Override
    public Observable<List<OrderEntity>> getProcessingOrders() {
        return null;
    }

    @Override
    public Observable<List<OrderEntity>> getFinishedOrders(boolean forceUpdate) {
        return null;
    }

    @Override
    public Observable<UserEntity> getUser() {
        return null;
    }

    @Override
    public void refreshOrders() {

    }

    @Override
    public Observable<OrderHistoryResponse> getOrders(int offset) {
        // first(predicate) emits the first response whose processing and finished lists are both
        // non-null, then completes; if the request finishes without such a response, the
        // subscriber gets a NoSuchElementException instead of an empty result.
        return mOrderService.getOrderHistory(PreferenceEntity.DEFAULT_SERVER_URL + "order_history", offset)
                .first(orderHistoryResponse -> orderHistoryResponse.getOrderProcessing() != null && orderHistoryResponse.getOrderFinished() != null);
    }

    @Override
    public Observable<OrderEntity> getOrder(int orderId) {
        // An id of zero is treated as absent. The error is emitted on subscription, so callers
        // handle it in onError like a network failure rather than catching an exception here.
        if (orderId == 0) {
            return Observable.error(new InvalidParameterException());
        } else {
            return mOrderService.getOrder(PreferenceEntity.DEFAULT_SERVER_URL + "order_detail", orderId);
        }
    }

    @Override
    public Observable<JsonArray> requestHurryUp(int orderId) {
        // This uses the same zero-id guard as getOrder, so no hurry-up POST is sent for an unset
        // id.
        if (orderId == 0) {
            return Observable.error(new InvalidParameterException());
        } else {
            return mOrderService.requestHurryUp(PreferenceEntity.DEFAULT_SERVER_URL + "hurry_up", orderId);
        }
    }

    @Override
    public Observable<JsonObject> reviewOrder(int orderId, int rating, String review, String reviewTags, String type) {
        // Ratings are accepted only from 1 to 5 inclusive: a rating of 0 or 6 yields
        // InvalidParameterException, while 5 goes through. review, reviewTags and type are not
        // checked, and Retrofit leaves any null one out of the form body.
        if (orderId == 0 || rating < 1 || rating > 5) {
            return Observable.error(new InvalidParameterException());
        }
        return mOrderService.reviewOrder(PreferenceEntity.DEFAULT_SERVER_URL + "review_order", orderId, rating, review, reviewTags, type);
    }

    @Override
    public Observable<OrderResponse> createCharge(int orderId, String chargeToken, String cvc) {
        // There is no order-id guard here or in the payment and receipt calls that follow, so an
        // id of zero is sent to the server unchanged.
        return mOrderService.createCharge(PreferenceEntity.DEFAULT_SERVER_URL + "payment/create_charge", orderId, chargeToken, cvc);
    }

    @Override
    public Observable<OrderResponse> chargeStatus(int orderId, String stripeSourceId) {
        return mOrderService.chargeStatus(PreferenceEntity.DEFAULT_SERVER_URL + "payment/checking_status", orderId, stripeSourceId);
    }

    @Override
    public Observable<CreditCardGetTokenResponse> creditCardGetToken(String cardNo, String expiryYear, String expiryMonth,
                                                                     String zipCode, String type, String cvc,
                                                                     String paymentGateway, int orderId) {

        // The card number, expiry, CVC and ZIP code are sent as form fields in the POST body, so
        // they do not appear in the request URL.
        return mOrderService.creditCardGetToken(PreferenceEntity.DEFAULT_SERVER_URL + "payment/credit_card/get_token", cardNo, expiryYear,
                expiryMonth, zipCode, type, cvc, paymentGateway, orderId);
    }

    @Override
    public Observable<JsonElement> receipt(int orderId, String email) {
        return mOrderService.receipt(PreferenceEntity.DEFAULT_SERVER_URL + "user/receipt/request", orderId, email);
    }

    @Override
    public Observable<BvcPayOrderEntity> bvcadtPreOrder(int orderId) {
        return mOrderService.bvcadtPreOrder(PreferenceEntity.DEFAULT_SERVER_URL + "payment/bvcadt/pre-order", orderId);
    }

    @Override
    public Observable<BvcPayFetchPaymentOrderEntity> bvcadtFetchPaymentOrder(String orderNo) {
        return mOrderService.bvcadtFetchPaymentOrder(PreferenceEntity.DEFAULT_SERVER_URL + "payment/bvcadt/order-fetch", orderNo);
    }

    @Override
    public Observable<DriverInfoEntity> getDriverInfo(int orderId) {
        return mOrderService.getDriverInfo(PreferenceEntity.DEFAULT_SERVER_URL + "driverinfo/latlng/fromorder", orderId);
    }

    @Override
    public Observable<ReviewOrderV2Response> reviewOrderV2(int orderId, int ratingService, String contentService, String tagsService, int ratingShop, String contentShop, String tagsShop) {
        // Service and shop ratings are forwarded without the 1-to-5 check that reviewOrder
        // applies.
        return mOrderService.reviewOrderV2(PreferenceEntity.DEFAULT_SERVER_URL + "review_order/v2", orderId, ratingService, contentService, tagsService, ratingShop, contentShop, tagsShop);
    }

    @Override
    public Observable<JsonElement> rewardDriverCharge(int orderId, String chargeToken, String cvc, float amount) {
        // amount is form-encoded through its string form, so 2.5f is sent as "2.5".
        return mOrderService.rewardDriverCharge(PreferenceEntity.DEFAULT_SERVER_URL + "payment/reward_driver_charge", orderId, chargeToken, cvc, amount);
    }

    @Override
    public Observable<JsonElement> cancelOrder(int orderId) {
        return mOrderService.cancelOrder(PreferenceEntity.DEFAULT_SERVER_URL + "cancel_order", orderId);
    }

    @Override
    public Observable<JsonElement> finishOrder(int orderId) {
        return mOrderService.cancelOrder(PreferenceEntity.DEFAULT_SERVER_URL + "finish_order", orderId);
    }

    @Override
    public Observable<GetAvailableOrderResponse> getAvailableOrder() {
        return mOrderService.getAvailableOrder(PreferenceEntity.DEFAULT_SERVER_URL + "review_order/check_last_order");
    }
}
