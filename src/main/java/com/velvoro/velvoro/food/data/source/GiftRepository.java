/*
 * Serves the gift list from an in-memory cache, filling it from the remote source when the cache
 * is missing or marked dirty; the user comes from the local source. refreshGifts only sets the
 * dirty flag, so the next getGifts subscription refetches. That fetch clears and refills the cache
 * as items stream in, and only a completed fetch marks the cache clean again.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.GiftEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GiftRepository implements GiftDataSource {

    private final GiftDataSource mGiftRemoteDataSource;

    private final GiftDataSource mGiftLocalDataSource;

    private List<GiftEntity> mCachedGifts;
    /**
     * Starts false, but the null cache still forces the first fetch. It is set true at
     * subscription, so a fetch that errors leaves a partial list that the next call replaces.
     */
    private boolean mCacheIsDirty = false;

    public GiftRepository(@Remote GiftDataSource giftRemoteDataSource,
                          @Local GiftDataSource giftLocalDataSource) {
        mGiftRemoteDataSource = giftRemoteDataSource;
        mGiftLocalDataSource = giftLocalDataSource;
    }

    @Override
    public Observable<UserEntity> getUser() {
        return mGiftLocalDataSource.getUser();
    }

    @Override
    public Observable<List<GiftEntity>> getGifts() {
        if (!mCacheIsDirty && mCachedGifts != null) {
            return Observable.from(mCachedGifts).toList();
        } else {
            return mGiftRemoteDataSource.getGifts()
                    .flatMap(Observable::from)
                    .doOnSubscribe(()-> {
                        checkCacheGifts();
                        mCachedGifts.clear();
                        mCacheIsDirty = true;
                    }).doOnNext(giftEntity -> mCachedGifts.add(giftEntity))
                    .doOnCompleted(()-> mCacheIsDirty = false)
                    .toList();
        }
    }

    private void checkCacheGifts() {
        if (mCachedGifts == null) {
            mCachedGifts = new ArrayList<>();
        }
    }

    @Override
    public void refreshGifts() {
        mCacheIsDirty = true;
    }
}
