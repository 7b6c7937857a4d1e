/*
 * Local side of the order data source, holding the injected PreferenceDataSource and no order data
 * of its own. Its one working operation is getUser, which resolves the signed-in user from stored
 * preferences and fails with a localised message when none is saved.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.BvcPayFetchPaymentOrderEntity;
import com.velvoro.velvoro.food.data.BvcPayOrderEntity;
import com.velvoro.velvoro.food.data.OrderEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.OrderDataSource;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.CreditCardGetTokenResponse;
import com.velvoro.velvoro.food.data.source.remote.response.GetAvailableOrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderHistoryResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.data.source.remote.response.ReviewOrderV2Response;
import com.velvoro.velvoro.food.orderdetailnew.map.DriverInfoEntity;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class OrderLocalDataSource implements OrderDataSource {

    /**
     * The only collaborator; getUser reaches stored user data solely through it.
     */
    private final PreferenceDataSource mPreferenceRepository;

    public OrderLocalDataSource(@NonNull PreferenceDataSource preferenceRepository) {
        mPreferenceRepository = preferenceRepository;
    }

    @Override
    public Observable<UserEntity> getUser() {

        // getPreferences emits first and the flatMap checks the user only afterwards, so the check
        // sees whatever that call has just loaded.
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            // The user comes from the static PreferenceEntity field, not from the emitted
            // preferenceEntity; when the source is PreferenceLocalDataSource, getPreferences
            // refreshes that field from storage just before emitting, so a user saved with setUser
            // is found and an absent one takes the error branch.
            if (PreferenceEntity.getUser() == null){
                // Fails the stream with NoSuchElementException carrying a prompt chosen by
                // LanguageUtil from the two string resources; the text is resolved through the
                // application context, so no Activity is needed.
                return Observable.error(new NoSuchElementException(
                        AppController.getInstance().getApplicationContext().getString(
                                LanguageUtil.getMessageResId(
                                        R.string.toastMsg_enter_account,
                                        R.string.toastMsg_enter_account_en))));
            } else {
                // Emits that single user and completes.
                return Observable.just(PreferenceEntity.getUser());
            }
        });
    }

    @Override
    public Observable<BvcPayFetchPaymentOrderEntity> bvcadtFetchPaymentOrder(String trackId) {
        return null;
    }

    @Override
    public void refreshOrders() {
    }

    @Override
    public Observable<List<OrderEntity>> getFinishedOrders(boolean forceUpdate) {
        return null;
    }

    @Override
    public Observable<List<OrderEntity>> getProcessingOrders() {
        return null;
    }

    @Override
    public Observable<BvcPayOrderEntity> bvcadtPreOrder(final int orderId){
        return null;
    }

    @Override
    public Observable<GetAvailableOrderResponse> getAvailableOrder() {
        return null;
    }

    @Override
    public Observable<OrderEntity> getOrder(int orderId) {
        return null;
    }

    @Override
    public Observable<OrderHistoryResponse> getOrders(int segmentId) {
        return null;
    }

    @Override
    public Observable<JsonElement> finishOrder(final int orderId){
        return null;
    }

    @Override
    public Observable<JsonElement> receipt(final int orderId, final String receiptType){
        return null;
    }

    @Override
    public Observable<JsonObject> reviewOrder(final int orderId, final int rating, final String comment, final String type, final String language) {
        return null;
    }

    @Override
    public Observable<ReviewOrderV2Response> reviewOrderV2(final int orderId, final int rating, final String comment, final String type, int rewardId, String paymentIntentId, final String language) {
        return null;
    }

    @Override
    public Observable<JsonElement> cancelOrder(final int orderId) {
        return null;
    }

    @Override
    public Observable<JsonArray> requestHurryUp(final int orderId){
        return null;
    }

    @Override
    public Observable<OrderResponse> createCharge(int orderId, String tokenId, String tip){
        return null;
    }

    @Override
    public Observable<OrderResponse> chargeStatus(int orderId, String chargeId){
        return null;
    }

    @Override
    public Observable<JsonElement> rewardDriverCharge(int orderId, String tokenId, String tip, float storeCredit){
        return null;
    }

    @Override
    public Observable<DriverInfoEntity> getDriverInfo(int orderId){
        return null;
    }

    @Override
    public Observable<CreditCardGetTokenResponse> creditCardGetToken(String number, String expMonth, String expYear, String cvc, String name, String address_zip, String currency, int amount){
        return null;
    }

}
