/*
 * Declares the Retrofit endpoints for the address book and for delivery-area checks. Each one
 * takes the full request URL as its first argument through @Url, so the caller picks the server
 * and path. Reads are GETs with query parameters. Writes are form-encoded POSTs whose keys come
 * from the @Field names, not from the Java parameter names.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvoro.velvoro.food.data.AddressEntity;
import com.velvoro.velvoro.food.data.AreaTestEntity;
import com.velvoro.velvoro.food.data.GuestUpdateEntity;
import com.google.gson.JsonArray;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface AddressService {

    @GET
    Observable<List<AddressEntity>> getAddress(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<JsonArray> addNewAddress(@Url String url, @Field("name") @Nullable String customer_name, @Field("tel") @Nullable String tel, @Field("address") @Nullable String address, @Field("unit") @NonNull String unit
            , @Field("buzz_code") @Nullable String buzz_code);

    /**
     * Same form as addNewAddress plus the id of the entry to change, so the body carries id, name,
     * tel, address, unit and buzz_code.
     */
    @FormUrlEncoded
    @POST
    Observable<JsonArray> updateAddress(@Url String url,@Field("id") int id, @Field("name") @Nullable String customer_name, @Field("tel") @Nullable String tel, @Field("address") @Nullable String address, @Field("unit") @NonNull String unit
            , @Field("buzz_code") @Nullable String buzz_code);

    @FormUrlEncoded
    @POST
    Observable<JsonArray> deletAddress(@Url String url,@Field("id") int id);

    /**
     * The lat_lng argument is sent as the shop_latlng query parameter, alongside address and
     * ds_id.
     */
    @GET
    Observable<AreaTestEntity> testShippingArea(@Url String url,@Query("address") String address, @Query("shop_latlng") String lat_lng, @Query("ds_id") String ds_id);

    /**
     * The primitive city_id, cid, lat and lng fields are always present in the body, since they
     * cannot be null; only push_player_id is marked as optional.
     */
    @FormUrlEncoded
    @POST
    Observable<GuestUpdateEntity> updateGuestsLocation(@Url String url,@Field("device_token") String device_token, @Field("push_player_id") @Nullable String push_player_id, @Field("city_id") int city_id, @Field("cid") int cid, @Field("lat") double lat, @Field("lng") double lng);

    /**
     * A reduced form of testShippingArea that sends only the address query.
     */
    @GET
    Observable<AreaTestEntity> testPreSetDeliveryAddress(@Url String url,@Query("address") String address);

}
