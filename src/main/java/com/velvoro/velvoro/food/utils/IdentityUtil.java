package com.velvoro.velvoro.food.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Device identity for the DEVICE-ID and DEVICE-TOKEN headers. The id is a random UUID made on
 * first use and kept in its own SharedPreferences file, so it stays the same until the app data
 * is cleared.
 */
public class IdentityUtil {

    private static final String PREFS_NAME = "device_identity";
    private static final String KEY_DEVICE_ID = "device_id";

    private static String sId;

    public static synchronized String id(Context context) {
        if (sId == null) {
            SharedPreferences preferences =
                    context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String id = preferences.getString(KEY_DEVICE_ID, null);
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString();
                preferences.edit().putString(KEY_DEVICE_ID, id).commit();
            }
            sId = id;
        }
        return sId;
    }

    public static String md5(String string) {
        if (string == null) {
            string = "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    result.append('0');
                }
                result.append(hex);
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException("MD5 is not available", e);
        }
    }
}
