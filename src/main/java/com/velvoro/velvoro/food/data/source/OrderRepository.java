/*
 * Caches order history in memory on top of a remote and a local OrderDataSource. getOrders fetches
 * one page remotely and, as it streams, refills a map of processing orders and adds finished
 * orders to another, both keyed by order id in arrival order. getProcessingOrders and
 * getFinishedOrders answer from these maps while the dirty flag is clear and otherwise go through
 * getOrders; refreshOrders sets the flag and re-enables paging. Hurry-up and charge calls patch
 * cached entries after the remote succeeds, the user comes from the local source, and the
 * remaining calls pass straight to the remote source.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderHistoryResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.orderdetailnew.map.DriverInfoEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderRepository implements OrderDataSource {

    private final OrderDataSource mOrderRemoteDataSource;

    private final OrderDataSource mOrderLocalDataSource;

    /**
     * Holders for OrderResponse objects that callers set through the public accessors below; no
     * Observable method in this class reads them.
     */
    private Map<Integer, OrderResponse> mOrderResponses; //放置order
    private OrderResponse mOrderResponse;
    /**
     * Created lazily by the checkCache methods, so they stay null until the first fetch or
     * cache-touching call. LinkedHashMap keeps the server's order, and a repeated order id
     * replaces the value without moving it.
     */
    private Map<Integer, OrderEntity> mCachedFinishedOrders;
    private Map<Integer, OrderEntity> mCachedProcessingOrders;

    /**
     * Starts true so the first list request goes to the network; cleared only when a getOrders
     * stream completes.
     */
    private boolean mCacheIsDirty = true;
    /**
     * Set once a finished-orders page comes back empty; only refreshOrders clears it.
     */
    private boolean mIsMax = false;

    public OrderRepository(@Remote OrderDataSource orderRemoteDataSource,
                           @Local OrderDataSource orderLocalDataSource) {
        mOrderRemoteDataSource = orderRemoteDataSource;
        mOrderLocalDataSource = orderLocalDataSource;
    }

    @Override
    public Observable<UserEntity> getUser() {
        return mOrderLocalDataSource.getUser();
    }

    @Override
    public Observable<OrderHistoryResponse> getOrders(int startIndex) {
        // The remote response is split into its finished and processing lists. Both doOnSubscribe
        // actions run when the inner stream is subscribed, so the maps exist before any entity
        // arrives, and the response itself is emitted only after both lists were stored.
        return mOrderRemoteDataSource.getOrders(startIndex)
                .flatMap(response -> Observable.from(response.getOrderFinished())
                        .doOnSubscribe(()-> {
                            checkCacheFinishedOrders();
                            // Clears only when the offset falls inside what is cached. With 20
                            // cached, getOrders(0) clears and reloads page one, while
                            // getOrders(20) keeps them and appends; an empty map with offset 0 has
                            // nothing to clear.
                            if (startIndex < mCachedFinishedOrders.size()) {
                                mCachedFinishedOrders.clear();
                            }
                        }).doOnNext(orderEntity -> {
                            OrderEntity tempOrderEntity = mCachedFinishedOrders
                                    .put(orderEntity.getOrderId(), orderEntity);
                        }).toList()
                        .flatMap(ordersEntities -> Observable.from(response.getOrderProcessing()))
                        .doOnSubscribe(()-> {
                            checkCacheProcessingOrders();
                            // Processing orders are replaced on every page request, not appended.
                            mCachedProcessingOrders.clear();
                        }).doOnNext(orderEntity -> {
                            OrderEntity tempOrderEntity = mCachedProcessingOrders
                                    .put(orderEntity.getOrderId(), orderEntity);
                        })
                        .doOnCompleted(()-> mCacheIsDirty = false)
                        .toList().flatMap(ordersEntities -> Observable.just(response)));
    }

    @Override
    public Observable<List<OrderEntity>> getProcessingOrders() {
        if (!mCacheIsDirty && mCachedProcessingOrders != null) {
            return Observable.from(mCachedProcessingOrders.values()).toList();
        } else {
            // getOrders(0) also clears any cached finished orders, so after this call that map
            // holds only the first page.
            return getOrders(0)
                    .flatMap(response ->
                        Observable.from(mCachedProcessingOrders.values()).toList());
        }
    }

    @Override
    public Observable<List<OrderEntity>> getFinishedOrders(boolean isUpdate) {
        // isUpdate forces a network page even when the cache is clean; the returned list is only
        // the new page, while the map accumulates all pages.
        if (!mCacheIsDirty && mCachedFinishedOrders != null && !isUpdate) {
            return Observable.from(mCachedFinishedOrders.values()).toList();
        } else {
            if (mIsMax) {
                // Fails at once with the same NoSuchElementException an empty page produces,
                // without a network call.
                return Observable.error(new NoSuchElementException());
            } else {
                // load the next page after the orders already cached
                int startIndex = mCachedFinishedOrders != null ? mCachedFinishedOrders.size() : 0;
                // Only an empty page sets mIsMax; other errors leave paging as it is.
                return getOrders(startIndex)
                        .map(OrderHistoryResponse::getOrderFinished)
                        // an empty page errors out and marks the history as fully loaded
                        .first(orderEntities -> orderEntities.size() > 0)
                        .doOnError(throwable -> {
                            if (throwable instanceof NoSuchElementException) {
                                mIsMax = true;
                            }
                        });
            }
        }
    }

    @Override
    public Observable<OrderEntity> getOrder(int orderId) {
        return mOrderRemoteDataSource.getOrder(orderId);
    }

    @Override
    public Observable<JsonArray> requestHurryUp(int orderId) {
        // On each remote response, a cached processing order with this id is flagged hurryUp 1,
        // and ids not cached are ignored. Lists emitted earlier hold the same entity objects, so
        // they see the flag.
        return mOrderRemoteDataSource.requestHurryUp(orderId).doOnNext(jsonElement -> {
            checkCacheProcessingOrders();
            if(mCachedProcessingOrders.get(orderId) != null) {
                mCachedProcessingOrders.get(orderId).setHurryUp(1);
            }
        });
    }

    @Override
    public Observable<JsonObject> reviewOrder(int orderId, int type, String reason, String feedback, String customerId) {
        return mOrderRemoteDataSource.reviewOrder(orderId, type, reason, feedback, customerId);
    }

    private void checkCacheFinishedOrders() {
        if (mCachedFinishedOrders == null) {
            mCachedFinishedOrders = new LinkedHashMap<>();
        }
    }

    private void checkCacheProcessingOrders() {
        if (mCachedProcessingOrders == null) {
            mCachedProcessingOrders = new LinkedHashMap<>();
        }
    }

    @Override
    public Observable<OrderResponse> createCharge(int orderId, String tokenId, String orderN0) {
        // doOnCompleted runs only after the remote stream finishes without error, so a failed
        // charge leaves the cached status untouched. A success sets status 0 on the cached
        // processing order with this id, if there is one.
        return mOrderRemoteDataSource.createCharge(orderId, tokenId, orderN0)
                .doOnCompleted(() -> {
                    checkCacheProcessingOrders();
                    if (mCachedProcessingOrders.containsKey(orderId)) {
                        mCachedProcessingOrders.get(orderId).setStatus(0);
                    }
                });
    }

    @Override
    public Observable<OrderResponse> chargeStatus(int chargeId, String chargeStatus) {
        return mOrderRemoteDataSource.chargeStatus(chargeId, chargeStatus)
                .doOnCompleted(() -> {
                    checkCacheProcessingOrders();
                    if (mCachedProcessingOrders.containsKey(chargeId)) {
                        mCachedProcessingOrders.get(chargeId).setStatus(0);
                    }
                });
    }

    @Override
    public void refreshOrders() {
        // Only the flags change here; the cached maps stay filled until the next getOrders stream
        // clears or overwrites them, so getFinishedOrders keeps paging from the cached count.
        mIsMax = false;
        mCacheIsDirty = true;
    }

    @Override
    public Observable<CreditCardGetTokenResponse> creditCardGetToken(String firstname, String lastname, String postalcode, String token, String cardType, String cust_name, String card_exp, int card_id) {
        return mOrderRemoteDataSource.creditCardGetToken(firstname, lastname, postalcode, token, cardType, cust_name, card_exp, card_id);
    }

    @Override
    public Observable<JsonElement> receipt(int orderId, String email) {
        return mOrderRemoteDataSource.receipt(orderId, email);
    }

    @Override
    public Observable<DriverInfoEntity> getDriverInfo(int orderId) {
        return mOrderRemoteDataSource.getDriverInfo(orderId);
    }

    public void addOrderResponses(OrderResponse orderResponse) {
        // The map is created on the first add, so getmOrderResponses returns null until then; a
        // second response with the same order id replaces the first.
        if (mOrderResponses == null) mOrderResponses = new HashMap<>();
        mOrderResponses.put(orderResponse.getOrderId(), orderResponse);
    }
    public Map<Integer, OrderResponse> getmOrderResponses() {
        return mOrderResponses;
    }
    public void setmOrderResponse(OrderResponse orderResponse) {
        mOrderResponse = orderResponse;
    }
    public OrderResponse getmOrderRespose() {
        return mOrderResponse;
    }
    public void clearOrderResponse() { mOrderResponse = null; }

    @Override
    public Observable<BvcPayOrderEntity> bvcadtPreOrder(int orderId) { return mOrderRemoteDataSource.bvcadtPreOrder(orderId); }

    @Override
    public Observable<BvcPayFetchPaymentOrderEntity> bvcadtFetchPaymentOrder(String gatewayOrderId) {
        return mOrderRemoteDataSource.bvcadtFetchPaymentOrder(gatewayOrderId);
    }

    @Override
    public Observable<ReviewOrderV2Response> reviewOrderV2(int orderId, int type, String reason, String feedback, int rating, String driverLat, String driverLng) {
        return mOrderRemoteDataSource.reviewOrderV2(orderId, type, reason, feedback, rating, driverLat, driverLng);
    }

    @Override
    public Observable<JsonElement> rewardDriverCharge(int orderId, String token, String gateway, float amount) {
        return mOrderRemoteDataSource.rewardDriverCharge(orderId, token, gateway, amount);
    }

    @Override
    public Observable<JsonElement> cancelOrder(int orderId) {
        return mOrderRemoteDataSource.cancelOrder(orderId);
    }

    @Override
    public Observable<JsonElement> finishOrder(int orderId) {
        return mOrderRemoteDataSource.finishOrder(orderId);
    }

    @Override
    public Observable<GetAvailableOrderResponse> getAvailableOrder() {
        return mOrderRemoteDataSource.getAvailableOrder();
    }
}
