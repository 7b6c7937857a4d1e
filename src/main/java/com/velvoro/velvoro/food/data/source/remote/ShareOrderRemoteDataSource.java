/*
 * Implements ShareOrderDataSource over ShareOrderService by mapping pin list, detail, create,
 * check, finish, cancel and photo upload calls to requests on paths under
 * PreferenceEntity.DEFAULT_SERVER_URL plus pin/. Calls keyed by a user id, pin id or shop id
 * refuse 0 with Observable.error(InvalidParameterException) before any request. Both list calls
 * unwrap ShareOrderListResponse into a plain list. The injected service set in the constructor is
 * the only state; the local-state and refresh members keep nothing here.
 */
package com.velvoro.velvoro.food.data.source.remote;

import androidx.annotation.NonNull;

import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.data.ShareOrderEntity;
import com.velvoro.velvoro.food.data.ShareProductOrderEntity;
import com.velvoro.velvoro.food.data.source.ShareOrderDataSource;
import com.velvoro.velvoro.food.data.source.remote.response.ShareOrderListResponse;
import com.velvoro.velvoro.food.data.source.remote.response.UploadPhotoResponse;
import com.google.gson.JsonArray;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

@Singleton
public class ShareOrderRemoteDataSource implements ShareOrderDataSource {

    /**
     * Client for the pin endpoints; final and shared by every networked call in this singleton.
     */
    private final ShareOrderService mShareOrderService;

    public ShareOrderRemoteDataSource(@NonNull ShareOrderService shareOrderService) {
        mShareOrderService = shareOrderService;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(int user_id, int page) {
        // A user id of 0 is refused with an error and no request is made.
        if (user_id == 0) return Observable.error(new InvalidParameterException());
        // Requests one page of 10 orders from pin/list and maps the response to its list; page is
        // passed through unchanged.
        return mShareOrderService.getShareOrders(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/list",
                user_id, page, 10).map(ShareOrderListResponse::getShareOrders);
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyShareOrders(String user_id, int page) {
        // Same page size of 10 against pin/mylist, but user_id is a String here and is sent
        // without any check.
        return mShareOrderService.getMyShareOrders(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/mylist",
                user_id, page, 10).map(ShareOrderListResponse::getShareOrders);
    }

    @Override
    public Observable<ShareOrderEntity> getShareOrder(int pin_id) {
        // A pin id of 0 is refused; any other id is sent to pin/detail.
        if (pin_id == 0) return Observable.error(new InvalidParameterException());
        return mShareOrderService.getShareOrder(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/detail",
                pin_id);
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder(int shop_id, String customerId, String[] items) {
        if (shop_id == 0) return Observable.error(new InvalidParameterException());
        // Converts items with Arrays.asList, a fixed-size list view over the same array, and keeps
        // a null array as null; a shop id of 0 is refused first.
        return mShareOrderService.createShareOrder(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/create",
                shop_id,
                customerId,
                items != null ? Arrays.asList(items) : null);
    }

    @Override
    public Observable<ShareOrderEntity> createShareOrder() {
        return null;
    }

    @Override
    public Observable<JsonArray> checkShareOrder(int pin_id, String code) {
        // Requires a nonzero pin id and a non-empty code; null is tested before equals, so a null
        // code is refused rather than thrown.
        if (pin_id == 0 || code == null || code.equals(""))
            return Observable.error(new InvalidParameterException());
        return mShareOrderService.checkShareOrder(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/check",
                pin_id, code);
    }

    @Override
    public Observable<JsonArray> finishShareOrder(int pin_id) {
        if (pin_id == 0) return Observable.error(new InvalidParameterException());
        // Finish and cancel both send the constant "standard" as the third argument along with the
        // pin id, each to its own pin/starter path.
        return mShareOrderService.finishShareOrder(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/starter/finish",
                pin_id, "standard");
    }

    @Override
    public Observable<JsonArray> cancelShareOrder(int pin_id) {
        if (pin_id == 0) return Observable.error(new InvalidParameterException());
        return mShareOrderService.cancelShareOrder(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/starter/cancel",
                pin_id, "standard");
    }

    /**
     * Builds a multipart part named photo from the file at photoPath, using the file's own name as
     * the upload file name. OkHttp reads the file only when it writes the request body, so a
     * missing file surfaces as an error after subscription rather than here.
     */
    @Override
    public Observable<UploadPhotoResponse> uploadPhoto(String photoPath) {
        // 创建 File 对象
        File file = new File(photoPath);

        // 创建 RequestBody 对象,文件以流的形式上传
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                file);

        // 创建 MultipartBody.Part 对象
        MultipartBody.Part part = MultipartBody.Part.createFormData(
                "photo",
                file.getName(),
                requestBody);

        return mShareOrderService.uploadPhoto(
                PreferenceEntity.DEFAULT_SERVER_URL + "pin/upload",
                part);
    }

    @Override
    public Observable<ShareProductOrderEntity> getShareProductOrder() {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getShareOrders(boolean shouldUpdate) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyStarterShareOrders(boolean shouldUpdate) {
        return null;
    }

    @Override
    public Observable<List<ShareOrderEntity>> getMyFollowerShareOrders(boolean shouldUpdate) {
        return null;
    }

    @Override
    public Observable<Integer> getNearAreaId() {
        return null;
    }

    @Override
    public void refreshShareOrders() {

    }

    @Override
    public void refreshMyStarterShareOrders() {

    }

    @Override
    public void refreshMyFollowerShareOrders() {

    }

    @Override
    public void setComment(String comment) {

    }

    @Override
    public void setOrder(int order) {

    }

    @Override
    public void setPhoto(String photoPath) {

    }

    @Override
    public void clearShareProductOrder() {

    }
}
