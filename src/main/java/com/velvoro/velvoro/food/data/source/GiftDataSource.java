/*
 * Declares reading gifts and the user as RxJava 1 Observables, plus a request to refresh gifts.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.GiftEntity;
import com.velvoro.velvoro.food.data.UserEntity;

import java.util.List;

import rx.Observable;

public interface GiftDataSource {

    Observable<List<GiftEntity>> getGifts();

    Observable<UserEntity> getUser();

    void refreshGifts();
}
