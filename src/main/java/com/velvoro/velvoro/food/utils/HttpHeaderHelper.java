/*
 * Builds request headers from values in PreferenceEntity and the device identity, refilling one
 * static map on each call.
 */
package com.velvoro.velvoro.food.utils;

import android.content.Context;

import com.velvoro.velvoro.food.data.PreferenceEntity;

import java.util.HashMap;
import java.util.Map;

public class HttpHeaderHelper {

    /**
     * One shared map: every call overwrites its entries and returns this same instance, so a
     * caller holding an earlier result sees later changes.
     */
    private static Map<String, String> extraHeaders = new HashMap<>();

    public static Map<String, String> getAppHeader(Context context) {

        String link_id = StringBuilderUntil.checkNullString(PreferenceEntity.getLinkId());
        String deviceId = IdentityUtil.id(context);
        // DEVICE-TOKEN is IdentityUtil.md5 of the device id with a fixed suffix, so it changes
        // only when the device id does.
        String deviceToken = deviceId + "DEVICE_TOKEN_SALT_PLACEHOLDER";
        String location = LocationUtil.formatLoaction(PreferenceEntity.getLocation());
        String sessionId = PreferenceEntity.getmSessionId() == null ? "" : PreferenceEntity.getmSessionId();
        // Missing session id and language become empty strings, and a missing app version falls
        // back to "3.3.3".
        String app_version = PreferenceEntity.getAppVersion() == null ? "3.3.3" : PreferenceEntity.getAppVersion();

        String language = PreferenceEntity.getmLanguage() == null ? "" : PreferenceEntity.getmLanguage();

        extraHeaders.put("DEVICE-ID", deviceId); //设备的唯一识别码
        extraHeaders.put("DEVICE-TOKEN", IdentityUtil.md5(deviceToken));  //设备token
        extraHeaders.put("MOBILE-OS", "Android");    //平台的标志
        extraHeaders.put("API-VERSION", "1.2");    //接口版本
        extraHeaders.put("APP-LANGUAGE", language);    //客户端语言
        extraHeaders.put("USER_TYPE", "CUSTOMER");   //用户类型  CUSTOMER
        extraHeaders.put("SESSION-ID", sessionId);   //用户的 SESSION_ID
        extraHeaders.put("USER_ID", String.valueOf(PreferenceEntity.getUserId()));   //用户的唯一编号   id
        extraHeaders.put("APP-VERSION", app_version);    //客户端的版本号
        extraHeaders.put("LINK-ID", link_id);    //linkId
        if (!(location == null || location.equals(""))) {
            extraHeaders.put("LOCATION", location);    //客户端的位置
        }
        return extraHeaders;
    }
}
