/*
 * Backs ShareOrderDataSource on the device. Its one preference-backed read is the nearby area id,
 * taken from PreferenceEntity each time the injected preference stream emits.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.velvoro.velvoro.food.data.ShareProductOrderEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.ShareOrderDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.UploadPhotoResponse;
import com.google.gson.JsonArray;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ShareOrderLocalDataSource implements ShareOrderDataSource {
    /**
     * Preference source whose emissions trigger getNearAreaId. It is final and set once in the
     * constructor.
     */
    private final PreferenceDataSource mPreferenceRepository;


    /**
     * Takes a non-null preference source and keeps it for the object's lifetime.
     */
    public ShareOrderLocalDataSource(@NonNull PreferenceDataSource preferenceDataSource) {
        mPreferenceRepository = preferenceDataSource;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(int areaId, int categoryId) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(boolean forceUpdate) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyFollowerShareOrders(boolean forceUpdate) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyShareOrders(String paramsType, int categoryId) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyStarterShareOrders(boolean forceUpdate) {
        return null;
    }


    @Override
    public void refreshShareOrders() {

    }

    @Override
    public void refreshMyStarterShareOrders() {

    }

    @Override
    public void refreshMyFollowerShareOrders() {

    }

    @Override
    public Observable<ShareOrderEntity> getShareOrder(int shareOrderId) {
        return null;
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder() {
        return null;
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder(int shopId, String title, String[] path) {
        return null;
    }

    @Override
    public Observable<UploadPhotoResponse> uploadPhoto(String thumbnail) {
        return null;
    }

    @Override
    public Observable<JsonArray> finishShareOrder(int orderId) {
        return null;
    }

    @Override
    public Observable<JsonArray> checkShareOrder(int mShareProductOrderId, String mSelectProductIds) {
        return null;
    }

    @Override
    public Observable<JsonArray> cancelShareOrder(int shareOrderId) {
        return null;
    }

    /**
     * Emits the stored nearby area id, treating 0 as "no id stored" and emitting the default 3141
     * instead, so subscribers never receive 0 here. For example, a stored id of 57 is emitted as
     * 57.
     */
    @Override
    public Observable<Integer> getNearAreaId() {
        // The id is read through the static PreferenceEntity.getNearAreaId() rather than from the
        // lambda's argument, so each emission reflects the value held at that moment.
        return mPreferenceRepository.getPreferences().flatMap(preferenceEntity -> {
            // Only zero counts as unset; any other value, negative ones included, passes through
            // unchanged.
            if (PreferenceEntity.getNearAreaId() == 0) {
                return Observable.just(3141);
            } else {
                return Observable.just(PreferenceEntity.getNearAreaId());
            }
        });
    }

    @Override
    public Observable<ShareProductOrderEntity> getShareProductOrder() {
        return null;
    }

    @Override
    public void setOrder(int orderId) {

    }

    @Override
    public void setComment(String comment) {

    }

    @Override
    public void setPhoto(String photo) {

    }

    @Override
    public void clearShareProductOrder() {

    }
}
