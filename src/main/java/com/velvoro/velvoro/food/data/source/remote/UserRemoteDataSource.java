/*
 * Implements the user data source over HTTP by forwarding each operation to the injected
 * UserService, with addresses taken from base URLs held in PreferenceEntity. The password, Google
 * and WeChat logins read the raw response. Each stores the session cookie, turns an error body
 * into ApiException and maps the body's data member to a UserEntity. It then registers push tokens
 * and only afterwards emits that user. Logout calls the server first and then mutes the same push
 * tokens. Push payloads come from registerNotificationParams, which also stores the given user in
 * PreferenceEntity.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.velvoro.velvoro.R;
import com.velvoro.velvoro.common.utils.retrofit.ApiException;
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
import com.velvoro.velvoro.food.data.source.PreferenceRepository;
import com.velvoro.velvoro.food.data.source.UserDataSource;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.velvoro.velvoro.food.data.source.remote.response.HttpResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import static rx.Observable.error;
import static rx.Observable.from;
import static rx.Observable.just;
import static rx.observables.StringObservable.stringConcat;

/**
 * Keeps only final references to its three collaborators, so a shared instance carries no per-call
 * state; login results go to PreferenceEntity and the preference repository instead.
 */
@Singleton
public class UserRemoteDataSource implements UserDataSource {

    /**
     * Every request in this class goes through this Retrofit interface, which takes the complete
     * address on each call instead of a relative path.
     */
    private final UserService mUserService;

    /**
     * Used only to store the concatenated session cookie taken from a login response.
     */
    private final PreferenceRepository mPreferenceRepository;

    /**
     * Parses the same login body text twice: once as HttpResponse to check for an error, and once
     * for its data member as UserEntity.
     */
    private final Gson mGson;

    public UserRemoteDataSource(@NonNull UserService userService,
                                @NonNull PreferenceRepository preferenceRepository,
                                @NonNull Gson gson) {
        mUserService = userService;
        mPreferenceRepository = preferenceRepository;
        mGson = gson;
    }

    /**
     * logout
     *
     * Need to mute notification token includes firebase and onesignal
     * */
    @Override
    public Observable<JsonArray> logout() {
        // The mute request is sent only after the logout response emits, so a failed logout never
        // mutes the tokens. The user in the payload is whatever PreferenceEntity holds at that
        // moment. The emitted array is the registration response, not the logout response.
        return mUserService.logout(PreferenceEntity.DEFAULT_SERVER_URL + "logout")
                .flatMap(response -> mUserService.NewRegisterNotification(PreferenceEntity.DEFAULT_SERVER_URL + "user/notification/register/v2",
                        registerNotificationParams(PreferenceEntity.getUser(),"logout")));
    }

    /**
     * check whether the user is verified
     */
    @Override
    public Observable<UserEntity> check() {
        return mUserService.check(PreferenceEntity.DEFAULT_SERVER_URL + "check")
                .flatMap(checkResponse -> {
                    // A response without a user becomes a NoSuchElementException carrying the
                    // localized verification failure text, so subscribers get an error instead of
                    // a null user.
                    if (checkResponse.getUser()==null) {
                        return Observable.error(new NoSuchElementException(String.format(StringUtils.getString(R.string.msg_fail_user_verification))));
                    } else {
                        return Observable.just(checkResponse.getUser());
                    }
                });
    }

    @Override
    public Observable<UserEntity> login() {
        return null;
    }


    /**
     * notification user
     * notificatioName: login/logout
     * */
    private JSONArray registerNotificationParams(UserEntity userEntity, String notificationName) {
        // Writes the given user into PreferenceEntity as the current user before building the
        // payload, so each login flow stores the user here; for logout it writes back the very
        // user that was just read from PreferenceEntity.
        PreferenceEntity.setUser(userEntity);
        // The result holds two objects with the same target and status, one per push gateway:
        // first the Firebase token, then the OneSignal player ID, both aimed at the user's cid
        // with target type customer.
        JSONArray json = new JSONArray();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("target_id", userEntity.getCid());
            jsonObject.put("target_type", "customer");
            // Status is chosen by an exact, case-sensitive match: "logout" gives mute, and any
            // other name, such as "login", gives active.
            if (notificationName.equals("logout")) {
                jsonObject.put("status", "mute");
            } else {
                jsonObject.put("status", "active");
            }

            jsonObject.put("push_token", PreferenceEntity.getmFirebaseToken());
            jsonObject.put("push_gateway", "firebase");
            json.put(jsonObject);

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("target_id", userEntity.getCid());
            jsonObject2.put("target_type", "customer");
            if (notificationName.equals("logout")) {
                jsonObject2.put("status", "mute");
            } else {
                jsonObject2.put("status", "active");
            }
            jsonObject2.put("push_token", PreferenceEntity.getOnesignalPlayerID());
            jsonObject2.put("push_gateway", "onesignal");
            json.put(jsonObject2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }




    @Override
    public void refreshUser() {

    }

    @Override
    public void undoRefreshUser() {

    }

    @Override
    public void updateContact(String dialCode, String countryCode, String last, String first, String phone_num) {

    }

    @Override
    public Observable<UserEntity> getUser() {
        return null;
    }

    @Override
    public Observable<String> getAddress() {
        return null;
    }

    @Override
    public void setUser(UserEntity user) {

    }

    @Override
    public Observable<JsonArray> cleanContact() {
        return null;
    }


    /**
     * request verify code
     */
    @Override
    public Observable<JsonArray> requestVerifyCode(String phoneNum) {

        // An empty phone number fails at once with InvalidParameterException and no request is
        // sent; a number made only of spaces still goes to the server.
        if (phoneNum.equals("")) {
            return Observable.error(new InvalidParameterException());
        } else return mUserService.requestVerifyCode(PreferenceEntity.DEFAULT_SERVER_URL + "request_verificode", phoneNum);
    }

    /**
     * check verify code whether right
     */
    @Override
    public Observable<UserAccessEntity> checkVerifyCode(String phoneNum, String code) {
        // Both the phone number and the code must be non-empty; if either is empty, the error is
        // returned without a network call.
        if (phoneNum.equals("") || code.equals("")) {
            return Observable.error(new InvalidParameterException());
        } else {
            return mUserService.checkVerifyCode(PreferenceEntity.DEFAULT_SERVER_URL + "check_verificode", phoneNum, code);
        }
    }

    /**
     * credit cards list
     */
    @Override
    public Observable<List<CardEntity>> getCardsList() {

        // first with this predicate emits the first non-empty list and then completes. If the
        // service emits only an empty list, first finds no match and signals
        // NoSuchElementException, so an account with no cards reaches subscribers as an error
        // rather than as an empty list.
        return mUserService.getCards(PreferenceEntity.DEFAULT_SERVER_URL + "user/credit_card/list")
                .first(cardEntities -> cardEntities.size() > 0);
    }

    /**
     * add card
     */
    @Override
    public Observable<CardEntity> addCard(String cardNo, String year, String month, String zipcode, String type) {

        return mUserService.addCard(PreferenceEntity.DEFAULT_SERVER_URL + "user/credit_card/add", cardNo, year, month, zipcode, type);
    }

    /**
     * delete card
     */
    @Override
    public Observable<JsonArray> deletCard(int id) {

        return mUserService.deletCard(PreferenceEntity.DEFAULT_SERVER_URL + "user/credit_card/delete", id);
    }

    /**
     * uset account info
     */
    @Override
    public Observable<UserDetailEntity> getUserDetail(int id) {

        return mUserService.getUserDetail(PreferenceEntity.DEFAULT_SERVER_URL + "user/detail", id);
    }

    /**
     * send user email address
     */
    @Override
    public Observable<EmailResponse> setEmailAddress(String email) {

        return mUserService.setEmail(PreferenceEntity.DEFAULT_SERVER_URL + "user/email_binding/submit", email);
    }

    @Override
    public Observable<UserEntity> updateEmailAddress(String email) {
        return null;
    }

    /**
     * upload avatar
     */
    @Override
    public Observable<JsonObject> uploadAvatar(File avatar) {

        Map<String, RequestBody> map = new HashMap<>();

        // OkHttp reads the file contents when the request body is written, not here, so the file
        // must still exist when the request actually runs.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatar);
        // Retrofit writes the map key into the part's Content-Disposition name, so the embedded
        // quotes add a filename: for avatar.jpg the header reads name="photo";
        // filename="avatar.jpg".
        map.put("photo\"; filename=\"" + avatar.getName(), requestBody);

        return mUserService.uploadAvatar(PreferenceEntity.DEFAULT_SERVER_URL + "user/upload_avatar", map);
    }

    /**
     * send google map distance address
     */
    @Override
    public Observable<List<DirectionResults>> getGoogleMapDirection(String origin, String destination) {

        return mUserService.getGooglMapDirection(PreferenceEntity.DEFAULT_SERVER_URL + "google/direction", origin, destination);
    }

    @Override
    public Observable<UserEntity> googleLogin(String googleId, String accessToken, String givenName, String familyName, String email) {
        // Runs the same raw-response chain as login below, posting to login/goole. Here the user
        // is stored only through registerNotificationParams, since there is no separate setUser
        // call.
        return mUserService.googleLogin(PreferenceEntity.DEFAULT_SERVER_URL + "login/goole", googleId,
                accessToken, givenName, familyName, email)
                .flatMap(response -> {
                    try {
                        // Headers are read before the body. The body string is kept in responseStr
                        // because a response body can be consumed only once, and both parsing
                        // steps below reuse that string.
                        List<String> cookies = response.headers().values("Set-Cookie");
                        String responseStr = response.body().string();
                        response.body().close();
                        // save cookie to preference
                        return stringConcat(from(cookies)
                                .map(c -> c.substring(0, c.indexOf(";") + 1)))
                                .filter(c -> c != null && !c.equals(""))
                                .first()
                                .doOnNext(mPreferenceRepository::setCookie)
                                .flatMap(s -> just(responseStr))

                                // response prepare
                                .flatMap(httpResponse -> just(mGson.fromJson(responseStr, HttpResponse.class)))
                                .flatMap(httpResponse -> {
                                    // A body flagged as an error becomes ApiException carrying the
                                    // server's error, which skips push registration; otherwise the
                                    // data member of the same text is mapped to UserEntity.
                                    if (httpResponse.isError())
                                        return Observable.error(new ApiException(httpResponse.getError()));
                                    else
                                        return just(mGson.fromJson(new JsonParser()
                                                        .parse(responseStr)
                                                        .getAsJsonObject()
                                                        .get("data"),
                                                UserEntity.class));
                                })
                                // register notification
                                .flatMap(userEntity -> mUserService.NewRegisterNotification(PreferenceEntity.DEFAULT_SERVER_URL + "user/notification/register/v2",
                                        registerNotificationParams(userEntity,"login"))
                                        .map(r->userEntity));
                    } catch (IOException e) {
                        // Reading the body can throw IOException, which is returned as an error
                        // Observable so the failure reaches subscribers instead of being thrown
                        // from flatMap.
                        return error(e);
                    }
                });
    }

    /**
     * login
     *
     * Saves the session cookie, parses the result and registers notification
     * token includes firebase and onesignal
     */
    @Override
    public Observable<UserEntity> login(String username, String password) {
        return mUserService.login(PreferenceEntity.DEFAULT_SERVER_URL + "login",
                username, password)
                .flatMap(response -> {
                    try {
                        // Each Set-Cookie value is cut after its first semicolon and the pieces
                        // are joined, so "sid=abc; Path=/" and "lang=en; Path=/" give
                        // "sid=abc;lang=en;". A value without a semicolon contributes nothing. If
                        // no non-empty text results, first() signals NoSuchElementException and
                        // the login fails before the body is parsed.
                        List<String> cookies = response.headers().values("Set-Cookie");
                        String responseStr = response.body().string();
                        response.body().close();
                        // save cookie to preference
                        return stringConcat(from(cookies)
                                .map(c -> c.substring(0, c.indexOf(";") + 1)))
                                .filter(c -> c != null && !c.equals(""))
                                .first()
                                .doOnNext(mPreferenceRepository::setCookie)
                                .flatMap(s -> just(responseStr))

                                // response prepare
                                .flatMap(httpResponse -> just(mGson.fromJson(responseStr, HttpResponse.class)))
                                .flatMap(httpResponse -> {
                                    // Parsing happens only after the cookie is saved, so an error
                                    // body still leaves the newly received cookie stored.
                                    if (httpResponse.isError())
                                        return Observable.error(new ApiException(httpResponse.getError()));
                                    else
                                        return just(mGson.fromJson(new JsonParser()
                                                        .parse(responseStr)
                                                        .getAsJsonObject()
                                                        .get("data"),
                                                UserEntity.class));
                                })
                                // register notification
                                .flatMap(userEntity -> {
                                    // Stores the user before registering, and
                                    // registerNotificationParams stores the same object again. The
                                    // emitted UserEntity waits for the registration response, so a
                                    // failed registration fails the whole login.
                                    PreferenceEntity.setUser(userEntity);
                                    return mUserService.NewRegisterNotification(PreferenceEntity.DEFAULT_SERVER_URL + "user/notification/register/v2",
                                            registerNotificationParams(userEntity,"login"))
                                            .map(r->userEntity);
                                });
                    } catch (IOException e) {
                        return error(e);
                    }
                });
    }

    /**
     * wechat login
     * It's same with normal login
     **/
    @Override
    public Observable<UserEntity> wechatLogin(String openId, String accessToken) {

        // Posts open_id and access_token to login/wechat; the returned user then goes through the
        // same cookie, error and registration steps as login.
        return mUserService.wechatLogin(PreferenceEntity.DEFAULT_SERVER_URL + "login/wechat",
                openId, accessToken)
                .flatMap(response -> {
                    try {
                        List<String> cookies = response.headers().values("Set-Cookie");
                        String responseStr = response.body().string();
                        response.body().close();
                        // save cookie to preference
                        return stringConcat(from(cookies)
                                .map(c -> c.substring(0, c.indexOf(";") + 1)))
                                .filter(c -> c != null && !c.equals(""))
                                .first()
                                .doOnNext(mPreferenceRepository::setCookie)
                                .flatMap(s -> just(responseStr))

                                // response prepare
                                .flatMap(httpResponse -> just(mGson.fromJson(responseStr, HttpResponse.class)))
                                .flatMap(httpResponse -> {
                                    if (httpResponse.isError())
                                        return Observable.error(new ApiException(httpResponse.getError()));
                                    else
                                        return just(mGson.fromJson(new JsonParser()
                                                        .parse(responseStr)
                                                        .getAsJsonObject()
                                                        .get("data"),
                                                UserEntity.class));
                                })
                                // register notification
                                .flatMap(userEntity -> mUserService.NewRegisterNotification(PreferenceEntity.DEFAULT_SERVER_URL + "user/notification/register/v2",
                                        registerNotificationParams(userEntity,"login"))
                                        .map(r->userEntity));
                    } catch (IOException e) {
                        return error(e);
                    }
                });
    }

    /**
     * share short url
     */
    @Override
    public Observable<ShareUrlEntity> getShareShortUrl(String sourceType, int sourceId) {

        // Builds its address with PreferenceEntity.getFullApi rather than by appending to
        // DEFAULT_SERVER_URL as the neighbouring calls do.
        return mUserService.getShareShortUrl(PreferenceEntity.getFullApi("short_url/share"), sourceType, sourceId);
    }

    /**
     * redeem noob coupon package
     */
    @Override
    public Observable<EventPackageEntity> checkNoobPakcge(int sourceId) {

        return mUserService.checkNoobPackage(PreferenceEntity.DEFAULT_SERVER_URL + "coupon_package/redeem_package", sourceId);
    }

    @Override
    public Observable<OrderResponse> placeMemberOrder(int shopId, int paymentMethod) {
        return mUserService.placeMemberOrder(PreferenceEntity.DEFAULT_SERVER_URL + "place_member_order", shopId, paymentMethod);
    }

    @Override
    public Observable<TestEntity> test() {
        // The only request here aimed at TICKET_SERVER_URL instead of the default server.
        return mUserService.test(PreferenceEntity.TICKET_SERVER_URL + "test/getticket");
    }


    @Override
    public Observable<AdsSponsorEntity> loadAdsSponsors(int cityId) {
        return mUserService.loadAdsSponsors(PreferenceEntity.DEFAULT_SERVER_URL + "ads/sponsor", cityId);
    }

    /**
     * 获取 广告详情
     */
    @Override
    public Observable<AdsSponsorItemEntity> loadAdsSponsorDetail(int cityId, int adsId) {
        // Sends both the city and the ad id, which the service maps to the city_id and aid query
        // parameters.
        return mUserService.loadAdsSponsorDetail(PreferenceEntity.DEFAULT_SERVER_URL + "ads/sponsor_detail", cityId, adsId);
    }

    @Override
    public Observable<MemberShipProductEntity> getMembershipProduct() {
        // A plain GET whose only input is the address.
        return mUserService.getMembershipProduct(PreferenceEntity.DEFAULT_SERVER_URL + "membership_product");
    }


}
