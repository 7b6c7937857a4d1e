/*
 * Declares the user account operations a data source must provide, each result delivered as an
 * RxJava Observable: phone, WeChat and Google login, session checks and logout, profile and
 * contact details, email, saved payment cards, membership purchase, sponsor ads, share links and
 * avatar upload. The void methods updateContact, setUser, refreshUser and undoRefreshUser return
 * no stream, so callers get no completion or error signal from them.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.AdsSponsorEntity;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.data.TestEntity;
import com.velvoro.velvoro.food.data.UserAccessEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * Main entry point for accessing users data.
 */
public interface UserDataSource {

    /**
     * The phone and code pair matches what requestVerifyCode and checkVerifyCode take, while the
     * no-argument overload receives no credentials from the caller.
     */
    Observable<UserEntity> login(String phone, String verifyCode);

    Observable<UserEntity> login();

    Observable<UserEntity> check();

    void updateContact(String name, String phone, String location,String unit, String buzz);

    Observable<String> getAddress();

    Observable<List<DirectionResults>> getGoogleMapDirection(String fromPlaceId, String toPlaceId);

    Observable<UserDetailEntity> getUserDetail(int CID);

    Observable<UserEntity> getUser();

    void setUser(UserEntity user);

    Observable<UserEntity> wechatLogin(String token, String openId);

    Observable<UserEntity> updateEmailAddress(String oldAddress);

    Observable<EmailResponse> setEmailAddress(String emailAddress);

    Observable<EventPackageEntity> checkNoobPakcge(int gotResult);

    Observable<JsonArray> deletCard(int cardId);

    Observable<List<CardEntity>> getCardsList();

    /**
     * Every card field is passed as a string, including the expiry month, expiry year and CVC.
     */
    Observable<CardEntity> addCard(String name, String num, String expMonth, String expYear, String cvc);

    Observable<UserEntity> googleLogin(String email, String name, String googleId, String imageUrl, String code);

    void refreshUser();

    Observable<MemberShipProductEntity> getMembershipProduct();

    Observable<OrderResponse> placeMemberOrder(int cardId, int payment);

    Observable<JsonArray> logout();

    Observable<TestEntity> test();

    Observable<AdsSponsorEntity> loadAdsSponsors(int areaId);

    Observable<AdsSponsorItemEntity> loadAdsSponsorDetail(int areaId, int contentId);

    void undoRefreshUser();

    Observable<JsonArray> requestVerifyCode(String phone);

    Observable<UserAccessEntity> checkVerifyCode(String phone, String verifyCode);

    Observable<JsonArray> cleanContact();

    Observable<ShareUrlEntity> getShareShortUrl(String sharable, int shareType);

    /**
     * Takes the image as a File and returns the raw JSON object rather than a typed entity.
     */
    Observable<JsonObject> uploadAvatar(File avatar);
}
