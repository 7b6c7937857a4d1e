/*
 * Fetches a WeChat OAuth access token by passing the app id, secret, authorization code and grant
 * type to WXService together with a fixed absolute address.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.WXEntity;
import com.velvoro.velvoro.food.data.source.WXDataSource;

import java.security.InvalidParameterException;

import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class WXRemoteDataSource implements WXDataSource{

    private final WXService mWXService;

    public WXRemoteDataSource(@NonNull WXService wxService) {
        mWXService = wxService;
    }

    @Override
    public Observable<WXEntity> getAccesstoken(String appid, String secret, String code, String grantType) {
        // A null code fails with InvalidParameterException before any request is made; an empty
        // string is still sent.
        if (code==null){
            return Observable.error(new InvalidParameterException());
        }
        return mWXService.getAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", appid, secret, code,grantType);
    }
}
