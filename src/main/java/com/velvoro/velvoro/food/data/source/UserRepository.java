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
import com.velvoro.velvoro.food.data.source.local.Local;
import com.velvoro.velvoro.food.data.source.remote.Remote;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import javax.inject.Singleton;

import rx.Observable;

/**
 * Loads user data from the remote and local data sources.
 */

@Singleton
public class UserRepository implements UserDataSource {

    /**
     * Set by refreshUser() and cleared by undoRefreshUser(); getUser() picks its path by this
     * flag. Starts false, so the first read goes straight to the local source.
     */
    private boolean mCacheIsDirty = false;

    private UserEntity mUser = new UserEntity();

    private final UserDataSource mUserRemoteDataSource;

    private final UserDataSource mUserLocalDataSource;

    public UserRepository(@Remote UserDataSource mUserRemoteDataSource,
                          @Local UserDataSource mUserLocalDataSource) {
        this.mUserRemoteDataSource = mUserRemoteDataSource;
        this.mUserLocalDataSource = mUserLocalDataSource;
    }


    @Override
    public Observable<UserEntity> getUser() {
        // A clean cache returns the local source's stream as is, with no remote call.
        if (!mCacheIsDirty) {   // Respond immediately with cache if available
            return mUserLocalDataSource.getUser();
        }
        return mUserLocalDataSource
                .getUser()
                .onErrorResumeNext(mUserLocalDataSource.getUser())
                .flatMap(user -> mUserLocalDataSource.getUser());
    }

    /**
     * Writes to the local source only. logout() and check() pass null here to clear the stored
     * user.
     */
    @Override
    public void setUser(UserEntity user) {
        mUserLocalDataSource.setUser(user);
    }

    private void setUser() {
        mUserLocalDataSource.setUser(mUser);
    }

    /**
     * Only marks the cache dirty. Nothing is fetched until the next getUser().
     */
    @Override
    public void refreshUser() {
        mCacheIsDirty = true;
    }

    @Override
    public void undoRefreshUser() {
        mCacheIsDirty = false;
    }

    @Override
    public Observable<UserDetailEntity> getUserDetail(int brandId) {
        return mUserRemoteDataSource.getUserDetail(brandId);
    }

    @Override
    public Observable<String> getAddress() {
        return mUserLocalDataSource.getAddress();
    }

    /**
     * Needs a stored user with phone and password. It emits the user read again from the local
     * source, not the remote login result.
     */
    @Override
    public Observable<UserEntity> login() {
        return getUser()
                .flatMap(user -> login(user.getPhone(), user.getPassword()))
                .flatMap(user -> getUser());
    }

    @Override
    public Observable<UserEntity> login(String phone, String password) {
        // As in wechatLogin and googleLogin, the returned user is stored before downstream
        // subscribers see it, so a later getUser() returns it.
        return mUserRemoteDataSource.login(phone, password).doOnNext(this::setUser);
    }

    @Override
    public Observable<UserEntity> wechatLogin(String openid, String access_token) {
        // doOnNext stores each returned user before downstream subscribers see it, so a later
        // getUser() already returns it.
        return mUserRemoteDataSource.wechatLogin(openid, access_token).doOnNext(this::setUser);
    }

    @Override
    public Observable<UserEntity> googleLogin(String type, String google_uid, String email, String full_name, String avatar) {
        return mUserRemoteDataSource.googleLogin(type, google_uid, email, full_name, avatar).doOnNext(this::setUser);
    }

    @Override
    public Observable<JsonArray> logout() {
        // The stored user is cleared only after the remote logout completes. An error leaves it in
        // place.
        return mUserRemoteDataSource.logout()
                .doOnCompleted(() -> setUser(null));
    }

    /**
     * A missing local user errors before the remote check is made. Any error, local or remote,
     * clears the stored user. Success emits the user read again locally.
     */
    @Override
    public Observable<UserEntity> check() {
        // 获取localUser
        return getUser()
                .flatMap(user -> mUserRemoteDataSource.check())
                .doOnError(throwable -> setUser(null))
                .flatMap(jsonArray -> getUser());
    }

    /**
     * From here on, calls pass straight to the remote source with no caching.
     */
    @Override
    public Observable<JsonArray> requestVerifyCode(String phone) {
        return mUserRemoteDataSource.requestVerifyCode(phone);
    }

    @Override
    public Observable<UserAccessEntity> checkVerifyCode(String phone, String code) {
        return mUserRemoteDataSource.checkVerifyCode(phone, code);
    }

    @Override
    public Observable<EventPackageEntity> checkNoobPakcge(int folderId) {
        return mUserRemoteDataSource.checkNoobPakcge(folderId);
    }

    @Override
    public Observable<ShareUrlEntity> getShareShortUrl(String type, int folderId) {
        return mUserRemoteDataSource.getShareShortUrl(type, folderId);
    }

    @Override
    public Observable<List<DirectionResults>> getGoogleMapDirection(String origin, String destination) {
        return mUserRemoteDataSource.getGoogleMapDirection(origin, destination);
    }

    @Override
    public Observable<JsonArray> cleanContact() {
        return mUserRemoteDataSource.cleanContact();
    }

    @Override
    public Observable<List<CardEntity>> getCardsList() {
        return mUserRemoteDataSource.getCardsList();
    }

    @Override
    public Observable<CardEntity> addCard(String number, String name, String expiry, String cvv, String postal_code) {
        return mUserRemoteDataSource.addCard(number, name, expiry, cvv, postal_code);
    }

    @Override
    public Observable<JsonArray> deletCard(int id) {
        return mUserRemoteDataSource.deletCard(id);
    }

    @Override
    public Observable<EmailResponse> setEmailAddress(String email) {
        return mUserRemoteDataSource.setEmailAddress(email);
    }

    /**
     * Goes to the local source, while setEmailAddress goes to the remote one.
     */
    @Override
    public Observable<UserEntity> updateEmailAddress(String email) {
        return mUserLocalDataSource.updateEmailAddress(email);
    }

    @Override
    public void updateContact(String phone, String dial_code, String phone_num, String invite_code, String email) {

    }

    @Override
    public Observable<JsonObject> uploadAvatar(File file) {
        return mUserRemoteDataSource.uploadAvatar(file);
    }

    @Override
    public Observable<OrderResponse> placeMemberOrder(int productId, int gatewayId) {
        return mUserRemoteDataSource.placeMemberOrder(productId, gatewayId);
    }

    @Override
    public Observable<TestEntity> test() {
        return mUserRemoteDataSource.test();
    }

    @Override
    public Observable<AdsSponsorEntity> loadAdsSponsors(int page) {
        return mUserRemoteDataSource.loadAdsSponsors(page);
    }

    @Override
    public Observable<AdsSponsorItemEntity> loadAdsSponsorDetail(int adId, int folderId) {
        return mUserRemoteDataSource.loadAdsSponsorDetail(adId, folderId);
    }

    /**
     * 订阅服务列表
     */
    @Override
    public Observable<MemberShipProductEntity> getMembershipProduct() {
        return mUserRemoteDataSource.getMembershipProduct();
    }
}
