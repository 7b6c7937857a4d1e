/*
 * Handles a tap on a push notification: the payload's extra data is parsed into a
 * NotificationEntity, an optional callback URL is requested in the background, and the app opens
 * at the splash screen if it is not running or at the main screen if it is. The handler registers
 * itself with RxBus, posts two events, hands the parsed notification to PreferenceEntity and then
 * unregisters, so the notification field holds a value only during one notificationOpened call.
 * Screens are started from the stored context, so each intent carries FLAG_ACTIVITY_NEW_TASK.
 */
package com.velvoro.velvoro.common.utils.oneSignal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velvoro.velvoro.food.common.AppController;
import com.velvoro.velvoro.food.data.NotificationEntity;
import com.velvoro.velvoro.food.data.PreferenceEntity;
import com.velvoro.velvoro.food.giftproducts.GiftProductsActivity;
import com.velvoro.velvoro.food.main.MainActivity;
import com.velvoro.velvoro.food.orderdetailnew.OrderDetailNewActivity;
import com.velvoro.velvoro.food.shopdetail.ShopDetailActivity;
import com.velvoro.velvoro.food.splash.SplashActivity;
import com.velvoro.velvoro.food.utils.UrlUtil;
import com.velvoro.velvoro.food.webview.WebViewActivity;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private Gson mGson;
    private Context mContext;
    /**
     * Holds the parsed payload between notificationOpened and loadNotification, and is cleared
     * once it has been handed to PreferenceEntity.
     */
    private NotificationEntity mNotification;

    public NotificationOpenedHandler(Context context, Gson gson) {

        mContext = context;
        mGson = gson;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        // A payload without additionalData is read as an empty object, before anything else
        // happens.
        String data = result.notification.payload.additionalData != null ? result.notification.payload.additionalData.toString() : "{}";
        // With no additional data the "{}" string still yields an entity, so the getter call below
        // runs on a non-null object.
        mNotification = mGson.fromJson(data, NotificationEntity.class);
        Log.d("debug", "notificationOpened: " + data);
        // Any exception from registering is swallowed, so the event posts and the screen launch
        // still run.
        try {
            RxBus.get().register(this);
        } catch (Exception ex) {
        }
        RxBus.get().post("notification");
        // The callback request is only queued here; the screen launch below does not wait for it.
        checkCallBackUrl(mNotification.getmCallBackUrl());
        loadNotification();
    }

    private void showSplash() {

        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    private void showMainActivity() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void showShop(int shopId) {

        // The gift shop opens the gift product list instead of the shop detail
        if (shopId == 12978) {
            Intent intent = new Intent(mContext, GiftProductsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, ShopDetailActivity.class);
            intent.putExtra("SHOP_ID", shopId);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    private void showGiftShop() {
        Intent intent = new Intent(mContext, GiftProductsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void showOrder(int orderId) {
        Intent intent = new Intent(mContext, OrderDetailNewActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    private void showUrl(String url) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);

    }

    private void showPin(int pinId) {

    }

    /**
     * Sends a GET only when the URL is non-empty and passes UrlUtil's HTTP check. The outcome is
     * only logged, so a failed or non-2xx request changes nothing else.
     */
    private void checkCallBackUrl(String callBackUrl) {
        if (callBackUrl != null && !callBackUrl.equals("")) {
            if (UrlUtil.validateHTTP_URI(callBackUrl)) {
                OkHttpClient mOkHttpClient = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(callBackUrl)
                        .get() //默认就是GET请求，可以不写
                        .build();
                Call call = mOkHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            final String str = response.body().string();
                            Log.d(this.getClass().getName(), "onCallBackFailure: " + str);
                        } else {
                            // Non-successful responses are closed unread so that the connection is
                            // released.
                            response.body().close();
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d(this.getClass().getName(), "onCallBackFailure: " + e);
                    }
                });
            }
        }
    }

    /**
     * Chooses the entry screen by whether AppController reports the app running. It then publishes
     * the notification to the rest of the app before clearing the field and unregistering; this
     * unregister pairs with the register in notificationOpened.
     */
    private void loadNotification() {
        if (!AppController.isRunning()) {
            showSplash();
        } else {
            showMainActivity();
        }
        RxBus.get().post("onsignal_notification");
        PreferenceEntity.setNotification(mNotification);
        mNotification = null;
        try {
            RxBus.get().unregister(this);
        } catch (Exception ex) {
        }
    }
}
