/*
 * Fetches the order-credit history as gift entities by passing a full URL, made from the default
 * server URL plus the endpoint path, to the injected Retrofit service.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.GiftEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.GiftDataSource;

import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GiftRemoteDataSource implements GiftDataSource {
    private final GiftService mGiftService;

    public GiftRemoteDataSource(@NonNull GiftService giftService) {
        mGiftService = giftService;
    }

    @Override
    public Observable<List<GiftEntity>> getGifts() {
        // The path is appended with no leading slash, so the base URL must end in one; the
        // returned Observable sends no request until it is subscribed.
        return mGiftService.getGifts(PreferenceEntity.DEFAULT_SERVER_URL + "credits/order/history");
    }

    @Override
    public Observable<UserEntity> getUser() {
        return null;
    }

    @Override
    public void refreshGifts() {

    }
}
