/*
 * Declares the Retrofit endpoints for orders, payments, reviews, receipts and driver lookup, each
 * returning an RxJava Observable. Every method takes its full URL through @Url, so the caller
 * chooses each path. Reads are GETs with @Query parameters, and writes are form-encoded POSTs with
 * @Field values. Retrofit rejects @Field on a method without @FormUrlEncoded. cancelOrder and
 * finishOrder have identical signatures, so only the URL passed in tells them apart.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderHistoryResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.orderdetailnew.map.DriverInfoEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface OrderService {

    /**
     * offset is sent as the offset query parameter. The body is converted into
     * OrderHistoryResponse, and a conversion failure reaches the subscriber through onError.
     */
    @GET
    Observable<OrderHistoryResponse> getOrderHistory(@Url String url, @Query("offset") int offset);

    /**
     * order_id is appended as a query parameter, so id 42 adds order_id=42 to the given URL.
     */
    @GET
    Observable<OrderEntity> getOrder(@Url String url, @Query("order_id") int orderId);

    /**
     * The response is read as a raw JsonArray, so a body that is not a JSON array fails conversion
     * and the Observable errors.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonArray> requestHurryUp(@Url String url, @Field("order_id") int orderId);

    /**
     * Retrofit omits any null String field, so a missing review, tags or type just drops that key
     * from the form body.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonObject> reviewOrder(@Url String url, @Field("order_id") int orderId, @Field("rating") int rating,
                                       @Field("review") String review, @Field("review_tags") String reviewTags,
                                       @Field("type") String type);

    // create charge
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> createCharge(@Url String url, @Field("order_id") int orderId, @Field("charge_token") String chargeToken, @Field("cvc") String cvc);

    // stripe charge status
    @GET
    Observable<OrderResponse> chargeStatus(@Url String url, @Query("order_id") int orderId, @Query("stripe_source_id") String stripeSourceId);

    // create credit card token
    @FormUrlEncoded
    @POST
    Observable<CreditCardGetTokenResponse> creditCardGetToken(@Url String url, @Field("card_no") String cardNo, @Field("expiry_year") String expiryYear,
                                                              @Field("expiry_month") String expiryMonth, @Field("zipcode") String zipcode, @Field("type") String type,
                                                              @Field("cvc") String cvc, @Field("payment_gateway") String paymentGateway, @Field("order_id") int orderId);

    // request receipt
    @FormUrlEncoded
    @POST
    Observable<JsonElement> receipt(@Url String url, @Field("order_id") int orderId, @Field("email") String email);

    // create bvcadt pre-order
    @FormUrlEncoded
    @POST
    Observable<BvcPayOrderEntity> bvcadtPreOrder(@Url String url, @Field("order_id") int orderId);

    // fetch bvcadt payment order
    @GET
    Observable<BvcPayFetchPaymentOrderEntity> bvcadtFetchPaymentOrder(@Url String url, @Query("order_no") String orderNo);

    /**
     * A GET keyed by the order_id query parameter, in the same form as getOrder.
     */
    @GET
    Observable<DriverInfoEntity> getDriverInfo(@Url String url, @Query("order_id") int orderId);

    // review order v2
    @FormUrlEncoded
    @POST
    Observable<ReviewOrderV2Response> reviewOrderV2(@Url String url, @Field("order_id") int orderId,
                                                     @Field("rating_service") int ratingService, @Field("content_service") String contentService, @Field("tags_service") String tagsService,
                                                     @Field("rating_shop") int ratingShop, @Field("content_shop") String contentShop, @Field("tags_shop") String tagsShop);

    // reward driver charge
    @FormUrlEncoded
    @POST
    Observable<JsonElement> rewardDriverCharge(@Url String url, @Field("order_id") int orderId, @Field("charge_token") String chargeToken, @Field("cvc") String cvc, @Field("amount") float amount);

    // cancel order
    @FormUrlEncoded
    @POST
    Observable<JsonElement> cancelOrder(@Url String url, @Field("order_id") int orderId);

    // finish order
    @FormUrlEncoded
    @POST
    Observable<JsonElement> finishOrder(@Url String url, @Field("order_id") int orderId);

    /**
     * No query or field parameters are added, so the request is a bare GET to whatever address the
     * caller passes.
     */
    @GET
    Observable<GetAvailableOrderResponse> getAvailableOrder(@Url String url);
}
