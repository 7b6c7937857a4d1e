/*
 * Serves user data from locally stored preferences rather than the network, implementing
 * UserDataSource on top of a PreferenceDataSource. getUser and getAddress both wait for the
 * preferences Observable to emit. They then read the current user or address through
 * PreferenceEntity's static accessors. A missing value becomes a NoSuchElementException whose
 * message is a localized string taken from the application context. setUser writes through the
 * preference source, while updateEmailAddress edits the static user object directly.
 */
package com.velvoro.velvoro.food.data.source.local;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.R;
import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.AdsSponsorEntity;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.data.TestEntity;
import com.velvoro.velvoro.food.data.UserAccessEntity;
import com.velvoro.velvoro.food.data.UserEntity;
import com.velvoro.velvoro.food.data.source.PreferenceDataSource;
import com.velvoro.velvoro.food.data.source.UserDataSource;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.velvoro.velvoro.food.utils.LanguageUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用户Local数据源
 */
@Singleton
public class UserLocalDataSource implements UserDataSource {
    /**
     * Preference source that supplies the preferences stream and receives setUser writes; it is
     * set once in the constructor and never replaced.
     */
    private final PreferenceDataSource mPreferenceRepository;

    /**
     * The NonNull annotation marks the source as required, since getUser, getAddress and setUser
     * all call it without a null check.
     */
    public UserLocalDataSource(@NonNull PreferenceDataSource userRepository) {
        mPreferenceRepository = userRepository;
    }

    /**
     * Waits for getPreferences to emit, then reads the user from the static
     * PreferenceEntity.getUser() rather than from the emitted object. With no stored user and a
     * login type other than 3, the stream errors with NoSuchElementException; otherwise it emits
     * the stored user. For example, no user with login type 1 gives the error, while no user with
     * login type 3 emits null.
     */
    @Override
    public Observable<UserEntity> getUser() {
        return mPreferenceRepository.getPreferences().flatMap(new Func1<PreferenceEntity, Observable<? extends UserEntity>>() {
            @Override
            public Observable<? extends UserEntity> call(PreferenceEntity preferenceEntity) {
                // Login type 3 may have no user without that being an error
                if (PreferenceEntity.getUser() == null && mPreferenceRepository.getLoginType() != 3) {
                    // The message resource is chosen by LanguageUtil from the default and the _en
                    // variant of the enter-account string, and resolved through the application
                    // context, so no activity is needed here.
                    Throwable throwable = new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toastMsg_enter_account, R.string.toastMsg_enter_account_en)));
                    return Observable.error(throwable);
                } else {
                    return Observable.just(PreferenceEntity.getUser());
                }
            }
        });
    }

    /**
     * Stores the user through the preference source; getUser later reads it back through
     * PreferenceEntity.getUser().
     */
    @Override
    public void setUser(UserEntity userEntity) {
        mPreferenceRepository.setUser(userEntity);
    }

    @Override
    public Observable<String> getAddress() {
        return mPreferenceRepository.getPreferences().flatMap(new Func1<PreferenceEntity, Observable<? extends String>>() {
            @Override
            public Observable<? extends String> call(PreferenceEntity preferenceEntity) {
                if (PreferenceEntity.getAddress() != null) {
                    String address = "";
                    if (PreferenceEntity.getAddress().getAddressLine(0) != null) {
                        address += PreferenceEntity.getAddress().getAddressLine(0);
                    }
                    if (PreferenceEntity.getAddress().getAddressLine(1) != null) {
                        address += ", " + PreferenceEntity.getAddress().getAddressLine(1);
                    }
                    if (!address.equals("")) {
                        return Observable.just(address);
                    } else {
                        Throwable throwable = new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en)));
                        return Observable.error(throwable);
                    }
                } else {
                    // Same error and message as the empty-lines case, so subscribers see one
                    // failure for both a missing address and an address without lines.
                    Throwable throwable = new NoSuchElementException(AppController.getInstance().getApplicationContext().getString(LanguageUtil.getMessageResId(R.string.toast_cannot_locate, R.string.toast_cannot_locate_en)));
                    return Observable.error(throwable);
                }
            }
        });
    }

    /**
     * The edit happens when this method is called, not when the returned Observable is subscribed.
     * It sets the new email on the current static user in place, resets the verified flag to 0,
     * and then emits that same object. A stored user is required, because
     * PreferenceEntity.getUser() is dereferenced without a check. The change does not go through
     * mPreferenceRepository.setUser.
     */
    @Override
    public Observable<UserEntity> updateEmailAddress(String newEmail) {
        PreferenceEntity.getUser().setmEmail(newEmail);
        PreferenceEntity.getUser().setmEmailVerified(0);
        return Observable.just(PreferenceEntity.getUser());
    }

    @Override
    public Observable<UserAccessEntity> checkVerifyCode(String mobile, String verifyCode) {
        return null;
    }

    @Override
    public Observable<UserEntity> wechatLogin(String code, String wxappid) {
        return null;
    }

    @Override
    public Observable<UserEntity> googleLogin(String token, String deviceToken, String pushKey, String email, String cid) {
        return null;
    }

    @Override
    public Observable<JsonArray> logout() {
        return null;
    }

    @Override
    public Observable<EventPackageEntity> checkNoobPakcge(int areaId) {
        return null;
    }

    @Override
    public Observable<UserEntity> login(String phoneNumber, String verifyCode) {
        return null;
    }

    @Override
    public Observable<UserEntity> login() {
        return null;
    }

    @Override
    public Observable<UserEntity> check() {
        return null;
    }

    @Override
    public Observable<JsonObject> uploadAvatar(File photoPath) {
        return null;
    }

    @Override
    public Observable<MemberShipProductEntity> getMembershipProduct() {
        return null;
    }

    @Override
    public Observable<OrderResponse> placeMemberOrder(int id, int code) {
        return null;
    }

    @Override
    public Observable<AdsSponsorEntity> loadAdsSponsors(int type) {
        return null;
    }

    @Override
    public Observable<AdsSponsorItemEntity> loadAdsSponsorDetail(int id, int type) {
        return null;
    }

    @Override
    public void refreshUser() {
    }

    @Override
    public void undoRefreshUser() {
    }

    @Override
    public Observable<List<CardEntity>> getCardsList() {
        return null;
    }

    @Override
    public Observable<CardEntity> addCard(String cardNumber, String cardHolder, String cvc, String expMonth, String expYear) {
        return null;
    }

    @Override
    public Observable<JsonArray> deletCard(int cardId) {
        return null;
    }

    @Override
    public Observable<UserDetailEntity> getUserDetail(int id) {
        return null;
    }

    @Override
    public void updateContact(String email, String locale, String image, String name, String phone) {
    }

    @Override
    public Observable<JsonArray> cleanContact() {
        return null;
    }

    @Override
    public Observable<EmailResponse> setEmailAddress(String userName) {
        return null;
    }

    @Override
    public Observable<JsonArray> requestVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<ShareUrlEntity> getShareShortUrl(String url, int area_id) {
        return null;
    }

    @Override
    public Observable<TestEntity> test() {
        return null;
    }

    @Override
    public Observable<List<DirectionResults>> getGoogleMapDirection(String origin, String destination) {
        return null;
    }
}
