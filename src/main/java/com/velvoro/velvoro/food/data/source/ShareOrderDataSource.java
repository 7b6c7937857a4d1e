/*
 * Declares the contract for share orders. It lists them with a forceUpdate flag or by page,
 * creates and fetches them, and cancels, finishes or checks one by id with a password. It also
 * uploads a photo and handles a separate ShareProductOrderEntity through setPhoto, setOrder,
 * setComment and clearShareProductOrder. The lists for orders the user started and followed have
 * matching refresh methods.
 */
package com.velvoro.velvoro.food.data.source;

import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.velvoro.velvoro.food.data.ShareProductOrderEntity;
import com.velvoro.velvoro.food.data.source.remote.response.UploadPhotoResponse;
import com.google.gson.JsonArray;

import java.util.List;

import rx.Observable;

public interface ShareOrderDataSource {

    // share orders
    Observable<List<ShareOrderEntity>> getShareOrders(boolean forceUpdate);

    void refreshShareOrders();

    /**
     * Paged overload; unlike the forceUpdate form it takes a page number and size.
     */
    Observable<List<ShareOrderEntity>> getShareOrders(int page, int pageSize);

    /**
     * Overload taking a shop, photo string and product ids; the no-argument form leaves the inputs
     * to the implementation.
     */
    Observable<ShareOrderEntity> createShareOrder(int shopId, String photo, String[] productIds);

    Observable<ShareOrderEntity> createShareOrder();

    Observable<ShareOrderEntity> getShareOrder(int shareOrderId);

    /**
     * Cancel, finish and check emit a raw Gson JsonArray instead of a typed entity.
     */
    Observable<JsonArray> cancelShareOrder(int shareOrderId);

    Observable<JsonArray> finishShareOrder(int shareOrderId);

    Observable<JsonArray> checkShareOrder(int shareOrderId, String password);

    // near area id
    Observable<Integer> getNearAreaId();


    // upload a share photo
    Observable<UploadPhotoResponse> uploadPhoto(String photo);

    Observable<ShareProductOrderEntity> getShareProductOrder();

    void clearShareProductOrder();

    void setPhoto(String photo);

    void setOrder(int shareOrderId);

    void setComment(String comment);

    // my Starter share orders
    Observable<List<ShareOrderEntity>> getMyStarterShareOrders(boolean forceUpdate);

    void refreshMyStarterShareOrders();

    // my Follower share orders
    Observable<List<ShareOrderEntity>> getMyFollowerShareOrders(boolean forceUpdate);

    void refreshMyFollowerShareOrders();

    // my share orders
    Observable<List<ShareOrderEntity>> getMyShareOrders(String status, int page);
}
