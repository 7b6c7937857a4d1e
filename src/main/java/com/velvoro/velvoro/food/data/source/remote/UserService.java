/*
 * Declares the Retrofit interface behind UserRemoteDataSource. Each method takes its full address
 * through @Url, so the interface holds no paths and callers build every URL. Form posts send
 * @Field values URL-encoded, GET calls send @Query parameters, and the avatar upload is the one
 * multipart call. The password, Google and WeChat logins return the raw Response<ResponseBody> so
 * the caller can read Set-Cookie headers and the body text itself. The remaining calls are
 * converted into typed entities or Gson trees.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.AdsSponsorEntity;
import com.velvoro.velvoro.food.data.AdsSponsorItemEntity;
import com.velvoro.velvoro.food.data.CardEntity;
import com.velvoro.velvoro.food.data.DirectionResults;
import com.velvoro.velvoro.food.data.EventPackageEntity;
import com.velvoro.velvoro.food.data.MemberShipProductEntity;
import com.velvoro.velvoro.food.data.ShareUrlEntity;
import com.velvoro.velvoro.food.data.TestEntity;
import com.velvoro.velvoro.food.data.UserAccessEntity;
import com.velvoro.velvoro.food.data.source.UserDetailEntity;
import com.velvoro.velvoro.food.data.source.remote.response.CheckResponse;
import com.velvoro.velvoro.food.data.source.remote.response.EmailResponse;
import com.velvoro.velvoro.food.data.source.remote.response.OrderResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface UserService {

    /**
     * Login & Out
     * */
        @FormUrlEncoded
        @POST
        Observable<Response<ResponseBody>> login(@Url String url,
                                                 @Field("username") String user,
                                                 @Field("password") String password);

        /**
         * POST with no form fields, only the address; the reply is read as a JSON array.
         */
        @POST
        Observable<JsonArray> logout(@Url String url);


    /**
     * Notification relatd
     * */
        @FormUrlEncoded
        @POST
        Observable<JsonArray> NewRegisterNotification(@Url String url,
                                                      @Field("json") JSONArray json);

        /**
         * Sends a single player_id form field. NewRegisterNotification above instead posts the
         * whole JSONArray built by UserRemoteDataSource as one form field named json, with one
         * entry per push gateway.
         */
        @FormUrlEncoded
        @POST
        Observable<JsonArray> registerNotification(@Url String url,
                                                   @Field("player_id") String json);

    /**
     * check whether the user is verified
     */
        @GET
        Observable<CheckResponse> check(@Url String url);


    /**
     * google map distance direction
     */
        @GET
        Observable<List<DirectionResults>> getGooglMapDirection(@Url String url,
                                                                @Query("origin") String origin,
                                                                @Query("dest") String dest);


    /**
     * get verify code
     */
        @GET
        Observable<JsonArray> requestVerifyCode(@Url String url,
                                                @Query("phone_num") String phone);

    /**
     * check verify code
     */
        @FormUrlEncoded
        @POST
        Observable<UserAccessEntity> checkVerifyCode(@Url String url,
                                                     @Field("phone_num") String phone,
                                                     @Field("code") String code);

    /**
     * get credit card list
     */
        @GET
        Observable<List<CardEntity>> getCards(@Url String url);

    /**
     * add credit card
     */
        @FormUrlEncoded
        @POST
        Observable<CardEntity> addCard(@Url String url,
                                       @Field("card_no") String card_no,
                                       @Field("expiry_year") String expiry_year,
                                       @Field("expiry_month") String expiry_month,
                                       @Field("zipcode") String zipcode,
                                       @Field("type") String type);

    /**
     * delete credit card
     */
        @FormUrlEncoded
        @POST
        Observable<JsonArray> deletCard(@Url String url,
                                        @Field("id") int id);

    /**
     * get user detail
     */
        @GET
        Observable<UserDetailEntity> getUserDetail(@Url String url, @Query("cid") int cid);

    /**
     * set user email address
     */
        @FormUrlEncoded
        @POST
        Observable<EmailResponse> setEmail(@Url String url,
                                           @Field("email") String email);

    /**
     * upload avatar
     */
        @Multipart
        @POST
        Observable<JsonObject> uploadAvatar(@Url String url,
                                            @PartMap Map<String, RequestBody> image);

    /**
     * google login
     */
        @FormUrlEncoded
        @POST
        Observable<Response<ResponseBody>> googleLogin(@Url String url,
                                                       @Field("google_id") String google_id,
                                                       @Field("sign") String accessToken,
                                                       @Nullable @Field("firstname") String given_name,
                                                       @Nullable @Field("lastname") String family_name,
                                                       @Nullable @Field("email") String email);

        /**
         * wechat login
         */
        @FormUrlEncoded
        @POST
        Observable<Response<ResponseBody>> wechatLogin(@Url String url,
                                                       @Nullable @Field("open_id") String openId,
                                                       @Field("access_token") String access_token);

    /**
     * share short url
     */
        @GET
        Observable<ShareUrlEntity> getShareShortUrl(@Url String url, @Query("share_source_type") String type, @Query("share_source_id") int id);

    /**
     * check noob package
     */
        @FormUrlEncoded
        @POST
        Observable<EventPackageEntity> checkNoobPackage(@Url String url, @Field("card_setting_id") int action_card_id);


    /**
     * test
     */
        @GET
        Observable<TestEntity> test(@Url String url);

    /**
     * shop_id and product_id are posted as decimal text in a URL-encoded form. The GET calls after
     * it carry their inputs as query parameters: the ads list sends only city_id, the detail adds
     * the ad id as aid, and the membership product request sends none.
     */
    @FormUrlEncoded
    @POST
    Observable<OrderResponse> placeMemberOrder(@Url String url,
                                               @Field("shop_id") int shopId,
                                               @Field("product_id") int productId);


    /**
     * 获取广告列表
     */
    @GET
    Observable<AdsSponsorEntity> loadAdsSponsors(@Url String url, @Query("city_id") int type);

    /**
     * 获取广告详情
     */
    @GET
    Observable<AdsSponsorItemEntity> loadAdsSponsorDetail(@Url String url, @Query("city_id") int type, @Query("aid") int aid);


    /**
     * 获取会员信息
     */
    @GET
    Observable<MemberShipProductEntity> getMembershipProduct(@Url String url);


}
