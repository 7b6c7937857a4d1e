/*
 * Declares one call that takes an app id, secret, code and grant type and emits a WXEntity.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.WXEntity;

import rx.Observable;

public interface WXDataSource {
    Observable<WXEntity> getAccesstoken(String appId, String secret, String code, String grantType);
}
