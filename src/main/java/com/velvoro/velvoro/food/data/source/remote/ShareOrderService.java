/*
 * Declares the Retrofit calls for share orders (拼单), each returning an RxJava 1 Observable. Every
 * method takes its full endpoint as an @Url argument, so the caller decides where each request
 * goes. Lookups send their arguments as GET query parameters. Create, check, cancel and finish
 * send form-encoded POST fields, and photo upload sends one multipart part. createShareOrder
 * passes the photo list through the "photo[]" field, which Retrofit repeats once for each list
 * element.
 */
package com.velvoro.velvoro.food.data.source.remote;

import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.velvoro.velvoro.food.data.source.remote.response.ShareOrderListResponse;
import com.velvoro.velvoro.food.data.source.remote.response.UploadPhotoResponse;
import com.google.gson.JsonArray;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 订单分享
 */

public interface ShareOrderService {
    /**
     * 查询1个我的分享
     */
    @GET
    Observable<ShareOrderEntity> getShareOrder(@Url String url, @Query("pin_id") int id);

    /**
     * Lists the share orders of one city_id, with offset and limit paging through the results.
     */
    @GET
    Observable<ShareOrderListResponse> getShareOrders(@Url String url, @Query("city_id") int cityId, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Lists the caller's own share orders filtered by a role string, paged by offset and limit as
     * in getShareOrders.
     */
    @GET
    Observable<ShareOrderListResponse> getMyShareOrders(@Url String url, @Query("role") String role, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * ==== user ====
     * 添加分享
     */
    @FormUrlEncoded
    @POST
    Observable<ShareOrderEntity> createShareOrder(@Url String url, @Field("order_id") int order_id,
                                                  @Field("customer_note") String note, @Field("photo[]") List<String> photo);

    /**
     * ==== user ====
     * 取消我的分享
     */
    @FormUrlEncoded
    @POST
    Observable<JsonArray> cancelShareOrder(@Url String url, @Field("pin_id") int id, String cancelReason);

    /**
     * ==== customer ====
     * 查询是否已经参加了拼单
     */
    @FormUrlEncoded
    @POST
    Observable<JsonArray> checkShareOrder(@Url String url, @Field("pin_id") int id, @Field("follower_addr") String followerAddr);

    /**
     * ==== user ====
     * 完成该拼单
     */
    @FormUrlEncoded
    @POST
    Observable<JsonArray> finishShareOrder(@Url String url, @Field("pin_id") int id, String finishReason);

    /**
     * 上传图片
     */
    @Multipart
    @POST
    Observable<UploadPhotoResponse> uploadPhoto(@Url String url, @Part MultipartBody.Part part);



}
