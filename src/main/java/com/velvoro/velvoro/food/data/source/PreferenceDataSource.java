/*
 * Declares synchronous preference storage: Google account names, email and id, message id, login
 * type, openid, language and card size settings, per-item package-shown markers, a dev flag, start
 * counter, selected and nearby area, brand, location, address, user, credentials, global setting
 * and cookie. Only the preference entity and the message are returned as RxJava Observables.
 */
package com.velvoro.velvoro.food.data.source;

import android.location.Address;
import android.location.Location;

import com.velvoro.velvoro.food.data.MessageEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.GlobalSettingResponse;

import rx.Observable;

public interface PreferenceDataSource {

    String getGoogleAccountFamilyName();

    void setGoogleAccountFamilyName(String name);

    String getGoogleAccountEmail();

    void setGoogleAccountEmail(String name);

    String getGoogleAccountGivenName();

    void setGoogleAccountGivenName(String name);

    String getGoogleAccountId();

    void setGoogleAccountId(String googleAccountId);

    int getMessageId();

    void setMessageId(int messageId);

    int getLoginType();

    void setLoginType(int loginType);

    String getOpenid();

    void setOpenid(String openid);

    String readLanguageSetting();

    void saveLanguageSetting(String language);

    String readCardSizeSetting();

    void saveCardSizeSetting(String CardSize);

    Observable<PreferenceEntity> getPreferences();

    Observable<MessageEntity> getMessage();

    /**
     * The read takes restId as a String and returns an int, while the save takes an int restId and
     * a hashCode string.
     */
    int getPackageShown(String restId);

    void savePackgeShown(int restId, String hashCode);

    int readIsDev();
    void saveIsDev(int isDev);
    /**
     * Same start-counter pair that GlobalSettingDataSource declares.
     */
    int getStartCounter();
    void setStartCounter(int counter);

    void setSelectAreaId(int areaId);

    void setNearAreaId(int areaId);

    void setNearAreaName(String areaName);

    void setSelectBrandId(int brandId);

    void setLocation(Location location);

    void setAddress(Address address);

    void setUser(UserEntity userEntity);

    void setUsername(String username);

    void setPassword(String password);

    String getUsername();

    String getPassword();

    void setGlobalSetting(GlobalSettingResponse response);

    String getCookie();

    void setCookie(String cookie);
}
