/*
 * Forwards the access-token request unchanged to the remote WX data source given at construction.
 * It adds no caching or local storage of the result.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.WXEntity;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.WXRemoteDataSource;

import rx.Observable;

public class WXRepository implements WXDataSource {
    private final WXDataSource mWXRemoteDataSource;

    /**
     * Takes the concrete remote class but keeps it only as the interface type.
     */
    public WXRepository(@Remote WXRemoteDataSource mWXRemoteDataSource) {
        this.mWXRemoteDataSource = mWXRemoteDataSource;
    }

    @Override
    public Observable<WXEntity> getAccesstoken(String appId, String secret, String code, String grantType) {
        return mWXRemoteDataSource.getAccesstoken(appId, secret, code, grantType);
    }

}
