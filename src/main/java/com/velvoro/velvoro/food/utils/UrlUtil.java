/*
 * Accepts a URL only when its parsed scheme is exactly lowercase "http" or "https".
 */
package com.velvoro.velvoro.food.utils;

import android.net.Uri;

public class UrlUtil {

    public static boolean validateHTTP_URI(String url) {
        String scheme = Uri.parse(url).getScheme();
        return "http".equals(scheme) || "https".equals(scheme);
    }
}
