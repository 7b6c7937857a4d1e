/*
 * Declares order history paging, cached processing and finished order lists, single-order lookup,
 * hurry-up, reviews, charging and card tokens, cancellation, receipts, driver details and
 * payment-gateway pre-orders, mostly as RxJava Observables. OrderRepository implements it over a
 * remote and a local source, caching the order lists and using refreshOrders to reset that cache.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderHistoryResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.orderdetailnew.map.DriverInfoEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import rx.Observable;

public interface OrderDataSource {

    /**
     * In OrderRepository, startIndex is the paging offset: it passes the number of cached finished
     * orders, and 0 reloads the first page.
     */
    Observable<OrderHistoryResponse> getOrders(int startIndex);

    Observable<List<OrderEntity>> getProcessingOrders();

    /**
     * In OrderRepository, isUpdate true skips the cached list and loads the next page.
     */
    Observable<List<OrderEntity>> getFinishedOrders(boolean isUpdate);

    Observable<OrderEntity> getOrder(int orderId);

    Observable<JsonArray> requestHurryUp(int orderId);

    Observable<JsonObject> reviewOrder(int orderId, int type, String reason, String feedback, String customerId);
    Observable<ReviewOrderV2Response> reviewOrderV2(int orderId, int type, String reason, String feedback, int rating, String driverLat, String driverLng);

    Observable<UserEntity> getUser();

    /**
     * Returns nothing; OrderRepository only resets flags here, and the next list call does the
     * fetching.
     */
    void refreshOrders();

    Observable<OrderResponse> createCharge(int orderId, String tokenId, String orderN0);

    Observable<OrderResponse> chargeStatus(int chargeId, String chargeStatus);

    Observable<CreditCardGetTokenResponse> creditCardGetToken(String firstname, String lastname, String postalcode, String token, String cardType, String cust_name, String card_exp, int card_id);

    Observable<JsonElement> cancelOrder(int orderId);

    Observable<JsonElement> receipt(int orderId, String email);
    Observable<DriverInfoEntity> getDriverInfo(int orderId);

    Observable<BvcPayOrderEntity> bvcadtPreOrder(int orderId);
    Observable<BvcPayFetchPaymentOrderEntity> bvcadtFetchPaymentOrder(String gatewayOrderId);
    Observable<JsonElement> rewardDriverCharge(int orderId, String token, String gateway, float amount);

    Observable<JsonElement> finishOrder(int orderId);

    Observable<GetAvailableOrderResponse> getAvailableOrder();

}
